/*
 * Builds paged list parameters. getMessage fills the parent id, app type, app key and both page
 * fields in one call, and it stores the page numbers as strings.
 */
package com.renteto.parents.api.params;

/**
 * 描述：获取消息通知列表（分页查询）
 */
public class GetMessageListParams extends BaseParams {

    private String parent_id;
    private String app_type;
    private String app_key;
    private String curr_page;
    private String page_size;

    public static class Builder implements BaseBuilder<GetMessageListParams>{

        private final GetMessageListParams params;
        {
            params = new GetMessageListParams();
        }

        /**
         * The user_id argument goes into the parent_id field. The ints become decimal strings
         * through concatenation with "", so pageIndex 3 and pageSize 20 give "3" and "20"; the
         * code makes no range check.
         */
        public Builder getMessage(String user_id,String app_type,String app_key,int pageIndex,int pageSize){
            params.parent_id = user_id;
            params.app_type = app_type;
            params.app_key = app_key;
            params.curr_page = ""+pageIndex;
            params.page_size = ""+pageSize;
            return this;
        }

        public GetMessageListParams build(){
            return params;
        }

        @Override
        public GetMessageListParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }
}

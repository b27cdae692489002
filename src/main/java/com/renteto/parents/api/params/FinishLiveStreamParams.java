/*
 * Carries a parent id, a status and paging fields for a paged query. Builder.setData sets all of
 * them in one call and also writes the inherited merchant_id directly.
 */
package com.renteto.parents.api.params;

/**
 * 描述：直播结束后认可老师回播放url(分页)
 */
public class FinishLiveStreamParams extends BaseParams {
    private String parent_id;
    private String status;
    private String curr_page;
    private String page_size;

    /**
     * This builder does not implement BaseBuilder, so it has no buildWithMerchantId, and the
     * merchant id can only arrive through setData.
     */
    public static class Builder{
        FinishLiveStreamParams params = new FinishLiveStreamParams();

        public Builder setData(String parent_id,String merchant_id,String status,String curr_page,String page_size) {
            params.parent_id = parent_id;
            params.merchant_id = merchant_id;
            params.status = status;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }
        public FinishLiveStreamParams build() {
            return params;
        }
    }
}

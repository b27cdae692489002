/*
 * Carries paging, parent id, student id and a status code for the parent order list. The Builder
 * takes paging and status as ints and stores them as decimal text in private String fields, then
 * returns its single instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
  @desc #订单列表
*/

public class ParentOrdersParams extends BaseParams{

    /**
     * 页面默认的数据
     */
    private String curr_page;
    private String page_size;


    /**
     * 家长id
     */
    private String parent_id;

    /**
     * 学员id
     */
    private String student_id;

    /**
     * 订单取值范围  0 为不显示退款的
     */
    private String status;

    public static class Builder implements BaseBuilder<ParentOrdersParams> {

        private final ParentOrdersParams params = new ParentOrdersParams();


        /**
         * 设置默认值
         */
        public Builder currPage(int i){
            // Decimal text of the page number, e.g. currPage(3) stores "3"; no lower bound is
            // checked.
            params.curr_page =i+"";
            return this;
        }
        /**
         * 设置默认值
         */
        public Builder pageSize(int i){
            params.page_size = i +"";
            return this;
        }

        /**
         * 订单状态取值范围
         */
        public Builder status(int i){
            // Converted to text the same way, so status(0) stores "0".
            params.status = i +"";
            return this;
        }

        /**
         * parentId
         */
        public Builder parentId(String str){
            params.parent_id = str;
            return this;
        }

        /**
         * 学员id
         */
        public Builder studentId(String str){
            params.student_id = str;
            return this;
        }
        public ParentOrdersParams build() {
            return params;
        }

        @Override
        public ParentOrdersParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

/*
 * Carries parent, student and order ids for the latest course withdrawal query in private fields
 * that only the nested Builder sets. Setters may be called in any order; each returns the builder,
 * and build or buildWithMerchantId hands back the same instance.
 */
package com.renteto.parents.api.params;

/**
 * @desc #  获取最新课程撤回
 */

public class QueryRetractCourseDetailParams extends BaseParams {


    /**
     * 家长id
     */
    private String parent_id;

    /**
     * 学员id
     */
    private String student_id;

    /**
     * 订单 id
     */
    private String order_id;



    public static class Builder implements BaseBuilder<QueryRetractCourseDetailParams> {

        private final QueryRetractCourseDetailParams params = new QueryRetractCourseDetailParams();

        public Builder parentId(String str) {
            params.parent_id = str;
            return this;
        }

        public Builder orderId(String str) {
            params.order_id = str;
            return this;
        }

        public Builder studentId(String str) {
            params.student_id = str;
            return this;
        }


        public QueryRetractCourseDetailParams build() {
            return params;
        }

        /**
         * Differs from build only in first writing the inherited merchant_id.
         */
        @Override
        public QueryRetractCourseDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

/*
 * Builds a purchase submission holding a course id and a quantity, both kept as strings, through a
 * chained Builder whose finishing methods return the one instance it created.
 */
package com.renteto.parents.api.params;

public class RollingSubmitListParams extends BaseParams {
//course_id	string	活动课排课ID
//   purchase_number	string	购买数量


    private String course_id;
    private String purchase_number;

    public static class Builder implements BaseBuilder<RollingSubmitListParams> {
        private final RollingSubmitListParams params;

        public Builder() {
            this.params = new RollingSubmitListParams();
        }

        public RollingSubmitListParams build() {
            return params;
        }

        public Builder courseId(String courseId) {
            params.course_id = courseId;
            return this;
        }

        /**
         * The count is not checked as a number; the text is stored unchanged.
         */
        public Builder purchaseNumber(String num) {
            params.purchase_number = num;
            return this;
        }

        @Override
        public RollingSubmitListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

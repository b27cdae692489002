/*
 * Holds a parent id and a service number for the course refund lookup in public fields, which the
 * Builder fills before returning its single instance.
 */
package com.renteto.parents.api.params;

/**
  @desc # 课程退款查询服务编号
*/

public class RefundDetailsParams extends BaseParams{

    public String parent_id;

    public String service_number;


    public static class Builder implements BaseBuilder<RefundDetailsParams> {

        private final RefundDetailsParams params = new RefundDetailsParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder service_number(String service_number) {
            params.service_number = service_number;
            return this;
        }

        public RefundDetailsParams build() {
            return params;
        }

        /**
         * The same instance build returns, with merchant_id set as well.
         */
        @Override
        public RefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

/*
 * Holds a parent id and a phone number for the parent info lookup; either or both may be set
 * through the Builder, which returns its one instance.
 */
package com.renteto.parents.api.params;

/**
  @desc # 查询家长信息
*/

public class ParentDetailParams extends BaseParams{

    /**
     * 家长id
     */
    private String id;

    /**
     * 电话号码
     */
    private String phone;

    public static class Builder implements BaseBuilder<ParentDetailParams> {

        private final ParentDetailParams params = new ParentDetailParams();

        public Builder phone(String str){
            params.phone = str;
            return this;
        }

        /**
         * The value lands in the field named id, not parent_id.
         */
        public Builder parentId(String str){
            params.id = str;
            return this;
        }

        public ParentDetailParams build() {
            return params;
        }

        @Override
        public ParentDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

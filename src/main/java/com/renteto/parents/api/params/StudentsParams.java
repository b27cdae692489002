/*
 * Builds a request holding a parent id and an is_default flag; both finishing methods return the
 * same instance.
 */
package com.renteto.parents.api.params;

public class StudentsParams extends BaseParams {
    private String parent_id;
    private String is_default;

    public static class Builder implements BaseBuilder<StudentsParams> {
        private final StudentsParams params;

        public Builder() {
            this.params = new StudentsParams();
        }

        public StudentsParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Takes no argument and sets is_default to "1". Without this call the field stays null,
         * and there is no setter for any other value.
         */
        public Builder defaultOnly() {
            params.is_default = "1";
            return this;
        }

        @Override
        public StudentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

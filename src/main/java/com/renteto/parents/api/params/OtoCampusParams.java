/*
 * Carries the parent id, one-to-one goods id and student id for a campus lookup in the one-to-one
 * flow; the private fields are set only through the chained Builder, which returns one shared
 * instance.
 */
package com.renteto.parents.api.params;

public class OtoCampusParams extends BaseParams {
    /**
     * 家长id
     */
    private String parent_id;
    /**
     * 一对一商品id
     */
    private String oto_id;
    /**
     * 学员id  (其他、高管)
     */
    private String student_id;


    public static class Builder implements BaseBuilder<OtoCampusParams> {

        private final OtoCampusParams params = new OtoCampusParams();

        public OtoCampusParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        /**
         * Sets merchant_id from BaseParams; unlike build, it returns the instance with that field
         * filled.
         */
        @Override
        public OtoCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

/*
 * Carries parent, student, hour package and campus ids for a package purchase, set through builder
 * methods named after the underscored fields. Each setter writes into one shared instance, which
 * build returns as is and buildWithMerchantId returns after setting the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class BuyMembersPackageParams extends BaseParams{
    private String parent_id;
    private String student_id;
    private String hourpackage_id;
    private String campus_id;


    public static class Builder implements BaseBuilder<BuyMembersPackageParams>{
        private final BuyMembersPackageParams params=new BuyMembersPackageParams();

        public Builder parent_id(String parent_id){
            params.parent_id=parent_id;
            return this;
        }

        public Builder student_id(String student_id){
            params.student_id=student_id;
            return this;
        }

        /**
         * The id is passed through unchanged; no lookup or validation of the package happens here.
         */
        public Builder hourpackage_id(String hourpackage_id){
            params.hourpackage_id=hourpackage_id;
            return this;
        }

        public Builder campus_id(String campus_id){
            params.campus_id=campus_id;
            return this;
        }


        public BuyMembersPackageParams build() {
            return params;
        }

        @Override
        public BuyMembersPackageParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }
}

/*
 * Holds course, purchase count, price, parent and student values as Strings, filled through a
 * fluent builder that writes into one shared instance. build returns that instance unchanged,
 * while buildWithMerchantId first stamps the inherited merchant_id. Either way the caller gets the
 * builder's own object, so reusing the builder would alter the object already returned.
 */
package com.renteto.parents.api.params;

public class AddRollingOrderParams extends BaseParams {
   public String course_id;
   public String purchase_number;
   /**
    * The price arrives as a String formatted by the caller; no parsing or range check happens
    * here.
    */
   public String total_price;
   public String parent_id;
   public String is_verification;
   public String student_id;
   public String student_name;


    public static class Builder implements BaseBuilder<AddRollingOrderParams> {
        private final AddRollingOrderParams params = new AddRollingOrderParams();
        public Builder courseId(String couseId){
            params.course_id=couseId;
            return this;
        }
        public Builder purchaseNumber(String purchaseNumber){
            params.purchase_number=purchaseNumber;
            return this;
        }
        public Builder totalPrice(String totalPrice){
            params.total_price=totalPrice;
            return this;
        }
        public Builder parentId(String parentId){
            params.parent_id=parentId;
            return this;
        }
        public Builder isVerification(String isVerification){
            params.is_verification=isVerification;
            return this;
        }
        public Builder studentId(String studentId){
            params.student_id=studentId;
            return this;
        }
        public Builder studentName(String studentName){
            params.student_name=studentName;
            return this;
        }


        public AddRollingOrderParams build() {
            return params;
        }

        @Override
        public AddRollingOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }

}

/*
 * Gathers the values for booking an audition: goods, parent, phone, date, time, weekday, campus,
 * merchant name, address and class name, all as Strings. The fluent builder writes each value into
 * one instance and returns that instance from build or buildWithMerchantId, which also sets the
 * inherited merchant_id. Date, time and weekday are stored separately, and no step here checks
 * that they agree.
 */
package com.renteto.parents.api.params;

public class AuditionParams extends BaseParams {
   private String goods_id;
   private String parent_id;
   private String phone;
   private String audition_date;
   private String audition_time;
   private String merchant_name;
   private String weekday;
   private String address;
   /**
    * Unlike the other fields this one is camelCase; the builder's className sets it.
    */
   private String className;
   private String campus_id;

    public static class Builder implements BaseBuilder<AuditionParams>{
        private final AuditionParams params=new AuditionParams();

        public Builder campusId(String campusId){
            params.campus_id=campusId;
            return this;
        }

        public Builder goodsId(String goodsId){
            params.goods_id=goodsId;
            return this;
        }

        public Builder parentId(String parentId){
            params.parent_id=parentId;
            return this;
        }

        public Builder phone(String phone){
            params.phone=phone;
            return this;
        }
        public Builder auditionDate(String auditionDate){
            params.audition_date=auditionDate;
            return this;
        }
        public Builder auditionTime(String auditionTime){
            params.audition_time=auditionTime;
            return this;
        }

        /**
         * merchant_name is separate from the inherited merchant_id that buildWithMerchantId sets;
         * the two are independent.
         */
        public Builder merchantName(String merchantName){
            params.merchant_name=merchantName;
            return this;
        }
        public Builder className(String className){
            params.className=className;
            return this;
        }
        public Builder weekday(String weekday){
            params.weekday=weekday;
            return this;
        }

        public Builder address(String address){
            params.address=address;
            return this;
        }

        public AuditionParams build() {
            return params;
        }

        @Override
        public AuditionParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }
}

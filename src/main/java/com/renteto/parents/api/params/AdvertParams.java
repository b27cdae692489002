/*
 * Holds a requested width and heigth as Strings for an advert query, filled by a builder that
 * returns its single instance.
 */
package com.renteto.parents.api.params;

public class AdvertParams extends BaseParams {
   public String width;
   public String heigth;

    public static class Builder implements BaseBuilder<AdvertParams> {
       private final AdvertParams params=new AdvertParams();
       public Builder width(String width){
           params.width=width;
           return this;
       }

        /**
         * The builder method and the field share the name heigth.
         */
        public Builder heigth(String heigth){
            params.heigth=heigth;
            return this;
        }

       public AdvertParams build() {
           return params;
       }

       @Override
       public AdvertParams buildWithMerchantId(String merchantId) {
           params.merchant_id=merchantId;
           return params;
       }
   }
}

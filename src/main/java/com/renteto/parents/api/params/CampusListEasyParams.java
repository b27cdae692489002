/*
 * Filters a campus list by teacher, type, city and district, each an optional String set through a
 * builder that returns its single instance.
 */
package com.renteto.parents.api.params;

public class CampusListEasyParams extends BaseParams{
    private String teacher_id;
    private String type;
    private String city_id;
    private String district_id;



    public static class Builder implements BaseBuilder<CampusListEasyParams>{
        private final CampusListEasyParams params=new CampusListEasyParams();

        public Builder type(String type){
            params.type=type;
            return this;
        }

        public Builder cityId(String cityId){
            params.city_id=cityId;
            return this;
        }
        /**
         * City and district are set independently; nothing here checks that the district lies in
         * the chosen city.
         */
        public Builder districtId(String districtId){
           params.district_id=districtId;
           return this;
        }

        public Builder teacherId(String teacherId){
            params.teacher_id=teacherId;
            return this;
        }


        public CampusListEasyParams build() {
            return params;
        }

        /**
         * Sets merchant_id on the same object that build would return, then hands it back.
         */
        @Override
        public CampusListEasyParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }
}

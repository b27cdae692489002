/*
 * Request parameters carrying a student id and an end time, filled by the nested Builder's chained
 * setters and returned from build() or buildWithMerchantId().
 */
package com.renteto.parents.api.params;

public class UpDateStatisticsParams extends BaseParams {
    //学生ID
    public String id;
    public String end_time;

    public static class Builder implements BaseBuilder<UpDateStatisticsParams> {
        /**
         * Each builder has one params object: every setter writes into it and both build methods
         * return it, so a setter called later still changes an object already returned.
         */
        private  final UpDateStatisticsParams params;
        public Builder() {
            this.params = new UpDateStatisticsParams();
        }
        //学生ID
        public Builder id(String id){
            this.params.id=id;
            return this;
        }
        public Builder end_time(String end_time){
            params.end_time=end_time;
            return  this;
        }
        public UpDateStatisticsParams build(){
            return params;
        }
        @Override
        public UpDateStatisticsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

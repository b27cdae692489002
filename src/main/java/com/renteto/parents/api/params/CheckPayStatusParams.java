/*
 * Collects a payment serial number and two result strings into one request object through a fluent
 * Builder. Each setter writes straight into the single instance the Builder created and returns
 * the Builder. Either build method hands back that same instance.
 */
package com.renteto.parents.api.params;

public class CheckPayStatusParams extends BaseParams{
    public String serial_number;
    public String zfb_result_status;
    public String zfb_result_string;

    public static class  Builder implements BaseBuilder<CheckPayStatusParams>{
        /**
         * Created once per Builder, so repeated build calls return the same object rather than
         * copies.
         */
        private final CheckPayStatusParams params = new CheckPayStatusParams();

        public Builder serialNumber(String val){
            params.serial_number= val;
            return this;
        }
        public Builder zfbResultStatus(String val){
            params.zfb_result_status= val;
            return this;
        }
        public Builder zfResultString(String val){
            params.zfb_result_string= val;
            return this;
        }

        public CheckPayStatusParams build(){
            return  params;
        }

        @Override
        public CheckPayStatusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

/*
 * Carries a version code as text for the latest version query, set through a Builder that returns
 * the same instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
  @desc # 获取最新版本
*/

public class ReleaseVersionParams extends BaseParams{

    /**
     * version_code
     */
    public String version_code;

    public static class Builder implements BaseBuilder<ReleaseVersionParams> {

        private final ReleaseVersionParams params = new ReleaseVersionParams();

        public Builder versionCode(String str){
            params.version_code = str;
            return this;
        }

        public ReleaseVersionParams build() {
            return params;
        }
        @Override
        public ReleaseVersionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

/*
 * Builds a device and user report holding the parent id, phone, ip, system version and platform
 * id, all as public strings. Each camelCase setter fills the matching snake_case field; for
 * example, systemVersion sets system_version. Both finishing methods return the same instance.
 */
package com.renteto.parents.api.params;

public class StatisticsParams extends BaseParams {
//   parent_id	字符串	家长id
//   phone	字符串	手机号码
//   ip	字符串	Ip地址
//   systemVersion	字符串	系统版本信息
//   platformId	字符串	平台类型（1安卓，2ios，3网页）

    public String parent_id;
    public String phone;
    public String ip;
    public String system_version;
    public String platform_id;

    public static class Builder implements BaseBuilder<StatisticsParams> {
        private final StatisticsParams params;

        public Builder() {
            this.params = new StatisticsParams();
        }

        public Builder systemVersion(String systemVersion) {
            params.system_version = systemVersion;
            return this;
        }

        /**
         * Stored as given; the listed platform codes are not enforced.
         */
        public Builder platformId(String platformId) {
            params.platform_id = platformId;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder ip(String ip) {
            params.ip = ip;
            return this;
        }

        public StatisticsParams build() {
            return params;
        }

        /**
         * Only this path sets the inherited merchant id; build() leaves it as it was.
         */
        @Override
        public StatisticsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

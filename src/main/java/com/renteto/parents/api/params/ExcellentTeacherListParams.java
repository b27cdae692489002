/*
 * Holds a city id and paging strings for an excellent-teacher list query. A fluent Builder fills
 * one shared instance and returns it, without copying, from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class ExcellentTeacherListParams extends BaseParams {
    private String curr_page;
    private String city_id;
    private String page_size;

    public static class Builder implements BaseBuilder<ExcellentTeacherListParams> {

        private final ExcellentTeacherListParams params = new ExcellentTeacherListParams();

        public Builder cityId(String val) {
            params.city_id = val;
            return this;
        }

        /**
         * The paging values are strings with no defaults, unlike CourseOrderListParams, so they
         * stay null when unset.
         */
        public Builder curr_page(String val) {
            params.curr_page = val;
            return this;
        }

        public Builder page_size(String val) {
            params.page_size = val;
            return this;
        }

        public ExcellentTeacherListParams build() {
            return params;
        }

        @Override
        public ExcellentTeacherListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

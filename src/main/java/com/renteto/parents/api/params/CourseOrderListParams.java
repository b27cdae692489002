/*
 * Builds a course order list query filtered by parent, student, status, two level values and an
 * attribute. Fluent setters fill one private instance, which build or buildWithMerchantId returns
 * without copying.
 */
package com.renteto.parents.api.params;

public class CourseOrderListParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String status;
    private String top_level;
    private String sub_level;
    private String attribute;
    /**
     * Paging defaults come from field initializers, and the Builder has no setters for them, so
     * every instance it builds asks for page "1" with page size "1000".
     */
    private String curr_page = "1";
    private String page_size = "1000";

    public static class Builder implements BaseBuilder<CourseOrderListParams> {

        private final CourseOrderListParams params = new CourseOrderListParams();

        public Builder parentId(String val) {
            params.parent_id = val;
            return this;
        }

        public Builder status(String val) {
            params.status = val;
            return this;
        }

        public Builder topLevel(String val) {
            params.top_level = val;
            return this;
        }

        public Builder subLevel(String val) {
            params.sub_level = val;
            return this;
        }

        public Builder attribute(String val) {
            params.attribute = val;
            return this;
        }

        public Builder studentId(String val) {
            params.student_id = val;
            return this;
        }


        public CourseOrderListParams build() {
            return params;
        }

        @Override
        public CourseOrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}

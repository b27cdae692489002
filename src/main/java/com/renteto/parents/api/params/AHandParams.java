/*
 * Holds paging and parent and student ids for one-to-one module requests. Its Builder writes into
 * one instance, so build and buildWithMerchantId return that same object and later setter calls
 * still change it.
 */
package com.renteto.parents.api.params;

/*
 * 一对一模块相关的参数
 *
 */
public class AHandParams extends BaseParams {
    private String curr_page;//	Int	当前页
    private String page_size;//	Int	每页条数
    private String parent_id;//	string	家长ID
    private String student_id;//	string	学生ID

    public static class Builder implements BaseBuilder<AHandParams> {
        private final AHandParams params;

        public Builder() {
            params = new AHandParams();
        }

        /**
         * The int is turned into a decimal string, e.g. currPage(3) stores "3".
         */
        public Builder currPage(int curr_page){
            params.curr_page = ""+curr_page;
            return this;
        }

        public Builder pageSize(int page_size) {
            params.page_size = ""+page_size;
            return this;
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public AHandParams build() {
            return params;
        }

        /**
         * Sets the merchant_id inherited from BaseParams, which build alone does not touch.
         */
        @Override
        public AHandParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}

/*
 * Holds a parent id and paging values for an invoice record list. The Builder turns int page
 * numbers into strings and returns one shared instance.
 */
package com.renteto.parents.api.params;

public class InvoiceRecordsParams extends BaseParams {
    private String parent_id, page_size, curr_page;

    public static class Builder implements BaseBuilder<InvoiceRecordsParams> {
        private final InvoiceRecordsParams params = new InvoiceRecordsParams();

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        /**
         * The int is stored as its decimal text, so 20 becomes "20"; no range check is made, so 0
         * or -1 go through as "0" or "-1".
         */
        public Builder pageSize(int value){
            params.page_size = ""+value;
            return this;
        }

        public Builder currPage(int value){
            params.curr_page = ""+value;
            return this;
        }

        public InvoiceRecordsParams build() {
            return params;
        }

        @Override
        public InvoiceRecordsParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}

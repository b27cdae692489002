/*
 * Holds the parent id, merchant id, status and paging strings for a live stream list, all filled
 * by a single setData() call.
 */
package com.renteto.parents.api.params;

public class OnLineLiveStreamParams extends BaseParams {

    private String parent_id, status, curr_page, page_size;

    public static class Builder {
        OnLineLiveStreamParams params = new OnLineLiveStreamParams();

        /**
         * Unlike most builders here, merchant_id is set positionally as the second argument, and
         * this Builder does not implement BaseBuilder.
         */
        public Builder setData(String parentId, String merchantId, String status, String currPage, String pageSize) {
            params.parent_id = parentId;
            params.merchant_id = merchantId;
            params.status = status;
            params.curr_page = currPage;
            params.page_size = pageSize;

            return this;
        }

        public OnLineLiveStreamParams build() {
            return params;
        }
    }
}

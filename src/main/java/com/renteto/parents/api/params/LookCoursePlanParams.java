/*
 * Carries a goods id, student id and paging strings for viewing a course plan, all filled by a
 * single setData() call.
 */
package com.renteto.parents.api.params;

public class LookCoursePlanParams extends BaseParams {
    private String goods_id;
    private String student_id;
    private String curr_page;
    private String page_size;

    /**
     * Does not implement BaseBuilder and has no merchant setter, so merchant_id is never written
     * by this Builder.
     */
    public static class Builder {
        LookCoursePlanParams params = new LookCoursePlanParams();

        public Builder setData(String goodsId, String studentId, String currPage, String pageSize) {
            params.goods_id = goodsId;
            params.student_id = studentId;
            params.curr_page = currPage;
            params.page_size = pageSize;
            return this;
        }

        public LookCoursePlanParams build() {
            return params;
        }
    }
}

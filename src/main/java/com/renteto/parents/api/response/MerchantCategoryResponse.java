/*
 * Models a two-level category tree in which each top-level ResultBean lists its child categories
 * in sublist.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MerchantCategoryResponse extends BaseResponse {

    /**
     * result : [{"id":"","name":"","pid":"","sublist":[{"id":"","name":"","pid":""}]}]
     */

    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * id :
         * name :
         * pid :
         * sublist : [{"id":"","name":"","pid":""}]
         */

        public String id;
        public String name;
        /**
         * Children sit inside the sublist of their parent object, so grouping them needs no lookup
         * by pid.
         */
        public String pid;
        public List<SubLevelBean> sublist;

        public static class SubLevelBean {
            public String id;
            public String name;
            public String pid;
        }
    }
}

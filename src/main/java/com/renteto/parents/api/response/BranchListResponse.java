package com.renteto.parents.api.response;

import java.util.List;

public class BranchListResponse extends BaseResponse {

    /**
     * result : {"data":[{"campuslist":[{"campus_id":"","campus_name":"","acronym":"A"}]}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        /**
         * One group of campuses; the screens flatten all groups into one list.
         */
        public static class DataBean {

            public List<CampuslistBean> campuslist;

            /**
             * acronym is the index letter the list is grouped and jumped by.
             */
            public static class CampuslistBean {
                public String campus_id;
                public String campus_name;
                public String acronym;
            }
        }
    }
}

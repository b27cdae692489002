package com.renteto.parents.api.response;

import java.util.List;

public class GoodsTeacherListResponse extends BaseResponse {

    /**
     * result : {"data":[{"teacher_id":"","teacher_name":""}]}
     */

    public ResultBean result;

    /**
     * The teachers a course search can be narrowed to.
     */
    public static class ResultBean {

        public List<DataBean> data;

        /**
         * character is not in the answer: the screen sets it to the upper-case first letter of
         * the name's pinyin (or "#") to sort and index the list.
         */
        public static class DataBean {
            public String teacher_id;
            public String teacher_name;
            public String character;
        }
    }
}

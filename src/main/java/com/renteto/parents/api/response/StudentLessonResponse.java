package com.renteto.parents.api.response;

import java.util.List;

public class StudentLessonResponse extends BaseResponse {

    /**
     * result : [{"goods_id":"","goods_name":"","name":"","avatar":"","date":"","hour":""}]
     */

    public List<ResultBean> result;

    /**
     * An upcoming lesson of one of the parent's children, shown on the home page.
     */
    public static class ResultBean {
        /**
         * goods_id :
         * goods_name : 课程名称
         * name : 上课孩子
         * avatar : 老师头像
         * date : 上课日期
         * hour : 上课时间
         */

        public String goods_id;
        public String goods_name;
        public String name;
        public String avatar;
        public String date;
        public String hour;
    }
}

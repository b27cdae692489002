package com.renteto.parents.api.response;

import java.util.List;

public class TeachersResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"id":"","realname":"","photo":"","sex":"","seniority":"","intro":"","campus_name":"","is_excellent":"","comment_score":"","comment_sum":"","goods_label":[""],"label":[""]}]}
     */

    public Result result;

    /**
     * One page of teachers. total is an int and is shown as the teacher count.
     */
    public static class Result {
        public int total;
        public List<Teacher> data;

        public static class Teacher {
            /**
             * id :
             * realname : 姓名
             * photo : 头像
             * sex : 1男 2女
             * seniority : 教龄
             * intro : 简介
             * campus_name :
             * is_excellent : 1优秀教师
             * comment_score : 评分，小数
             * comment_sum : 评价数
             * goods_label : 教授课程
             * label : 标签
             */

            public String id;
            public String realname;
            public String photo;
            public String sex;
            public String seniority;
            public String intro;
            public String campus_name;
            public String is_excellent;
            public String comment_score;
            public String comment_sum;
            public List<String> goods_label;
            public List<String> label;
        }
    }
}

package com.renteto.parents.api.response;

import java.util.List;

public class TeacherDetailResponse extends BaseResponse {

    /**
     * result : {"realname":"","photo":"","sex":"","seniority":"","goods_total":"","student_total":"","good_comment_rate":"","campus_name":"","intro":"","goods_label":[""],"label":[""]}
     */

    public Result result;

    /**
     * A teacher's page: counters, campus, introduction, the courses taught and the tags.
     */
    public static class Result {
        /**
         * realname : 姓名
         * photo : 头像
         * sex : 1男 2女
         * seniority : 教龄
         * goods_total : 课程数
         * student_total : 学生数
         * good_comment_rate : 好评率
         * campus_name :
         * intro : 简介
         * goods_label : 教授课程
         * label : 标签
         */

        public String realname;
        public String photo;
        public String sex;
        public String seniority;
        public String goods_total;
        public String student_total;
        public String good_comment_rate;
        public String campus_name;
        public String intro;
        public List<String> goods_label;
        public List<String> label;
    }
}

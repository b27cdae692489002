package com.renteto.parents.api.response;

import java.util.List;

public class ParentAuditionsResponse extends BaseResponse {

    /**
     * result : {"total":"","data":[{"id":"","goods_id":"","goods_name":"","campus_address":"","audition_date":"","audition_time":"","status":""}]}
     */

    public Result result;

    /**
     * One page of the parent's auditions. total is a String here; "0" means none.
     */
    public static class Result {
        public String total;
        public List<Audition> data;

        public static class Audition {
            /**
             * id : 试听ID
             * goods_id :
             * goods_name :
             * campus_name : 所属校区
             * campus_address : 上课地点
             * audition_date : 年-月-日
             * audition_time : 时:分-时:分
             * status : 1未试听 2已试听 3已报名 4已取消 5待试听
             */

            public String id;
            public String goods_id;
            public String goods_name;
            public String campus_name;
            public String campus_address;
            public String audition_date;
            public String audition_time;
            public String status;
        }
    }
}

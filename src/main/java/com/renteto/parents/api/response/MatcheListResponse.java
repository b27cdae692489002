package com.renteto.parents.api.response;

import java.util.List;

public class MatcheListResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"goods_id":"","match_name":"","signup_end_time":"","organizers":"","activity_start_time":"","activity_end_time":"","signup_amount":""}]}
     */

    public ResultBean result;

    /**
     * One page of matches. total is an int; an empty first page has total 0.
     */
    public static class ResultBean {
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            /**
             * goods_id :
             * match_name : 比赛名称
             * signup_end_time : 报名截止日期
             * organizers : 举办机构
             * activity_start_time : 征报开始日期
             * activity_end_time : 征报结束日期
             * signup_amount : 报名费
             */

            public String goods_id;
            public String match_name;
            public String signup_end_time;
            public String organizers;
            public String activity_start_time;
            public String activity_end_time;
            public String signup_amount;
        }
    }
}

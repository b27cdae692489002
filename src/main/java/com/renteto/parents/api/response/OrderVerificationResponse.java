package com.renteto.parents.api.response;

import java.util.List;

public class OrderVerificationResponse extends BaseResponse {

    /**
     * result : {"repeat_course":[""],"overdue_goods":[""],"max_number":""}
     */

    public ResultBean result;

    /**
     * Filled when the cart check fails: API_GOODS_429 names the repeated courses, API_GOODS_431
     * the expired ones, API_GOODS_430 the most courses one order may hold.
     */
    public static class ResultBean {
        public List<String> repeat_course;//重复课程
        public List<String> overdue_goods;//逾期商品
        public String max_number;//人数上限
    }
}

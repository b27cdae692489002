package com.renteto.parents.api.response;

import java.util.List;

public class GetOtoGoodsListResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"oto_id":"","oto_name":"","floor_price":"","small_photo":"","lable":[""]}]}
     */

    public Result result;

    /**
     * One page of one-to-one courses. total counts all of them, data holds this page.
     */
    public static class Result {

        public int total;
        public List<GetOtoGoods> data;

        /**
         * One one-to-one course. lable (spelled as the server spells it) holds its tags.
         */
        public static class GetOtoGoods {
            public String oto_id;
            public String oto_name;
            public String floor_price;
            public String small_photo;
            public List<String> lable;
        }
    }
}

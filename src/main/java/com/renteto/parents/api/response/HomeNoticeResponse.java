package com.renteto.parents.api.response;

public class HomeNoticeResponse extends BaseResponse {

    /**
     * result : {"audition":0}
     */

    public ResultBean result;

    /**
     * audition counts the parent's pending auditions; above zero the notice flag shows.
     */
    public static class ResultBean {
        public int audition;
    }
}

package com.renteto.parents.api.response;

import java.util.List;

public class GoodsImgVideoResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"type":1,"url":""}]}
     */

    public ResultBean result;

    /**
     * One page of a campus's images and videos, as the same Media the campus detail holds.
     */
    public static class ResultBean {

        public int total;
        public List<CampusDetailResponse.Result.Media> data;
    }
}

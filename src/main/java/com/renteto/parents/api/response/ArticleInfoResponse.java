package com.renteto.parents.api.response;

import java.util.List;

public class ArticleInfoResponse extends BaseResponse {

    /**
     * result : [{"name":""}]
     */

    public List<ArticleInfo> result;

    /**
     * One news line of the home page notice flipper.
     */
    public static class ArticleInfo {
        public String name;
    }
}

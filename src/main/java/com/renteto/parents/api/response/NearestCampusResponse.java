package com.renteto.parents.api.response;

public class NearestCampusResponse extends BaseResponse {

    public Result result;

    /**
     * The home page's nearest campus. The home page only keeps a reference to it and reads none of
     * its fields, so none are mapped.
     */
    public static class Result {
    }
}

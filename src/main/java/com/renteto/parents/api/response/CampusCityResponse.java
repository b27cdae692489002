package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.CampusCity;

import java.util.List;

/**
 * The cities that have campuses. Each city is the stored CampusCity entity, so a network answer
 * can be saved to the database as it is, and the database rows can be wrapped in this response.
 */
public class CampusCityResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public List<CampusCity> data;
    }
}

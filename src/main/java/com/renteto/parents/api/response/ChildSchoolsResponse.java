package com.renteto.parents.api.response;

import java.util.List;

/**
 * A list of schools, or of grades or classes: all three come as id and name.
 */
public class ChildSchoolsResponse extends BaseResponse {

    /**
     * result : {"data":[{"id":"","name":""}]}
     */

    public Result result;

    public static class Result {

        public List<School> data;

        public static class School {
            public String id;
            public String name;
        }
    }
}

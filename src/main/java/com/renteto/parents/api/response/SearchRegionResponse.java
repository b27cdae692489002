package com.renteto.parents.api.response;

import java.util.List;

public class SearchRegionResponse extends BaseResponse {

    /**
     * result : {"region":[{"district_id":"","district_name":"","count":""}],"nearby":[{"id":"","name":""}],"data":[{"campus_id":"","campus_name":""}]}
     */

    public Result result;

    /**
     * The location filter of the search lists: the city's districts, the nearby distances, and
     * the campuses of a district (the easy campus list answers with data alone).
     */
    public static class Result {
        public List<Region> region;
        public List<Distance> nearby;
        public List<Distance> data;

        public static class Region {
            /**
             * district_id :
             * district_name :
             * count : 数量
             */

            public String district_id;
            public String district_name;
            public String count;
        }

        /**
         * A nearby distance (id and name) or a campus (campus_id and campus_name); an empty
         * campus_id marks a distance.
         */
        public static class Distance {
            public String id;
            public String name;
            public String campus_id;
            public String campus_name;
        }
    }
}

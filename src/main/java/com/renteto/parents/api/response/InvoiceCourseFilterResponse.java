package com.renteto.parents.api.response;

import java.util.List;

public class InvoiceCourseFilterResponse extends BaseResponse {

    /**
     * result : {"campus_factors":[{"id":"","name":""}],"year_factors":[{"id":"","name":""}],"season_factors":[{"id":"","name":""}]}
     */

    public Result result;

    /**
     * What the invoiceable courses can be filtered by: campus, year and season. No campus means
     * there is nothing to invoice.
     */
    public static class Result {

        public List<CampusFactor> campus_factors;
        public List<YearFactor> year_factors;
        public List<SeasonFactor> season_factors;

        public static class CampusFactor {
            public String id;
            public String name;
        }

        public static class YearFactor {
            public String id;
            public String name;
        }

        public static class SeasonFactor {
            public String id;
            public String name;
        }
    }
}

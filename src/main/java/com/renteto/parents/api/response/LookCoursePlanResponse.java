package com.renteto.parents.api.response;

import java.util.List;

public class LookCoursePlanResponse extends BaseResponse {

    /**
     * result : [{"live_category":"","unit_name":"","live_status":"2","serial":"","recordpath":""}]
     */

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * One lesson of a live course. live_status: "1" live now, "2" not started, "3" ended (its
     * recording is at recordpath in room serial), "4" refunded. Callers read it through getters.
     */
    public static class Result {
        private String live_category;
        private String unit_name;
        private String live_status;
        private String serial;
        private String recordpath;

        public String getLive_category() {
            return live_category;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getSerial() {
            return serial;
        }

        public String getRecordpath() {
            return recordpath;
        }
    }
}

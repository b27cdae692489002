/*
 * Holds the home page's popular campuses under result.data, a list of HotCampus entries whose id,
 * name and address are Strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HotCampusResponse extends BaseResponse {

    /**
     * result : {"data":[{"campus_id":"","name":"","address":""}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<HotCampus> data;

        /**
         * One popular campus of the home page.
         */
        public static class HotCampus {
            public String campus_id;
            public String name;
            public String address;
        }
    }
}

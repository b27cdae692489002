/*
 * Holds a flat list of course-status name/value pairs, with the same shape as the attribute
 * response.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MerchantCourseStatusResponse extends BaseResponse {

    /**
     * result : [{"name":"","val":""}]
     */

    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * name :
         * val :
         */

        public String name;
        public String val;
    }
}

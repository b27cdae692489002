/*
 * Holds a flat list of course-attribute name/value pairs, with each value kept as a string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MerchantCourseAttributeResponse extends BaseResponse {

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

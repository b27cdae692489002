/*
 * Models a list of named groups, where each group holds a list of CitysBean entries that carry a
 * single cityName string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TestRe extends BaseResponse {

    /**
     * result : [{"name":"","citys":[{"cityName":""}]}]
     */

    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * name :
         * citys : [{"cityName":""}]
         */

        public String name;
        public List<CitysBean> citys;

        public static class CitysBean {
            /**
             * cityName :
             */

            public String cityName;
        }
    }
}

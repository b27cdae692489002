/*
 * Models one page of membership packages: paging counters plus the Member rows on that page.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MembersPackageResponse extends BaseResponse {

    /**
     * result : {"curr_page":"","total":"","total_page":"","data":[]}
     */

    public ResultBean result;

    public static class ResultBean {
        /**
         * The paging values are strings, not ints, so callers must parse them before doing any
         * arithmetic with them.
         */
        public String curr_page;
        public String total;
        public String total_page;
        /**
         * id :
         * package_name :
         * price :
         * class_hours :
         * validity_date :
         */
        public List<Member> data;

        public static class Member {
            public String id;
            public String package_name;
            public String price;
            public String class_hours;
            public String validity_date;
        }
    }
}

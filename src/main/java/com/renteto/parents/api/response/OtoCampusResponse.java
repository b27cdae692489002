package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

public class OtoCampusResponse extends BaseResponse {

    /**
     * result : {"type":"","data":[{"campus_id":"","name":"","address":""}]}
     */

    public ResultBean result;

    /**
     * Campuses where the child can take a one-to-one course. type "1" means the child is bound to
     * a campus and the first one is preselected.
     */
    public static class ResultBean {
        public String type;
        public List<Campus> data;

        /**
         * Serializable, because the list goes to the campus chooser and the chosen one comes back
         * in an intent.
         */
        public static class Campus implements Serializable {
            public String campus_id;
            public String name;
            public String address;
        }
    }
}

/*
 * Parses a group-creation answer into result, which pairs an outcome code with the group record
 * the server returns.
 */
package com.renteto.parents.api.response;

public class CreateGroupResponse extends BaseResponse {

    /**
     * result : {"code":"200","group":{"id":"","merchant_id":"","group_name":"","type":"","is_usable":"","is_delete":"","modifier_id":"","creator_id":"","modified":"","group_avatar":"","created":""}}
     */

    public ResultBean result;

    /**
     * code "200" means the group was created; group is the new group.
     */
    public static class ResultBean {

        public String code;
        public GroupBean group;

        /**
         * Every field of the group, ids, flags and timestamps alike, is kept as a string just as
         * the JSON sends it.
         */
        public static class GroupBean {
            public String id;
            public String merchant_id;
            public String group_name;
            public String type;
            public String is_usable;
            public String is_delete;
            public String modifier_id;
            public String creator_id;
            public String modified;
            public String group_avatar;
            public String created;
        }
    }
}

package com.renteto.parents.api.response;

import java.util.List;

public class QueryGroupUserResponse extends BaseResponse {

    /**
     * result : [{"id":"","group_id":"","user_id":"","user_name":"","user_avatar":"","user_type":"","students":"","duty_type":""}]
     */

    public List<ResultBean> result;

    /**
     * One member of a group, copied field for field into the cached GroupMember.
     */
    public static class ResultBean {
        /**
         * id : 成员记录ID
         * group_id : 群ID
         * user_id : 用户ID，也是私聊对象
         * user_name :
         * user_avatar :
         * user_type :
         * students : 孩子名字
         * duty_type : 1群主/管理员 3普通成员
         */

        public String id;
        public String group_id;
        public String user_id;
        public String user_name;
        public String user_avatar;
        public String user_type;
        public String students;
        public String duty_type;
    }
}

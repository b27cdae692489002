package com.renteto.parents.api.response;

import java.util.List;

public class MyAcquaintancesResponse extends BaseResponse {

    /**
     * result : [{"toUserId":"","toUserName":"","toUserAvatar":"","toUserRemarkName":"","user_type":"","merchant_id":""}]
     */

    public List<ResultDatas> result;

    /**
     * One contact of the user. Every field is a String, user_type included.
     */
    public static class ResultDatas {
        /**
         * toUserId : 联系人ID
         * toUserName : 联系人名称
         * toUserAvatar : 联系人头像
         * toUserRemarkName : 备注名
         * user_type : 用户类型
         * merchant_id :
         */

        public String toUserId;
        public String toUserName;
        public String toUserAvatar;
        public String toUserRemarkName;
        public String user_type;
        public String merchant_id;
    }
}

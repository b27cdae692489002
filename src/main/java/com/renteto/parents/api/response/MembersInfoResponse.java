/*
 * Holds a member level's name and two money amounts, each kept as the string the server sends.
 */
package com.renteto.parents.api.response;

public class MembersInfoResponse extends BaseResponse {
    public MemberBean result;

    public static class MemberBean {
        public String name;
        public String current_money;
        public String next_money;
    }
}

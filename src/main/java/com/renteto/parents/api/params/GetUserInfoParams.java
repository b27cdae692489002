package com.renteto.parents.api.params;

/**
 * Asks for one IM user's profile.
 */
public class GetUserInfoParams extends BaseParams {
    public String user_id;

    public GetUserInfoParams(String userId) {
        this.user_id = userId;
    }
}

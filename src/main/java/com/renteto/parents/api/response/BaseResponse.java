package com.renteto.parents.api.response;

import android.text.TextUtils;

/**
 * Envelope of every answer: status tells success, code names the failure (API_COMM_007/008 for a
 * kicked session), code_msg is the technical message and code_user_msg the one shown to the user.
 */
public class BaseResponse {
    public boolean status;
    public String code;
    public String code_msg;
    public String code_user_msg;

    /**
     * The message for the user; falls back to code_msg when the server sends none.
     */
    public String getCode_user_msg() {
        return TextUtils.isEmpty(code_user_msg) ? code_msg : code_user_msg;
    }
}

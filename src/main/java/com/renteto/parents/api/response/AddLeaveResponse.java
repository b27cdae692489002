/*
 * Answer envelope whose only added field is a boolean result, read beside BaseResponse's status.
 */
package com.renteto.parents.api.response;

public class AddLeaveResponse extends BaseResponse {

    /**
     * result : true
     */

    public boolean result;
}

/*
 * Holds a list of groups, each a ResultBean with eleven String fields.
 */
package com.renteto.parents.api.response;
import java.util.List;
public class GroupListResponse extends BaseResponse {
    public List<ResultBean> result;
    public static class ResultBean { public String id, merchant_id, group_name, type, is_usable, is_delete, modifier_id, creator_id, modified, group_avatar, created; }
}

/*
 * On a successful response, clears all cached campus-city rows through the database helper and
 * saves the response's data list in their place.
 */
package com.renteto.parents.api.observers.actions;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.CampusCityHelper;
import com.renteto.parents.api.response.CampusCityResponse;

import rx.functions.Action1;

/*
 * 缓存校区城市数据到本地
 * 采用数据库方式缓存数据
 *
 */
public class OnCampusCityAction implements Action1<CampusCityResponse> {

    @Override
    public void call(CampusCityResponse campusCityResponse) {
        if (campusCityResponse.status) {
            CampusCityHelper campusCityHelper = DbTools.getCampusCityHelper();
            // Rows are cleared before the null check, so a success with null data leaves the table
            // empty.
            campusCityHelper.deleteAll();
            if(campusCityResponse.result.data!=null) {
                campusCityHelper.save(campusCityResponse.result.data);
            }
        }
    }
}

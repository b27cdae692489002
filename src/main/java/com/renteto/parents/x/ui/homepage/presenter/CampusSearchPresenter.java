/*
 * Routes search filter changes to the matching list on the view and loads the teacher list for a
 * campus. filter drops null input and any filter equal to the last one it accepted, then
 * dispatches on the goods type. The course constant goes to the course list, and every other value
 * goes to the teacher list. getGoodsTeacherList is a separate one-shot request whose response goes
 * straight to the view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusSearchPresenter extends BasePresenter<CampusSearchView>{
    private static final String TAG = "CampusSearchPresenter";
    private SearchFilter oldSearchFilter;

    public void filter(SearchFilter filter){
        // Equality with the stored clone suppresses repeated identical filters; oldSearchFilter is
        // null until a filter has been accepted.
        if(filter == null || filter.equals(oldSearchFilter)) return;
        try {
            this.oldSearchFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            // Clearing the field on failure means the next call is not compared against an older
            // filter.
            this.oldSearchFilter = null;
        }
        // Only the course constant is matched explicitly, so an unknown goods type falls through
        // to the teacher list.
        switch (filter.getGoodType()){
            case Constants.GOOD_FILTER_COURSE:filterCourses(filter);
                break;
            default:filterTeacher(filter);
                break;
        }

    }

    public void getGoodsTeacherList(String campus_id, String district_id, String category_id) {
        getView().processingDialog();
        GoodsTeacherListParams params = new GoodsTeacherListParams.Builder()
                .categoryId(category_id)
                .districtId(district_id)
                .campusId(campus_id)
                .cityId(SpsActions.cityId("100"))
                .build();
        addSubscription(RequestClient.getGoodsTeacherList(params).subscribe(new SimpleResponseObserver<GoodsTeacherListResponse>() {
            @Override
            public void onResponse(GoodsTeacherListResponse response) {
                getView().fillAllTeacherListWindow(response);
            }

            // Both failure callbacks are empty and do not call super, so this request puts no
            // error state on the view.
            @Override
            public void onResponseStatusFail(String code, String msg) {

            }

            @Override
            public void onResponseFail(String msg) {

            }
        }));
    }

    private void filterCourses(SearchFilter filter){
        // Only logs the filter and hands it to the view; no request is made here.
        Logger.BnhLogger.logger.i(TAG,"Courses -> %s",filter.toString());
        getView().refreshCourseSearchList(filter);
    }

    private void filterTeacher(SearchFilter filter){
        Logger.BnhLogger.logger.i(TAG,"Teacher -> %s",filter.toString());
        getView().refreshTeacherSearchList(filter);
    }
}

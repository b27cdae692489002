/*
 * Runs one course search for the current student and shows either the matching courses, an empty
 * page or an error page in an ArtCourseListVIew. There is no paging, so every failure replaces the
 * whole page.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SearchCourseParams;
import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.x.ui.homepage.view.ArtCourseListVIew;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class ArtCourseListPresenter extends BasePresenter<ArtCourseListVIew> {

    /**
     * The search text is passed through unchanged together with the student's id. A progress
     * dialog stays up until the response stage begins.
     */
    public void loadSearchCourse(String search) {
        getView().processingDialog();
        String studentId = SpsActions.getStudent().student_id;
        SearchCourseParams params = new SearchCourseParams.Builder().search(search).studentId(studentId)
                .build();
        addSubscription(RequestClient.loadSearchCourse(params).subscribe(new SimpleResponseObserver<SearchCourseResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                // Without paging there is no partial list to keep, so a failed request always
                // shows the error page as well as the message.
                getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponse(SearchCourseResponse response) {
                // The size comes from DataUtils.getSize rather than from the list itself. A size
                // of 0 selects the empty page.
                if (DataUtils.getSize(response.result.data) == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillParentOrders(response.result.data);
                }
            }

            @Override
            public void onResponseStatusFail(String code, String errorMsg) {
                super.onResponseStatusFail(code, errorMsg);
                getView().displayErrorPage();
            }
        }));
    }

}

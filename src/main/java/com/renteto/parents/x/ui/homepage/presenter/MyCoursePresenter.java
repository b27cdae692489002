/*
 * Loads the current student's art courses for the parent in pages of 10 and gives them to
 * MyCourseView. loadCourse and refresh request page 1 with isRefresh set. loadNextPage requests
 * currentPage only after a full previous page. Paging state lives in currentPage, isRefresh and
 * lastResponseSize, which the request callbacks and makePageIndex update. The student and parent
 * ids are read again on every request.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MyArtCourseParams;
import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.x.ui.homepage.view.MyCourseView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {
    public MyCoursePresenter() {
    }


    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    public void loadCourse() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }


    private void loadImpl(int currentPage) {
        // The student is read on each load, so a change of student takes effect at the next
        // request.
        String studentId = SpsActions.getStudent().student_id;
        String parentId = RenteToParent.getParentId();
        MyArtCourseParams.Builder builder = new MyArtCourseParams.Builder();
        builder.parentId(parentId).studentId(studentId).currPage(currentPage).pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getMyCourse(builder.build()).subscribe(new SimpleResponseObserver<MyArtCourseResponse>() {

            // This does not call the superclass version. It dismisses the processing dialog that
            // loadCourse opened and ends the view's refreshing state itself.
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String message) {
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(message);
            }

            @Override
            public void onResponse(MyArtCourseResponse response) {
                // The empty page appears only when the server reports a total of 0 for page 1,
                // where currentPage is the loadImpl parameter. Any other result, even an empty
                // later page, goes to fillParentOrders.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillParentOrders(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
                super.onResponseStatusFail(code, message);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }

            // After the superclass handling of onBeKicked, the view's refreshing state is ended as
            // well.
            @Override
            public void onBeKicked() {
                super.onBeKicked();
                getView().refreshCompleted();
            }
        }));
    }

    /**
     * For example, a refresh with 10 rows sets currentPage to 2, and a following page with rows
     * makes it 3. An empty response leaves it unchanged. isRefresh is cleared in every case.
     */
    private void makePageIndex(int responseSize) {
        if (responseSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }

    public void loadNextPage() {
        // The next page is requested only after a full page of 10 came back. A shorter page, or 0
        // while a request is pending, shows the no-more tip instead.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }


}

/*
 * Pages through one student's courses for a given course status, ten per request. refresh asks for
 * page 1, and loadNextPage asks for currentPage only when the last response filled a whole page.
 * makePageIndex advances the cursor after each response, using lastResponseSize recorded by the
 * observer. Course-comment success events from the bus trigger view refreshes.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.ui.mine.view.ChildCoursesView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class ChildCoursesPresenter extends BasePresenter<ChildCoursesView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    /**
     * Only the page number is stored between calls, so loadNextPage must be given the same
     * studentId and status as the refresh it follows.
     */
    public void refresh(String studentId, String status) {
        isRefresh = true;
        loadImpl(studentId, status, 1);
    }

    public void loadNextPage(String studentId, String status) {
        // Stops with the no-more tip when the last recorded page had fewer than 10 items,
        // including the case where nothing has loaded yet (size 0).
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(studentId, status, currentPage);
        }
    }


    private void loadImpl(String studentId, String status, int currentPage) {
        // Reset so that a failed request counts as an empty page, which makes makePageIndex leave
        // currentPage unchanged.
        lastResponseSize = 0;
        StudentCourseParams params = new StudentCourseParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .courseStatus(status)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .builderWithDefaultMerchantId();
        addSubscription(RequestClient.getStudentCourse(params)
                .subscribe(new SimpleResponseObserver<StudentCourseResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(StudentCourseResponse response) {
                        if ("0".equals(response.result.total)) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillCourses(response.result.data, isRefresh);
                        }
                        // Recorded even when total is "0"; makePageIndex reads it from
                        // onNextFinally.
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        getView().refreshCompleted();
                    }
                }));
    }


    /**
     * Example: a refresh with 10 items sets currentPage to 2, a following page with 10 items makes
     * it 3, and an empty page leaves it unchanged. isRefresh is cleared every time.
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

    /**
     * 事件监听
     */

    @Override
    protected void registerObservers() {
        // Two separate subscriptions to the same event type, so each CommentOnCourseSuccessEvent
        // triggers both while the view is attached. One marks the commented item by its orderId,
        // and the other asks the view to refresh its courses.
        super.registerObservers();
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent event) {
                if (isViewAttaching()) {
                    getView().refreshCourseCommentStatus(event.orderId);
                }
            }
        }));
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent event) {
                if (isViewAttaching()) {
                    getView().refreshCourse();
                }
            }
        }));
    }

}

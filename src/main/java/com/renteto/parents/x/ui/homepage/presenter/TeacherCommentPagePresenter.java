/*
 * Pages through the comments on a teacher, ten per request, and fills the comment list plus the
 * good, middle and bad and score counters of TeacherCommentPageView. refresh restarts at page one
 * with a processing dialog. loadNextPage asks for the current page only when the last response
 * came back full and no request is in flight. currentPage, lastResponseSize and loadMoreLock carry
 * this state between calls and are updated from the response callbacks.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.homepage.view.TeacherCommentPageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class TeacherCommentPagePresenter extends BasePresenter<TeacherCommentPageView> {
    /**
     * Next page number to request. It starts at 1 and grows by one after each response that
     * returned any comments.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a next-page request is in flight, so repeated load-more calls do not send a
     * second one. It is cleared in the pre-response hook.
     */
    private boolean loadMoreLock = false;
    /**
     * Number of comments in the last response, reset to 0 before each request. A value below the
     * page size means the last page has been reached.
     */
    private int lastResponseSize = 0;

    public void refresh(String teacherId, String type) {
        // a refresh starts paging again from the first page
        currentPage = 1;
        loadImpl(teacherId, type, 1, true);
    }

    public void loadNextPage(String teacherId, String type) {
        if (!loadMoreLock) {
            // With a page size of 10, a last response of 7 comments shows the no-more tip without
            // a request, while a full response of 10 lets the request for currentPage go out. The
            // initial 0 means a next-page call made before any response also shows the tip.
            if (lastResponseSize < DEFAULT_PAGE_SIZE) {
                getView().refreshCompleted();
                getView().displayNoMoreTip();
                loadMoreLock = false;
            } else {
                loadMoreLock = true;
                loadImpl(teacherId, type, currentPage, false);
            }
        }
    }

    /**
     * The currentPage parameter shadows the field, so the failure checks below test the page this
     * request asked for. alerting is true only from refresh, so only refresh opens the processing
     * dialog.
     */
    private void loadImpl(String teacherId, String type, int currentPage, boolean alerting) {
        if (alerting)
            getView().processingDialog();

        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .teacherId(teacherId)
                .type(type)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .build();
        // Reset before subscribing, so a request whose onResponse never runs leaves 0. That keeps
        // makePageIndex from advancing and makes the next loadNextPage report no more data.
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsCommentList(params)
                .subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                        loadMoreLock = false;
                    }

                    @Override
                    public void onResponse(GoodsCommentsResponse response) {
                        // total arrives as a string. "0" shows the empty page instead of the list,
                        // and the counters below are filled either way.
                        if ("0".equals(response.result.total)) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillComments(response.result.data);
                        }
                        getView().fillCommentCounter(response.result.good_comment, response.result.middle_comment, response.result.bad);
                        getView().fillScoreCounter(response.result.comment_parent_num, response.result.comment_score_sum, response.result.class_effect_score,
                                response.result.service_attitude_score, response.result.teaching_environment_score);
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
                        // Only a failure on the first page replaces the screen with the error
                        // page; a failed later page keeps the comments already shown.
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Example: refresh loads page 1 and 10 comments arrive, so
                        // lastResponseSize becomes 10 and the currentPage field moves to 2. The
                        // next loadNextPage then requests page 2.
                        makePageIndex(lastResponseSize);
                    }

                }));
    }

    private void makePageIndex(int responseSize) {
        if (responseSize != 0) {
            currentPage++;
        }
    }
}

/*
 * Pages through a goods record's comments ten at a time. refresh loads page 1 and marks the load
 * as a refresh. loadNextPage requests currentPage only if the previous response was a full page.
 * After each response, onNextFinally advances currentPage based on lastResponseSize and clears the
 * refresh flag. All calls share these fields.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.timetable.view.CommentView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * The next page to request. It is set to 2 after a non-empty refresh and incremented after
     * each non-empty next-page load.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * The size of the last response's data list. It is 0 before any load and reset to 0 before
     * each request, so a failed load leaves it at 0.
     */
    private int lastResponseSize = 0;

    public void refresh(String campusId, String goodsId, String type) {
        isRefresh = true;
        loadImpl(campusId, goodsId, type, 1);
    }

    public void loadNextPage(String campusId, String goodsId, String type) {
        // A short page means the end was reached; for example, if the last response held 7
        // comments, no request is sent. Because the field starts at 0, calling this before any
        // refresh also shows the no-more tips.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTips();
        } else {
            loadImpl(campusId, goodsId, type, currentPage);
        }
    }

    private void loadImpl(String campusId, String goodsId, String type, int page) {
        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .campusId(campusId)
                .goodsId(goodsId)
                .type(type)
                .pageInfo(page, DEFAULT_PAGE_SIZE)
                .build();
        // Cleared before sending so that a failed request cannot leave the previous page's size
        // behind.
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsCommentList(params).subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorInfo) {
                // The error page replaces the list only on a refresh. On a next-page load the
                // existing comments stay and only the toast appears.
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(errorInfo);
            }

            @Override
            public void onResponse(GoodsCommentsResponse response) {
                // total arrives as a string and is compared with "0". The data size is still
                // recorded below in either branch.
                if ("0".equals(response.result.total)) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillComments(response.result.data, isRefresh);
                    getView().fillCommentsCounter(response.result.total,
                            response.result.good_comment,
                            response.result.middle_comment,
                            response.result.bad);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String errorCode, String errorInfo) {
                super.onResponseStatusFail(errorCode, errorInfo);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }
        }));

    }

    private void makePageIndex(int size) {
        // An empty or failed load leaves currentPage unchanged, so the same page is requested
        // again next time.
        if (size != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}

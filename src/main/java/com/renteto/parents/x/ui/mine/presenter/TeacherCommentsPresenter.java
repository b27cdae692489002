/*
 * Pages through the parent's teacher comments, ten per request. A full reload and a
 * pull-to-refresh both fetch page 1 with isRefresh set, and loadNextPage fetches currentPage.
 * After each response, makePageIndex advances the page counter and clears isRefresh, and
 * lastResponseSize decides whether another page may be requested. The three fields are shared
 * state across requests, so overlapping loads would interleave their updates.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class TeacherCommentsPresenter extends BasePresenter<TeacherCommentsView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    public void loadTeacherComments() {
        getView().processingDialog();
        // isRefresh makes the view replace, not append, the list, and makes failures show the full
        // error page.
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // A page shorter than ten items is taken as the last one. For example, pages of 10 then 4
        // items leave lastResponseSize at 4, so the next call shows the no-more tip and sends no
        // request.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int pageIndex) {
        TeacherCommentsParams.Builder builder = new TeacherCommentsParams.Builder();
        builder.parentId(RenteToParent.getParentId())
                .pageInfo(pageIndex, DEFAULT_PAGE_SIZE);
        // Reset before each request, so a loadNextPage call made before a successful response
        // arrives takes the no-more branch.
        lastResponseSize = 0;
        addSubscription(
                RequestClient.getTeacherComments(builder.buildWithDefaultMerchantId())
                        .subscribe(new SimpleResponseObserver<TeacherCommentsResponse>() {

                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().refreshCompleted();;
                            }

                            @Override
                            public void onResponseFail(String msg) {
                                // Only a refresh swaps to the error page; a failed next-page load
                                // keeps the list shown and just toasts the message.
                                if(isRefresh) {
                                    getView().displayErrorPage();
                                }
                                getView().toastMsg(msg);
                            }

                            @Override
                            public void onResponse(TeacherCommentsResponse response) {
                                // A total of 0 shows the empty page; the size of the returned data
                                // is still recorded afterwards.
                                if(response.result.total==0) {
                                    getView().displayEmptyPage();
                                } else {
                                    getView().fillTeacherComments(response.result.data, isRefresh);
                                }
                                lastResponseSize = response.result.data.size();
                            }

                            @Override
                            public void onResponseStatusFail(String msgCode, String msg) {
                                super.onResponseStatusFail(msgCode, msg);
                                if(isRefresh) {
                                    getView().displayErrorPage();
                                }
                            }

                            @Override
                            public void onNextFinally() {
                                super.onNextFinally();
                                makePageIndex(lastResponseSize);
                            }
                        })
        );
    }

    /**
     * Worked example: a refresh that returns 10 items sets currentPage to 2, so loadNextPage asks
     * for page 2, and a non-empty page 2 moves it to 3. An empty response leaves the page
     * unchanged, but isRefresh is cleared in every case.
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
}

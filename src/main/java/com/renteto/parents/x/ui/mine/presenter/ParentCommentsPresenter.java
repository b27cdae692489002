/*
 * Pages through the comments the parent has written and reloads them when a course comment
 * succeeds. loadParentComments and refresh request page 1 with isRefresh set. loadNextPage
 * requests currentPage only if the last response was a full page of 10. Each response's size feeds
 * makePageIndex, which moves currentPage forward and clears isRefresh, following the same paging
 * rules as OrdersPresenter.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class ParentCommentsPresenter extends BasePresenter<ParentCommentsView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    @Override
    protected void registerObservers() {
        // Every CommentOnCourseSuccessEvent asks the view to reload its comments.
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class)
                .subscribe(new Action1<CommentOnCourseSuccessEvent>() {
                    @Override
                    public void call(CommentOnCourseSuccessEvent event) {
                        getView().refreshComments();
                    }
                }));
    }

    public void loadParentComments() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    /**
     * Example: a first page of 10 sets currentPage to 2, so page 2 is fetched. A first page of 6
     * means no further request is made; the view is only told there is no more data.
     */
    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int currentPage) {
        ParentCommentsParams.Builder builder = new ParentCommentsParams.Builder();
        builder.parentId(RenteToParent.getParentId())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Cleared so that a request that never reaches onResponse leaves the page index unchanged
        // and blocks further next-page loads.
        lastResponseSize = 0;
        addSubscription(RequestClient.getParentComments(builder.buildWithDefaultMerchantId())
                .subscribe(new SimpleResponseObserver<ParentCommentsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String throwable) {
                        // A failed refresh shows the error page. A failed next-page load only
                        // shows the toast.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(throwable);
                    }

                    @Override
                    public void onResponse(ParentCommentsResponse response) {
                        // Here currentPage is loadImpl's parameter. An empty total on page 1 shows
                        // the empty page. Any other result, including an empty later page, is
                        // handed to fillParentComments together with isRefresh.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillParentComments(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                        super.onResponseStatusFail(status, message);
                        if (isRefresh) {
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
     * A size of 0 leaves currentPage as it is. A non-empty refresh sets it to 2 and a non-empty
     * next page increments it. isRefresh is cleared in every case.
     */
    private void makePageIndex(int size) {
        if (size == 0) {
            //不执行pageIndex的增加
        } else {
            //刷新后下一页为2，加载更多则页码加一
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;//无论如何都要将刷新置成false;
    }
}

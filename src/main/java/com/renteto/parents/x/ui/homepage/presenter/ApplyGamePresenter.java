/*
 * Pages the match list for the campus of the currently selected city into an ApplyGameView, ten
 * rows per request. getMatcheList (first load with a progress dialog), refresh and loadNextPage
 * all call loadImpl. Its callbacks update the view and then the shared currentPage, isRefresh and
 * lastResponseSize, which decide the next page number and whether paging may continue.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MatcheListParams;
import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.x.ui.homepage.view.ApplyGameView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class ApplyGamePresenter extends BasePresenter<ApplyGameView> {

    /**
     * Next page to request. A refresh that returns rows resets it to 2, and each later page that
     * returns rows adds one.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Set by the two first-page entry points. It selects replace-versus-append in the view and
     * turns failures into the full error page. It is cleared after each request.
     */
    private boolean isRefresh = false;

    private int lastResponseSize = 0;

    public void getMatcheList() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // Example: 10 rows last time allows another request, while 4 rows, or 0 after a failure,
        // shows the no-more tip instead.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    /**
     * The campus id is read again on every request, so a refresh after the city changes fetches
     * the new campus from page 1.
     */
    private void loadImpl(int currentPage) {
        MatcheListParams.Builder builder = new MatcheListParams.Builder();
        builder.campus_id(SpsActions.getCurrentCity().getId())
                .currPage(currentPage).pageSize(DEFAULT_PAGE_SIZE);
        // Zeroed first so that a request ending without onResponse cannot leave a stale full-page
        // count that would allow paging.
        lastResponseSize = 0;
        addSubscription(RequestClient.getMatcheList(builder.build()).subscribe(new SimpleResponseObserver<MatcheListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponse(MatcheListResponse response) {
                // Uses the requested page from the parameter. Only an empty first page switches to
                // the empty view.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().refreshMatchList(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String code, String errorMsg) {
                super.onResponseStatusFail(code, errorMsg);
                if (isRefresh) getView().displayErrorPage();
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }

            @Override
            public void onBeKicked() {
                super.onBeKicked();
                getView().refreshCompleted();
            }
        }));
    }

    /**
     * Runs after every response. A 0-row result keeps the current page, and isRefresh is always
     * reset to false.
     */
    private void makePageIndex(int lastResponseSize) {
        if (lastResponseSize != 0) {
            if (isRefresh) currentPage = 2;
            else currentPage += 1;
        }
        isRefresh = false;
    }

}

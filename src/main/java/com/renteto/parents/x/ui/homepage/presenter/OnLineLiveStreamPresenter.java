/*
 * Fetches the parent's online live streams in pages of 10 and fills OnLineLiveStreamView. Each
 * request sends the parent id, the merchant id from ApiConfig, the fixed type value and the page
 * and size as strings. loadOnLineLiveStream and refresh start at page 1 with isRefresh set, and
 * loadNextPage continues from currentPage. makePageIndex runs from onNextFinally, moves
 * currentPage on and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OnLineLiveStreamParams;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.ui.homepage.view.OnLineLiveStreamView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OnLineLiveStreamPresenter extends BasePresenter<OnLineLiveStreamView> {
    public OnLineLiveStreamPresenter(){}

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * This value is sent as the type field of every request this presenter makes.
     */
    private final String OnLineLiveStreamType = "1";
    private int lastResponseSize = 0;

    public  void  loadOnLineLiveStream() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public  void refresh(){
        isRefresh = true;
        loadImpl(1);
    }


    public void loadNextPage(){
        // A last page of fewer than 10 streams ends paging. For example, a page of 3 makes this
        // show the no-more tip without a request.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }



    private void loadImpl(int currentPage) {

        OnLineLiveStreamParams.Builder builder = new OnLineLiveStreamParams.Builder();
        builder.setData(RenteToParent.getParentId(), ApiConfig.getMerchantId(), OnLineLiveStreamType, currentPage + "", DEFAULT_PAGE_SIZE +"");
        // This is reset before sending, so a pending or failed request counts as 0 rows for
        // loadNextPage and makePageIndex.
        lastResponseSize = 0;
        addSubscription(RequestClient.getOnLineLiveStream(builder.build()).subscribe(new SimpleResponseObserver<OnLineLiveStreamResponse>() {

            @Override
            public void onResponse(OnLineLiveStreamResponse response) {
                // The check uses the size of the returned data and the requested page, which is
                // the loadImpl parameter. An empty later page is passed to the view as is.
                if (response.getResult().getData().size()==0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                      getView().fillOnLineLiveStream(response,isRefresh);
                }
                lastResponseSize =response.getResult().getData().size();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String message) {
                if (isRefresh){
                    getView().displayErrorPage();
                }
                getView().toastMsg(message);
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
                super.onResponseStatusFail(code, message);
                if (isRefresh){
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

    /**
     * A refresh with rows sets currentPage to 2, and each later page with rows adds one, for
     * example from 2 to 3. Zero rows keep the current value. isRefresh is cleared in every case.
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

/*
 * Loads a parent's finished live streams ten at a time and keeps the page cursor in three fields.
 * loadFininshLiveStream and refresh both request page 1 in refresh mode, while loadNextPage
 * requests currentPage only if the last response filled a whole page. loadImpl records each
 * response's size, and makePageIndex, run from onNextFinally, moves the cursor and clears refresh
 * mode.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FinishLiveStreamParams;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.ui.homepage.view.FinisheLiveStreamView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class FinisheLiveStreamPresenter extends BasePresenter<FinisheLiveStreamView> {
    private int currentPage = 1;

    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;

    private final String FinishLiveStreamType = "2";

    /**
     * Reset to 0 before every request and set only in onResponse, so after a request that gets no
     * response it stays 0 and the next loadNextPage reports no more data.
     */
    private int lastResponseSize = 0;

    public void loadFininshLiveStream() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // A short last page, e.g. 4 items after a full 10, means no further request is made.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }


    /**
     * The parameter shadows the field, so the callbacks test the page that was requested, not the
     * cursor.
     */
    private void loadImpl(final int currentPage) {
        FinishLiveStreamParams.Builder builder = new FinishLiveStreamParams.Builder();

        builder.setData(RenteToParent.getParentId(), ApiConfig.getMerchantId(), FinishLiveStreamType, "" + currentPage, "" + DEFAULT_PAGE_SIZE);

        lastResponseSize = 0;

        addSubscription(RequestClient.getFinishLiveStream(builder.build())
                .subscribe(new SimpleResponseObserver<FinishLiveStreamResponse>() {

                    @Override
                    public void onResponse(FinishLiveStreamResponse response) {
                        // The empty page appears only when page 1 comes back empty; an empty later
                        // page still goes to fillFinishLiveStream.
                        if (response.getResult().getData().size() == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillFinishLiveStream(response, isRefresh);
                        }
                        lastResponseSize = response.getResult().getData().size();
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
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

    private void makePageIndex(int responseSize) {

        // Example: a refresh returning 10 items sets currentPage to 2, then page 2 returning 10
        // sets it to 3. An empty response leaves the cursor unchanged.
        if (responseSize == 0) {
            //do nothing
        } else {
            if (isRefresh) {
                currentPage = 2;
            } else {
                ++currentPage;
            }
        }
        isRefresh = false;
    }
}

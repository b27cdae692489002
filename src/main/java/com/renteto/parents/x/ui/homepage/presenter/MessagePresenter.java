/*
 * Pages the parent's message list into MessageView and can delete a single message. Every list
 * load first clears the static MessageEvent.num and posts a MessageEvent on RxBus. It then
 * requests one page of 15 for the current parent id and the JPush app key. loadMessage, refresh
 * and loadNextPage all go through loadImpl. The fields currentPage, isRefresh and lastResponseSize
 * carry paging state between requests, and makePageIndex updates them after each response.
 * deleteMessage sends its own request and tells the view to remove a row only when the response
 * code matches.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.params.UpMessageParams;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.api.response.UpMessageResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.homepage.view.MessageView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {
    public MessagePresenter(){}

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 15;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;


    /**
     * Unlike refresh, this leaves isRefresh as it is while requesting page 1.
     */
    public void loadMessage() {
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // The next page is requested only when the last one came back full with 15 messages.
        // lastResponseSize is 0 during a pending request, so a call made then also lands here.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().onRefreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int currentPage) {


        // The count is cleared and the event posted on every page load, before the request is
        // sent, so this happens even if the request then fails.
        MessageEvent.num = null;
        RxBus.post(new MessageEvent());

        GetMessageListParams getMessageListParams = new GetMessageListParams.Builder()
                .getMessage(RenteToParent.getParentId(),
                        "1", AppConfig.getJpushAppkey(), currentPage, DEFAULT_PAGE_SIZE)
                .build();
        lastResponseSize = 0;

        addSubscription(RequestClient.getMessageList(getMessageListParams).subscribe(new SimpleResponseObserver<GetMessageListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().onRefreshCompleted();
            }

            @Override
            public void onResponse(GetMessageListResponse response) {
                // Here currentPage is the loadImpl parameter, the page that was asked for. The
                // empty page is shown only for page 1 when the total is 0.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().showMessage(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(message);
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
                super.onResponseStatusFail(code, message);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            // A failed first page shows the error page whether or not isRefresh is set.
            @Override
            public void onResponseOptionFail() {
                super.onResponseOptionFail();
                if (currentPage == 1){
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
     * A refresh that returned rows sets the next page to 2, and a later page with rows adds one.
     * Zero rows leave currentPage unchanged. isRefresh is cleared every time.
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
     * Marks one message as deleted on the server for the current parent. position is the view row
     * to remove, and the row is removed only when the response code equals API_COMM_001. This
     * callback does nothing for any other code.
     */
    public void deleteMessage(String msgid,int position){

        UpMessageParams upMessageParams  = new UpMessageParams.Builder().build(RenteToParent.getParentId(),msgid).isDelete("1").build();

        addSubscription(RequestClient.upMessage(upMessageParams).subscribe(new SimpleResponseObserver<UpMessageResponse>() {
            @Override
            public void onResponse(UpMessageResponse upMessageResponse) {
                if (upMessageResponse.code.equals("API_COMM_001")){
                    getView().deleteMessage(position);
                }
            }
        }));
    }
}

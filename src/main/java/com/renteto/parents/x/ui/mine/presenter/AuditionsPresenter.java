/*
 * Pages through the parent's auditions, ten per request, and lets the parent cancel one. refresh
 * requests page 1 and loadNextPage requests the stored currentPage, both through loadImpl. After
 * each response, makePageIndex moves the page cursor according to the size recorded in
 * lastResponseSize. Cancelling changes the audition's status in place and posts an
 * AuditionStatusChangedEvent, which the subscription in registerObservers turns into a view
 * refresh of that item.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AuditionStatusChangedEvent;
import com.renteto.parents.x.ui.mine.view.AuditionsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AuditionsPresenter extends BasePresenter<AuditionsView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    /**
     * isRefresh is passed to fillAuditions and makes failures show the error page; makePageIndex
     * clears it once the response is handled.
     */
    public void refresh(String status) {
        isRefresh = true;
        loadImpl(status,1);
    }

    public void loadNextPage(String status) {
        // A last page shorter than ten items means nothing is left, so no request is sent. For
        // example, a refresh returning 10 items sets currentPage to 2 and lets this call load page
        // 2. If page 2 returns 4 items, currentPage becomes 3, but the next call stops here with
        // the no-more tip. Before any response has arrived, lastResponseSize is 0, so this call
        // also stops.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(status,currentPage);
        }
    }

    /**
     * The currentPage parameter shadows the field of the same name. lastResponseSize is reset to 0
     * before the request, so a failed request keeps the page from advancing and makes the next
     * loadNextPage show the no-more tip.
     */
    private void loadImpl(String status, int currentPage) {
        lastResponseSize = 0;
        // A status of "1" sends the AUDITION_STATUS_AWAIT codes as the filter; any other value
        // sends null instead.
        ParentAuditionsParams params = new ParentAuditionsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .status("1".equals(status) ? AUDITION_STATUS_AWAIT : null)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .builderWithDefaultMerchantId();
        addSubscription(RequestClient.getParentAuditions(params)
                .subscribe(new SimpleResponseObserver<ParentAuditionsResponse>() {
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
                    public void onResponse(ParentAuditionsResponse response) {
                        // A total of "0" shows the empty page, but the size of data is still
                        // recorded afterwards for paging.
                        if ("0".equals(response.result.total)) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillAuditions(response.result.data, isRefresh);
                        }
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
     * Only a non-empty page moves the cursor: after a refresh the next page is 2, otherwise the
     * page number increments. isRefresh is cleared in every case, so later loads are treated as
     * next-page loads.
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
     * Status codes sent for the await filter. Each add inserts at index 0, so the list order ends
     * up as "5" then "1".
     */
    public static List<String> AUDITION_STATUS_AWAIT = new ArrayList<>();

    static {
        AUDITION_STATUS_AWAIT.add(0,"1");
        AUDITION_STATUS_AWAIT.add(0,"5");
    }

    /**
     * A null audition is ignored. On success, the same Audition object has its status set to "4"
     * and is posted on the bus, so every holder of that object sees the new status.
     */
    public void cancelAudition(final ParentAuditionsResponse.Result.Audition audition) {
        if(audition!=null) {
            getView().processingDialog(R.string.toast_canceling);
            CancelAuditionParams params = new CancelAuditionParams
                    .Builder()
                    .parentId(RenteToParent.getParentId())
                    .auditionId(audition.id)
                    .build();
            addSubscription(RequestClient.cancelAudition(params)
                    .subscribe(new SimpleResponseObserver<CancelAuditionResponse>() {
                        @Override
                        public void onResponse(CancelAuditionResponse response) {
                            audition.status="4";
                            RxBus.post(new AuditionStatusChangedEvent(audition));
                        }
                    }));
        }
    }
    /**
     * For each status-change event with a non-null audition, and only while the view is attached,
     * refreshes that audition in the view; this includes the events posted by cancelAudition.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(AuditionStatusChangedEvent.class).subscribe(new Action1<AuditionStatusChangedEvent>() {
            @Override
            public void call(AuditionStatusChangedEvent event) {
                if(isViewAttaching()){
                    if(event.audition!=null){
                        getView().refreshAuditionStatus(event.audition);
                    }
                }
            }
        }));
    }
}

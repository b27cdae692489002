/*
 * Loads a goods item's course plan for one student page by page and hands each page to
 * LookCoursePlanView. loadLookCoursePlan stores the goods and student ids, and refresh and
 * loadNextPage reuse them, so loadLookCoursePlan has to run first. All three entry points go
 * through loadImpl. The fields currentPage, isRefresh and lastResponseSize are shared by the calls
 * and the request callbacks, and makePageIndex moves the page on and clears isRefresh once a
 * response has been handled.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LookCoursePlanParams;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.ui.homepage.view.LookCoursePlanView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class LookCoursePlanPresenter extends BasePresenter<LookCoursePlanView> {
    String goodsId;
    String student_id;
    public LookCoursePlanPresenter(){}

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private final String FinishLiveStreamType = "2";
    private int lastResponseSize = 0;
    public void  loadLookCoursePlan(String goodsId,String student_id){
        getView().processingDialog();
        this.goodsId = goodsId;
        this.student_id = student_id;
        isRefresh = true;
        loadImpl(goodsId);
    }

    public  void refresh(){
        isRefresh = true;
        loadImpl(goodsId);
    }


    public void loadNextPage(){
        // A page with fewer than 10 rows means there is nothing after it. For example, a 4-row
        // page shows the no-more tip here instead of sending a request. lastResponseSize is also 0
        // while a request is pending, so a call made then lands here too.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(goodsId);
        }
    }



    private void loadImpl(String goodsId) {

        LookCoursePlanParams.Builder builder = new LookCoursePlanParams.Builder();
        // A refresh asks for the first page, a later load for the page after the last one shown.
        builder.setData(goodsId, student_id, "" + (isRefresh ? 1 : currentPage), "" + DEFAULT_PAGE_SIZE);
        // This is reset before the request, so a failed request leaves 0 and makePageIndex does
        // not advance the page.
        lastResponseSize = 0;
        addSubscription(RequestClient.getLookCoursePlanData(builder.build()).subscribe(new SimpleResponseObserver<LookCoursePlanResponse>() {

            @Override
            public void onResponse(LookCoursePlanResponse response) {
                // An empty result shows the empty page only on a refresh. An empty later page
                // still goes to the view, with isRefresh false.
                if (response.getResult().size()==0 && isRefresh) {
                    getView().displayEmptyPage();
                } else {
                         getView().fillCoursePlanData(response,isRefresh);
                }
                lastResponseSize = response.getResult().size();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String message) {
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

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }
        }));
    }

    /**
     * After a refresh that returned rows, the next page to ask for is 2. After a later page with
     * rows, it goes up by one, for example from 2 to 3. With zero rows the page stays where it is.
     * isRefresh is cleared in every case, so the following loads count as later pages.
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

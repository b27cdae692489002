/*
 * Pages the exam list for the current city's campus into an ArtExamView, filtered by an exam level
 * and a speciality, ten rows per request. getExamList stores both filters in fields and starts
 * from page 1. refresh and loadNextPage reuse the stored filters through loadImpl, whose callbacks
 * update the view and the shared paging state. A SelectExamLevelEvent on the RxBus asks an
 * attached view to reload.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ArtExamParams;
import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.SelectExamLevelEvent;
import com.renteto.parents.x.ui.homepage.view.ArtExamView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class ArtExamPresenter extends BasePresenter<ArtExamView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;

    private int lastResponseSize = 0;

    /**
     * Both filters keep their values until the next getExamList call. They are null if refresh or
     * loadNextPage runs before getExamList.
     */
    private String exam_level_id;   // 考级列别
    private String exam_speciality_id;  // 考级项目

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(SelectExamLevelEvent.class).subscribe(new Action1<SelectExamLevelEvent>() {
            @Override
            public void call(SelectExamLevelEvent finishEvent) {
                // The view does the reload itself, and only while it is attached.
                if(isViewAttaching()) getView().refreshData();
            }
        }));
    }

    /**
     * Stores the filters before loading, so later refresh and next-page calls send the same level
     * and speciality.
     */
    public void getExamList(String examLevelIds, String exam_id) {
        isRefresh = true;
        this.exam_level_id = examLevelIds;
        this.exam_speciality_id = exam_id;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // Example: 10 rows last time requests page currentPage, and fewer than 10 (including 0
        // after a failure) shows the no-more tip.
        if (lastResponseSize<DEFAULT_PAGE_SIZE){
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        }else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int currentPage){
        ArtExamParams.Builder builder=new ArtExamParams.Builder();
        builder.campus_id(SpsActions.getCurrentCity().getId()).exam_level_id(exam_level_id).exam_speciality_id(exam_speciality_id)
                .currPage(currentPage).pageSize(DEFAULT_PAGE_SIZE);
        // Cleared before the request so that only a completed onResponse can make paging continue.
        lastResponseSize=0;
        addSubscription(RequestClient.getExamList(builder.build()).subscribe(new SimpleResponseObserver<ExamListResponse>() {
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
            public void onResponse(ExamListResponse response) {
                // Only an empty first page shows the empty view. Later pages are passed on with
                // isRefresh false and are appended.
                if (response.result.total==0&&currentPage==1){
                    getView().displayEmptyPage();
                }else {
                    getView().refreshExamList(response.result.data,isRefresh);
                }
                lastResponseSize=response.result.data.size();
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
     * Example: a refresh returning rows sets page 2, a following page with rows sets 3, and 0 rows
     * leaves it unchanged. isRefresh is cleared every time.
     */
    private void makePageIndex(int lastResponseSize) {
        if (lastResponseSize!=0){
            if (isRefresh) currentPage=2;
            else currentPage+=1;
        }
        isRefresh=false;
    }

}

/*
 * Loads a campus's images and videos in pages of 15 and passes them to MediasView. loadMedias and
 * refresh request page 1 with isRefresh set. loadNextPage requests the stored currentPage. No
 * campus id is kept, so each call needs it again. makePageIndex runs from onNextFinally, updates
 * currentPage from lastResponseSize and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.x.ui.homepage.view.MediasView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MediasPresenter extends BasePresenter<MediasView> {
    public MediasPresenter(){}



    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 15;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;



    public void loadMedias(String campusId){
        getView().processingDialog();
        isRefresh = true;
        loadImpl(campusId,1);
    }

    public  void refresh(String campusId){
        isRefresh = true;
        loadImpl(campusId,1);
    }


    /**
     * Only a full page of 15 items leads to another request. A shorter page, or 0 while a request
     * is pending, shows the no-more tip instead.
     */
    public void loadNextPage(String campusId){
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(campusId,currentPage);
        }
    }



    /**
     * The currentPage parameter hides the field of the same name. The callbacks below therefore
     * see the page that was requested, while makePageIndex updates the field.
     */
    private void loadImpl(String campusId,int currentPage) {

        GoodsImgVideoParams.Builder builder = new GoodsImgVideoParams.Builder();
        builder.campusId(campusId).pageInfo(currentPage,DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsImgVideo(builder.build()).subscribe(new SimpleResponseObserver<GoodsImgVideoResponse>() {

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
            public void onResponse(GoodsImgVideoResponse response) {
                // The empty page depends on the server-reported total and on the requested page
                // being 1. An empty later page goes to fillMedias.
                if (response.result.total == 0 && currentPage ==1) {
                    getView().displayEmptyPage();
                } else {
                      getView().fillMedias(response.result.data,isRefresh);
                }
                // This count drives loadNextPage and makePageIndex. For example, 15 items keep
                // paging open, while 7 make the next loadNextPage show the no-more tip.
                lastResponseSize = response.result.data.size();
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

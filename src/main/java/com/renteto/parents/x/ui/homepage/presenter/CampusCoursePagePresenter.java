/*
 * Loads one campus's goods in pages of 10 near the stored location and feeds them to a
 * CampusCoursePageView. loadGoods starts over at page 1 with a processing dialog, and loadNextPage
 * continues only when the last page was full; both go through loadImpl. The observer stores the
 * page's item count in lastResponseSize, and onNextFinally uses it to move currentPage forward.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.ui.homepage.view.CampusCoursePageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

/**
 * Pages through one campus's goods. currentPage is the next page to request; loadGoods resets it to 1
 * and otherwise it is changed only by makePageIndex.
 */
public class CampusCoursePagePresenter extends BasePresenter<CampusCoursePageView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Set to 0 as each request starts, so a failed request counts as 0 and the next loadNextPage
     * shows the no-more tip.
     */
    private int lastResponseSize = 0;

    public void loadNextPage(String campusId) {
        // Example: after a full page of 10 the next page loads; after 7 items the tip shows and no
        // request is made.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().onRefreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(campusId,false);
        }
    }

    public void loadGoods(String campusId) {
        currentPage = 1;
        loadImpl(campusId,true);
    }

    /**
     * isReload only decides whether the dialog appears; the page requested is whatever currentPage
     * holds.
     */
    public void loadImpl(String campusId, boolean isReload) {
        if (isReload)
            getView().processingDialog();

        lastResponseSize = 0;
        GoodsParams campusGoodsParams = new GoodsParams.Builder()
                .campusId(campusId)
                .lngLat(SpsActions.lng(), SpsActions.lat())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .buildWithDefaultMerchantId();

        addSubscription(RequestClient.getGoodsList(campusGoodsParams)
                .subscribe(new SimpleResponseObserver<GoodsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().onRefreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // currentPage here is the field, read when the response arrives. Failures
                        // show the error page only on page 1, so a failed later page leaves the
                        // loaded items in place.
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onResponse(GoodsResponse response) {
                        lastResponseSize = response.result.data.size();
                        // An empty first page shows the empty page; an empty later page is still
                        // given to fillGoods.
                        if (currentPage == 1 && lastResponseSize == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillGoods(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        super.onResponseStatusFail(status, msg);
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        makePageIndex(lastResponseSize);
                    }


                }));
    }


    /**
     * Example: page 1 with 10 items moves currentPage to 2. An empty page leaves it unchanged.
     */
    private void makePageIndex(int sizeOfResponse) {
        if (sizeOfResponse != 0) {
            ++currentPage;
        }
    }
}

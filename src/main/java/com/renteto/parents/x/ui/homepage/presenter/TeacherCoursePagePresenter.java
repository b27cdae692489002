/*
 * Loads a teacher's goods page by page for the view, sending the stored longitude and latitude and
 * a fixed page size of ten. loadGoods sends a request with a processing dialog, and loadNextPage
 * sends one only when the previous response filled a whole page. Both go through loadImpl and
 * share two fields: lastResponseSize is reset to zero before each request and set to the item
 * count in onResponse. currentPage is advanced in onNextFinally whenever that count is non-zero,
 * and the error and empty pages are shown only while currentPage is still 1.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.ui.homepage.view.TeacherCoursePageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class TeacherCoursePagePresenter extends BasePresenter<TeacherCoursePageView> {
    /**
     * Page index of the next request; starts at 1 and rises by one after each response that holds
     * at least one item.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Item count of the latest response; it is zero before any response and while a request is
     * pending.
     */
    private int lastResponseSize = 0;

    public void loadNextPage(String tId, String campusId) {
        // A short page means the list is exhausted. For example, 7 items out of 10 ends paging
        // with the no-more tip, while exactly 10 lets the next page load. The count is also zero
        // before the first load, so this branch is taken then too.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(tId, campusId, false);
        }
    }

    public void loadGoods(String tId, String campusId) {
        loadImpl(tId, campusId, true);
    }

    private void loadImpl(String tId, String campusId, boolean alerting) {
        if (alerting)
            getView().processingDialog();
        // Reset before sending, so a request that never reaches onResponse leaves zero, which
        // blocks loadNextPage and stops makePageIndex from advancing.
        lastResponseSize = 0;
        GoodsParams params = new GoodsParams.Builder()
                .teacherId(tId)
                .lngLat(SpsActions.lng(), SpsActions.lat())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .buildWithDefaultMerchantId();
        addSubscription(RequestClient.getGoodsList(params)
                .subscribe(new SimpleResponseObserver<GoodsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Only a failure on the first page replaces the screen with the error
                        // page; a failed later page leaves the items already shown.
                        if (currentPage == 1)
                            getView().displayErrorPage();
                    }

                    @Override
                    public void onResponse(GoodsResponse response) {
                        lastResponseSize = response.result.data.size();
                        // An empty result counts as an empty page only on page 1; an empty later
                        // page is still handed to fillGoods.
                        if (currentPage == 1 && lastResponseSize == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillGoods(response.result.data);
                        }
                        getView().fillGoodsCounter(response.result.total);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String des) {
                        super.onResponseStatusFail(status, des);
                        if (currentPage == 1)
                            getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                        if (currentPage == 1)
                            getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        // Uses the count that onResponse recorded, so the page only advances after
                        // a response that carried items.
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    private void makePageIndex(int totalSize) {
        if (totalSize != 0)
            currentPage++;
    }
}

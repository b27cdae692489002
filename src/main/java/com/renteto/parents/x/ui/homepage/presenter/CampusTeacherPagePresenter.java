/*
 * Pages through a campus's teacher list. loadTeachers requests with a processing dialog,
 * loadNextPage requests the next page without one, and both go through loadImpl. currentPage and
 * lastResponseSize persist between calls, and makePageIndex advances the page after each handled
 * response. A short page stops further loading. Failures show the error page only while
 * currentPage is 1, so a failed later page leaves the shown list in place.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ui.homepage.view.CampusTeacherPageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CampusTeacherPagePresenter extends BasePresenter<CampusTeacherPageView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Item count of the last page; below DEFAULT_PAGE_SIZE, loadNextPage treats the list as
     * exhausted.
     */
    private int lastResponseSize = 0;

    /**
     * Teacher加载更多
     *
     * @param campusId 机构id
     */
    public void loadNextPage(final String campusId) {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().onRefreshCompleted();
            getView().displayNoMoreTip();
        } else {
            // Passes false so paging does not raise the processing dialog.
            loadImpl(campusId, false);
        }
    }

    /**
     * 老师加载
     *
     * @param campusId 机构id
     * @param alerting 是否显示加载框
     */
    private void loadImpl(final String campusId, boolean alerting) {
        if (alerting) getView().processingDialog();
        // Reset before the request, so a loadNextPage issued while it is pending shows the no-more
        // tip.
        lastResponseSize = 0;
        TeachersParams params = new TeachersParams.Builder()
                .campusId(campusId)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .build();
        addSubscription(RequestClient.getCampusTeacherList(params)
                .subscribe(new SimpleResponseObserver<TeachersResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().onRefreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // currentPage is the field here; only a failure while it is 1 replaces the
                        // content with the error page, and the same check applies to the other two
                        // failure callbacks.
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onResponse(TeachersResponse response) {
                        // Set before the empty check, so both the empty-page test and
                        // makePageIndex use this response's count.
                        lastResponseSize = response.result.data.size();
                        if (currentPage == 1 && lastResponseSize == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillGoods(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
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
     * 加载老师列表
     */
    public void loadTeachers(final String campusId) {
        loadImpl(campusId, true);
    }

    /**
     * 产生新分页的总入口
     */
    private void makePageIndex(int responseSize) {
        //加载的结果不为0
        if (responseSize != 0) {
            // Example: page 1 returns 10, so the page becomes 2; page 2 returns 3, so it becomes
            // 3, and loadNextPage then stops because 3 < 10. An empty page leaves the index
            // unchanged.
            this.currentPage++;
        }
    }
}

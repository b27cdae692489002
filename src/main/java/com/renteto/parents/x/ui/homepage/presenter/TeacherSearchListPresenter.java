/*
 * Runs a paged teacher search for the search results view, using a SearchFilter and a
 * TeacherFilter the same way the teacher list does, but without a banner or popup data. Both
 * loadTeacher variants store clones of the filters, set isRefresh and load page 1. refresh repeats
 * page 1 with the stored filters and does not open a processing dialog, and loadNextPage continues
 * only after a full page. After each response, makePageIndex moves currentPage to the next page
 * and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeacherSearchListView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class TeacherSearchListPresenter extends BasePresenter<TeacherSearchListView> {
    private static final String TAG = "TeacherSearchListPresenter";
    /**
     * Page requested by loadNextPage; it becomes 2 after a non-empty page-1 load and then rises by
     * one per non-empty next page.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True from the start of a page-1 load until makePageIndex clears it; it chooses the full
     * error page and is passed to refreshTeachers.
     */
    private boolean isRefresh = false;
    /**
     * Null until a loadTeacher call stores a clone; refresh and loadNextPage pass it to loadImpl.
     */
    private SearchFilter oldFilter;
    private TeacherFilterPopupWindow.TeacherFilter oldTeacherFilter = new TeacherFilterPopupWindow.TeacherFilter();
    private int lastResponseSize = 0;

    /**
     * 老师搜索
     *
     * @param filter
     */
    public void loadTeacher(SearchFilter filter) {
        getView().processingDialog();
        // A null filter becomes the campus default here, whereas the two-argument overload uses
        // the course default.
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCampus();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        loadImpl(filter, oldTeacherFilter, 1);
    }

    /**
     * Returns true only when the teacher filter differs from the stored one and a page-1 load was
     * started. The search filter is stored either way, so a later refresh picks it up even when
     * this call returns false.
     */
    public boolean loadTeacher(SearchFilter filter,
                               TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
        boolean isDiff = false;
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCourse();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (teacherFilter == null)
            teacherFilter = new TeacherFilterPopupWindow.TeacherFilter();
        Logger.BnhLogger.logger.i(TAG, oldFilter.toString());
        Logger.BnhLogger.logger.i(TAG, teacherFilter.toString());
        if (!oldTeacherFilter.equals(teacherFilter)) {
            getView().processingDialog();
            try {
                oldTeacherFilter = teacherFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            isRefresh = true;
            loadImpl(filter, teacherFilter, 1);
            isDiff = true;
        }
        return isDiff;
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(oldFilter, oldTeacherFilter, 1);
    }

    public void loadNextPage() {
        // For example, a last page of 10 items allows another request, while 6 items, or zero
        // before any response or during a request, shows the no-more tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, oldTeacherFilter, currentPage);
        }
    }

    private void loadImpl(SearchFilter filter, TeacherFilterPopupWindow.TeacherFilter teacherFilter
            , int pageIndex) {
        TeachersParams.Builder builder = new TeachersParams.Builder();

        // City comes from the stored setting with the default city's code as fallback; the page
        // size is fixed at 10.
        builder.campusId(filter.getCampusId())
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .categoryId(filter.getCategoryId())
                .districtId(filter.getRegionId())
                .gradeId(filter.getNianji())
                .name(filter.getCondition())
                .sex(teacherFilter.getSex())
                .seniority(teacherFilter.getTeacherYear())
                .pageInfo(pageIndex, DEFAULT_PAGE_SIZE);

        // Reset before sending, so a request without a response keeps next-page loading blocked
        // and leaves currentPage as it is.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampusTeacherList(builder.build())
                .subscribe(new SimpleResponseObserver<TeachersResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // The full error page appears only on page-1 loads, while the message
                        // toast is shown for every failure.
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(TeachersResponse response) {
                        // An empty page is shown only when page 1 reports a total of zero;
                        // otherwise the rows go to the view with the isRefresh flag.
                        if (response.result.total == 0 && pageIndex == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshTeachers(response.result.data, isRefresh);
                        }
                        getView().refreshTeacherCounter(response.result.total);
                        lastResponseSize = response.result.data.size();

                    }

                    @Override
                    public void onResponseStatusFail(String status, String des) {
                        super.onResponseStatusFail(status, des);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Runs after the outcome handlers, using the count that onResponse
                        // recorded.
                        makePageIndex(lastResponseSize);
                    }
                })
        );
    }

    /**
     * Example: a refresh with 10 items sets the page to 2, and a next page of 10 sets it to 3. An
     * empty response leaves the page unchanged, and isRefresh is cleared in every case.
     */
    private void makePageIndex(int totalSize) {
        if (totalSize != 0) {
            if (isRefresh)
                currentPage = 2;
            else currentPage++;
        }
        isRefresh = false;
    }
}

/*
 * Drives a paged list of one-to-one goods for OneToOneListView, along with its banner and filter
 * popups. loadCampuses and refresh start from page 1 and loadNextPage continues from currentPage.
 * All three go through loadImpl, whose callbacks record lastResponseSize and then call
 * makePageIndex. currentPage, isRefresh, lastResponseSize and oldFilter are shared across these
 * calls, and oldFilter is the filter that refresh and loadNextPage reuse. Base data for the filter
 * popups is fetched when first needed and cached in otoBaseDataTemp.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GetOtoGoodsListParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.event.rx.OtoFragentRefreshEvent;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.OneToOneListView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class OneToOneListPresenter extends BasePresenter<OneToOneListView> {

    private static final String TAG = "OneToOneListPresenter";

    /**
     * Next page number for loadNextPage to request. It becomes 2 after a refresh that returns
     * rows, and goes up by one after each later page that returns rows.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a page-1 load is pending. It is passed to the view with the rows and decides
     * whether a failure shows the error page; makePageIndex clears it after each response cycle.
     */
    private boolean isRefresh = false;
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToOneToOne();
    /**
     * Row count of the last page received. It starts at 0, so loadNextPage shows the no-more tip
     * until a full page of 10 rows has arrived.
     */
    private int lastResponseSize = 0;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OtoFragentRefreshEvent.class).subscribe(new Action1<OtoFragentRefreshEvent>() {
            @Override
            public void call(OtoFragentRefreshEvent finishEvent) {
                // Only events whose type is "1" trigger a reload, and only while a view is
                // attached, since getView is used on the next line.
                if (isViewAttaching() && finishEvent.type.equals("1")) {
                    getView().refreshOto();
                }
            }
        }));
    }

    public void filter(SearchFilter filter) {
        // A null filter, or one equal to the stored filter, is ignored, so picking the same filter
        // again causes no reload.
        if (filter != null && !filter.equals(oldFilter)) {
            try {
                oldFilter = filter.clone();
            } catch (CloneNotSupportedException e) {
                // If cloning fails, the stored filter becomes null, so the next call to filter
                // compares against null instead of the previous choice.
                oldFilter = null;
            }
            // No request is sent from here; the filter is handed to the view through
            // refreshOneToOneSearchList.
            filterOneToOne(filter);
        }
    }

    private void filterOneToOne(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "OneToOne -> %s", filter.toString());
        getView().refreshOneToOneSearchList(filter);
    }


    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        // A null filter falls back to the default one-to-one filter, so loadImpl never receives
        // null from this path.
        if (filter == null) {
            filter = new SearchFilter.Builder().buildToOneToOne();
        }
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Set before loadImpl so this request counts as a refresh: a failure shows the error page,
        // and if rows come back currentPage is then set to 2.
        isRefresh = true;
        getListBannerImg();
        loadImpl(filter, 1);
    }


    public void refresh() {
        getView().processingDialog();
        isRefresh = true;
        getListBannerImg();
        loadImpl(oldFilter, 1);
    }

    public void loadNextPage() {
        // Paging stops when the last page held fewer than 10 rows. For example, a page of 7 rows
        // means the list is exhausted, and no request is sent.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }

    private void loadImpl(SearchFilter filter, final int currentPage) {
        String category_id = null;
        // Without a category, category_id stays null and is passed to the request builder as null.
        if (filter.getCategory() != null) {
            category_id = filter.getCategory().getLevel();
        }
        GetOtoGoodsListParams.Builder builder = new GetOtoGoodsListParams.Builder();
        builder.getOtoGoodsList(filter.getNianji(),
                category_id,
                filter.getTeaching_mode(),
                RenteToParent.getParentId(),
                filter.getCondition())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before the request so that, if no onResponse arrives, lastResponseSize stays 0 and
        // loadNextPage does not keep asking for the same page.
        lastResponseSize = 0;
        // Captures this request's refresh flag, because a later refresh or loadCampuses call may
        // change isRefresh before this response returns.
        final boolean refresh = isRefresh;
        addSubscription(RequestClient.getOtoGoodsList(builder.build()).subscribe(new SimpleResponseObserver<GetOtoGoodsListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(GetOtoGoodsListResponse response) {
                // An empty first page shows the empty state. An empty later page still goes to
                // refreshOneToOne, with its empty list.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    // isRefresh is read when the request was sent, not when the response arrives.
                    getView().refreshOneToOne(response.result.data, refresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseFail(String error) {
                if (refresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(error);
            }

            @Override
            public void onResponseStatusFail(String status, String error) {
                super.onResponseStatusFail(status, error);
                if (refresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // Writes this request's flag back before makePageIndex, so the page index follows
                // this request. For example, a refresh that returned 10 rows sets currentPage to 2
                // even if another load cleared isRefresh in the meantime.
                isRefresh = refresh;
                makePageIndex(lastResponseSize);
            }
        }));
    }

    /**
     * Moves the page index only when rows came back. After a refresh it jumps to 2; otherwise it
     * adds one, so page 2 with 10 rows moves to 3. Zero rows leave currentPage unchanged, and
     * isRefresh is cleared in every case.
     */
    private void makePageIndex(int goodSize) {
        if (goodSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }

    public enum Type {
        NianJi, KeCheng, ShouModel
    }

    /**
     * Cached popup base data. It stays null until a fetch succeeds.
     */
    GetOtoBaseDataResponse.Result otoBaseDataTemp = null;

    /**
     * Uses the cached base data if there is any. Otherwise it shows the processing dialog, fetches
     * the data, caches it and fills the window. The failure handlers are empty, so after a failure
     * the cache stays null and the next call fetches again.
     */
    public void getOtoBaseData(final SearchListPresenter.Type t) {
        if (!showOto(t)) {
            getView().processingDialog();
            GetOtoBaseDataParams req = new GetOtoBaseDataParams.Builder().build();
            addSubscription(RequestClient.getOtoBaseData(req).subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                @Override
                public void onResponse(GetOtoBaseDataResponse pd) {
                    otoBaseDataTemp = pd.result;
                    showOto(t);
                }

                @Override
                public void onResponseFail(String error) {

                }

                @Override
                public void onResponseStatusFail(String status, String error) {

                }
            }));
        }
    }

    /**
     * Returns true whenever the cache is non-null, after filling the window that matches t. False
     * means nothing was shown and the caller must fetch.
     */
    private boolean showOto(SearchListPresenter.Type t) {
        if (otoBaseDataTemp != null) {
            switch (t) {
                case NianJi:
                    getView().fillNianJiWindow(otoBaseDataTemp.grade);
                    break;
                case KeCheng:
                    getView().fillKeChengFenLeiWindow(null);
                    break;
                case ShouModel:
                    getView().fillAllOneToOneListWindow(otoBaseDataTemp.oto_teaching_mode);
                    break;
            }
            return true;
        }
        return false;
    }

    public void loadCategories() {
        getView().processingDialog();
        // Every handler here calls fillCategoriesWindow, passing null on either kind of failure,
        // so the view gets a reply on each of these three paths.
        addSubscription(RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
            @Override
            public void onResponse(CategoryResponse response) {
                getView().fillCategoriesWindow(response.result.category);
            }

            @Override
            public void onResponseFail(String error) {
                getView().fillCategoriesWindow(null);
            }

            @Override
            public void onResponseStatusFail(String status, String error) {
                getView().fillCategoriesWindow(null);
            }
        }));
    }

    public void getListBannerImg() {
        // Banners are requested for the "oto_list" category. Both failure handlers are empty, so
        // on error the view receives no banner call.
        ListBannerImgParams req = new ListBannerImgParams.Builder().category("oto_list").build();
        addSubscription(RequestClient.getListBannerImg(req).subscribe(new SimpleResponseObserver<ListBannerResponse>() {
            @Override
            public void onResponse(ListBannerResponse data) {
                getView().disPlayBanner(data.result.data);
            }

            @Override
            public void onResponseFail(String error) {
            }

            @Override
            public void onResponseStatusFail(String status, String error) {
            }
        }));
    }
}

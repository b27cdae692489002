/*
 * Shows a swipe-to-refresh, paged list of one-to-one goods on the search screen, and falls back to
 * an empty or error page. User actions (pull down, scroll to the end, retry on the empty page, a
 * filter change) become presenter calls: refresh, loadNextPage or loadCampuses. The presenter
 * answers through the view callbacks: refreshOneToOne with a page of data, displayEmptyPage or
 * displayErrorPage, displayNoMoreTip, and refreshCompleted to stop the indicators. The list
 * container and the empty page take turns being visible, and the bound view fields must exist
 * before onViewCreated configures them.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.OneToOneAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OneToOneSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OneToOneSearchListView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class OneToOneListFragment extends BaseMvpFragment<OneToOneSearchListView, OneToOneSearchListPresenter> implements OneToOneSearchListView,
        SearchListActivity.FilterFactorsChangedCallback {
    public static final String TAG = "CampusSearchListFragment";

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private OneToOneAdapter oneToOneAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_onetoone;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created here, so refresh() checks for null; a filter change that arrives
        // before the view exists still triggers a load.
        oneToOneAdapter = new OneToOneAdapter(visitActivity());
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setAdapter(oneToOneAdapter);
        // Near the end of the scroll, the list is put into loading-more state instead of loading
        // directly, so the load-more listener registered below runs loadNextPage.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty page shows a processing dialog, because the swipe spinner
                // is hidden there; a pull-to-refresh relies on its own spinner.
                processingDialog();
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
    }

    /**
     * The list is cleared at once so that old results never appear under the new filter while the
     * filtered load runs.
     */
    @Override
    public void refresh(SearchFilter searchFilter) {
        if (oneToOneAdapter != null) {
            oneToOneAdapter.refresh(new ArrayList<>());
        }
        _presenter.loadCampuses(searchFilter);
    }

    /**
     * Both indicators are stopped because one completion callback serves both refresh and
     * load-more.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The list container is hidden here, and refreshOneToOne makes it visible again when data
        // arrives.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        // A short snackbar tells the user the last page has been reached.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_one_to_one, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the view exists, hence the null check; a tab that is not
        // visible has its whole view hidden.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected OneToOneSearchListPresenter createPresenter() {
        return new OneToOneSearchListPresenter();
    }

    /**
     * isRefresh true replaces the contents and false appends them. For example, a first page of 10
     * items gives 10 rows, and a next page of 10 gives 20.
     */
    @Override
    public void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> onetoone, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);

        if (oneToOneAdapter == null) {
            oneToOneAdapter = new OneToOneAdapter(visitActivity());
            swipeTarget.setAdapter(oneToOneAdapter);
        } else if (isRefresh) {
            oneToOneAdapter.refresh(onetoone);
        } else {
            oneToOneAdapter.addData(onetoone);
        }
    }

    /**
     * Delegates to the presenter's refresh, the same call a pull-down makes.
     */
    @Override
    public void refreshOto() {
        _presenter.refresh();
    }
}

/*
 * Shows campus search results as a paged list with pull-to-refresh, load-more and an empty or
 * error page, as the view half of an MVP pair with CampusSearchListPresenter. onViewCreated turns
 * user gestures into presenter calls (refresh, loadNextPage) and item taps into the campus detail
 * screen. The presenter answers through refreshCampus, refreshCompleted, the display methods and
 * displayNoMoreTip. The host activity pushes new filters through refresh(SearchFilter), which
 * empties the list before asking for new results. The adapter is built on the first batch and
 * reused, so the flag passed with each later batch decides whether it replaces or extends the
 * list.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCampusesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchListView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class CampusSearchListFragment extends BaseMvpFragment<CampusSearchListView, CampusSearchListPresenter> implements CampusSearchListView,
        SearchListActivity.FilterFactorsChangedCallback {
    public static final String TAG = "CampusSearchListFragment";

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Stays null until the first refreshCampus call, so refresh(SearchFilter) checks for null
     * before using it.
     */
    private SearchCampusesAdapter searchCampusesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_campus;
    }

    @Override
    protected CampusSearchListPresenter createPresenter() {
        return new CampusSearchListPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //ITEM点击事件
        addViewSubscription(RxAdapterView.itemClickEvents(swipeTarget)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // The click position indexes the adapter directly; that works because this
                        // fragment adds no header views to the ListView. Only the campus id is
                        // passed on to the detail screen.
                        CampusDetailActivity.startFrom(CampusSearchListFragment.this,
                                searchCampusesAdapter.getItem(event.position()).id);
                    }
                }));

        //ListView监听滑动事件
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                // The scroll listener, built with 10, only puts the layout into its loading-more
                // state; the page request itself comes from the OnLoadMoreListener set below,
                // which calls loadNextPage.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        //EmptyPage回调
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe layout is hidden while the empty page shows, so a processing dialog
                // gives the feedback for this retry.
                processingDialog();
                _presenter.refresh();
            }
        });

        //SwipeToLoadLayout回调
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page with the presenter's current filter.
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

    @Override
    public void refresh(SearchFilter filter) {
        // Passing null clears the shown campuses, so old results do not stay on screen while the
        // new filter loads. Before any results have arrived there is no adapter to clear.
        if (searchCampusesAdapter != null) {
            searchCampusesAdapter.refresh(null);
        }
        _presenter.loadCampuses(filter);
    }

    @Override
    public void refreshCompleted() {
        // Resets both states, so one call ends whichever of pull-to-refresh or load-more was
        // running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void refreshCampus(List<SearchCampusResponse.Result.Campus> campuses, boolean flag) {
        // Any batch of results switches back from the empty or error page to the list.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (searchCampusesAdapter == null) {
            // The first batch always creates the adapter, whatever the flag says.
            searchCampusesAdapter = new SearchCampusesAdapter(campuses);
            swipeTarget.setAdapter(searchCampusesAdapter);
        } else {
            // True replaces the list and scrolls to the top, for example when a new filter
            // arrives. False appends a further page, so a second page of 10 after 10 shown gives
            // 20 rows.
            if (flag) {
                searchCampusesAdapter.refresh(campuses);
                swipeTarget.setSelection(0);
            } else {
                searchCampusesAdapter.appendRefresh(campuses);
            }
        }
    }

    @Override
    public void displayEmptyPage() {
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
        // The snackbar is anchored on the swipe layout because that is the visible list container.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null until the view exists; the fragment can get this call before then, and
        // the visibility is then left unchanged. Once the view exists, it is hidden whenever the
        // fragment is not the one shown to the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}

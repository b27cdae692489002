/*
 * Shows a paged list of received blessings from BenedictionPresenter, with pull-to-refresh and
 * load-more. onViewCreated sets the title and calls initView, which sets up the adapter, routes
 * the swipe gestures to the presenter and asks for the first list. The presenter reports back
 * through the BenedictionView callbacks for data, end of a swipe, and the empty, error and no-more
 * states. Only the adapter holds the loaded items; the activity keeps no copy of them.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.BenedictionAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BenedictionPresenter;
import com.renteto.parents.x.ui.homepage.view.BenedictionView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HopeArtBenedictionActivity extends BaseMvpStatusActivity<BenedictionView, BenedictionPresenter> implements BenedictionView {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private BenedictionAdapter adapter;

    /**
     * Launches through LauncherManager and needs no extras.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, HopeArtBenedictionActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("收到祝福");
    }

    @Override
    protected void onRetryClick() {
        // Retry from the error or empty state reloads the list through the presenter.
        _presenter.getBenedictionList();
    }

    @Override
    protected BenedictionPresenter createPresenter() {
        return new BenedictionPresenter();
    }

    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }

    @Override
    public void refreshBenedictionList(List<BenedictionListResponse.ResultBean.DataBean> dataBeanList, boolean tail) {
        // The content state is shown first. tail is the presenter's refresh flag: a first page
        // replaces the list, a later page is appended.
        statusLayoutManager.showContent();
        // A first page replaces the adapter's data and a later page is appended to it, so a page
        // of 10 followed by another page of 10 leaves 20 rows.
        if (tail) {
            adapter.refresh(dataBeanList);
        } else {
            adapter.addDatas(dataBeanList);
        }
    }

    @Override
    public void refreshCompleted() {
        // Clears both the load-more and the refresh indicators, whichever swipe started the
        // request.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        // The empty-page text comes from the string resource text_no_data, read through
        // CPResourceUtil.
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {
        // The no-more hint is a short Snackbar anchored on the swipe layout, not a page state, so
        // the list stays visible.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BenedictionAdapter();
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
			}
		});
		// Pull-down requests a fresh first page, and pull-up asks the presenter for the next page.
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				_presenter.refresh();
			}
		});
		setEmptyIcon(R.mipmap.icon_empty_child);
		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				_presenter.loadNextPage();
			}
		});
		setEmptyIcon(R.mipmap.icon_empty_order);
		// Only the first request is made here; later loads come from the swipe listeners or from
		// retry.
		_presenter.getBenedictionList();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hopeart_benediction;
	}
}

/*
 * Lists matches open for registration in a pull-to-refresh, load-more list and opens a match's
 * detail page on tap. initView sets up the list and adapter, wires the refresh and load-more
 * gestures to the presenter, and requests the first list. The presenter answers through the view
 * methods to fill the list, stop the spinners, or switch to the empty, error or no-more states.
 * The retry button and refreshData both repeat the initial request.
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
import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MatchListAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ApplyGamePresenter;
import com.renteto.parents.x.ui.homepage.view.ApplyGameView;
import com.renteto.parents.x.ui.timetable.activity.ArtExamDetailWebActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ApplyGameActivity extends BaseMvpStatusActivity<ApplyGameView, ApplyGamePresenter> implements ApplyGameView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private MatchListAdapter adapter;


    /**
     * Launches through LauncherManager and passes no extras.
     */
    public static void startFrom(Activity source) {
        Intent i = new Intent(source, ApplyGameActivity.class);
        LauncherManager.launcher.launch(source, i);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("比赛报名");
    }

    @Override
    protected void onRetryClick() {
        _presenter.getMatcheList();
    }

    @Override
    protected ApplyGamePresenter createPresenter() {
        return new ApplyGamePresenter();
    }

    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }

    /**
     * A first page (refresh) replaces the list, a later page is appended.
     */
    @Override
    public void refreshMatchList(List<MatcheListResponse.ResultBean.DataBean> campuses, boolean refresh) {
        // Content is shown before the data changes, so an earlier empty or error page is cleared.
        statusLayoutManager.showContent();
        if (refresh) {
            adapter.refresh(campuses);
        } else {
            adapter.addDatas(campuses);
        }
    }

    @Override
    public void refreshCompleted() {
        // Both spinners are stopped because this one callback ends either a refresh or a
        // load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MatchListAdapter();
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                MatcheListResponse.ResultBean.DataBean exam = (MatcheListResponse.ResultBean.DataBean) data;
                // The tapped item's goods_id goes to the detail page along with the fixed type
                // string "3".
                ArtExamDetailWebActivity.startFrom(visitActivity(), exam.goods_id,"3");
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down and pull-up go to separate presenter calls; their results come back
                // through refreshMatchList.
                _presenter.refresh();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_course);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_order);
        // The first request is made only after the adapter and listeners exist, so results
        // reaching refreshMatchList find an adapter.
        _presenter.getMatcheList();
    }

    @Override
    public void refreshData() {
        _presenter.getMatcheList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_yxy;
    }
}

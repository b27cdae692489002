/*
 * Lists the parent's leave records, with pull-to-refresh and load-more. onViewCreated sets up the
 * list and adapter, routes refresh requests from both the empty page and the swipe layout to the
 * presenter, routes load-more to loadNextPage, then starts the first load. The presenter answers
 * through fillLeaveRecord, displayEmptyPage, displayErrorPage, displayNoMoreTip and
 * refreshCompleted. These callbacks switch visibility between emptyPage and swipeToLoadLayout.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.LeaveRecordPresenter;
import com.renteto.parents.x.ui.homepage.view.LeaveRecordView;
import com.renteto.parents.x.ui.mine.adapter.LeaveRecordAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

/**
 * desc   : 请假记录
 */

public class AskForLeaveRecordActivity extends BaseMvpActivity<LeaveRecordView, LeaveRecordPresenter> implements LeaveRecordView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private LeaveRecordAdapter leaveRecordAdapter;

    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, AskForLeaveRecordActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected LeaveRecordPresenter createPresenter() {
        return new LeaveRecordPresenter();
    }

    @Override
    public void fillLeaveRecord(List<LeaveRecordResponse.ResultBean.LeaveRecord> data, boolean hasMore) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        leaveRecordAdapter.refresh(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_leave_record;
    }

    @Override
    protected void onViewCreated() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        // The adapter has to exist before loadLeaveRecord runs below, because fillLeaveRecord
        // calls it.
        leaveRecordAdapter = new LeaveRecordAdapter();
        swipeTarget.setAdapter(leaveRecordAdapter);
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A processing dialog is shown only for a retry from the empty page; the swipe
                // gesture has its own indicator.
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
        // The first load runs last, once the adapter and every listener are in place to receive
        // its result.
        _presenter.loadLeaveRecord();

    }

}

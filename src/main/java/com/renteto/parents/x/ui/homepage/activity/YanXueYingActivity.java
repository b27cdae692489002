/*
 * Lists study camps in a pull-to-refresh list and opens a camp's detail page on tap. onViewCreated
 * sets the title and wires the list, adapter and swipe listeners before asking the presenter for
 * the first page, so the adapter exists when results arrive. The presenter answers through the
 * view methods. refreshCampList replaces or extends the camps list, refreshCompleted stops the
 * spinners, and the display methods switch between content, empty, error and no-more states.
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
import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CampListAdapter;
import com.renteto.parents.x.ui.homepage.presenter.YxyPresenter;
import com.renteto.parents.x.ui.homepage.view.YxyView;
import com.renteto.parents.x.ui.timetable.activity.ArtExamDetailWebActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 研学营首页
 */
public class YanXueYingActivity extends BaseMvpStatusActivity<YxyView, YxyPresenter> implements YxyView {


    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, YanXueYingActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private CampListAdapter adapter;

    /**
     * Holds every page received since the last refresh, and only refreshCampList changes it.
     */
    private final List<CampListResponse.ResultBean.DataBean> camps = new ArrayList<>();

    @Override
    protected void initTitleBar() {
        setTitleCenter("研学营");
    }

    @Override
    protected void onRetryClick() {
        // Retry and refreshData both re-request through getCampList.
        _presenter.getCampList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_yxy;
    }

    @Override
    protected YxyPresenter createPresenter() {
        return new YxyPresenter();
    }

    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }


    @Override
    public void refreshCampList(List<CampListResponse.ResultBean.DataBean> campuses, boolean refresh) {
        // For example, with 10 camps held, a next page of 10 gives 20, while a refresh with 10
        // gives 10. A null page adds nothing but still re-sends the list.
        statusLayoutManager.showContent();
        if (refresh) {
            camps.clear();
        }
        if (campuses != null) {
            camps.addAll(campuses);
        }
        // The adapter gets a copy, so later clears and appends here never alter the list it is
        // showing.
        adapter.refresh(new ArrayList<>(camps));
    }

    @Override
    public void refreshCompleted() {
        // Stops both spinners, because this one method ends either a refresh or a load-more.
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
        adapter = new CampListAdapter();
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The adapter's data is cast to a camp bean, whose goods_id selects the detail
                // page.
                CampListResponse.ResultBean.DataBean exam = (CampListResponse.ResultBean.DataBean) data;
                ArtExamDetailWebActivity.startFrom(visitActivity(), exam.goods_id, "2");              //2代表研学营
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down asks the presenter to refresh, and the load-more listener below
                // asks for the next page.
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
        // This is the last step, after the adapter and listeners are in place.
        _presenter.getCampList();
    }

    @Override
    public void refreshData() {
        _presenter.getCampList();
    }
}

/*
 * Lists exams open for registration in a pull-to-refresh, load-more RecyclerView that
 * ArtExamPresenter fills through the ArtExamView callbacks. Every list request passes the static
 * filter ids exam_level_ids and exam_speciality_id, and onDestroy clears them. The right title
 * button opens a filter screen, and refreshData reruns the query with whatever ids are then set.
 * Tapping a row opens that exam's detail web page.
 */
package com.renteto.parents.x.ui.homepage.activity;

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
import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.ArtExamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ArtExamPresenter;
import com.renteto.parents.x.ui.homepage.view.ArtExamView;
import com.renteto.parents.x.ui.mine.activity.ExamFirstLevelActivity;
import com.renteto.parents.x.ui.timetable.activity.ArtExamDetailWebActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ArtExamActivity extends BaseMvpStatusActivity<ArtExamView,ArtExamPresenter> implements ArtExamView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private ArtExamAdapter adapter;
    /**
     * Static, so they are shared across instances and outlive any one screen. They are null until
     * assigned and are reset in onDestroy.
     */
    public static String exam_level_ids;
    public static String exam_speciality_id;


    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, ArtExamActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("考级报名");
        setTitleRightText("筛选");
        // Opens ExamFirstLevelActivity as the filter screen.
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExamFirstLevelActivity.startFrom(visitActivity());
            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Retries with the current filter ids, the same request initView sends.
        _presenter.getExamList(exam_level_ids,exam_speciality_id);
    }

    @Override
    protected ArtExamPresenter createPresenter() {
        return new ArtExamPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Sets up the title bar before initView, which sends the first request.
        initTitleBar();
        initView();
    }

    @Override
    public void refreshExamList(List<ExamListResponse.ResultBean.Exam> campuses, boolean refresh) {
        // Leaves the empty or error state before the adapter shows the new items. A first page
        // replaces the list, a later page is appended.
        statusLayoutManager.showContent();
        // When refresh is true, campuses replaces the shown list. When it is false, campuses is
        // appended to it.
        if (refresh) {
            adapter.refresh(campuses);
        } else {
            adapter.addDatas(campuses);
        }
    }

    @Override
    public void refreshCompleted() {
        // Clears both spinners, because the same callback ends refreshes and page loads alike.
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

    private void initView(){
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArtExamAdapter();
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Casts the item, which assumes the adapter only ever holds Exam items.
                ExamListResponse.ResultBean.Exam exam = (ExamListResponse.ResultBean.Exam)data;
                ArtExamDetailWebActivity.startFrom(visitActivity(),exam.goods_id,"1");
            }
        });
        // A pull down calls refresh and a pull up calls loadNextPage. The flag passed to
        // refreshExamList then decides whether the list is replaced or extended.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // The second setEmptyIcon call in this method, so icon_empty_order is the icon set last.
        setEmptyIcon(R.mipmap.icon_empty_order);
        // Sends the first query only after the adapter and both listeners are attached.
        _presenter.getExamList(exam_level_ids,exam_speciality_id);
    }

    /**
     * Requeries with the current static filter ids.
     */
    @Override
    public void refreshData() {
        _presenter.getExamList(exam_level_ids,exam_speciality_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_exam;
    }

    @Override
    protected void onDestroy() {
        // Clears the filters before super.onDestroy, so the next launch of this screen starts
        // without them.
        exam_level_ids = null;
        exam_speciality_id = null;
        super.onDestroy();
    }
}

/*
 * Shows a pull-to-refresh list of course situation entries for one goods id and sub-order id taken
 * from the launch intent. onViewCreated reads the ids and asks CourseSituationPresenter to load
 * them; pull-to-refresh and the retry button repeat the same load. The presenter reports back
 * through the CourseSituationView methods implemented here. These switch the status layout between
 * content, empty and error, and fill the list through one adapter created on the first result.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.CourseSituationPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseSituationView;
import com.renteto.parents.x.ui.mine.adapter.CourseSituationAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 上课情况
 */
public class CourseSituationActivity extends BaseMvpStatusActivity<CourseSituationView, CourseSituationPresenter> implements CourseSituationView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private CourseSituationAdapter courseSituationAdapter;
    private List<RollingCourseListResponse.ResultBean.RollingCourse> list = new ArrayList<>();
    private String goodsId;
    private String subOrderId;

    /**
     * The sub-order id comes first and the goods id second. They are stored under SUB_ORDER_ID and
     * GOODS_ID, which onViewCreated reads back.
     */
    public static void startFrom(Activity source, String sub_order_id, String goods_id) {
        Intent intent = new Intent(source, CourseSituationActivity.class);
        intent.putExtra("GOODS_ID", goods_id);
        intent.putExtra("SUB_ORDER_ID", sub_order_id);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    public void refreshCompleted() {
        // Clears both the refresh and the load-more indicators, whichever one was showing.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // Switches to the empty state and sets its text; the icon is the one set in onViewCreated.
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showError();
    }

    @Override
    public void displayNoMoreTip() {
        // Short snackbar anchored to the swipe layout.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected CourseSituationPresenter createPresenter() {
        return new CourseSituationPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Set before the first load request is made.
        setEmptyIcon(R.mipmap.icon_empty_order);
        goodsId = getIntent().getStringExtra("GOODS_ID");
        subOrderId = getIntent().getStringExtra("SUB_ORDER_ID");
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        // First load happens here. The ids are passed exactly as read, null if an extra was not
        // supplied.
        _presenter.loadCourseSituation(goodsId, subOrderId);
        // Pull-to-refresh repeats the load with the same ids; no paging position is kept.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadCourseSituation(goodsId, subOrderId);
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_situation;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("上课情况");
    }

    @Override
    public void providerCourseSituation(List<CourseSituationResponse.ResultBean.CourseSituation> courseSituationList) {
        // Shows content before filling the list, so an earlier empty or error state is replaced.
        statusLayoutManager.showContent();
        // The adapter is created and attached only on the first result; later results replace its
        // data through refresh.
        if (courseSituationAdapter == null) {
            courseSituationAdapter = new CourseSituationAdapter();
            swipeTarget.setAdapter(courseSituationAdapter);

        }
        courseSituationAdapter.refresh(courseSituationList);
    }

    @Override
    protected void onRetryClick() {
        // Retry from the error page repeats the same load.
        _presenter.loadCourseSituation(goodsId, subOrderId);
    }
}

/*
 * Shows the user's art courses in a list with pull-to-refresh and load-more, driven by
 * MyCoursePresenter, which reports back through the MyCourseView methods here. onViewCreated
 * connects the swipe gestures and the empty page's retry to the presenter, then starts the first
 * load with loadCourse. Results arrive in fillParentOrders, which rebuilds or extends the adapter.
 * Empty and error states swap the whole list area for the empty-page layout. Tapping a course's
 * order detail opens its situation screen.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MyArtCourseAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MyCoursePresenter;
import com.renteto.parents.x.ui.homepage.view.MyCourseView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class MyArtCourseActivity extends BaseMvpActivity<MyCourseView, MyCoursePresenter> implements MyCourseView {
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, MyArtCourseActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private MyArtCourseAdapter courseAdapter;
    /**
     * Every adapter built in fillParentOrders gets this object; a row's order-detail action opens
     * CourseSituationActivity for that sub-order id and goods id.
     */
    private MyArtCourseAdapter.ArtCourseActions artCourseActions = new MyArtCourseAdapter.ArtCourseActions() {
        @Override
        public void onOrderDetail(String subOrderId, String goodsId) {
            CourseSituationActivity.startFrom(visitActivity(),subOrderId,goodsId);
        }

    };
    /**
     * Stops both the refresh spinner and the load-more spinner, so one callback ends whichever
     * gesture started the request.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The whole swipe container is hidden, not just the list, so the empty page stands alone;
     * fillParentOrders is what makes the list visible again.
     */
    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage(R.string.text_no_data);
    }

    /**
     * Same view swap as the empty state, but shows the error variant, whose retry is wired in
     * onViewCreated.
     */
    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_artcourse;
    }

    @Override
    protected MyCoursePresenter createPresenter() {
        return new MyCoursePresenter();
    }

    @Override
    protected void onViewCreated() {
        swipeToLoadLayout.setOnRefreshListener(new com.aspsine.swipetoloadlayout.OnRefreshListener() {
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
        // Retry from the empty or error page shows a processing dialog because the swipe
        // container, and with it its refresh spinner, is hidden at that point.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh();
            }
        });
        _presenter.loadCourse();
    }

    @Override
    public void fillParentOrders(List<MyArtCourseResponse.ResultBean.ArtCourseBean> Courses, boolean clear) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // A new adapter replaces all rows on the first result or whenever clear is true; otherwise
        // the page is appended. For example, a second page of 10 courses after a first page of 10
        // leaves 20 rows.
        if (courseAdapter == null || clear) {
            courseAdapter = new MyArtCourseAdapter(Courses,artCourseActions);
            swipeTarget.setAdapter(courseAdapter);
        } else {
            courseAdapter.appendRefresh(Courses);
        }
    }


}

/*
 * Lists the courses a teacher offers at a campus, with a total counter, tap-to-open details and
 * paging by scrolling. Lazy setup reads TEACHER_ID and CAMPUS_ID from the arguments, configures
 * the RecyclerView, wires retry and load-more, and then asks TeacherCoursePagePresenter for the
 * first page. The presenter replies through the TeacherCoursePageView callbacks, which append
 * goods, set the counter, stop the loading indicators or switch between the list and the empty or
 * error page.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.TeacherCoursesAdapter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherCoursePagePresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherCoursePageView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class TeacherCoursePageFragment extends BaseMvpLazyFragment<TeacherCoursePageView, TeacherCoursePagePresenter> implements TeacherCoursePageView {
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.swipe_target)
    RecyclerView courses;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Both ids stay null when the fragment has no arguments and are passed to the presenter as
     * they are.
     */
    private String teacherId;
    private String campusId;
    private TeacherCoursesAdapter teacherCourseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_course_page;
    }


    @Override
    protected TeacherCoursePagePresenter createPresenter() {
        return new TeacherCoursePagePresenter();
    }


    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            teacherId = getArguments().getString("TEACHER_ID", null);
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        courses.setLayoutManager(manager);
        courses.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadGoods(teacherId, campusId);
            }
        });
        // When the list scrolls toward its end, this listener only puts the swipe layout into its
        // loading-more state; the next page is requested in the listener set on swipeToLoadLayout
        // below.
        courses.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(teacherId, campusId);
            }
        });
        // The first request is issued only after every listener above is in place.
        _presenter.loadGoods(teacherId, campusId);
    }

    @Override
    public void fillGoods(List<GoodsResponse.Result.Goods> goods) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first batch creates the adapter and its click callback; every later batch, whether
        // from retry or paging, is appended to that same adapter.
        if (teacherCourseAdapter == null) {
            teacherCourseAdapter = new TeacherCoursesAdapter(goods, true);
            teacherCourseAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods goods, int index) {
                    // A null item is ignored; otherwise its goods_id opens CourseDetailsActivity
                    // from this fragment.
                    if (goods != null) {
                        CourseDetailsActivity.startFrom(TeacherCoursePageFragment.this, goods.goods_id);
                    }
                }
            });
            courses.setAdapter(teacherCourseAdapter);
        } else {
            teacherCourseAdapter.appendRefresh(goods);
        }

    }

    @Override
    public void fillGoodsCounter(int total) {
        // The count is turned into text before formatting, so 12 goes into the counter string as
        // "12".
        courseCounter.setText(getString(R.string.text_teacher_course_counter, String.valueOf(total)));
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are reset because this callback does not say which kind of request
        // finished.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The whole swipe layout is hidden, not just the list, so neither the list nor its
        // load-more gesture is reachable while the empty page shows.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        // A short Snackbar anchored to the swipe layout tells the user there are no further
        // courses.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }
}

/*
 * Lists a campus's courses page by page in a swipe-to-load list, driven by
 * CampusCoursePagePresenter through the CampusCoursePageView callbacks. When the base class
 * creates the view lazily, the fragment wires its listeners, reads the campus id from its
 * arguments and asks the presenter for the first batch. The presenter answers with fillGoods,
 * displayEmptyPage, displayErrorPage, displayNoMoreTip or onRefreshCompleted. campusId and
 * courseAdapter are the state these calls share, and the list and the empty page are shown
 * alternately.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.ui.homepage.presenter.CampusCoursePagePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusCoursePageView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

/**
 *校区课程
 *
 */
public class CampusCoursePageFragment extends BaseMvpLazyFragment<CampusCoursePageView, CampusCoursePagePresenter>
                                      implements CampusCoursePageView{

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Read once from the CAMPUS_ID argument; stays null when the fragment has no arguments, and
     * null is then passed to every presenter load.
     */
    private String campusId;
    /**
     * Created by the first fillGoods call and reused afterwards, so later batches go to the same
     * adapter instead of replacing it.
     */
    private SearchCoursesAdapter courseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_course_page;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(campusId);
            }
        });
        // Scrolling near the end does not call the presenter directly: setLoadingMore(true) starts
        // the layout's load-more, which runs the listener above, and onRefreshCompleted ends it.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // Retry from the empty or error page calls the same initial load used at start-up, not
        // loadNextPage.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadGoods(campusId);
            }
        });

        if (getArguments() != null){
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        _presenter.loadGoods(campusId);
    }

    @Override
    protected CampusCoursePagePresenter createPresenter() {
        return new CampusCoursePagePresenter();
    }

    /**
     * Ends the loading-more state started by scrolling or swiping, so another page can be
     * requested.
     */
    @Override
    public void onRefreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Any delivered batch hides the empty page and shows the list, even if an error page was
     * showing before.
     */
    @Override
    public void fillGoods(List<GoodsResponse.Result.Goods> goods) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);

        if (courseAdapter == null){
            courseAdapter = new SearchCoursesAdapter(goods, null, true);
            courseAdapter.setCourseSearchClickImpl(new SearchCourseVH.CourseSearchClickListener() {
                @Override
                public void onTeacherDetails(GoodsResponse.Result.Goods o) {
                    TeacherDetailActivity.startFrom(visitActivity(), o.teacher_id, o.campus_id);
                }
            });
            courseAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods o, int position) {
                    CourseDetailsActivity.startFrom(CampusCoursePageFragment.this, o.goods_id);
                }
            });
            swipeTarget.setAdapter(courseAdapter);
        }else {
            // Later batches are handed to appendRefresh on the existing adapter; the click
            // handlers set at creation stay in place.
            courseAdapter.appendRefresh(goods);
        }
    }

    /**
     * Empty and error states both hide the whole swipe layout and differ only in which page
     * EmptyPageLayout opens.
     */
    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    /**
     * Only shows a short message; ending the loading-more state is left to onRefreshCompleted.
     */
    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeTarget, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }
}

/*
 * Shows a paged list of course search results that a presenter fills in through the
 * CourseSearchListView callbacks. Pull-down refresh, pull-up load-more and an auto-load scroll
 * listener call the presenter's refresh and loadNextPage. The presenter answers with refreshGoods,
 * the empty or error page, and refreshCompleted, and the fragment switches between the list and
 * the placeholder page to match. The search activity sends filter changes through the two refresh
 * overloads. Row clicks open course details, the teacher link opens teacher details, and an extras
 * popup sends the user to audition or sign-up, where sign-up needs a login.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.ext.actions.ApplyIntroduceAction;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseSearchListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the filter target that SearchListActivity drives, and as the
 * callback for the extras popup.
 */
public class CourseSearchListFragment extends BaseMvpFragment<CourseSearchListView, CourseSearchListPresenter>
        implements CourseSearchListView, SearchListActivity.CourseFilter, SearchCourseExtrasPopupWindow.Callback {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;

    private SearchCoursesAdapter searchCoursesAdapter;
    private SearchCourseExtrasPopupWindow searchCourseExtrasPopupWindow;
    public static final String TAG="CourseSearchListFragment";

    /**
     * The latest total that the presenter reported through refreshGoodsCounter, returned by
     * courseCounter. It stays 0 until the first report.
     */
    private int total = 0;
    /**
     * Read from the CAMPUS_SEARCH_RESULT argument and passed to the adapter only when the adapter
     * is built. It defaults to false when the fragment has no arguments.
     */
    private boolean isCampusSearchResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_course;
    }

    @Override
    protected CourseSearchListPresenter createPresenter() {
        return new CourseSearchListPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toApplyIntroduce.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),  LinearLayoutManager.VERTICAL,  false);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));
        // This must run before the first refreshGoods call, because the adapter reads the flag
        // only once, when it is built.
        if (getArguments()!= null) {
            isCampusSearchResult = getArguments().getBoolean("CAMPUS_SEARCH_RESULT", false);
        }
        // Retry from the empty or error page shows the processing dialog and then reloads from the
        // first page.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // Reaching the end of the list puts the layout into the same loading-more state that the
        // pull-up gesture uses, and refreshCompleted later clears that state.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // The click subscription is passed to addViewSubscription, so the base class holds it. The
        // action is built with the host activity.
        addViewSubscription(RxView.clicks(toApplyIntroduce).subscribe(new ApplyIntroduceAction(visitActivity())));
    }

    /**
     * Both indicators are cleared together, so a single call ends a refresh or a load-more,
     * whichever one was running.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    /**
     * The shown rows are cleared before the new load starts. The adapter is null until the first
     * results have arrived, and in that case there is nothing to clear.
     */
    @Override
    public void refresh(SearchFilter searchFilter) {
        if(searchCoursesAdapter!=null){
            searchCoursesAdapter.refresh(null);
        }
        _presenter.loadCourse(searchFilter);
    }

    /**
     * The rows are cleared only when loadCourse returns true. If it returns false, the current
     * list stays on screen.
     */
    @Override
    public void refresh(SearchFilter searchFilter,CourseFilterPopupWindow.CourseFilter courseFilter) {
        if (_presenter.loadCourse(searchFilter, courseFilter)) {
            if(searchCoursesAdapter!=null){
                searchCoursesAdapter.refresh(null);
            }
        }
    }

    /**
     * The placeholder page and the list are never visible at the same time. refreshGoods reverses
     * this swap when data arrives.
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

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshGoodsCounter(int total) {
        this.total=total;
    }

    @Override
    public int courseCounter() {
        return total;
    }

    /**
     * The first call builds the adapter from this batch, attaches the listeners and sets it on the
     * RecyclerView, so clear has no effect on that call. Later calls replace the rows when clear
     * is true and append them otherwise. For example, page 1 with clear=true followed by page 2
     * with clear=false shows both pages in order.
     */
    @Override
    public void refreshGoods(List<GoodsResponse.Result.Goods> courseInfoList, boolean clear) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (searchCoursesAdapter == null) {
            searchCoursesAdapter = new SearchCoursesAdapter(courseInfoList, new SearchCoursesAdapter.Callback() {
                @Override
                public void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View v) {
                    // The popup is built once and sized to the width and height (right minus left,
                    // bottom minus top) of the first view that opened it. Later taps reuse that
                    // size.
                    if (searchCourseExtrasPopupWindow == null) {
                        searchCourseExtrasPopupWindow = new SearchCourseExtrasPopupWindow(visitActivity(), v.getRight() - v.getLeft(), v.getBottom() - v.getTop());
                        searchCourseExtrasPopupWindow.setCallback(CourseSearchListFragment.this);
                    }
                    // getLocationOnScreen fills xy with the view's screen x and y. With
                    // NO_GRAVITY, the popup's top-left corner is placed on the tapped view's
                    // top-left corner.
                    int[] xy = new int[2];
                    v.getLocationOnScreen(xy);
                    searchCourseExtrasPopupWindow.refreshExtras(goods);
                    searchCourseExtrasPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, xy[0], xy[1]);
                }
            }, isCampusSearchResult);
            searchCoursesAdapter.setCourseSearchClickImpl(new SearchCourseVH.CourseSearchClickListener() {
                @Override
                public void onTeacherDetails(GoodsResponse.Result.Goods goods) {
                    TeacherDetailActivity.startFrom(getActivity(), goods.teacher_id,goods.campus_id);
                }
            });
            searchCoursesAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods data, int position) {
                    // Rows without data are ignored, so no details screen opens for them.
                    if (data != null) {
                        CourseDetailsActivity.startFrom(CourseSearchListFragment.this, data.goods_id);
                    }
                }
            });
            swipeTarget.setAdapter(searchCoursesAdapter);
        } else if (clear) {
            searchCoursesAdapter.refresh(courseInfoList);
        } else {
            searchCoursesAdapter.appendRefresh(courseInfoList);
        }
    }

    @Override
    public void onAudition(GoodsResponse.Result.Goods goods) {
        AddAuditionActivity.startFrom(this, goods.goods_id, goods.name);
    }

    @Override
    public void onSign(GoodsResponse.Result.Goods goods) {
        // A logged-in parent goes to the order screen with a one-element goods id list and the
        // literal "2". Anyone else is sent to login.
        if (RenteToParent.hasLogined()) {
            List<String> mIds = new ArrayList<>();
            mIds.add(goods.goods_id);
            SubOrderActivity.startFrom(visitActivity(), RenteToParent.getParentId(), mIds, "2");
        } else {
            LoginActivity.startFrom(this, null);
        }
    }

    /**
     * The fragment's root view is hidden while the fragment is not the visible page. getView is
     * null before the view exists, so the check guards early calls.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }

    }
}

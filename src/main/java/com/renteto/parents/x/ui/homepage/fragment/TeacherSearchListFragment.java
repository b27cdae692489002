/*
 * Lists teacher search results with pull-to-refresh and paging, acting both as the view for
 * TeacherSearchListPresenter and as SearchListActivity's teacher filter target. The host calls one
 * of the refresh overloads with a SearchFilter. The presenter then loads pages and reports back
 * through refreshTeachers, refreshTeacherCounter, refreshCompleted, or the empty, error and
 * no-more displays. Pulling down, or retrying from the empty page, asks the presenter to refresh,
 * while the load-more listener asks for the next page. The adapter is built from the first result,
 * then either replaced or appended to.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchTeachersAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherSearchListView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

//老师搜索结果列表
public class TeacherSearchListFragment
        extends BaseMvpFragment<TeacherSearchListView, TeacherSearchListPresenter>
        implements TeacherSearchListView, SearchListActivity.TeacherFilter {
    public static final String TAG = "TeacherSearchListFragment";

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Read only in onViewCreated and passed to the adapter when the adapter is created, so an
     * existing adapter never sees a later value.
     */
    private boolean isCampusSearchResult;

    private SearchTeachersAdapter searchTeachersAdapter;
    /**
     * Holds the count the presenter last reported and starts at 0 until the first report.
     */
    private int total = 0;//老师总数

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_teacher;
    }

    @Override
    protected TeacherSearchListPresenter createPresenter() {
        return new TeacherSearchListPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //构建 列表view
        if (getArguments() != null) {
            isCampusSearchResult = getArguments().getBoolean("CAMPUS_SEARCH_RESULT", false);
        }

        // Clicks go through RxExt's clickThrottle before opening the detail page. The handler
        // reads the adapter item at the clicked position, so it relies on the adapter already
        // being set, and passes that teacher's id as both id arguments.
        addViewSubscription(RxAdapterView.itemClickEvents(swipeTarget).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        TeacherDetailActivity.startFrom(
                                TeacherSearchListFragment.this,
                                searchTeachersAdapter.getItem(event.position()).id,
                                searchTeachersAdapter.getItem(event.position()).id);
                    }
                }));
        // This listener never calls the presenter itself. It only puts swipeToLoadLayout into its
        // loading-more state, and the page request is made in the OnLoadMoreListener registered
        // below.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The errored layout refresh once again request
                processingDialog();
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipeToLoadLayout manually refresh once again request
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
    }

    @Override
    public void refresh(SearchFilter filter) {
        // The current adapter is refreshed with null before the new filter loads. If no adapter
        // exists yet, refreshTeachers creates one on the first result.
        if (searchTeachersAdapter != null)
            searchTeachersAdapter.refresh(null);
        _presenter.loadTeacher(filter);
    }

    @Override
    public void refresh(SearchFilter filter, TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
        // Here the adapter is reset only when loadTeacher returns true, so a call the presenter
        // turns down leaves the shown list untouched.
        if (_presenter.loadTeacher(filter, teacherFilter)) {
            if (searchTeachersAdapter != null)
                searchTeachersAdapter.refresh(null);
        }
    }

    @Override
    public void refreshTeacherCounter(int counter) {
        // Stored only so that teacherCounter can return it later.
        total = counter;
    }

    @Override
    public int teacherCounter() {
        return total;
    }

    @Override
    public void refreshCompleted() {
        // Ends both the refresh and the load-more indicator, so either running state is cleared by
        // this one callback.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean displayWrap) {
        // Any result shows the list and hides the empty page, undoing displayEmptyPage or
        // displayErrorPage.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);

        // There are three cases. With no adapter yet, one is built from this list and attached. If
        // displayWrap is true, the contents are replaced and the list scrolls back to the first
        // row. Otherwise the teachers are appended to what is already shown.
        if (searchTeachersAdapter == null) {
            //新建
            searchTeachersAdapter = new SearchTeachersAdapter(teachers, isCampusSearchResult);
            swipeTarget.setAdapter(searchTeachersAdapter);
        } else if (displayWrap) {
            //跟新
            searchTeachersAdapter.refresh(teachers);
            swipeTarget.setSelection(0);
        } else {
            searchTeachersAdapter.appendRefresh(teachers);
        }
    }

    @Override
    public void displayEmptyPage() {
        // The empty and error displays swap visibility the same way and differ only in which page
        // EmptyPageLayout opens.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to change. After that, the whole root view
        // follows the visibility hint, so a fragment hidden from the user has its view set to
        // GONE.
        if (getView() == null) return;
        getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
    }
}

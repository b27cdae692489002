/*
 * Shows a paged list of teacher comments and swaps between the list and an empty or error page.
 * Pull-to-refresh, the empty page's retry and the first load all go to the presenter. The
 * presenter calls back into the view methods to fill the list, show a state page, stop the
 * spinners or show a no-more tip. Paging starts either from a pull-up or from scrolling near the
 * end, and both end in loadNextPage.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.TeacherCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.TeacherCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class TeacherCommentsFragment extends BaseMvpLazyFragment<TeacherCommentsView, TeacherCommentsPresenter> implements TeacherCommentsView {
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Built on the first fill and reused after that; null until then.
     */
    private TeacherCommentsAdapter teacherCommentsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comments;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutMa = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(linearLayoutMa);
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
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        // Scrolling near the end only puts the layout into its loading-more state, which fires the
        // load-more listener above, so both ways of paging reach loadNextPage through one call.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Starts the first load once the list and its listeners are in place.
        _presenter.loadTeacherComments();
    }

    @Override
    protected TeacherCommentsPresenter createPresenter() {
        return new TeacherCommentsPresenter();
    }

    @Override
    public void refreshCompleted() {
        // Clears both spinners, since this one callback ends both a refresh and a next-page load.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void fillTeacherComments(List<TeacherCommentsResponse.Result.TeacherComment> teacherComments, boolean refresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first list builds the adapter whatever refresh says. Later lists replace the
        // contents when refresh is true, for example after a pull-down, and are appended for a
        // next page otherwise.
        if (teacherCommentsAdapter == null) {
            teacherCommentsAdapter = new TeacherCommentsAdapter(teacherComments);
            swipeTarget.setAdapter(teacherCommentsAdapter);
        } else {
            if (refresh) {
                teacherCommentsAdapter.refresh(teacherComments);
            } else {
                teacherCommentsAdapter.appendRefresh(teacherComments);
            }
        }
    }

    @Override
    public void displayEmptyPage() {
        // Hides the list and opens the state page in its empty mode; displayErrorPage below
        // differs only in opening the error mode.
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
        // Anchored to the swipe layout; the list itself is left as it is.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}

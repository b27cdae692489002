/*
 * Shows the parent's comment list in a pull-to-refresh, load-more RecyclerView and acts as the
 * view side of an MVP pair with ParentCommentsPresenter. onViewCreated connects the swipe
 * gestures, the end-of-list scroll and the empty-page retry to the presenter, then starts the
 * first load. The ParentCommentsView methods then switch between the list, the empty page and the
 * error page. fillParentComments builds the adapter on the first result and afterwards replaces or
 * appends rows, while refreshCompleted stops the spinners.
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
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ParentCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.ParentCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

/*
家长评价
 */
public class ParentCommentsActivity extends BaseMvpActivity<ParentCommentsView, ParentCommentsPresenter> implements ParentCommentsView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Stays null until the first call to fillParentComments creates it.
     */
    private ParentCommentsAdapter parentCommentsAdapter;

    /**
     * Uses a plain explicit intent with no extras, because the list is fetched in onViewCreated.
     */
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, ParentCommentsActivity.class);
        source.startActivity(intent);
    }

    @Override
    public void refreshCompleted() {
        // Both flags are cleared because this one completion call is used whether a pull-down
        // refresh or a load-more was running, and the view does not record which one it was.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        // The list and the empty page are shown one at a time, and in this class only
        // fillParentComments makes the swipe layout visible again.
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
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void fillParentComments(List<ParentCommentsResponse.Result.ParentComment> parentComments, boolean clear) {
        // Any incoming data, even an empty list, replaces an empty or error page with the list.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first result creates the adapter with that list and the re-comment callback, and
        // clear is ignored on this path because no old rows exist yet.
        if (parentCommentsAdapter == null) {
            parentCommentsAdapter = new ParentCommentsAdapter(parentComments, new ParentCommentsAdapter.Callback() {
                @Override
                public void onReComment(ParentCommentsResponse.Result.ParentComment parentComment) {
                    // Opens CommentOnLessonsActivity to re-comment on the tapped comment, with
                    // this activity as the host.
                    CommentOnLessonsActivity.reComment(visitActivity(), parentComment);
                }
            });
            swipeTarget.setAdapter(parentCommentsAdapter);
        } else {
            // On later results, clear set to true replaces every row, and false appends the new
            // rows after the existing ones as the next page.
            if (clear) parentCommentsAdapter.refresh(parentComments);
            else parentCommentsAdapter.appendRefresh(parentComments);
        }
    }

    @Override
    public void refreshComments() {
        // Re-runs the same initial load path used in onViewCreated, not the presenter's refresh.
        _presenter.loadParentComments();
    }

    @Override
    protected ParentCommentsPresenter createPresenter() {
        return new ParentCommentsPresenter();
    }

    @Override
    protected void onViewCreated() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        // A pull-down asks the presenter to refresh, and a pull-up asks it for the next page.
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
                // The swipe layout is hidden while the empty or error page shows, so no swipe
                // spinner is visible and a processing dialog is shown before refreshing.
                processingDialog();
                _presenter.refresh();
            }
        });
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                // Reaching the end during a scroll only puts the swipe layout into its
                // loading-more state instead of calling the presenter directly.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // The first page is fetched only after all listeners are in place.
        _presenter.loadParentComments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_comments;
    }
}

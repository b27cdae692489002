/*
 * Lists a parent's comments in a RecyclerView with pull-to-refresh and load-more, and switches to
 * an empty or error page when there is nothing to show. onViewCreatedLazily wires the swipe
 * layout, the scroll listener and the empty page to the presenter, then starts the first load. The
 * presenter answers through ParentCommentsView: fillParentComments creates, replaces or extends
 * the adapter data, refreshCompleted stops the spinners, and the display methods decide which
 * container is visible.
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
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.x.ui.mine.adapter.ParentCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.ParentCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class ParentCommentsFragment extends BaseMvpLazyFragment<ParentCommentsView, ParentCommentsPresenter> implements ParentCommentsView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private ParentCommentsAdapter parentCommentsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_comments;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // A vertical list that is not reversed, so the first comment is at the top.
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(),LinearLayoutManager.VERTICAL,false);
        swipeTarget.setLayoutManager(manager);

        // Pull-down refresh and pull-up load-more go straight to the presenter; their indicators
        // keep running until refreshCompleted turns them off.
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

        // The retry on the empty page shows a processing dialog, because the swipe layout is
        // hidden there and its spinner cannot be seen.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh();
            }
        });

        // Scrolling near the end puts the layout into loading-more state, which calls the
        // load-more listener above, so scroll and pull-up share one path.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        _presenter.loadParentComments();
    }

    @Override
    protected ParentCommentsPresenter createPresenter() {
        return new ParentCommentsPresenter();
    }

    /**
     * Turns off both indicators, whichever of them was running.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Reloads through loadParentComments, the same call used on first display.
     */
    @Override
    public void refreshComments() {
        _presenter.loadParentComments();
    }

    /**
     * The container is shown first, which undoes any earlier empty or error page. The first batch
     * creates the adapter and ignores isRefresh; later batches replace the data when isRefresh is
     * true and append it otherwise.
     */
    @Override
    public void fillParentComments(List<ParentCommentsResponse.Result.ParentComment> parentComments, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if(parentCommentsAdapter == null){
            // Re-commenting hands the tapped comment to CommentOnLessonsActivity.
            parentCommentsAdapter = new ParentCommentsAdapter(parentComments, new ParentCommentsAdapter.Callback() {
                @Override
                public void onReComment(ParentCommentsResponse.Result.ParentComment parentComment) {
                    CommentOnLessonsActivity.reComment(visitActivity(),parentComment);
                }
            });
            swipeTarget.setAdapter(parentCommentsAdapter);
        }else if (isRefresh){
            parentCommentsAdapter.refresh(parentComments);
        }else {
            parentCommentsAdapter.appendRefresh(parentComments);
        }
    }

    @Override
    public void displayEmptyPage(){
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

    /**
     * Anchored on the swipe layout, so the tip appears over the list that just ran out of pages.
     */
    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout,R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}

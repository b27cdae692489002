/*
 * Lists the comments for one course and reports their counters to the host. onAttach reads the
 * campus, goods and degree ids from the arguments and requires the host context to implement
 * CommentsLoadedCallback. Once the view is created, the empty page, pull-to-refresh and load-more
 * all send the presenter those same three ids, and a posted setRefreshing(true) starts the first
 * load. The presenter then answers through the CommentView methods, filling or appending the list,
 * switching to the empty or error page, and stopping the indicators.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.CommentsAdapter;
import com.renteto.parents.x.ui.timetable.presenter.CommentPresenter;
import com.renteto.parents.x.ui.timetable.view.CommentView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class CommentFragment extends BaseMvpLazyFragment<CommentView, CommentPresenter> implements CommentView {
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Set from the attaching context; onAttach's cast throws ClassCastException if the host does
     * not implement the interface.
     */
    private CommentsLoadedCallback callback;
    private String campusId;
    private String goodsId;
    private String degree;
    private CommentsAdapter commentsAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments the three ids stay null and are still passed to the presenter as they
        // are.
        if(getArguments() != null){
            campusId = getArguments().getString("CAMPUS_ID",null);
            goodsId = getArguments().getString("GOODS_ID",null);
            degree = getArguments().getString("degree",null);
        }
        this.callback = (CommentsLoadedCallback) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Retry from the empty or error page and pull-to-refresh both reload from the first page
        // with the same ids.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(campusId,goodsId,degree);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(campusId,goodsId,degree);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(campusId,goodsId,degree);
            }
        });

        // Scrolling near the end only switches the layout into loading-more; the actual page
        // request goes through the OnLoadMoreListener above, keeping one path for both gestures.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // Posting waits until the layout is attached and laid out before it shows the refresh
        // indicator, which starts the first load.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are reset because one completion callback serves both refresh and
        // load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayNoMoreTips() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void displayEmptyPage() {
        // The list container and the empty page are shown one at a time; fillComments switches
        // them back.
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
    public void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> goodsComment, boolean clear) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
       // The first batch creates the adapter whatever clear is; after that, clear replaces the
       // list (refresh) and false appends a next page.
       if(commentsAdapter == null){
           commentsAdapter = new CommentsAdapter(goodsComment);
           swipeTarget.setAdapter(commentsAdapter);
       }else {
           if(clear){
               commentsAdapter.refresh(goodsComment);
           }else {
               commentsAdapter.appendRefresh(goodsComment);
           }
       }
    }

    @Override
    public void fillCommentsCounter(String all, String kind, String average, String violent) {
        // Null or empty counters are sent as "0", so for example all = "" reaches the host as "0"
        // and the other values pass through unchanged.
        if (callback != null) {
            callback.onCommentsLoaded(TextUtils.isEmpty(all) ? "0" : all,
                    TextUtils.isEmpty(kind) ? "0" : kind,
                    TextUtils.isEmpty(average) ? "0" : average,
                    TextUtils.isEmpty(violent) ? "0" : violent);
        }
    }

    /**
     * Implemented by the host activity to receive the total count and the three per-category
     * counts as strings.
     */
    public interface CommentsLoadedCallback {
        void onCommentsLoaded(String all, String kind, String average, String violent);
    }
}

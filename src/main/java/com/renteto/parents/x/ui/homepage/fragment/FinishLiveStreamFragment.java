/*
 * Shows finished live-stream courses as a paged list loaded by FinisheLiveStreamPresenter. Setup
 * waits until onViewCreatedLazily: initView attaches a layout manager and the adapter, setListener
 * wires refresh, load-more, retry, auto-load and item clicks, and then the first page is
 * requested. The presenter replies through refreshCompleted, the empty or error page callbacks,
 * and fillFinishLiveStream. fillFinishLiveStream either replaces or appends rows and swaps the
 * placeholder page back to the list.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.adapter.FinishLiveStreamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.FinisheLiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.FinisheLiveStreamView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * 描述: 已完结直播课
 */
public class FinishLiveStreamFragment extends BaseMvpLazyFragment<FinisheLiveStreamView,FinisheLiveStreamPresenter> implements FinisheLiveStreamView {
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private FinishLiveStreamAdapter finishLiveStreamAdapter;

    /**
     * Builds the fragment without arguments, because it reads none.
     */
    public static FinishLiveStreamFragment newInstance(){
        FinishLiveStreamFragment fragment = new FinishLiveStreamFragment();

        return fragment;
    }

    @Override
    protected FinisheLiveStreamPresenter createPresenter() {
        return new FinisheLiveStreamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finishe_live_stream;
    }

    /**
     * initView must run before setListener, because setListener registers a click listener on the
     * adapter that initView creates. The first load is requested only after both have run.
     */
    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        initView();
        setListener();
        _presenter.loadFininshLiveStream();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL,
                false);
        swipeTarget.setLayoutManager(linearLayoutManager);
        finishLiveStreamAdapter = new FinishLiveStreamAdapter();
        swipeTarget.setAdapter(finishLiveStreamAdapter);
    }

    private void setListener(){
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
                processingDialog();
                _presenter.refresh();
            }
        });
        // At the end of the list this switches the layout into loading-more, the same state as a
        // pull-up gesture. refreshCompleted clears it again.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // A look-course tap opens the course plan for that row's goods id and student id.
        finishLiveStreamAdapter.setOnItemLookCourseClickListener(new FinishLiveStreamAdapter.OnItemLookCourseClickListener() {
            @Override
            public void OnItemLookCourseClick(FinishLiveStreamResponse.Result.Data mDate) {
                LookCoursePlanActivity.startFrom(getActivity(),mDate.getGoods_id(),mDate.getStudent_id());
            }
        });
    }

    /**
     * One call ends either indicator, whichever was active.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The list is hidden while the empty page is shown, and fillFinishLiveStream reverses this.
     */
    @Override
    public void displayEmptyPage() {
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

    }

    /**
     * When clear is true the adapter's rows are replaced by this response's data, as on a first
     * page or a refresh. Otherwise the data is appended, as on the next page.
     */
    @Override
    public void fillFinishLiveStream(FinishLiveStreamResponse finishLiveStreamResponse, boolean clear) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (clear){
            finishLiveStreamAdapter.refresh(finishLiveStreamResponse.getResult().getData());
        }else {
            finishLiveStreamAdapter.addDatas(finishLiveStreamResponse.getResult().getData());
        }
    }
}

/*
 * Lists online live-stream lessons in a paged, pull-to-refresh list that is set up lazily, once
 * the base class calls onViewCreatedLazily. Refresh, load-more and empty-page retry go to the
 * presenter. The presenter's results come back through fillOnLineLiveStream, refreshCompleted and
 * the empty or error display methods. Each list row offers two actions: opening the lesson's
 * course plan, or joining the live classroom through RoomClient with the row's connection fields
 * once the lesson has started.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.adapter.OnLineLiveStreamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.OnLineLiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.OnLineLiveStreamView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import edusdk.message.RoomClient;

import java.util.HashMap;
import java.util.Map;

public class OnLineLiveStreamFragment extends BaseMvpLazyFragment<OnLineLiveStreamView, OnLineLiveStreamPresenter> implements OnLineLiveStreamView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private OnLineLiveStreamAdapter onLineLiveStreamAdapter;

    /**
     * Takes no arguments; everything the fragment shows comes from the presenter.
     */
    public static OnLineLiveStreamFragment newInstance() {
        OnLineLiveStreamFragment fragment = new OnLineLiveStreamFragment();
        return fragment;
    }

    @Override
    protected OnLineLiveStreamPresenter createPresenter() {
        return new OnLineLiveStreamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_line_live_stream;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // initView must run before setListener, because setListener registers item listeners on
        // the adapter that initView creates.
        initView();
        setListener();
        _presenter.loadOnLineLiveStream();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        onLineLiveStreamAdapter = new OnLineLiveStreamAdapter();
        swipeTarget.setAdapter(onLineLiveStreamAdapter);
    }

    private void setListener() {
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
                // A retry from the empty page calls processingDialog before refreshing, which
                // pull-to-refresh does not do.
                processingDialog();
                _presenter.refresh();
            }
        });
        // setOnScrollListener replaces any earlier scroll listener. Near the end of the list the
        // swipe layout enters its loading-more state, which leads to the load-more listener above.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        //查看课程计划
        onLineLiveStreamAdapter.setOnItemLookCourseClickListener(new OnLineLiveStreamAdapter.OnItemLookCourseClickListener() {
            @Override
            public void OnItemLookCourseClick(OnLineLiveStreamResponse.Result.Data data) {
                // Opens the course plan with the row's goods and student ids plus its classroom
                // connection fields, password included.
                LookCoursePlanActivity.startFrom(getActivity(), data.getGoods_id(), data.getStudent_id(), data.getServername(),
                        data.getUsertype(), data.getSerial(), data.getUsername(), data.getDomain(), data.getUserpassword());
            }
        });

        //进入课堂
        onLineLiveStreamAdapter.setOnItemInToClassRoomClickListener(new OnLineLiveStreamAdapter.OnItemInToClassRoomClickListener() {
            @Override
            public void OnItemInToClassRoom(OnLineLiveStreamResponse.Result.Data data) {
                // Only a live status of "1" counts as started; every other value shows the
                // not-started message.
                if (data.getLive_status().equals("1")) {//判断直播课程是否开始
                    // The room is joined only when server name, user type, serial, user name and
                    // domain are all non-empty; the password is passed without a check.
                    if (!TextUtils.isEmpty(data.getServername()) && !TextUtils.isEmpty(data.getUsertype()) && !TextUtils.isEmpty(data.getSerial())
                            && !TextUtils.isEmpty(data.getUsername()) && !TextUtils.isEmpty(data.getDomain()) && !TextUtils.isEmpty(data.getDomain())) {
                        Map<String, Object> mapParams = new HashMap<>();
                        mapParams.put("servername", data.getServername());
                        // The row's user type is sent under the key userrole.
                        mapParams.put("userrole", data.getUsertype());
                        mapParams.put("host", RoomClient.webServer);
                        // The host comes from RoomClient.webServer and the port is fixed at 80
                        // rather than taken from the row.
                        mapParams.put("port", 80);
                        mapParams.put("serial", data.getSerial());
                        mapParams.put("nickname", data.getUsername());
                        mapParams.put("domain", data.getDomain());
                        mapParams.put("password", data.getUserpassword());
                        RoomClient.getInstance().joinRoom(getActivity(), mapParams);
                    } else {
                        toastMsg("直播数据错误");
                    }
                } else {
                    toastMsg("直播课程暂未开始");
                }

            }
        });
    }

    /**
     * Both the refresh and the load-more indicators are stopped, so one callback ends either kind
     * of request.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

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

    /**
     * Running out of pages shows no tip here.
     */
    @Override
    public void displayNoMoreTip() {

    }


    /**
     * The rows come from response.getResult().getData(); a refresh replaces the adapter's rows and
     * any other call appends to them. Either way the list layout replaces the empty page.
     */
    @Override
    public void fillOnLineLiveStream(OnLineLiveStreamResponse response, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (isRefresh) {
            onLineLiveStreamAdapter.refresh(response.getResult().getData());
        } else {
            onLineLiveStreamAdapter.addDatas(response.getResult().getData());
        }
    }
}

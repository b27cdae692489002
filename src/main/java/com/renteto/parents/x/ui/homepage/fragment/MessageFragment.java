/*
 * Shows the user's message list in a RecyclerView wrapped by a SwipeToLoadLayout, with an
 * EmptyPageLayout swapped in when there is nothing to show or loading failed. The view wires
 * pull-to-refresh, load-more and empty-page retry to the presenter. The presenter's results come
 * back through showMessage, onRefreshCompleted, the display methods and deleteMessage. Each
 * display method sets the visibility of both the list layout and the empty page, so showing one
 * hides the other.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.MessageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MessagePresenter;
import com.renteto.parents.x.ui.homepage.view.MessageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class MessageFragment extends BaseMvpFragment<MessageView, MessagePresenter> implements MessageView, StatusBarController {
    private static final String TAG = "MessageFragment";

    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    /** 消息列表*/
    @Bind(R.id.swipe_target)
    RecyclerView messageList;
    /** 空布局*/
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /** 刷新的控件*/
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;

    /** 消息适配器*/
    MessageAdapter messageAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageAdapter = new MessageAdapter(visitActivity(),_presenter);
        messageList.setLayoutManager(new LinearLayoutManager(visitActivity()));
        messageList.setHasFixedSize(true);
        messageList.setAdapter(messageAdapter);
        // Without a login the login screen is opened, but setup continues and the first refresh
        // below still runs.
        if(!RenteToParent.hasLogined()){
            LoginActivity.startFrom(visitActivity(),null);
        }
        // Near the end of the list the layout is put into its loading-more state, which leads to
        // the OnLoadMoreListener below and then to loadNextPage.
        messageList.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                stl_load_more.setLoadingMore(true);
            }
        });
        // The empty page and the error page share one retry path, which is a full refresh.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        //刷新列表
        _presenter.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    /**
     * The placeholder is null before binding and after unbind, so the check lets the status bar
     * controller call this at any time.
     */
    @Override
    public void toDarkMode() {
        if(statusBarPlaceHolder!=null){
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }



    /**
     * A refresh replaces the adapter's items and any other result appends to them; either way the
     * list is shown.
     */
    @Override
    public void showMessage(List<GetMessageListResponse.Result.PushCourse> pushCourses, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        stl_load_more.setVisibility(View.VISIBLE);
        if(isRefresh){
            messageAdapter.refresh(pushCourses);
        }else{
            messageAdapter.addData(pushCourses);
        }
    }

    /**
     * Both indicators are cleared, since one completion callback ends either a refresh or a
     * load-more.
     */
    @Override
    public void onRefreshCompleted() {
        stl_load_more.setRefreshing(false);
        stl_load_more.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(messageList, R.string.text_no_more_message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Removing the last item switches to the empty page; the null check skips calls made before
     * onViewCreated created the adapter.
     */
    @Override
    public void deleteMessage(int position) {
        if(messageAdapter!=null){
            messageAdapter.deleteItem(position);
            if(messageAdapter.getItemCount()==0){
                displayEmptyPage();
            }
        }

    }

    /**
     * This can run before the view exists, when getView() is null, and then only the base method
     * runs. Otherwise the view is hidden while off-screen, and the list refreshes each time it
     * becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView()!=null){
            getView().setVisibility(isVisibleToUser?View.VISIBLE:View.GONE);
            if(isVisibleToUser){
                _presenter.refresh();
            }
        }
    }
}

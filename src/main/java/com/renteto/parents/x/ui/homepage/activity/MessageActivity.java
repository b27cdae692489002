/*
 * Lists the user's messages in a RecyclerView inside a swipe layout that supports pull-to-refresh
 * and paging. Refresh gestures on the swipe layout or the empty page call the presenter's refresh,
 * loading more calls loadNextPage, and the presenter reports back through the MessageView methods.
 * showMessage replaces or appends rows and shows the list, while displayEmptyPage and
 * displayErrorPage hide the list behind the empty page. A refresh also runs on every onResume, so
 * the list reloads each time the screen returns to the foreground.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.MessageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MessagePresenter;
import com.renteto.parents.x.ui.homepage.view.MessageView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class MessageActivity extends BaseMvpActivity<MessageView,MessagePresenter> implements MessageView {

    /**
     * Stays null until onViewCreated creates it with the presenter; deleteMessage checks for that
     * null.
     */
    MessageAdapter messageAdapter;

    @Bind(R.id.swipe_target) RecyclerView messageList;
    @Bind(R.id.emptyPage) EmptyPageLayout emptyPage;
    @Bind(R.id.stl_load_more) SwipeToLoadLayout stl_load_more;

    public static void startFrom(Fragment source){
        startFrom(source.getActivity());
    }

    public static void startFrom(Activity source){
        Intent intent = new Intent(source,MessageActivity.class);
        LauncherManager.launcher.launch(source,intent);
    }

    @Override protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override protected void onViewCreated() {
        messageAdapter = new MessageAdapter(visitActivity(),_presenter);
        messageList.setLayoutManager(new LinearLayoutManager(visitActivity()));
        messageList.setHasFixedSize(true);
        messageList.setAdapter(messageAdapter);
        // The list setup above has already run when no user is logged in; the login screen is
        // launched on top with a null target.
        if (!RenteToParent.hasLogined()){
            LoginActivity.startFrom(visitActivity(),null);
        }

        // Scroll-triggered loading only switches the swipe layout into its loading-more state
        // instead of calling the presenter directly.
        messageList.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override protected void onLoadMore() {
                stl_load_more.setLoadingMore(true);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                _presenter.refresh();
            }
        });

        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });

        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                _presenter.refresh();
            }
        });
    }


    /**
     * Refresh runs after super.onResume on every return to the screen, not only on the first
     * start.
     */
    @Override protected void onResume() {
        super.onResume();
        _presenter.refresh();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where messageList was never bound.
        if(messageList!=null){
            messageList.clearOnScrollListeners();
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * clear true replaces the adapter contents, as after a refresh; false appends them, as for a
     * further page. In both cases the list is made visible again and the empty page hidden.
     */
    @Override public void showMessage(List<GetMessageListResponse.Result.PushCourse> pushCourse, boolean clear) {
        emptyPage.setVisibility(View.GONE);
        stl_load_more.setVisibility(View.VISIBLE);
        if (clear){
            messageAdapter.refresh(pushCourse);
        }else {
            messageAdapter.addData(pushCourse);
        }
    }

    /**
     * Both indicators are reset because the same callback ends either a refresh or a load-more.
     */
    @Override public void onRefreshCompleted() {
        stl_load_more.setRefreshing(false);
        stl_load_more.setLoadingMore(false);
    }

    @Override public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override public void displayNoMoreTip() {
        Snackbar.make(messageList,R.string.text_no_more_message,Snackbar.LENGTH_SHORT).show();
    }

    /**
     * When a deletion leaves zero rows, the empty page replaces the list without a new request to
     * the presenter.
     */
    @Override public void deleteMessage(int pos) {
        if(messageAdapter!=null){
            messageAdapter.deleteItem(pos);
            if (messageAdapter.getItemCount()==0){
                displayEmptyPage();
            }
        }
    }
}

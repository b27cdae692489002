/*
 * Hosts a web page in a BridgeWebView and lets the page's scripts drive native navigation through
 * named bridge handlers. startFrom packs the page URL and a status bar flag into the Intent, and
 * onViewCreated reads them back. It then sizes a placeholder view to the status bar height, loads
 * the URL, and wires a chrome client, an error client and a refresh listener around the shared
 * requestFlag. The bridge handlers open further pages in new instances of this same activity,
 * start a private chat, finish the screen or post a kicked event. onDestroy tears the web view
 * down before the base class runs its own teardown.
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.WebUserEntity;
import com.renteto.parents.x.im.ui.presenter.TeacherHomePagePresenter;
import com.renteto.parents.x.im.ui.view.TeacherHomePageView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class TeacherHomePageActivity extends BaseMvpActivity<TeacherHomePageView, TeacherHomePagePresenter> implements TeacherHomePageView {
    private View status_bar;
    private BridgeWebView bwv_content;
    private EmptyPageLayout emptyPage;
    private ProgressBar loadingBar;
    /**
     * Page address taken from the "URL" extra; it is kept so the refresh listener can reload the
     * same page.
     */
    private String url;
    /**
     * Read from the "HIDE_STATUSBAR" extra; true removes the status bar placeholder, so page
     * content starts at the top edge.
     */
    private boolean hideStatusBar;
    /**
     * onViewCreated reads both extras back under the same keys, so the keys here and there must
     * stay in step. The bridge handlers below call this to stack one page on another.
     */
    public static void startFrom(Context context, String url,boolean hideStatusBar) {
        Intent intent = new Intent(context, TeacherHomePageActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("HIDE_STATUSBAR", hideStatusBar);
        context.startActivity(intent);
    }
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Hides the system status bar before the layout is set. The status_bar view sized in
        // onViewCreated then stands in for its height whenever the page should not draw under it.
        StatusBarUtil.hideStatusBar(visitActivity());
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        status_bar = findViewById(R.id.status_bar);
        // The placeholder takes exactly the status bar height, so the content below starts where
        // it would if the bar were shown. LinearLayout params assume the placeholder's parent is a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(visitActivity()));
        status_bar.setLayoutParams(layoutParams);

        bwv_content = (BridgeWebView) findViewById(R.id.bwv_content);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        url = getIntent().getStringExtra("URL");
        hideStatusBar = getIntent().getBooleanExtra("HIDE_STATUSBAR",false);
        if (hideStatusBar) {
            status_bar.setVisibility(View.GONE);
        } else {
            status_bar.setVisibility(View.VISIBLE);
        }

        bwv_content.loadUrl(url);
        Log.d("TeacherHomePageActivity","url="+url);
        WebSettings webSettings = bwv_content.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);//设置字体大小
        // JavaScript must be on for the page to call the bridge handlers registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport together with overview mode fits the page width to the screen. Zoom
        // works by gesture, with the on-screen buttons hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // DOM storage lets the page keep localStorage data between its own reloads.
        webSettings.setDomStorageEnabled(true);

        bwv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // newProgress runs from 0 to 100, so the > 99 test fires only when loading
                // completes.
                if (newProgress > 99) {
                    // requestFlag is false after a main-frame error, so a load that finishes with
                    // an error leaves the error page showing instead of revealing the web view.
                    if (requestFlag && emptyPage != null) {
                        emptyPage.setVisibility(View.GONE);
                        bwv_content.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }


        });
        bwv_content.setWebViewClient(new BridgeWebViewClient(bwv_content) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for images, scripts or frames inside the page are ignored; only a failed
                // page load switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Cleared before progress reaches 100, so onProgressChanged keeps the error page
                // up.
                requestFlag = false;
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    bwv_content.setVisibility(View.GONE);
                }

            }

        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset first, so the retried load hides the error page again if it completes
                // without error.
                requestFlag = true;
                bwv_content.loadUrl(url);
            }
        });
        bwv_content.registerHandler("goTeaCou", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data from the page is appended as it stands after page_param, followed by the
                // default web parameters. The new page opens in another instance of this activity
                // with the placeholder shown.
                String url = Api.DOMAIN_NEWLIST + "view/IM/teachingCourses.html?page_param=" + data+ RongUtils.getDefaultWebParams();
                TeacherHomePageActivity.startFrom(visitActivity(), url,false);
            }
        });
        bwv_content.registerHandler("goStuEva", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String url = Api.DOMAIN_NEWLIST + "view/IM/studentEvaluation.html?page_param=" + data+ RongUtils.getDefaultWebParams();
                TeacherHomePageActivity.startFrom(visitActivity(), url,false);
            }
        });
        bwv_content.registerHandler("goTeaDet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String url = Api.DOMAIN_NEWLIST + "view/IM/teacherDetails.html?page_param=" + data+ RongUtils.getDefaultWebParams();
                // Follows the same pattern as goTeaCou, but passes true so the teacher details
                // page hides the status bar placeholder.
                TeacherHomePageActivity.startFrom(visitActivity(), url,true);
            }
        });
        bwv_content.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes only this instance; earlier pages opened through startFrom stay on the
                // back stack.
                finish();
            }
        });
        bwv_content.registerHandler("talkBtn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data must be JSON that matches WebUserEntity. parent_id becomes both the Friend
                // id and the conversation target, and user type "2" is passed to the name default.
                WebUserEntity webUserEntity = new Gson().fromJson(data, WebUserEntity.class);
                Friend friend = new Friend(webUserEntity.getParent_id(),RongUtils.getDefaultName(webUserEntity.getName(),"","2"), RongUtils.getDefaultAvatar(webUserEntity.getAvatar()), "", "2");
                Bundle bundle = new Bundle();
                // The Friend travels under the "FRIEND" key in the bundle handed to RongIM with
                // the private conversation.
                bundle.putParcelable("FRIEND", friend);
                RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, friend.getId(), friend.getName(), bundle);
            }
        });
        bwv_content.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts on RxBus rather than logging out here, which leaves the handling to
                // whatever subscribes to BeKickedEvent.
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_home_page;
    }


    @Override
    protected TeacherHomePagePresenter createPresenter() {
        return new TeacherHomePagePresenter();
    }
    /**
     * Shared by the chrome client, the web view client and the refresh listener. True lets a
     * finished load reveal the web view; false keeps the error page up. It is set at construction,
     * before onViewCreated runs.
     */
    private boolean requestFlag = true;
    @Override
    protected void onDestroy() {
        if (bwv_content != null) {
            // Child views are removed and the web view is destroyed before super.onDestroy. The
            // try block catches any exception from destroy, so the base class teardown still runs.
            bwv_content.removeAllViews();
            try {
                bwv_content.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}

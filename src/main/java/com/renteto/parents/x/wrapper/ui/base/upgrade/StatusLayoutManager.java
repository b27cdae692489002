/*
 * Keeps a content view and an EmptyPageLayout status page in step, so exactly one of the two is
 * visible after each call. The constructor wires the page's retry to the given action and starts
 * on the content. The show methods pick the empty or error page and then swap visibility, and the
 * setters change the text and icon of the empty page.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * Switches a screen between its content and the status page laid over it: empty data, no
 * network, or another error. The status page's retry button calls the given retry action.
 */
public class StatusLayoutManager {
    private final View content;
    private final EmptyPageLayout statusPage;

    /**
     * retryAction is kept by the listener and is run on each retry tap, so it must not be null.
     */
    public StatusLayoutManager(View content, EmptyPageLayout statusPage, final Runnable retryAction) {
        this.content = content;
        this.statusPage = statusPage;
        statusPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                retryAction.run();
            }
        });
        // The status page starts hidden until a show method is called.
        showContent();
    }

    public void showContent() {
        content.setVisibility(View.VISIBLE);
        statusPage.setVisibility(View.GONE);
    }

    public void showEmptyData() {
        statusPage.openEmptyPage();
        showStatusPage();
    }

    public void showNetWorkError() {
        showErrorPage(R.string.text_status_network_error);
    }

    public void showError() {
        showErrorPage(R.string.text_status_error);
    }

    /**
     * The message is written into the errorMessage view before the error page is opened, so
     * network and other errors share one page and differ only in this text.
     */
    private void showErrorPage(@StringRes int message) {
        ((TextView) statusPage.findViewById(R.id.errorMessage)).setText(message);
        statusPage.openErrorPage();
        showStatusPage();
    }

    private void showStatusPage() {
        content.setVisibility(View.GONE);
        statusPage.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the status page's message; it shows the next time showEmptyData runs.
     */
    public void setEmptyText(String text) {
        statusPage.setMessageText(text);
    }

    public void setEmptyIcon(@DrawableRes int iconRes) {
        ((ImageView) statusPage.findViewById(R.id.icon)).setImageResource(iconRes);
    }
}

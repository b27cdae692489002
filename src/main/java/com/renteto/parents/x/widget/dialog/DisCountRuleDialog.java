/*
 * Bottom dialog that shows a discount rule web page for a discount id passed in its arguments.
 * bindView builds the URL from Constants.DISCOUNT_RULE_URL plus the id and loads it into a
 * WebView. If a load error is reported, the WebView is swapped for an error panel, and the retry
 * button swaps it back and reloads the same URL. Tapping the lesson text hands the id to the
 * listener.
 */
package com.renteto.parents.x.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;

public class DisCountRuleDialog extends BaseBottomDialog implements View.OnClickListener {
    public static final String DISCOUNTID = "DISCOUNTID";
    private String disCountID;
    private OnDisCountListener listener;
    private WebView webViewDiscount;
    private LinearLayout error;
    private TextView buttonTry;
    private String url;
    private TextView tvDiscountLesson;

    /**
     * The listener must be set before the lesson text is tapped, because onClick calls it without
     * a null check.
     */
    public OnDisCountListener getListener() {
        return listener;
    }

    public void setListener(OnDisCountListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_try:
                // The WebView is shown again before reloading, so a second failure hides it again
                // through onReceivedError.
                webViewDiscount.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                webViewDiscount.loadUrl(url);
                break;
            case R.id.tvDiscountLesson:
                // Passes the id read in bindView, so this works only after the view has been
                // bound.
                listener.onDiscountPlanClick(disCountID);
                break;
        }
    }

    public interface OnDisCountListener {
        void onDiscountPlanClick(String disCountID);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_discount_rule;
    }

    @Override
    public void bindView(View v) {
        // The arguments bundle must be set. If the DISCOUNTID key is missing, disCountID is null,
        // and string concatenation appends the text "null" to the URL.
        Bundle arguments = getArguments();
        disCountID = arguments.getString(DISCOUNTID);
        url = Constants.DISCOUNT_RULE_URL+disCountID;
        webViewDiscount = (WebView) v.findViewById(R.id.webViewDiscount);
        error = (LinearLayout) v.findViewById(R.id.error);
        buttonTry = (TextView) v.findViewById(R.id.button_try);
        tvDiscountLesson = (TextView) v.findViewById(R.id.tvDiscountLesson);
        buttonTry.setOnClickListener(this);
        tvDiscountLesson.setOnClickListener(this);
        webViewDiscount.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded inside this WebView, so navigation stays
                // within the dialog.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error hides the page and shows the error panel until the retry
                // button is pressed.
                webViewDiscount.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }
        });
        webViewDiscount.setWebChromeClient(new WebChromeClient());
        webViewDiscount.loadUrl(url);
    }

}

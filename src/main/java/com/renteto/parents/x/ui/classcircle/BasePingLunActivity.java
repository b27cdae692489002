/*
 * Base for screens that pair a bridge WebView page with a native comment input bar. A
 * global-layout listener on the window's decor view compares the visible display frame with the
 * decor height to detect the soft keyboard, shows or hides the bar on each change, and records the
 * keyboard height. The page asks for input through the "setTypewriting" handler, which sets the
 * hint and forces the keyboard open. Tapping send hands the typed text to the page's
 * "classCircleComments" handler. The send wiring lives in onViewCreated and the handler in
 * registerCallBack, so an override that skips super leaves them out.
 */
package com.renteto.parents.x.ui.classcircle;

import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.TKeybord;
import com.renteto.parents.x.utils.UKeyBoard;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.Map;

public abstract class BasePingLunActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpWebViewActivity<V, P> implements BaseView {

    @Bind(R.id.text)
    EditText text;

    @Bind(R.id.send)
    TextView send;

    @Bind(R.id.textMessageLayout)
    LinearLayout textMessageLayout;

    @Bind(R.id.contentLayout)
    FrameLayout contentLayout;

    @Bind(R.id.keybordLayout)
    LinearLayout keybordLayout;


    /**
     * Clearing before showing means each time the keyboard appears the input starts empty rather
     * than with the last draft.
     */
    protected void showKeyboard() {
        text.setText("");
        keybordLayout.setVisibility(View.VISIBLE);
    }


    protected void hideKeyboard() {
        keybordLayout.setVisibility(View.GONE);
    }

    //通过dispatchTouchEvent来截获下的电击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down events still reach onUserInteraction; the event then goes to the window's views and
        // falls back to onTouchEvent only when no view consumed it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onViewCreated() {
        checkKeyboard();
        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is read at click time and passed to the page as is, including an empty
                // string.
                final String content = text.getText().toString();
                bridgeWebView.callHandler("classCircleComments", content, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        // The keyboard is closed only once the page answers the callback; without
                        // an answer it stays open.
                        TKeybord.closeKeybord(visitActivity(), text);
                    }
                });
            }
        });

    }


    public void checkKeyboard() {
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Height of the window area left uncovered by the keyboard and system bars.
                int displayHight = rect.bottom - rect.top;
                int hight = decorView.getHeight();

                // Less than 80% of the decor height visible counts as keyboard shown, e.g. 1100 of
                // 1920 gives 0.57 (shown) while 1800 of 1920 gives 0.94 (hidden).
                boolean visible = ((double) displayHight / hight) < 0.8;

                // Gaps of 100 px or less are not saved; the stored height is screen height minus
                // visible height, e.g. 1920 - 1100 = 820.
                if (hight - displayHight > 100) {
                    UKeyBoard.saveKeyBoardHeight((getResources().getDisplayMetrics().heightPixels - displayHight));
                }
                // Layout passes fire often, so comparing with the last state runs show or hide
                // only on a change and keeps showKeyboard from wiping the text on every pass.
                if (visible != check_laast) {
                    if (!visible) {
                        hideKeyboard();
                    }
                    if (visible) {
                        showKeyboard();
                    }
                }
                check_laast = visible;
            }
        };
        // The listener is kept in a field so onDestroy can remove it again.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(check_onGloba);
    }

    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;

    /**
     * Starts false, so the first pass that sees the keyboard open calls showKeyboard.
     */
    private boolean check_laast = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (check_onGloba != null) {
            View decorView = getWindow().getDecorView();
            // removeOnGlobalLayoutListener exists from API 16; older releases only have the
            // deprecated name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(check_onGloba);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(check_onGloba);
            }
        }
    }


    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("setTypewriting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, String> map = JsonParser.toMaps(data, String.class);
                // Without a "name" key the previous hint is kept.
                if(map.containsKey("name")){
                    text.setHint(map.get("name"));
                }
                // requestFocus does nothing on a view that cannot take focus, so focusability is
                // set first.
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.requestFocus();
                TKeybord.openMastKeybord(visitActivity(), text);
            }
        });
    }
}

/*
 * Confirmation popup with a title, a message and OK/cancel buttons; their texts and callbacks come
 * from the constructor overloads. onViewCreated binds the views with ButterKnife. The first
 * showAtLocation copies the stored texts into the views and, when cancelEnable is false, hides
 * cancel and the divider. onClick runs the matching delegate and then dismisses. The dismiss
 * listener from otherAttrs calls Utils.becomeNormal, pairing with the Utils.becomeDark call made
 * on every show.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SurePopupWindow extends BasePopupWindow {

    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.sureTitle)
    TextView sureTitle;
    @Bind(R.id.tipMessage)
    TextView tipMessage;
    @Bind(R.id.divider)
    View divider;
    private SureDelegate sureDelegate;
    /**
     * Guards the one-time text setup in showAtLocation. After the first show, the views keep
     * whatever was set at that time.
     */
    private boolean isFirstShow = true;

    public interface SureDelegate {
        void onSure();
    }

    public interface CancelDelegate {
        void onCancel();
    }

    private String title;
    private String message;
    private String okStr;
    private String cancelStr;
    /**
     * When false, cancel and the divider are hidden at first show, and cancelDelegate is skipped
     * in onClick.
     */
    private boolean cancelEnable = true;
    private CancelDelegate cancelDelegate;

    public SurePopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    public SurePopupWindow(Activity baseActivity, SureDelegate sureDelegate) {
        super(baseActivity);
        this.sureDelegate = sureDelegate;
    }

    /**
     * A null or empty title or message leaves the layout's own text in place at first show.
     */
    public SurePopupWindow(Activity baseActivity, String title, String message, SureDelegate sureDelegate) {
        super(baseActivity);
        this.title = title;
        this.message = message;
        this.sureDelegate = sureDelegate;
    }

    public SurePopupWindow(Activity baseActivity, String title, String message, SureDelegate sureDelegate, CancelDelegate cancelDelegate) {
        super(baseActivity);
        this.title = title;
        this.message = message;
        this.sureDelegate = sureDelegate;
        this.cancelDelegate = cancelDelegate;
    }

    /**
     * This overload takes no CancelDelegate. With cancelEnable false, the cancel button is hidden
     * anyway.
     */
    public SurePopupWindow(Activity baseActivity, String title, String message, String okStr, SureDelegate sureDelegate, boolean cancelEnable) {
        super(baseActivity);
        this.title = title;
        this.message = message;
        this.okStr = okStr;
        this.sureDelegate = sureDelegate;
        this.cancelEnable = cancelEnable;
    }

    public SurePopupWindow(Activity baseActivity, String title, String message, String okStr, String cancelStr, SureDelegate sureDelegate) {
        super(baseActivity);
        this.title = title;
        this.message = message;
        this.okStr = okStr;
        this.cancelStr = cancelStr;
        this.sureDelegate = sureDelegate;
    }

    public SurePopupWindow(Activity baseActivity, String title, String message, String okStr, String cancelStr, SureDelegate sureDelegate, CancelDelegate cancelDelegate) {
        super(baseActivity);
        this.title = title;
        this.message = message;
        this.okStr = okStr;
        this.cancelStr = cancelStr;
        this.sureDelegate = sureDelegate;
        this.cancelDelegate = cancelDelegate;
    }

    @Override
    protected int getWindowWidth() {
        // Three quarters of the Utils.getWidth value: for example, 1080 gives 3*1080/4 = 810.
        return 3 * Utils.getWidth(baseActivity) / 4;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_edit_realname_sure;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Uses SurePopupWindow$$ViewBinder with contentView as the source, so every @Bind field is
        // set and both buttons send their clicks to onClick.
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel: {
                // cancelDelegate runs only when cancelEnable is true. The popup is dismissed
                // either way.
                if (cancelDelegate != null && cancelEnable) {
                    cancelDelegate.onCancel();
                }
                SurePopupWindow.this.dismiss();
            }
            break;
            case R.id.ok: {
                // The delegate runs before dismiss, so the dismiss listener's Utils.becomeNormal
                // comes after onSure returns.
                if (sureDelegate != null) {
                    sureDelegate.onSure();
                }
                SurePopupWindow.this.dismiss();
            }
            break;
        }
    }

    public void setSureDelegate(SureDelegate sureDelegate) {
        this.sureDelegate = sureDelegate;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Each stored text is copied only when it is non-empty; otherwise the text from the layout
        // stays.
        if (isFirstShow) {
            if (!TextUtils.isEmpty(title)) {
                sureTitle.setText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                tipMessage.setText(message);
            }
            if (!TextUtils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
            // OK starts unselected. It is selected only in the single-button case, where it stands
            // alone once cancel and the divider are hidden.
            ok.setSelected(false);
            if (cancelEnable) {
                if (!TextUtils.isEmpty(cancelStr)) {
                    cancel.setText(cancelStr);
                }
            } else {
                ok.setSelected(true);
                divider.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
            }
            isFirstShow = false;
        }
        // Runs on every show, not just the first, and the dismiss listener undoes it.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }
}

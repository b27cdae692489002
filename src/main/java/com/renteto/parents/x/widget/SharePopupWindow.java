/*
 * A bottom-sheet style popup that offers four share targets and a cancel row for one ShareEntity.
 * The BasePopupWindow hooks supply a full-width, wrap-height window, the layout and the view
 * wiring. Showing the window dims the owning activity to 0.5, and the dismiss listener set in
 * otherAttrs restores it. Each tap routes the entity to a SharePlatformFactory strategy and then
 * closes the window.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.utils.SharePlatformFactory;

public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener {
    private TextView cancel;
    private LinearLayout ll_wechat_moment;
    private LinearLayout ll_wechat;
    private LinearLayout ll_qq;
    private LinearLayout ll_qq_zone;
    /**
     * The content passed to whichever platform is tapped. It is set in the constructor and never
     * replaced.
     */
    private ShareEntity entity;

    public SharePopupWindow(Activity baseActivity, ShareEntity entity) {
        super(baseActivity);
        this.entity = entity;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_share;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // All five ids must exist in popupwindow_share, or the listener calls below throw a
        // NullPointerException.
        ll_wechat_moment = (LinearLayout) contentView.findViewById(R.id.ll_wechat_moment);
        ll_wechat = (LinearLayout) contentView.findViewById(R.id.ll_wechat);
        ll_qq = (LinearLayout) contentView.findViewById(R.id.ll_qq);
        ll_qq_zone = (LinearLayout) contentView.findViewById(R.id.ll_qq_zone);
        cancel = (TextView) contentView.findViewById(R.id.cancel);

        ll_wechat_moment.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qq_zone.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        // Because the listener restores the screen, dimming is undone whatever closes the popup,
        // whether cancel, a share choice or an outside dismiss.
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // back normal
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // become dark
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ll_wechat_moment:
                // Each tap creates a new strategy object. No strategy state is kept between
                // shares.
                SharePlatformFactory.share(baseActivity, new SharePlatformFactory.WxMomentsShare(), entity);
                break;
            case R.id.ll_wechat:
                SharePlatformFactory.share(baseActivity, new SharePlatformFactory.WxShare(), entity);
                break;
            case R.id.ll_qq:
                SharePlatformFactory.share(baseActivity, new SharePlatformFactory.QQShare(), entity);
                break;
            case R.id.ll_qq_zone:
                SharePlatformFactory.share(baseActivity, new SharePlatformFactory.QZoneShare(), entity);
                break;
            default:
                break;
        }
        // Runs after every case, so picking a platform also closes the popup and triggers the
        // un-dimming listener.
        dismiss();
    }


}

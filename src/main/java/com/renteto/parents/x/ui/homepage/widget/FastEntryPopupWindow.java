/*
 * Shows a small quick-access menu with four entries: home, timetable, share and phone
 * consultation. Each tap first dismisses the menu. It then opens MainActivity on a page, shows a
 * share sheet anchored to the content view given to the constructor, or opens the dialer.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.SharePopupWindow;

public class FastEntryPopupWindow extends BasePopupWindow implements View.OnClickListener{
    private View content;
    /**
     * Created on the first share tap and reused afterwards, keeping the entity passed to this
     * menu's constructor.
     */
    private SharePopupWindow mPopupWindow;
    private ShareEntity entity;

    public FastEntryPopupWindow(Activity baseActivity,View content,ShareEntity entity) {
        super(baseActivity);
        this.content = content;
        this.entity = entity;
    }

    @Override
    protected int getWindowWidth() {
        // A quarter of the width Utils.getWidth returns; for example, 1080 gives 270.
        return Utils.getWidth(baseActivity) / 4;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_fastentry;
    }

    @Override
    protected void onViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_home).setOnClickListener(this);
        contentView.findViewById(R.id.tv_timetable).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share).setOnClickListener(this);
        contentView.findViewById(R.id.tv_consultation).setOnClickListener(this);
    }

    @Override
    protected void otherAttrs() {
        // Calls Utils.becomeNormal on the activity whenever the menu is dismissed, whichever entry
        // or outside action closes it.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
        super.otherAttrs();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dismiss listener is triggered before any new screen or window
        // is opened.
        dismiss();
        switch(v.getId()){
            case R.id.tv_home:
                MainActivity.startFrom(baseActivity, MainAdapter.HOME_PAGE);
                break;
            case R.id.tv_timetable:
                MainActivity.startFrom(baseActivity,MainAdapter.TIME_TABLE);
                break;
            case R.id.tv_share:
                if(mPopupWindow == null) mPopupWindow = new SharePopupWindow(baseActivity,entity);
                // Anchored at the bottom of the content view with no offset.
                mPopupWindow.showAtLocation(content, Gravity.BOTTOM,0,0);
                break;
            case R.id.tv_consultation:
                // ACTION_DIAL only fills the dialer with the number; the user still has to place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ AppInitialize.initContactPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                baseActivity.startActivity(intent);
                break;
        }
    }
}

/*
 * Shows a popup of actions for one group member and passes the chosen action to a listener. Width
 * and height wrap the content, and onViewCreated binds the rows. setMember writes into those
 * views, so it only works after binding has run, and the listener must be set before any row is
 * tapped. Showing the popup dims the host activity to half brightness, and the dismiss listener
 * set in otherAttrs restores it, so any way the window closes undoes the dimming.
 */
package com.renteto.parents.x.im.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.widget.BasePopupWindow;

public class GroupMemberSettingPop extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout ll_send;
    private LinearLayout ll_check_homepage;
    private LinearLayout ll_remove;
    private LinearLayout ll_child_page;
    private TextView tv_send;
    private TextView tv_check_homepage;
    private TextView tv_remove;
    private TextView tv_cancel;
    /**
     * onClick calls this listener without a null check, so it must be set before an action row can
     * be tapped.
     */
    private ManagerMemberListener listener;
    /**
     * Holds the member last passed to setMember; onClick reports this member's user_id.
     */
    private GroupMember member;

    public GroupMemberSettingPop(Activity baseActivity) {
        super(baseActivity);
    }

    public void setManagerMemberListener(ManagerMemberListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popwindow_groupmember_setting;
    }

    @Override
    protected void onViewCreated(View view) {
        ll_send = (LinearLayout) view.findViewById(R.id.ll_send);
        ll_check_homepage = (LinearLayout) view.findViewById(R.id.ll_check_homepage);
        ll_remove = (LinearLayout) view.findViewById(R.id.ll_remove);
        ll_child_page = (LinearLayout) view.findViewById(R.id.ll_child_page);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        tv_check_homepage = (TextView) view.findViewById(R.id.tv_check_homepage);
        tv_remove = (TextView) view.findViewById(R.id.tv_remove);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ll_send.setOnClickListener(this);
        ll_check_homepage.setOnClickListener(this);
        ll_remove.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    public void setMember(GroupMember member) {
        this.member = member;
        // Mobile is passed as "", so an empty user_name yields only the identity prefix and never
        // any digits.
        tv_send.setText("发送消息至 " + RongUtils.getDefaultName(member.user_name, "", member.user_type));
        tv_check_homepage.setText("查看" + RongUtils.getDefaultName(member.user_name, "", member.user_type) + "主页");
        tv_remove.setText("移除 " + RongUtils.getDefaultName(member.user_name, "", member.user_type));
        // Only user_type "2" makes the send and homepage rows visible. Nothing here hides them, so
        // for other types they keep whatever visibility they already had.
        if ("2".equals(member.user_type)) {
            ll_send.setVisibility(View.VISIBLE);
            ll_check_homepage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Each action row reports the member id before closing. Cancel only closes the popup.
        if (v.getId() == R.id.ll_send) {
            listener.sendMessage(member.user_id);
            dismiss();
        } else if (v.getId() == R.id.ll_check_homepage) {
            listener.checkHomePage(member.user_id);
            dismiss();
        } else if (v.getId() == R.id.ll_remove) {
            listener.removeMember(member.user_id);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.ExitPopupWindowAnimStyle);
        // Dismissal restores the brightness that showAtLocation lowered.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The activity is dimmed before the window is shown, so the popup appears over a
        // background that is already dark.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface ManagerMemberListener {
        public void sendMessage(String id);

        public void checkHomePage(String id);

        public void removeMember(String id);
    }
}

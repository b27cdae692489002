/*
 * Adds a contact-card entry to a conversation's extension panel. Tapping it opens
 * OrganizationActivity in card-selection mode, and the picked Friend comes back through
 * onActivityResult and is sent into the open conversation as a card message. onClick stores the
 * conversation fragment in a field that onActivityResult later reads for its presenter and target
 * id, so a result is handled only after a click on the same instance. The sender's user id comes
 * from the single RongToken row in the local database.
 */
package com.renteto.parents.x.im.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.ContactMessageWithUser;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.message.ContactMessage;
import com.renteto.parents.x.im.ui.activity.OrganizationActivity;
import com.renteto.parents.x.im.ui.fragment.ConversationFragmentEx;
import com.renteto.parents.x.im.ui.presenter.ConversationExPresenter;
import com.renteto.parents.x.im.utils.RongUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

/**
 * 名片消息插件
 */
public class ContactCardPlugin implements IPluginModule {

    /**
     * Set by onClick and read in onActivityResult; it is the conversation the picker was opened
     * from.
     */
    private ConversationFragmentEx fragmentEx;
    /**
     * Kept across calls: it is reassigned only when the token table holds exactly one row, so with
     * zero or several rows the value from an earlier result is reused, or nothing is sent if none
     * was ever set.
     */
    private RongToken rongToken;


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_contact_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_contact);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (currentFragment instanceof ConversationFragmentEx) {
            fragmentEx = (ConversationFragmentEx) currentFragment;
        }
        Intent selectIntent = new Intent(fragmentEx.getActivity(), OrganizationActivity.class);
        // TITLE and SELECT_CARD put the organization screen into picking mode with the
        // organization string as its heading.
        selectIntent.putExtra("TITLE", currentFragment.getString(R.string.organization));
        selectIntent.putExtra("SELECT_CARD", true);
        // Request code 95 routes the result back to this plugin's onActivityResult, which also
        // requires result code 94; the panel is collapsed while the picker is open.
        extension.startActivityForPluginResult(selectIntent, 95, this);
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 95 && resultCode == 94) {
            // A missing or null FRIEND extra ends handling without sending.
            Friend friend = data.getParcelableExtra("FRIEND");
            if(friend!=null){
                RongTokenDao rongTokenDao = DbCoreManager.getDaoSession().getRongTokenDao();
                List<RongToken> rongTokens = rongTokenDao.loadAll();
                if(rongTokens.size()==1){
                    rongToken = rongTokens.get(0);
                }
                // The card goes to the other side of this conversation through the server; the
                // picked contact is used up, so backing out of the picker later sends nothing.
                OrganizationEvent.friend = null;
                if (rongToken != null) {
                    ConversationExPresenter presenter = fragmentEx.getPresenter();
                    // The message pairs the picked friend with the current user's details from the
                    // presenter, and the receiving friend is looked up from the conversation's
                    // target id.
                    presenter.sendCardMessage(rongToken.getUserId(), fragmentEx.getTargetId(), ContactMessage.OBJECT_NAME,
                            new ContactMessageWithUser(friend, presenter.getUserDetail()), RongUtils.getFriend(fragmentEx.getTargetId()));
                }
            }
        }
    }
}

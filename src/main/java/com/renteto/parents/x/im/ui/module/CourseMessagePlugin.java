/*
 * Adds a course entry to a conversation's extension panel. Tapping it opens
 * SelectCourseWebActivity, whose JSON result is parsed into a CourseEntity and sent into the open
 * conversation as a course message. onClick stores the fragment that onActivityResult later uses
 * for its presenter and target id, so the click must come first on the same instance. The sender's
 * user id comes from the single RongToken row in the local database.
 */
package com.renteto.parents.x.im.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.CourseEntity;
import com.renteto.parents.x.im.entity.CourseMessageWithUser;
import com.renteto.parents.x.im.message.CourseMessage;
import com.renteto.parents.x.im.ui.activity.SelectCourseWebActivity;
import com.renteto.parents.x.im.ui.fragment.ConversationFragmentEx;
import com.renteto.parents.x.im.ui.presenter.ConversationExPresenter;
import com.renteto.parents.x.im.utils.RongUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

/**
 * 课程消息插件
 */
public class CourseMessagePlugin implements IPluginModule {

    /**
     * Set by onClick and read in onActivityResult for the presenter and target id.
     */
    private ConversationFragmentEx conversationFragmentEx;
    /**
     * Reassigned only when exactly one token row exists; otherwise an earlier value is reused, and
     * if none was ever set nothing is sent.
     */
    private RongToken rongToken;


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_course_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_course);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (currentFragment instanceof ConversationFragmentEx) {
            conversationFragmentEx = (ConversationFragmentEx) currentFragment;
        }
        Intent selectIntent = new Intent(conversationFragmentEx.getActivity(), SelectCourseWebActivity.class);
        // No extras are passed; request code 97 is the value onActivityResult checks for.
        extension.startActivityForPluginResult(selectIntent, 97, this);
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only result code 96 for request 97 is handled; any other result, such as backing out of
        // the course screen, is ignored.
        if (requestCode == 97 && resultCode == 96) {
            // DATA holds the chosen course as a JSON string; a null or empty string skips sending.
            String courseModel = data.getStringExtra("DATA");
            if(!TextUtils.isEmpty(courseModel)){
                // Gson fills CourseEntity from the JSON fields whose names match.
                CourseEntity entity = new Gson().fromJson(courseModel,CourseEntity.class);
                RongTokenDao rongTokenDao = DbCoreManager.getDaoSession().getRongTokenDao();
                List<RongToken> rongTokens = rongTokenDao.loadAll();
                if (rongTokens.size() == 1) {
                    rongToken = rongTokens.get(0);
                }
                // The course goes to the other side of this conversation through the server.
                if (rongToken != null) {
                    ConversationExPresenter presenter = conversationFragmentEx.getPresenter();
                    // The message pairs the course with the current user's details from the
                    // presenter, and the receiving friend is looked up from the target id.
                    presenter.sendCourseMessage(rongToken.getUserId(), conversationFragmentEx.getTargetId(), CourseMessage.OBJECT_NAME,
                            new CourseMessageWithUser(entity, presenter.getUserDetail()), RongUtils.getFriend(conversationFragmentEx.getTargetId()));
                }
            }
        }
    }
}

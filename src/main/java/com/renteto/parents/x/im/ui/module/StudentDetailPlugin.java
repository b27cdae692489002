/*
 * Adds a student-detail entry to a conversation's extension panel that sends a card for the stored
 * student as soon as it is tapped, without opening another screen. onClick reads the sender's user
 * id from the single RongToken row in the local database, the student from SpsActions and the
 * merchant id from ApiConfig, then hands the message to the conversation fragment's presenter.
 * onActivityResult has nothing to do because no activity is started.
 */
package com.renteto.parents.x.im.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.StudentMessageWithUser;
import com.renteto.parents.x.im.message.StudentDetailMessage;
import com.renteto.parents.x.im.ui.fragment.ConversationFragmentEx;
import com.renteto.parents.x.im.ui.presenter.ConversationExPresenter;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

/**
 * 学员详情插件
 */
public class StudentDetailPlugin implements IPluginModule {

    /**
     * Reassigned only when exactly one token row exists, so an earlier value carries over to later
     * taps when the table has zero or several rows.
     */
    private RongToken rongToken;


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_student_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_student);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        RongTokenDao rongTokenDao = DbCoreManager.getDaoSession().getRongTokenDao();
        List<RongToken> rongTokens = rongTokenDao.loadAll();
        if (rongTokens.size() == 1) {
            rongToken = rongTokens.get(0);
        }
        // The current child's card goes to the other side of this conversation through the server.
        if (rongToken != null && currentFragment instanceof ConversationFragmentEx) {
            ConversationFragmentEx fragmentEx = (ConversationFragmentEx) currentFragment;
            ConversationExPresenter presenter = fragmentEx.getPresenter();
            LoginResponse.Result.Student student = SpsActions.getStudent();
            presenter.sendStudentMessage(rongToken.getUserId(), fragmentEx.getTargetId(), StudentDetailMessage.OBJECT_NAME,
                    new StudentMessageWithUser(student.student_id, student.student_name, student.student_avatar, "学员详情",
                            ApiConfig.getMerchantId(), presenter.getUserDetail()), RongUtils.getFriend(fragmentEx.getTargetId()));
        }
        // Runs whether or not a message was sent, so every tap closes the panel.
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

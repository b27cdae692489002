package com.renteto.parents.x.im.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

/**
 * 学员详情插件
 */
public class StudentDetailPlugin implements IPluginModule {

    /**
     * Set on click from the stored token table, and kept across clicks.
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
        // Reads all stored tokens on every click. Only a single row is taken, and zero or several
        // leave the previous value.
        RongTokenDao rongTokenDao = DbCoreManager.getDaoSession().getRongTokenDao();
        List<RongToken> rongTokens = rongTokenDao.loadAll();
        if (rongTokens.size() == 1) {
            rongToken = rongTokens.get(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

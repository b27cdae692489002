/*
 * A bare contacts screen: it inflates activity_contact, does nothing in onViewCreated, and uses a
 * presenter with no behaviour of its own.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * des:联系人
 */

public class ContactActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {

    public static void startFrom(Activity resource) {
        Intent intent = new Intent(resource, ContactActivity.class);
        resource.startActivity(intent);
    }


    @Override
    protected void onViewCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // This is an empty anonymous subclass, because createPresenter must return some
        // BasePresenter instance.
        return new BasePresenter<BaseView>() {
        };
    }
}

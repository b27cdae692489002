/*
 * Screen for editing the user's real name, opened for a result. onViewCreated looks up the
 * XEditText itself and pre-fills it from RenteToParent.name(). On a throttled save click it sends
 * the text to EditRealNamePresenter. When the presenter reports success through setSuccessResult,
 * the screen returns RESULT_CODE_EDIT_REAL_NAME_SUCCESS and closes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.EditRealNamePresenter;
import com.renteto.parents.x.ui.mine.view.EditRealNameView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class EditRealNameActivity extends BaseMvpActivity<EditRealNameView,EditRealNamePresenter> implements EditRealNameView {
    /**
     * Uses startActivityForResult with REQUEST_CODE_EDIT_REAL_NAME, so the caller must check for
     * that request code.
     */
    public static void startFrom(Activity context){
        Intent intent = new Intent(context,EditRealNameActivity.class);
        context.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_REAL_NAME);
    }

    @Override
    protected EditRealNamePresenter createPresenter() {
        return new EditRealNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_realname;
    }

    @Override
    protected void onViewCreated() {
        realName = (XEditText) findViewById(R.id.realName);
        addViewSubscription(RxView.clicks(findViewById(R.id.save))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends the text as typed; nothing here trims or checks it.
                        _presenter.uploadUserRealName(realName.getText().toString());
                    }
                }));

        String oldUserName = RenteToParent.name();
        // A missing stored name is treated as empty so the length check below can run.
        if(oldUserName==null)oldUserName = "";
        int key = 10;
        // The limit is 10, or the old name's length if that is longer: a 14-character name gives
        // 14, a 6-character one gives 10. The filter is set before setText because TextView
        // applies input filters to setText, so a long existing name is not cut off.
        if(oldUserName.length()>10)key = oldUserName.length();
        realName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(key)});
        realName.setText(oldUserName);
    }

    XEditText realName;

    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    public void setSuccessResult() {
        setResult(Constants.RESULT_CODE_EDIT_REAL_NAME_SUCCESS);
        finish();
    }
}

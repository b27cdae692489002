/*
 * Screen for editing the user name, following the same flow as the real-name editor. The field is
 * looked up by hand and pre-filled from RenteToParent.userName() with a length limit. A throttled
 * save sends the new and old names to EditUserNamePresenter, and setSuccessResult returns
 * RESULT_CODE_EDIT_USER_NAME_SUCCESS and finishes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.EditUserNamePresenter;
import com.renteto.parents.x.ui.mine.view.EditUserNameView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class EditUserNameActivity extends BaseMvpActivity<EditUserNameView,EditUserNamePresenter> implements EditUserNameView  {
    /**
     * Opened for a result with REQUEST_CODE_EDIT_USER_NAME.
     */
    public static void startFrom(Activity context){
        Intent intent = new Intent(context,EditUserNameActivity.class);
        context.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_USER_NAME);
    }

    @Override
    protected EditUserNamePresenter createPresenter() {
        return new EditUserNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_username;
    }

    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        userName = (XEditText) findViewById(R.id.userName);
        addViewSubscription(RxView.clicks(findViewById(R.id.save))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reads the oldUserName field when the click happens, which is after
                        // onViewCreated has assigned it below.
                        _presenter.uploadUserName(userName.getText().toString(),oldUserName);
                    }
                }));
        oldUserName = RenteToParent.userName();
        // This local shadows the field, and only the local is replaced by "" when null. The field
        // passed to the presenter keeps the raw value, which may be null.
        String oldUserName = this.oldUserName;
        if(oldUserName==null)oldUserName = "";
        int key = 10;
        // The limit is 10, or the old name's length if that is longer; for example, 12 characters
        // gives 12. It is set before setText so the filter does not trim the old name.
        if(oldUserName.length()>10)key = oldUserName.length();
        userName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(key)});
        userName.setText(oldUserName);

    }
    XEditText userName;
    private String oldUserName;

    @Override
    public void setSuccessResult() {
        setResult(Constants.RESULT_CODE_EDIT_USER_NAME_SUCCESS);
        finish();
    }
}

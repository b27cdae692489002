/*
 * Edits a child's telephone number and returns it under "CHILD_PHONE" with result code
 * Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS. In phone-only mode it returns the typed number
 * directly. In child mode it prefills the child's telephone and sends a changed number through the
 * presenter, finishing from setSuccessResult. Unlike the name editors, it sets no length cap and
 * also refuses a number equal to RenteToParent.phone().
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.EditChildPhonePresenter;
import com.renteto.parents.x.student.view.EditChildPhoneView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class EditChildPhoneActivity extends BaseMvpActivity<EditChildPhoneView,EditChildPhonePresenter> implements EditChildPhoneView {
    XEditText childPhone;

    /**
     * Phone-only mode: the caller gets the number back without any request being made here.
     */
    public static void startFrom(Activity activity,boolean phoneOnly) {
        Intent intent=new Intent(activity,EditChildPhoneActivity.class);
        intent.putExtra("EDIT_PHONE_ONLY",phoneOnly);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_PHONE);
    }

    /**
     * Child mode: the child is carried under "CHILD" and read back in onViewCreated.
     */
    public static void startFrom(Activity activity, StudentsResponse.Student child){
        Intent intent=new Intent(activity, EditChildPhoneActivity.class);
        new BundleBuilder().addParcelable("CHILD",child).wrapperTo(intent);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_PHONE);
    }

    /**
     * Only filled in child mode; the save handler reads it only after the phone-only branch has
     * been ruled out.
     */
    private StudentsResponse.Student student;

    @Override
    protected EditChildPhonePresenter createPresenter() {
        return new EditChildPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childphone;
    }

    @Override
    protected void onViewCreated() {
        childPhone = (XEditText) findViewById(R.id.childPhone);
        if (!getIntent().getBooleanExtra("EDIT_PHONE_ONLY",false)){
            student= (StudentsResponse.Student) getIntent().getParcelableExtra("CHILD");
            if (student==null){
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            // The stored telephone is shown as it is, with no input filter applied.
            childPhone.setText(student.telephone);
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed only for the emptiness test, so a field holding just spaces
                // is refused.
                if (TextUtils.isEmpty(childPhone.getNonSeparatorText().replace(" ",""))){
                    toastMsg(R.string.toast_empty_child_phone);
                }else if (childPhone.getNonSeparatorText().equals(RenteToParent.phone())){
                    toastMsg(R.string.toast_telephone_error);
                }else if(getIntent().getBooleanExtra("EDIT_PHONE_ONLY",false)){
                    Intent phoneIntent=new Intent();
                    phoneIntent.putExtra("CHILD_PHONE",childPhone.getNonSeparatorText());
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS,phoneIntent);
                    finish();
                }else if (childPhone.getNonSeparatorText().equals(student.telephone)){
                    toastMsg(R.string.toast_nothing_changed);
                }else {
                    _presenter.editChildPhone(student.id,childPhone.getNonSeparatorText());
                }
            }
        });
    }

    @Override
    public void setSuccessResult() {
        Intent phoneIntent=new Intent();
        phoneIntent.putExtra("CHILD_PHONE",childPhone.getNonSeparatorText());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS,phoneIntent);
        finish();
    }
}

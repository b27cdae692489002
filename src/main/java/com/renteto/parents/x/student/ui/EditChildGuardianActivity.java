/*
 * Lets the user edit a child's guardian name and hands it back to the launching activity with
 * result code Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS and the extra
 * "CHILD_GUARDIAN_NAME". Started with only the boolean flag, it collects a value and returns it at
 * once. Started with a child, it prefills the child's contacter and sends a changed value through
 * the presenter. In that case the result is returned only when the presenter calls
 * setSuccessResult. The extras written by the chosen startFrom overload fix the mode for the whole
 * screen.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.EditChildGuardianPresenter;
import com.renteto.parents.x.student.view.EditChildGuardianView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class EditChildGuardianActivity extends BaseMvpActivity<EditChildGuardianView,EditChildGuardianPresenter> implements EditChildGuardianView {

    XEditText childGuardian;

    /**
     * Value-only mode: no child is attached, so student stays null and the saved text goes
     * straight back to the caller.
     */
    public static void startFrom(Activity activity,boolean guardianNameOnly) {
        Intent intent=new Intent(activity,EditChildGuardianActivity.class);
        intent.putExtra("EDIT_GUARDIAN_NAME_ONLY",guardianNameOnly);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME);
    }

    /**
     * Child mode: the child is stored under "CHILD", the key onViewCreated reads back.
     */
    public static void startFrom(Activity activity, StudentsResponse.Student child){
        Intent intent=new Intent(activity, EditChildGuardianActivity.class);
        new BundleBuilder().addParcelable("CHILD",child).wrapperTo(intent);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME);
    }

    /**
     * Set only in child mode; stays null in value-only mode.
     */
    private StudentsResponse.Student student;

    @Override
    protected EditChildGuardianPresenter createPresenter() {
        return new EditChildGuardianPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_guardian;
    }

    @Override
    protected void onViewCreated() {
        childGuardian = (XEditText) findViewById(R.id.childGuardian);
        if (!getIntent().getBooleanExtra("EDIT_GUARDIAN_NAME_ONLY",false)){
            student= (StudentsResponse.Student) getIntent().getParcelableExtra("CHILD");
            if (student==null){
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            String oldUserName=student.contacter!=null?student.contacter:"";
            // The cap is 10 characters, raised to the current value's length; a 14-character
            // contacter gets a limit of 14, so the filter set below does not cut it when setText
            // runs.
            int maxLength=10;
            if (oldUserName.length()>10){
                maxLength=oldUserName.length();
            }
            childGuardian.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            childGuardian.setText(oldUserName);
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing spaces makes input made only of spaces count as empty, but the text
                // returned or sent still keeps its spaces.
                if (TextUtils.isEmpty(childGuardian.getNonSeparatorText().replace(" ",""))){
                    toastMsg(R.string.toast_empty_child_guardian);
                }else if(getIntent().getBooleanExtra("EDIT_GUARDIAN_NAME_ONLY",false)){
                    Intent guardianIntent=new Intent();
                    guardianIntent.putExtra("CHILD_GUARDIAN_NAME",childGuardian.getNonSeparatorText());
                    setResult(Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS,guardianIntent);
                    finish();
                }else if (childGuardian.getNonSeparatorText().equals(student.contacter)){
                    toastMsg(R.string.toast_nothing_changed);
                }else {
                    _presenter.editChildGuardian(student.id,childGuardian.getNonSeparatorText());
                }
            }
        });
    }

    @Override
    public void setSuccessResult() {
        Intent guardianIntent=new Intent();
        guardianIntent.putExtra("CHILD_GUARDIAN_NAME",childGuardian.getNonSeparatorText());
        setResult(Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS,guardianIntent);
        finish();
    }
}

/*
 * Edits a child's name and returns it under "CHILD_NAME" with result code
 * Constants.REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS. When the "EDIT_NAME_ONLY" flag is true, the
 * screen only gathers a name for the caller and finishes on save. When a child is passed instead,
 * it prefills the child's current name and asks the presenter to store a changed one. It then
 * waits for setSuccessResult before returning the result. The flag is read from the intent again
 * on every save, so both startFrom overloads must stay in step with these reads.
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
import com.renteto.parents.x.student.presenter.EditChildNamePresenter;
import com.renteto.parents.x.student.view.EditChildNameView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class EditChildNameActivity extends BaseMvpActivity<EditChildNameView,EditChildNamePresenter> implements EditChildNameView {

    XEditText childName;


    /**
     * No child travels with this intent, so later code must not touch student in this mode.
     */
    public static void startFrom(Activity activity,boolean nameOnly) {
        Intent intent=new Intent(activity,EditChildNameActivity.class);
        intent.putExtra("EDIT_NAME_ONLY",nameOnly);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_NAME);
    }

    /**
     * The child is attached under "CHILD"; onViewCreated closes the screen with a toast if it
     * cannot be read back.
     */
    public static void startFrom(Activity activity, StudentsResponse.Student child){
        Intent intent=new Intent(activity, EditChildNameActivity.class);
        new BundleBuilder().addParcelable("CHILD",child).wrapperTo(intent);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_NAME);
    }

    private StudentsResponse.Student student;

    @Override
    protected EditChildNamePresenter createPresenter() {
        return new EditChildNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childname;
    }

    @Override
    protected void onViewCreated() {
        childName = (XEditText) findViewById(R.id.childName);
        if (!getIntent().getBooleanExtra("EDIT_NAME_ONLY",false)){
            student= (StudentsResponse.Student) getIntent().getParcelableExtra("CHILD");
            if (student==null){
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            // A missing name is shown as empty text, so the length check below always has a string
            // to work on.
            String oldUserName=student.name!=null?student.name:"";
            // The limit is 10 unless the current name is longer. A 12-character name yields 12, so
            // setting it through the filter keeps every character.
            int maxLength=10;
            if (oldUserName.length()>10){
                maxLength=oldUserName.length();
            }
            childName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            childName.setText(oldUserName);
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input, including spaces only, is rejected before either mode is handled.
                if (TextUtils.isEmpty(childName.getNonSeparatorText().replace(" ",""))){
                    toastMsg(R.string.toast_empty_child_name);
                }else if(getIntent().getBooleanExtra("EDIT_NAME_ONLY",false)){
                    Intent nameIntent=new Intent();
                    nameIntent.putExtra("CHILD_NAME",childName.getNonSeparatorText());
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS,nameIntent);
                    finish();
                }else if (childName.getNonSeparatorText().equals(student.name)){
                    toastMsg(R.string.toast_nothing_changed);
                }else {
                    // Sends the child's id and the new name; the screen stays open until the
                    // presenter reports success.
                    _presenter.editChildName(student.id,childName.getNonSeparatorText());
                }
            }
        });
    }

    @Override
    public void setSuccessResult() {
        Intent nameIntent=new Intent();
        nameIntent.putExtra("CHILD_NAME",childName.getNonSeparatorText());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS,nameIntent);
        finish();
    }
}

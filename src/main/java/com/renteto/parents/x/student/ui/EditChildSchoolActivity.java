/*
 * Edits a child's school name in a plain EditText and returns it under "CHILD_SCHOOL" with result
 * code Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS. With "VALUE_ONLY" set, saving returns the
 * text right away. With a child attached, the current school name is prefilled and a changed name
 * is sent to the presenter along with the child's id. The result is set only in setSuccessResult.
 * GradeSelectActivity opens this screen from its toolbar in either mode.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.EditChildSchoolPresenter;
import com.renteto.parents.x.student.view.EditChildSchoolView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class EditChildSchoolActivity extends BaseMvpActivity<EditChildSchoolView,EditChildSchoolPresenter> implements EditChildSchoolView {
    EditText childSchool;

    /**
     * Value-only launch: student is never loaded, and saving returns the text without a request.
     */
    public static void startFrom(Activity activity,boolean valueOnly) {
        Intent intent=new Intent(activity,EditChildSchoolActivity.class);
        intent.putExtra("VALUE_ONLY",valueOnly);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    /**
     * Child launch: the child goes under "CHILD" for onViewCreated to read.
     */
    public static void startFrom(Activity activity, StudentsResponse.Student child){
        Intent intent=new Intent(activity, EditChildSchoolActivity.class);
        new BundleBuilder().addParcelable("CHILD",child).wrapperTo(intent);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    /**
     * Null in value-only mode; the save handler reaches it only after the value-only branch.
     */
    private StudentsResponse.Student student;

    @Override
    protected EditChildSchoolPresenter createPresenter() {
        return new EditChildSchoolPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childschool;
    }

    @Override
    protected void onViewCreated() {
        childSchool = (EditText) findViewById(R.id.childSchool);
        if (!getIntent().getBooleanExtra("VALUE_ONLY",false)){
            student= (StudentsResponse.Student) getIntent().getParcelableExtra("CHILD");
            if (student==null){
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            // Prefills the stored school name so that saving it untouched can be detected.
            childSchool.setText(student.student_school_name);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing spaces here treats a spaces-only entry as empty; the returned value
                // keeps the original spacing.
                if (TextUtils.isEmpty(childSchool.getText().toString().replace(" ", ""))) {
                    toastMsg(R.string.toast_empty_child_school);
                } else if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                    Intent schoolIntent = new Intent();
                    schoolIntent.putExtra("CHILD_SCHOOL", childSchool.getText().toString());
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, schoolIntent);
                    finish();
                } else if (childSchool.getText().toString().equals(student.student_school_name)) {
                    toastMsg(R.string.toast_nothing_changed);
                } else {
                    _presenter.editChildSchool(student.id, childSchool.getText().toString());
                }
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Called by the presenter after the update succeeds, so the caller gets the name that was
        // sent.
        Intent schoolIntent=new Intent();
        schoolIntent.putExtra("CHILD_SCHOOL",childSchool.getText().toString());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS,schoolIntent);
        finish();
    }
}

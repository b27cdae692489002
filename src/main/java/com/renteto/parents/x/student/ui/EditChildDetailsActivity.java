/*
 * Edits a child's detailed address in one text field and reports the text to the caller under
 * "CHILD_DETAILS". When launched with a student, it prefills the current address and sends the
 * saved text to the presenter; setSuccessResult then returns it and closes. In EDIT_NAME_ONLY mode
 * no student is read, and saving returns the text directly.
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
import com.renteto.parents.x.student.presenter.EditChildAddressPresenter;
import com.renteto.parents.x.student.view.EditChildAddressView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class EditChildDetailsActivity extends BaseMvpActivity<EditChildAddressView, EditChildAddressPresenter> implements EditChildAddressView {
    XEditText childAddressDetails;


    private StudentsResponse.Student student;

    /**
     * Mode without a student: the caller only gets the typed text back and must save it itself.
     */
    public static void startFrom(Activity source, boolean editNameOnly) {
        Intent intent = new Intent(source, EditChildDetailsActivity.class);
        intent.putExtra("EDIT_NAME_ONLY", editNameOnly);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS);
    }

    /**
     * Mode with a student, used by EditChildActivity; both overloads share
     * REQUEST_CODE_EDIT_CHILD_ADDRESS.
     */
    public static void startFrom(Activity source, StudentsResponse.Student student) {
        Intent intent = new Intent(source, EditChildDetailsActivity.class);
        BundleBuilder builder = new BundleBuilder().addParcelable("CHILD", student);
        builder.wrapperTo(intent);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS);
    }

    @Override
    protected EditChildAddressPresenter createPresenter() {
        return new EditChildAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childaddress;
    }

    @Override
    protected void onViewCreated() {
        childAddressDetails = (XEditText) findViewById(R.id.childAddressDetails);
        if (!getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            String oldUserName = student.address;
            oldUserName = oldUserName == null ? "" : oldUserName;
            // The limit is 10 characters unless the existing address is longer, so a 14-character
            // address gets a limit of 14 and is not cut off; in EDIT_NAME_ONLY mode this code sets
            // no filter.
            int maxLength = 10;
            if (oldUserName.length() > 10) {
                maxLength = oldUserName.length();
            }
            childAddressDetails.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            childAddressDetails.setText(oldUserName);
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped only for the emptiness check, so "   " is rejected, while
                // the saved text keeps its spaces.
                String address = childAddressDetails.getNonSeparatorText().replace(" ", "");
                if (TextUtils.isEmpty(address)) {
                    toastMsg(R.string.toast_empty_child_name);
                } else {
                    if (getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
                        Intent extras = new Intent();
                        extras.putExtra("CHILD_DETAILS", childAddressDetails.getNonSeparatorText());
                        setResult(Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS, extras);
                        finish();
                    } else {
                        // Sends the text with the student id; the screen stays open until
                        // setSuccessResult finishes it.
                        _presenter.editChildAddress(student.id, childAddressDetails.getNonSeparatorText());
                    }
                }
            }
        });
    }

    /**
     * Returns the text with REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS, the code EditChildActivity
     * checks, then closes.
     */
    @Override
    public void setSuccessResult() {
        Intent extras = new Intent();
        extras.putExtra("CHILD_DETAILS", childAddressDetails.getNonSeparatorText());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS, extras);
        finish();
    }
}

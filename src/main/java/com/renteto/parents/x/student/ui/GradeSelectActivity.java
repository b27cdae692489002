/*
 * Lists either classes or grades, according to the "PARAMS" extra. The list is loaded by the
 * presenter and shown through fillGradeClass and the status layout. In value-only mode, tapping an
 * item returns its name and id to the caller at once. With a child attached, a tap sends an update
 * through the presenter, and the result is set in setSuccessResult from the tapped item kept in
 * school. The toolbar's right button opens EditChildSchoolActivity. When a school-success result
 * comes back under the grade request code, it is forwarded to this screen's own caller.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.SchoolsAdapter;
import com.renteto.parents.x.student.presenter.GradeSelectPresenter;
import com.renteto.parents.x.student.view.GradeSelectView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class GradeSelectActivity extends BaseMvpStatusActivity<GradeSelectView, GradeSelectPresenter> implements GradeSelectView {

    ListView schools;

    private SchoolsAdapter schoolsAdapter;

    /**
     * Value-only launch: no child is passed, so item taps return the chosen entry directly.
     */
    public static void startFrom(Activity activity, int resultCode, int type, boolean valueOnly) {
        Intent intent = new Intent(activity, GradeSelectActivity.class);
        intent.putExtra("VALUE_ONLY", valueOnly);
        intent.putExtra("PARAMS", type);
        intent.putExtra("RESULTCODE", resultCode);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_GRADE);
    }

    /**
     * Child launch: "VALUE_ONLY" is not set, so it reads as false and item taps go through the
     * presenter.
     */
    public static void startFrom(Activity activity, int type, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, GradeSelectActivity.class);
        intent.putExtra("PARAMS", type);
        new BundleBuilder().addParcelable("CHILD", child).wrapperTo(intent);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_GRADE);
    }

    //年级类型
    public static final int CLASSTYPE = 1;
    public static final int GRADETYPE = 2;

    /**
     * Read from "PARAMS", with CLASSTYPE as the default; any value other than CLASSTYPE is handled
     * as a grade, both in the title and in the result.
     */
    private int type;

    private StudentsResponse.Student student;

    /**
     * The item tapped last; setSuccessResult builds the result from it, so it must be set before
     * the presenter reports success.
     */
    private ChildSchoolsResponse.Result.School school;

    private int resultCode;

    @Override
    protected void initTitleBar() {
        // CLASSTYPE gets the class-selection title; every other type gets the grade-selection
        // title.
        setTitleCenter(CLASSTYPE == type ? "选择就读班级":"选择就读年级");
    }

    @Override
    protected void onRetryClick() {
        // Shows the processing dialog and reloads the same type that failed.
        processingDialog();
        _presenter.loadGrade(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_grade;
    }

    @Override
    protected GradeSelectPresenter createPresenter() {
        return new GradeSelectPresenter();
    }

    @Override
    protected void onViewCreated() {
        schools = (ListView) findViewById(R.id.swipe_target);
        // The default applies when the extra is absent, as in the child launch.
        resultCode = getIntent().getIntExtra("RESULTCODE", Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS);
        type = getIntent().getIntExtra("PARAMS", CLASSTYPE);
        // Called only after type is read, so the title matches the requested type.
        initTitleBar();
        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            student = (StudentsResponse.Student) getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
            }
        }
        addViewSubscription(RxView.clicks(toolbar.getRightImageButton())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the school editor in the same mode as this screen, passing student
                        // along in child mode.
                        if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                            EditChildSchoolActivity.startFrom(visitActivity(), true);
                        } else {
                            EditChildSchoolActivity.startFrom(visitActivity(), student);
                        }
                    }
                }));

        addViewSubscription(RxAdapterView.itemClickEvents(schools)
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // The adapter exists here because clicks can only come from rows it
                        // supplied through fillGradeClass.
                        school = schoolsAdapter.getItem(event.position());
                        if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                            Intent childGradeIntent = new Intent();
                            // Returns class extras for CLASSTYPE and grade extras otherwise, each
                            // with its own success result code.
                            if (CLASSTYPE == type) {
                                childGradeIntent.putExtra("CHILD_CLASS", school.name);
                                childGradeIntent.putExtra("CHILD_CLASS_ID", school.id);
                                setResult(Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS, childGradeIntent);
                            } else {
                                childGradeIntent.putExtra("CHILD_GRADE", school.name);
                                childGradeIntent.putExtra("CHILD_GRADE_ID", school.id);
                                setResult(Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS, childGradeIntent);
                            }
                            finish();
                        } else {
                            // Skips the request when the tapped item matches the child's stored
                            // school name or school id. If this comparison throws, the exception
                            // is swallowed and the update is still sent.
                            try {
                                if (school.name.equals(student.student_school_name)||school.id.equals(student.student_school_id)) {
                                    toastMsg(R.string.toast_nothing_changed);
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            // Sends type, the child's id and the item's id and name; the screen
                            // finishes only when setSuccessResult runs.
                            _presenter.updateChildSchool(type,student.id, school.id,school.name);
                        }
                    }
                }));
        // Starts the first load; onRetryClick repeats this call after an error.
        _presenter.loadGrade(type);
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void fillGradeClass(List<ChildSchoolsResponse.Result.School> schools) {
        // Switches the status layout to content before filling the list, so an earlier empty or
        // error page is hidden.
        statusLayoutManager.showContent();
        this.schools.setVisibility(View.VISIBLE);
        // The adapter is created on the first load and reused afterwards, so a reload refreshes
        // the rows instead of replacing the adapter.
        if (schoolsAdapter == null) {
            schoolsAdapter = new SchoolsAdapter(schools);
            this.schools.setAdapter(schoolsAdapter);
        } else {
            schoolsAdapter.refresh(schools);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_CODE_EDIT_CHILD_GRADE:
                // Only a school-success result with data is forwarded; any other result code
                // leaves this screen open.
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS && data != null) {
                    String newSchool=data.getStringExtra("CHILD_SCHOOL");
                    // getStringExtra yields null when the sender did not put this key, and that
                    // null is forwarded as is.
                    String newSchoolId=data.getStringExtra("CHILD_SCHOOL_ID");
                    Intent gradeIntent = new Intent();
                    gradeIntent.putExtra("CHILD_SCHOOL", newSchool);
                    gradeIntent.putExtra("CHILD_SCHOOL_ID", newSchoolId);
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, gradeIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setSuccessResult() {
        // Without a tapped item there is nothing to report, so the screen stays open.
        if (school!=null){
            Intent childGradeIntent = new Intent();
            if (CLASSTYPE == type) {
                childGradeIntent.putExtra("CHILD_CLASS", school.name);
                childGradeIntent.putExtra("CHILD_CLASS_ID", school.id);
                setResult(Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS, childGradeIntent);
            } else {
                childGradeIntent.putExtra("CHILD_GRADE", school.name);
                childGradeIntent.putExtra("CHILD_GRADE_ID", school.id);
                setResult(Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS, childGradeIntent);
            }
            finish();
        }
    }
}

/*
 * Lets the user pick a school from a searchable list, in one of two modes set by the launching
 * intent. When the VALUE_ONLY extra is true, the tapped school's name and id go straight back to
 * the caller. Otherwise the CHILD student parcel is read, and the choice is sent to the presenter
 * as an update for that student. The presenter fills the list through fillSchools and the status
 * callbacks, filtered by searchCondition; the search key sets that filter and emptying the box
 * resets it. Results from the add-school screen are passed back to the caller under the same keys.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.SchoolsAdapter;
import com.renteto.parents.x.student.presenter.ChildSchoolsPresenter;
import com.renteto.parents.x.student.view.ChildSchoolsView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

/**
 * Description:选择学校
 */
public class ChildSchoolsActivity extends BaseMvpStatusActivity<ChildSchoolsView, ChildSchoolsPresenter> implements ChildSchoolsView {
    @Bind(R.id.inputBox)
    XEditText inputBox;
    /**
     * Not bound like inputBox; it is looked up by hand in onViewCreated, so it is null before
     * then.
     */
    ListView schools;
    private SchoolsAdapter schoolsAdapter;
    /**
     * Last school tapped; setSuccessResult reports this value and does nothing while it is still
     * null.
     */
    private ChildSchoolsResponse.Result.School school;
    /**
     * Current search filter, where empty means the full list; onRetryClick reuses it, so a retry
     * repeats the last search.
     */
    private String searchCondition = "";
    private InputMethodManager imm;
    /**
     * Child being edited; it stays null in VALUE_ONLY mode, where no code in this class reads it.
     */
    private StudentsResponse.Student student;

    /**
     * With value_only true the screen only picks a school; the result comes back under
     * REQUEST_CODE_EDIT_CHILD_SCHOOL.
     */
    public static void startFrom(Activity activity, boolean value_only) {
        Intent mIntent = new Intent(activity, ChildSchoolsActivity.class);
        mIntent.putExtra("VALUE_ONLY", value_only);
        activity.startActivityForResult(mIntent, Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    public static void startFrom(Activity activity, StudentsResponse.Student student) {
        Intent mIntent = new Intent(activity, ChildSchoolsActivity.class);
        // No VALUE_ONLY extra is set here, so it reads as false and the screen opens in edit mode
        // for this student.
        BundleBuilder mBuilder = new BundleBuilder().addParcelable("CHILD", student);
        mBuilder.wrapperTo(mIntent);
        activity.startActivityForResult(mIntent, Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("选择生源校");
        // The add button starts hidden, though its icon is still set and its click handler is
        // still registered in onViewCreated.
        getRightImageButton().setVisibility(View.GONE);
        getRightImageButton().setImageResource(R.mipmap.ic_add_red);
    }

    @Override
    protected void onRetryClick() {
        processingDialog();
        _presenter.loadSchools(searchCondition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_schools;
    }

    @Override
    protected ChildSchoolsPresenter createPresenter() {
        return new ChildSchoolsPresenter();
    }

    @Override
    protected void onViewCreated() {
        imm = (InputMethodManager) visitActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initTitleBar();
        schools = (ListView) findViewById(R.id.swipe_target);
        //判断当前是编辑还是仅选择
        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            //如果是编辑状态，获取当前孩子学校信息
            student = (StudentsResponse.Student) getIntent().getParcelableExtra("CHILD");
            // In edit mode a missing CHILD parcel is treated as an error: the screen shows a toast
            // and closes.
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
            }
        }
        //点击添加学校
        addViewSubscription(
                RxView.clicks(toolbar.getRightImageButton()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The add screen opens in the same mode as this one, and onActivityResult
                        // relays whatever it returns.
                        if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                            EditChildSchoolActivity.startFrom(visitActivity(), true);
                        } else {
                            EditChildSchoolActivity.startFrom(visitActivity(), student);
                        }
                    }
                })
        );
        //item点击事件
        addViewSubscription(RxAdapterView.itemClickEvents(schools)
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        // Kept in the field because setSuccessResult reads it later.
                        school = schoolsAdapter.getItem(adapterViewItemClickEvent.position());
                        if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("CHILD_SCHOOL",school.name);
                            intent.putExtra("CHILD_SCHOOL_ID",school.id);
                            // The caller must test for this custom success code, not RESULT_OK.
                            setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS,intent);
                            finish();
                        } else {
                            //如果是编辑状态，判断学校信息是否发生了修改
                            try {
                                // A matching name or a matching id alone counts as no change, so a
                                // school with the student's id but a different name is still
                                // rejected with a toast.
                                if (school.name.equals(student.student_school_name)
                                    || school.id.equals(student.student_school_id)) {
                                    toastMsg(R.string.toast_nothing_changed);
                                    return;
                                }
                            }catch (Exception e){
                            }

                            // Reached on a real change, and also when the comparison above threw
                            // (for instance a null name), because the empty catch swallows the
                            // exception.
                            _presenter.updateChildSchool(student.id, school.id, school.name);
                        }
                    }
                }));
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query; blank or whitespace-only text is ignored,
                // but the key is still consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(inputBox.getText().toString().trim())) {
                        searchCondition = inputBox.getText().toString().trim();
                        _presenter.loadSchools(searchCondition);
                    }
                    return true;
                }
                return false;
            }
        });
        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String condition = s.toString();
                    // Typing alone does not search; only emptying the box resets the filter and
                    // reloads the full list.
                    if (condition.length() == 0) {
                        searchCondition = "";
                        _presenter.loadSchools(searchCondition);
                    }
                }
            }
        });
        // First load has no filter, which matches the initial empty searchCondition.
        _presenter.loadSchools("");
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
    public void fillSchools(List<ChildSchoolsResponse.Result.School> schoolList) {
        // Content is shown first, so a list that arrives after an empty or error page replaces it.
        statusLayoutManager.showContent();
        schools.setVisibility(View.VISIBLE);
        // The adapter is created for the first list and kept, so later searches refresh it in
        // place.
        if (schoolsAdapter == null) {
            schoolsAdapter = new SchoolsAdapter(schoolList);
            schools.setAdapter(schoolsAdapter);
        } else {
            schoolsAdapter.refresh(schoolList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL:
                // Only a success with data from the add screen is relayed and closes this screen;
                // any other outcome leaves it open.
                if(resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS&&data!=null){
                    String cName = data.getStringExtra("CHILD_SCHOOL");
                    String cId = data.getStringExtra("CHILD_SCHOOL_ID");
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_SCHOOL",cName);
                    intent.putExtra("CHILD_SCHOOL_ID",cId);
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void setSuccessResult() {
        // Guarded because school stays null until an item is tapped.
        if (school != null) {
            Intent intent = new Intent();
            intent.putExtra("CHILD_SCHOOL", school.name);
            intent.putExtra("CHILD_SCHOOL_ID", school.id);
            setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, intent);
            finish();
        }
    }
}

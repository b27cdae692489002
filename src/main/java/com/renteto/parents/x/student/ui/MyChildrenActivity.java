/*
 * Lists the parent's children and works in one of two modes chosen by intent extras: a picker that
 * hands the chosen student back to the caller, or a manager where tapping a row opens the edit
 * screen and rows offer set-default and delete actions. onViewCreated reads the extras, wires the
 * listeners and asks the presenter to load, and the presenter answers through the MyChildrenView
 * callbacks. The adapter is built on the first fillChildren and only refreshed after that, so the
 * selectedStudent held at that moment seeds its checked row. Deletes, edit results and add results
 * each trigger another loadChildren, and a new default is also saved through SpsActions and
 * announced with a ChangeStudentEvent on the RxBus.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.student.adapter.ChildrenAdapter;
import com.renteto.parents.x.student.adapter.holder.ChildVH;
import com.renteto.parents.x.student.presenter.MyChildrenPresenter;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class MyChildrenActivity extends BaseMvpStatusActivity<MyChildrenView, MyChildrenPresenter> implements MyChildrenView {

    private static final String TAG = "MyChildrenActivity";
    ListView childrenList;
    Button selectOk;
    View childSelector;
    ImageView allChildrenChecker;
    private ChildrenAdapter childrenAdapter;
    private boolean selectOnly;
    private StudentsResponse.Student selectedStudent;
    private SimpleTipDialog dialog;
    // Id of the student the delete dialog currently asks about; the dialog itself is reused
    private String deletingStudentId;

    /**
     * The result comes back under REQUEST_CODE_SELECTED_CHILD. selectedStudent may be null, and
     * then getParcelableExtra leaves the field null. This launcher never sets ALL_CHILDREN, so the
     * all-children row stays hidden when the screen is started this way.
     */
    public static void startForResultFrom(Activity fromActivity, boolean isSelect, @Nullable StudentsResponse.Student selectedStudent) {
        Intent intent = new Intent(fromActivity, MyChildrenActivity.class);
        intent.putExtra("SELECTED_CHILD", selectedStudent);
        intent.putExtra("SELECT_CHILD_ONLY", isSelect);
        fromActivity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_CHILD);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_my_children));
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the initial load, and its outcome arrives through the same view callbacks.
        _presenter.loadChildren();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }

    @Override
    protected MyChildrenPresenter createPresenter() {
        return new MyChildrenPresenter();
    }

    @Override
    protected void onViewCreated() {
        childrenList = (ListView) findViewById(R.id.childrenList);
        selectOk = (Button) findViewById(R.id.selectOk);
        childSelector = findViewById(R.id.childSelector);
        allChildrenChecker = (ImageView) findViewById(R.id.allChildrenChecker);
        setEmptyIcon(R.mipmap.icon_empty_child);
        // The extras are read before any listener is wired because the click handlers and
        // fillChildren branch on selectOnly and selectedStudent.
        selectedStudent = getIntent().getParcelableExtra("SELECTED_CHILD");
        selectOnly = getIntent().getBooleanExtra("SELECT_CHILD_ONLY", false);
        // Choosing the all-children row clears selectedStudent to null. A later tap on selectOk
        // therefore returns a null SELECTED_CHILD, which is how that choice reaches the caller.
        if (getIntent().getBooleanExtra("ALL_CHILDREN", false)) {
            childSelector.setVisibility(View.VISIBLE);
            addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    selectedStudent = null;
                    childrenAdapter.markSelected(selectedStudent);
                    allChildrenChecker.setImageResource(R.mipmap.ic_selected);
                }
            }));
        }
        // The confirm button only gets a listener in picker mode. It returns whatever
        // selectedStudent holds at that moment, which may be null, under
        // RESULT_CODE_SELECTED_CHILD_SUCCESS.
        if (selectOnly) {
            findViewById(R.id.selectOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("SELECTED_CHILD", selectedStudent);
                    MyChildrenActivity.this.setResult(Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS, intent);
                    MyChildrenActivity.this.finish();
                }
            });
        }
        childrenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In picker mode a row tap replaces the selection and unchecks the all-children
                // icon, so at most one of the two looks selected. Outside picker mode the tap
                // opens the edit screen instead, and a matching edit-success result is handled in
                // onActivityResult.
                if (selectOnly) {
                    selectedStudent = childrenAdapter.getItem(position);
                    childrenAdapter.markSelected(selectedStudent);
                    allChildrenChecker.setImageResource(R.mipmap.ic_unselected);
                } else {
                    EditChildActivity.startFrom(MyChildrenActivity.this.visitActivity(), childrenAdapter.getItem(position));
                }
            }
        });
        // The first load is started only after every listener exists, so any callback it triggers
        // finds the views wired.
        _presenter.loadChildren();
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> data) {
        // The confirm button is revealed only once data has arrived, and only in picker mode.
        statusLayoutManager.showContent();
        if (selectOnly) selectOk.setVisibility(View.VISIBLE);
        // Only the first call creates the adapter, with its callbacks and initial selection. Later
        // calls, after a delete, edit, add or retry, keep that adapter and just swap in the new
        // list.
        if (childrenAdapter == null) {
            childrenAdapter = new ChildrenAdapter(data, selectOnly, selectedStudent, new ChildrenAdapter.Callback() {
                @Override
                public void onDefault(StudentsResponse.Student student) {
                    // A student whose is_default is "1" is already the default, so tapping it
                    // again makes no presenter call.
                    if ("1".equals(student.is_default)) return;
                    _presenter.setDefault(student);
                }
            }, new ChildVH.OnDeleteStudentListener() {
                @Override
                public void deleteStu(String studentId) {
                    displayDeleteDialog(studentId);
                }
            });
            childrenList.setAdapter(childrenAdapter);
        } else {
            childrenAdapter.refresh(data);
        }
    }

    /**
     * The dialog is created once and reused. Its delegate is built during the first call, so it
     * reads the deletingStudentId field rather than this parameter; otherwise every later confirm
     * would act on the first student's id.
     */
    public void displayDeleteDialog(final String studentId) {
        deletingStudentId = studentId;
        if (dialog == null) {
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("您确定要删除吗？")
                    .title("提示")
                    .leftButtonText("确定")
                    .rightButtonText("取消")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            // Deleting the student that SpsActions holds as current is refused
                            // with a toast. Any other id goes to the presenter, and deleteSuccess
                            // then reloads the list. The dialog is dismissed in both cases.
                            if (deletingStudentId.equals(SpsActions.getStudent().student_id)) {
                                toastMsg("不能删除当前学员");
                            } else {
                                _presenter.deleteStudent(deletingStudentId);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).create();
        }
        dialog.show();
    }

    @Override
    public void deleteSuccess() {
        // After a delete the whole list is fetched again rather than dropping the row locally.
        _presenter.loadChildren();
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {
        // Swaps the list for the empty state and shows the child-specific empty text beside the
        // icon set in onViewCreated.
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_empty_child));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit success and an add success both simply reload the list. Every other request and
        // result pair, including REQUEST_CODE_SELECTED_CHILD, is left to super.
        if (requestCode == Constants.REQUEST_CODE_EDIT_CHILD && resultCode == Constants.RESULT_CODE_EDIT_CHILD_SUCCESS) {
            _presenter.loadChildren();
        } else if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
            _presenter.loadChildren();
        }
    }

    @Override
    public void setDefault(StudentsResponse.Student student) {
        // Called when the presenter reports a new default. The student is first saved locally
        // through SpsActions, then a ChangeStudentEvent tells RxBus subscribers about it, and
        // finally the adapter is refreshed with that single student. The null check covers a call
        // that arrives before fillChildren has built the adapter.
        SpsActions.saveStudent(student.id, student.name, student.avatar, student.age, student.student_num);
        RxBus.post(new ChangeStudentEvent());
        if (childrenAdapter != null) childrenAdapter.refresh(student);
    }
}

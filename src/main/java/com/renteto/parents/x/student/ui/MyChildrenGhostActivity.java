/*
 * Shows a variant of the children list whose two launchers always set ALL_CHILDREN. The
 * all-children row is therefore shown, and the caller can get back a null student for that choice;
 * the screen can be started from a Fragment or an Activity. It follows the same
 * MyChildrenPresenter flow as the other list screen: onViewCreated reads the extras, wires
 * listeners and loads, then fillChildren creates the adapter or refreshes it. Here the row delete
 * callback and deleteSuccess do nothing. setDefault only refreshes the adapter, without saving the
 * student locally or posting an event.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.ChildrenAdapter;
import com.renteto.parents.x.student.adapter.holder.ChildVH;
import com.renteto.parents.x.student.presenter.MyChildrenPresenter;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class MyChildrenGhostActivity extends BaseMvpStatusActivity<MyChildrenView, MyChildrenPresenter> implements MyChildrenView {

    private static final String TAG = "MyChildrenActivity";

    ListView childrenList;
    Button selectOk;
    View childSelector;
    ImageView allChildrenChecker;
    private ChildrenAdapter childrenAdapter;
    private boolean selectOnly;
    private StudentsResponse.Student selectedStudent;

    /**
     * The intent is built from the fragment's host activity but started through the fragment, so
     * under the support library the result is delivered to that fragment's onActivityResult.
     */
    public static void startForResultFrom(Fragment fromFragment, boolean isSelect, @Nullable StudentsResponse.Student selectedStudent) {
        Intent intent = new Intent(fromFragment.getActivity(), MyChildrenGhostActivity.class);
        intent.putExtra("SELECTED_CHILD", selectedStudent);
        intent.putExtra("SELECT_CHILD_ONLY", isSelect);
        intent.putExtra("ALL_CHILDREN", true);
        fromFragment.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_CHILD);
    }

    /**
     * Same extras as the Fragment overload, with the result going to the calling activity.
     */
    public static void startForResultFrom(Activity fromActivity, boolean isSelect, @Nullable StudentsResponse.Student selectedStudent) {
        Intent intent = new Intent(fromActivity, MyChildrenGhostActivity.class);
        intent.putExtra("SELECTED_CHILD", selectedStudent);
        intent.putExtra("SELECT_CHILD_ONLY", isSelect);
        intent.putExtra("ALL_CHILDREN", true);
        fromActivity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_CHILD);
    }

    @Override
    protected boolean butterKnifeEnabled() {
        return false;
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
    protected void initTitleBar() {
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_my_children));
        // Sets the right-hand "add" text here, while onViewCreated decides whether the button
        // stays visible.
        setTitleRightText(CPResourceUtil.getString(this, R.string.button_add));
    }

    @Override
    protected void onRetryClick() {
        _presenter.loadChildren();
    }

    @Override
    protected void onViewCreated() {
        childrenList = (ListView) findViewById(R.id.childrenList);
        selectOk = (Button) findViewById(R.id.selectOk);
        childSelector = findViewById(R.id.childSelector);
        allChildrenChecker = (ImageView) findViewById(R.id.allChildrenChecker);
        setEmptyIcon(R.mipmap.icon_empty_child);
        selectedStudent = getIntent().getParcelableExtra("SELECTED_CHILD");
        selectOnly = getIntent().getBooleanExtra("SELECT_CHILD_ONLY", false);
        // Both launchers set this flag, so when started through them the all-children row is shown
        // and the add button is hidden.
        if (getIntent().getBooleanExtra("ALL_CHILDREN", false)) {
            childSelector.setVisibility(View.VISIBLE);
            addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    selectedStudent = null;
                    // The null check lets the all-children row be tapped before fillChildren has
                    // created the adapter.
                    if (childrenAdapter != null) childrenAdapter.markSelected(selectedStudent);
                    allChildrenChecker.setImageResource(R.mipmap.ic_selected);
                }
            }));
            // With no student passed in, the all-children icon starts out checked, so it matches
            // the null selection from the start.
            if (selectedStudent == null) {
                allChildrenChecker.setImageResource(R.mipmap.ic_selected);
            }
            // The add button is hidden in all-children mode. The click listener set below only
            // takes effect when the button is visible.
            toolbar.getRightTextButton().setVisibility(View.GONE);
        }
        if (selectOnly) {
            findViewById(R.id.selectOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("SELECTED_CHILD", selectedStudent);
                    MyChildrenGhostActivity.this.setResult(Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS, intent);
                    MyChildrenGhostActivity.this.finish();
                }
            });
        }
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An add-success result comes back through onActivityResult, which reloads the
                // list.
                AddChildActivity.startForResultFrom(MyChildrenGhostActivity.this.visitActivity());
            }
        });
        childrenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picker-mode tap swaps the checked row and unchecks all-children; otherwise the
                // tap opens the edit screen for that student.
                if (selectOnly) {
                    selectedStudent = childrenAdapter.getItem(position);
                    childrenAdapter.markSelected(selectedStudent);
                    allChildrenChecker.setImageResource(R.mipmap.ic_unselected);
                } else {
                    EditChildActivity.startFrom(MyChildrenGhostActivity.this.visitActivity(), childrenAdapter.getItem(position));
                }
            }
        });
        _presenter.loadChildren();
    }

    /**
     * Left empty because this screen's row delete listener starts no delete, so there is nothing
     * to reload.
     */
    @Override
    public void deleteSuccess() {

    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> data) {
        statusLayoutManager.showContent();
        if (selectOnly) selectOk.setVisibility(View.VISIBLE);
        if (childrenAdapter == null) {
            // Built once with the same default-row callback as the list screen. The delete
            // listener ignores the id it receives.
            childrenAdapter = new ChildrenAdapter(data, selectOnly, selectedStudent, new ChildrenAdapter.Callback() {
                @Override
                public void onDefault(StudentsResponse.Student student) {
                    // Skips the presenter call when the student is already the default ("1").
                    if ("1".equals(student.is_default)) return;
                    _presenter.setDefault(student);
                }
            }, new ChildVH.OnDeleteStudentListener() {
                @Override
                public void deleteStu(String studentId) {
                }
            });
            childrenList.setAdapter(childrenAdapter);
        } else {
            childrenAdapter.refresh(data);
        }
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {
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

    /**
     * An edit success or an add success reloads the list. Every other result, including the
     * selection request, is left to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_EDIT_CHILD && resultCode == Constants.RESULT_CODE_EDIT_CHILD_SUCCESS) {
            _presenter.loadChildren();
        } else if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
            _presenter.loadChildren();
        }
    }

    @Override
    public void setDefault(StudentsResponse.Student student) {
        // The adapter is only refreshed with the new default; nothing is saved through SpsActions
        // and no RxBus event is posted.
        if (childrenAdapter != null) childrenAdapter.refresh(student);
    }

}

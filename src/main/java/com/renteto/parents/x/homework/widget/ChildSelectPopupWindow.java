/*
 * Shows a popup list of students so one child can be picked. setData fills the RecyclerView found
 * in onViewCreated. Only its first call creates the layout manager, adapter and header; every call
 * then marks the given student id and refreshes the rows. Tapping a row or the header hands a
 * Student to OnChildSelectListener and dismisses the window. The dismiss listener then calls
 * Utils.becomeNormal on the activity.
 */
package com.renteto.parents.x.homework.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.ChildSelectAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChildSelectPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private RecyclerView children;
    private List<StudentsResponse.Student> result;
    private ChildSelectAdapter childSelectAdapter;
    private View header;

    public OnChildSelectListener onChildSelectListener;
    private View content;

    public ChildSelectPopupWindow(Activity baseActivity, View content, OnChildSelectListener onChildSelectListener) {
        super(baseActivity);
        this.content = content;
        this.onChildSelectListener = onChildSelectListener;
    }

    @Override
    protected void onViewCreated(View view) {
        children = (RecyclerView) view.findViewById(R.id.children);
    }

    /**
     * Relies on onViewCreated having already set children. Later calls reuse the adapter and
     * header and only replace the selected id, the rows and the click listener.
     */
    public void setData(List<StudentsResponse.Student> result, String studentId) {
        this.result = result;
        if (childSelectAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false);
            children.setLayoutManager(manager);
            childSelectAdapter = new ChildSelectAdapter();
            children.setAdapter(childSelectAdapter);
            setHeader(children);
        }
        childSelectAdapter.setStudentId(studentId);
        childSelectAdapter.refresh(result);
        // Set again on every call, replacing the previous listener. The row data is cast to
        // Student, so the adapter must hold StudentsResponse.Student items.
        childSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position, Object data) {
                StudentsResponse.Student student = (StudentsResponse.Student) data;
                onChildSelectListener.onSelect(student);
                dismiss();
            }
        });

    }


    /**
     * The header uses the same row layout as the students. When tapped, it passes a newly built
     * Student whose id is "" instead of one from the list.
     */
    private void setHeader(RecyclerView view) {
        header = LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.widget_child_item, view, false);
        childSelectAdapter.setHeaderView(header);
        header.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                StudentsResponse.Student student = new StudentsResponse.Student();
                student.id = "";
                onChildSelectListener.onSelect(student);
                dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getWindowWidth() {
        // A third of the width that Utils.getWidth reports for the activity; the height wraps the
        // content.
        return Utils.getWidth(baseActivity) / 3;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_selectchild;
    }

    @Override
    protected void otherAttrs() {
        // Every dismissal, whether from a selection or any other cause, calls Utils.becomeNormal
        // on the activity.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
        super.otherAttrs();
    }

    /**
     * Supplied through the constructor; onSelect runs before the window is dismissed.
     */
    public interface OnChildSelectListener {
        void onSelect(StudentsResponse.Student student);
    }




}

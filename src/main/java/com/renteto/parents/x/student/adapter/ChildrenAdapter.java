/*
 * Adapts a student list in one of two modes. In select-only mode each row shows whether it matches
 * selectedStudent, which markSelected can change. Otherwise each row's default tag hands its
 * student to Callback.onDefault. refresh merges an updated student back in by id and clears the
 * default flag on the others.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.ChildVH;

import java.util.List;

/**
 * 孩子列表适配器
 */
public class ChildrenAdapter extends SimpleAdapter<StudentsResponse.Student, ChildVH> {
    /**
     * Picks the mode for every row: a selection marker in true mode, the set-default click in
     * false mode.
     */
    private boolean selectOnly;
    private StudentsResponse.Student selectedStudent;
    private Callback callback;
    private ChildVH.OnDeleteStudentListener listener;

    public ChildrenAdapter(
            List<StudentsResponse.Student> childrenList
            , boolean selectOnly
            , StudentsResponse.Student selectedStudent
            , Callback callback, ChildVH.OnDeleteStudentListener listener) {
        super(childrenList);
        this.selectOnly = selectOnly;
        this.selectedStudent = selectedStudent;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    protected ChildVH createViewHolder(LayoutInflater inflater, int viewType) {
        ChildVH childVH = new ChildVH(inflater.inflate(R.layout.widget_child, null));
        // The delete listener is attached once per holder at creation, so recycled holders keep
        // it.
        childVH.setListener(listener);
        return childVH;
    }

    @Override
    protected void onBindViewHolder(ChildVH vh, final int position) {
        vh.bind(getItem(position), position);
        if (selectOnly) {
            vh.bind(isSelectedStudent(position));
        } else {
            // The listener is set again on each bind, so a recycled row reports the student at its
            // current position.
            vh.defaultChildTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) callback.onDefault(getItem(position));
                }
            });
        }
    }

    private boolean isSelectedStudent(int position) {
        StudentsResponse.Student student = getItem(position);
        boolean hasValue = false;
        // Any exception, such as a null selectedStudent or a null id, leaves hasValue false, so no
        // row shows as selected.
        try {
            hasValue = selectedStudent.id.equals(student.id);
        } catch (Exception ee) {
        }
        return hasValue;
    }

    public void refresh(StudentsResponse.Student student) {
        if (student != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // A row with the same id is replaced in place by the given student; every other
                // row gets is_default "0", e.g. if rows A and B both had "1" and an updated B
                // comes in, A drops to "0" and B keeps whatever flag the new object carries.
                if (dataList.get(i).id.equals(student.id)) {
                    dataList.remove(i);
                    dataList.add(i, student);
                } else {
                    dataList.get(i).is_default = "0";
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 标记
     */
    public void markSelected(StudentsResponse.Student student) {
        this.selectedStudent = student;
        notifyDataSetChanged();
    }

    public interface Callback {
        void onDefault(StudentsResponse.Student student);
    }
}

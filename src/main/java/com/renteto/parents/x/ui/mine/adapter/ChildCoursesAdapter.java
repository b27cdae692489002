/*
 * Lists a child's courses on top of SimpleAdapter, one ChildCourseVH for each CourseDetail. After
 * the holder binds the item, the adapter wires the comment and attendanceInfo views to the
 * Callback. contains checks whether an order id is already in the list.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ChildCourseVH;

import java.util.List;

public class ChildCoursesAdapter extends SimpleAdapter<StudentCourseResponse.Result.CourseDetail, ChildCourseVH> {
    private Callback callback;

    public ChildCoursesAdapter(List<StudentCourseResponse.Result.CourseDetail> courseDetails, Callback callback) {
        super(courseDetails);
        this.callback = callback;
    }

    @Override
    protected ChildCourseVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // No parent is passed, so the row's root gets no layout parameters from a container.
        return new ChildCourseVH(layoutInflater.inflate(R.layout.widget_child_course, null));
    }

    @Override
    protected void onBindViewHolder(ChildCourseVH viewHolder, final int position) {
        // Both listeners are set on every bind and look up the item by its bound position when
        // clicked. A null callback makes both do nothing.
        viewHolder.bind(getItem(position), position);
        //设置回调
        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback == null) return;
                callback.onComment(getItem(position));
            }
        });
        viewHolder.attendanceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback == null) return;
                callback.onAttendance(getItem(position));
            }
        });
    }

    /**
     * Returns true on the first course whose order_id equals orderId. A null orderId or an empty
     * adapter gives false at once. For example, with order ids [a, b], contains("b") stops at the
     * second item and returns true.
     */
    public boolean contains(String orderId) {
        boolean isExist = false;
        if (orderId == null || getCount() == 0) return isExist;
        for (StudentCourseResponse.Result.CourseDetail courseDetail : dataList) {
            isExist = orderId.equals(courseDetail.order_id);
            if (isExist) break;
        }
        return isExist;
    }


    /**
     * onComment fires from the comment view and onAttendance from the attendanceInfo view, each
     * with the row's CourseDetail.
     */
    public interface Callback {
        void onComment(StudentCourseResponse.Result.CourseDetail courseDetail);

        void onAttendance(StudentCourseResponse.Result.CourseDetail courseDetail);

    }


}

/*
 * Lists courses in a RecyclerView, binding each row's TeacherSearchCourseVH to the course at its
 * position with two mode flags. Each constructor sets just one flag, campusSearchResult or
 * teacherCoursesResult, and leaves the other false. Row clicks reach the callback given to
 * setClickCallback, which must be set before rows are bound for their listeners to be attached.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherSearchCourseVH;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class TeacherCoursesAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods, TeacherSearchCourseVH> {
    private Callback callback;
    private boolean campusSearchResult =false;
    private boolean teacherCoursesResult =false;
    private OnItemClickCallback<GoodsResponse.Result.Goods> clickCallback;

    public void setClickCallback(OnItemClickCallback<GoodsResponse.Result.Goods> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public TeacherCoursesAdapter(List<GoodsResponse.Result.Goods> dataList, Callback callback,boolean campusSearchResult) {
        super(dataList);
        this.callback = callback;
        this.campusSearchResult =campusSearchResult;
    }

    public TeacherCoursesAdapter(List<GoodsResponse.Result.Goods> dataList, boolean teacherCoursesResult) {
        super(dataList);
        this.teacherCoursesResult = teacherCoursesResult;
    }

    @Override
    protected TeacherSearchCourseVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // Inflating without a parent leaves the row with no RecyclerView layout parameters, so the
        // next lines give it full width and content height.
        View itemView = LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.widget_course_teacher, null, true);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        return new TeacherSearchCourseVH(itemView);
    }

    @Override
    public void onBindViewHolder(final TeacherSearchCourseVH holder, final int position) {
        holder.bind(getItem(position), position, campusSearchResult,teacherCoursesResult);
        // The listener is attached only when a callback exists, and the click reads the item at
        // the position captured at bind time.
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallback.onItemClicked(getItem(position), position);
                }
            });
        }
    }

    /**
     * Handler type stored by the three-argument constructor; the two-argument constructor leaves
     * it null.
     */
    public interface Callback {
        void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View parent);
    }
}

/*
 * Shows one teacher card. The constructor gives the row full width and content height, then binds
 * its views. bind fills the photo, name, rating, teaching years, comment count, courses and
 * introduction from a Teacher record, with a fallback for each missing value.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class CampusTeacherVH extends RecyclerView.ViewHolder {
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.teachYearAndCommentCounter)
    TextView teachYearAndCommentCounter;
    @Bind(R.id.courses)
    TextView courses;
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;

    public CampusTeacherVH(View itemView) {
        super(itemView);
        // Set before binding so the row spans the list width, whatever params the inflated view
        // carried.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
    }

    public void bind(TeachersResponse.Result.Teacher item, int position) {
        GlideUtil.load(ParentApplication.getContext(), item.photo, head, new RequestOptions()
                .placeholder(R.mipmap.ic_default_teacher)
                .error(R.mipmap.ic_default_teacher));

        if (TextUtils.isEmpty(item.realname)) {
            name.setText(R.string.text_teacher_name_placeholder);
        } else {
            name.setText(item.realname);
        }

        // Double.valueOf throws NullPointerException for null and NumberFormatException for bad
        // text. Both reset the bar to zero stars instead of failing the row.
        try {
            starLevelBar.setScore(Double.valueOf(item.comment_score));
        } catch (NumberFormatException | NullPointerException e) {
            starLevelBar.setStarLevel(0);
        }
        // Formats seniority and comment count into one string resource.
        teachYearAndCommentCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_years_comment_counter, item.seniority, item.comment_sum));
        // A null or empty label list shows a fixed placeholder instead of course names.
        if (item.goods_label == null || item.goods_label.size() == 0) {
            courses.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_courses, "暂未排课"));
        } else {
            StringBuilder sb = new StringBuilder();
            // Adds two spaces after each label, the last one included: ["Math", "Art"] gives "Math
            // Art  ".
            for (String s : item.goods_label) {
                sb.append(s).append("  ");
            }
            courses.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_courses, sb.toString()));
        }
        // A null or empty introduction falls back to a fixed placeholder.
        introduce.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_teacher_indroduce, TextUtils.isEmpty(item.intro) ? "无" : item.intro));
    }
}

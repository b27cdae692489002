/*
 * Shows teacher search results like the older template adapter, but also tints a background layer
 * and flags excellent teachers. onCreate inflates the shared teacher row layout and wraps it in a
 * holder filled by ButterKnife. onBind then writes one teacher record into its eleven views,
 * falling back to placeholders or hidden views for empty fields. Each visibility is set in both
 * directions because holders are reused across records, and tagGenerator shortens label text for
 * the two tag views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class SearchTeacherTempleteNewAdapter extends BaseRecyclerAdapter<TeachersResponse.Result.Teacher> {

    /**
     * Its constructor binds all eleven views, so the inflated layout must contain
     * transparentLayout and excellentTeacher as well as the nine shared ids.
     */
    class TeacherTempleteViewHolder extends BaseRecyclerAdapter<TeachersResponse.Result.Teacher>.Holder {
        @Bind(R.id.head)
        ImageView head;
        @Bind(R.id.sex)
        ImageView sex;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.teachingYear)
        TextView teachingYear;
        @Bind(R.id.teacherTag1)
        TextView teacherTag1;
        @Bind(R.id.teacherTag2)
        TextView teacherTag2;
        @Bind(R.id.courses)
        TextView courses;
        @Bind(R.id.introduce)
        TextView introduce;
        @Bind(R.id.belongCampuses)
        TextView belongCampuses;
        @Bind(R.id.transparentLayout)
        RelativeLayout transparentLayout;
        @Bind(R.id.excellentTeacher)
        ImageView excellentTeacher;

        public TeacherTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 创建viewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with the parent only for layout parameters; RecyclerView attaches the row
        // itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_teacher_templete, parent, false);
        return new TeacherTempleteViewHolder(layout);
    }

    /**
     * 绑定viewHolder
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, TeachersResponse.Result.Teacher data) {
        // Relies on onCreate producing only this holder type. The theme background color is
        // reapplied on every bind, so it is the same for every row. The excellence badge uses a
        // string flag: only is_excellent equal to "1" gives true, and null or any other value
        // gives false.
        TeacherTempleteViewHolder holder = (TeacherTempleteViewHolder) viewHolder;
        holder.transparentLayout.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        //是否优秀教师
        ViewUtils.setVisible(holder.excellentTeacher, "1".equals(data.is_excellent));

        //头像
        GlideUtil.load(ParentApplication.getContext(), data.photo, holder.head, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        //姓名
        if (TextUtils.isEmpty(data.realname)) {
            holder.name.setText(R.string.text_teacher_name_placeholder);
        } else {
            holder.name.setText(data.realname);
        }
        //教师资历
        if (TextUtils.isEmpty(data.seniority)) {
            // Empty seniority hides the line; otherwise the value is formatted into the
            // teaching-years string resource.
            holder.teachingYear.setVisibility(View.GONE);
        } else {
            holder.teachingYear.setVisibility(View.VISIBLE);
            holder.teachingYear.setText(CPResourceUtil.getString(holder.teachingYear.getContext(), R.string.text_teacher_teaching_years, data.seniority));
        }

        //教授课程
        if (data.goods_label == null || data.goods_label.size() == 0) {
            holder.courses.setText(R.string.text_teacher_no_classes);
        } else {
            // Two spaces follow every course name, so ["Math", "Art"] is shown as "Math  Art  ".
            StringBuilder builder = new StringBuilder();
            for (String s : data.goods_label) {
                builder.append(s).append("  ");
            }
            holder.courses.setText(builder.toString());
        }

        //教师介绍
        holder.introduce.setText(TextUtils.isEmpty(data.intro) ? "无" : data.intro);
        //标签
        if (data.label == null || data.label.size() == 0) {
            // Tag views follow the label count. None hides both, and one shows only teacherTag1.
            // Two or more fill both from indices 0 and 1 and ignore any further labels.
            holder.teacherTag1.setVisibility(View.GONE);
            holder.teacherTag2.setVisibility(View.GONE);
        } else if (data.label.size() == 1) {
            holder.teacherTag1.setVisibility(View.VISIBLE);
            holder.teacherTag1.setText(tagGenerator(data.label.get(0)));
            holder.teacherTag2.setVisibility(View.GONE);
        } else {
            holder.teacherTag1.setVisibility(View.VISIBLE);
            holder.teacherTag2.setVisibility(View.VISIBLE);
            holder.teacherTag1.setText(tagGenerator(data.label.get(0)));
            holder.teacherTag2.setText(tagGenerator(data.label.get(1)));
        }

        //性别
        if ("1".equals(data.sex)) {
            // Sex "1" picks the male icon and "2" the female icon; null or other values hide the
            // icon, so a reused row shows none.
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(data.sex)) {
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            holder.sex.setVisibility(View.GONE);
        }
        holder.belongCampuses.setText(data.campus_name);
    }

    /**
     * Returns at most six characters followed by "..." for longer labels, so "ABCDEFGHI" gives
     * "ABCDEF...". Labels of six or fewer characters pass through unchanged, and null or empty
     * gives an empty string.
     */
    static String tagGenerator(String tag) {
        String result;
        if (TextUtils.isEmpty(tag)) result = "";
        else if (tag.length() > 6) result = tag.substring(0, 6) + "...";
        else result = tag;
        return result;
    }

}

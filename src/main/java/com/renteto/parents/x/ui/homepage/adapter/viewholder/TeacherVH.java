/*
 * Shows one teacher row from a TeachersResponse teacher record. The constructor binds the fields
 * through ButterKnife, and bind(data, position) loads the photo and fills the name, excellent
 * badge, years of teaching, course labels, introduction, up to two tags, sex icon and campus, with
 * a fallback or a hidden view when a value is empty. tagGenerator shortens tag text for the tag
 * views. The three-argument bind calls the base bind first and then sets the visibility of the
 * introduction and campus views according to the search source.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holder for a teacher list item, built on SimpleViewHolder rather than the RecyclerView-based
 * holder.
 */
public class TeacherVH extends SimpleViewHolder<TeachersResponse.Result.Teacher> {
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
    @Bind(R.id.excellentTeacher)
    ImageView excellentTeacher;

    public TeacherVH(View itemView) {
        super(itemView);
        // Fills the bound fields, which bind depends on being non-null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TeachersResponse.Result.Teacher data, int position) {
        //head
        GlideUtil.load(ParentApplication.getContext(), data.photo, head,
                new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment)
                        .error(R.mipmap.ic_default_teacher_comment));
        //name
        if (TextUtils.isEmpty(data.realname)) {
            // An empty or null realname falls back to the placeholder string resource.
            name.setText(R.string.text_teacher_name_placeholder);
        } else {
            name.setText(data.realname);
        }
        //是否是优秀教师
        ViewUtils.setVisible(excellentTeacher,"1".equals(data.is_excellent));

        //teaching Years
        if (TextUtils.isEmpty(data.seniority)) {
            // An empty seniority hides the line; otherwise the string resource formats it with the
            // seniority value.
            teachingYear.setVisibility(View.GONE);
        } else {
            teachingYear.setVisibility(View.VISIBLE);
            teachingYear.setText(CPResourceUtil.getString(teachingYear.getContext(), R.string.text_teacher_teaching_years, data.seniority));
        }
        //goods labels
        if (data.goods_label == null || data.goods_label.size() == 0) {
            courses.setText(R.string.text_teacher_no_classes);
        } else {
            // Labels are joined with two spaces after each one, including the last. For example,
            // Math and Art become "Math  Art  ".
            StringBuilder sb = new StringBuilder();
            for (String s : data.goods_label) {
                sb.append(s).append("  ");
            }
            courses.setText(sb.toString());
        }
        //teacher_introduce
        introduce.setText(TextUtils.isEmpty(data.intro) ? "无" : data.intro);
        //labels
        if (data.label == null || data.label.size() == 0) {
            // No labels hide both tag views, one label shows only the first tag, and two or more
            // show the first two. Any further labels are ignored.
            teacherTag1.setVisibility(View.GONE);
            teacherTag2.setVisibility(View.GONE);
        } else if (data.label.size() == 1) {
            teacherTag1.setVisibility(View.VISIBLE);
            teacherTag1.setText(tagGenerator(data.label.get(0)));
            teacherTag2.setVisibility(View.GONE);
        } else {
            teacherTag1.setVisibility(View.VISIBLE);
            teacherTag2.setVisibility(View.VISIBLE);
            teacherTag1.setText(tagGenerator(data.label.get(0)));
            teacherTag2.setText(tagGenerator(data.label.get(1)));
        }
        //sex
        if ("1".equals(data.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(data.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            sex.setVisibility(View.GONE);
        }
        //belong campuses
        belongCampuses.setText(data.campus_name);
    }


    /**
     * Null or empty text becomes an empty string, and text longer than six characters is cut to
     * its first six plus .... For example, abcdefgh becomes abcdef..., while text of exactly six
     * characters is returned unchanged.
     */
    static String tagGenerator(String content) {

        if (TextUtils.isEmpty(content)) {
            content = "";
        } else if (content.length() > 6) {
            content = content.substring(0, 6) + "...";
        }
        return content;
    }

    public void bind(TeachersResponse.Result.Teacher data, int position ,boolean isFromCampusSearchResult) {
        // The base bind runs first, so the visibility set below wins over its state.
        bind(data,position);
        if(isFromCampusSearchResult)
        {
            // The introduction is hidden in both branches; the flag only controls whether the
            // campus line is hidden or shown.
            introduce.setVisibility(View.GONE);//隐藏简介以及所属校区
            belongCampuses.setVisibility(View.GONE);
        }
        else
        {
            introduce.setVisibility(View.GONE);//隐藏简介
            belongCampuses.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lists recommended teachers as RecyclerView cards. onBind fills a recycled HotTeacherViewHolder
 * from one ExcellentTeacher record: photo through Glide with a default image, a name with a
 * placeholder, an optional seniority line, a sex icon, up to two shortened labels, and campus and
 * subject text. Each optional view is set visible or gone on every pass, so state from the
 * previous item in a recycled card does not leak through. tagGenerator is the helper that trims
 * label text.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HotTeacherAdapter extends BaseRecyclerAdapter<ExcellentTeacherResponse.ResultBean.ExcellentTeacher> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_teacher_templete, parent, false);
        return new HotTeacherViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ExcellentTeacherResponse.ResultBean.ExcellentTeacher data) {
        HotTeacherViewHolder holder = (HotTeacherViewHolder) viewHolder;
        // The default teacher image serves as both placeholder and error image, so a slow or
        // failed load still shows a portrait instead of the previous row's picture.
        GlideUtil.load(ParentApplication.getContext(), data.photo, holder.teacherPhoto, new RequestOptions().
                placeholder(R.mipmap.default_teacher_templete)
                .error(R.mipmap.default_teacher_templete));


        String name;
        if (TextUtils.isEmpty(data.realname)) {
            name = "待定";
        } else {
            name = data.realname;
        }
        holder.name.setText(name);

        // With no seniority the line is hidden; otherwise seniority is formatted into the
        // teaching-years string resource.
        if (TextUtils.isEmpty(data.seniority)) {
            holder.teachingYear.setVisibility(View.GONE);
        } else {
            holder.teachingYear.setVisibility(View.VISIBLE);
            holder.teachingYear.setText(CPResourceUtil.getString(ParentApplication.getContext(),R.string.text_teacher_teaching_years, data.seniority));
        }



        if ("1".equals(data.sex)) {//1 男 2 女
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(data.sex)) {
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            holder.sex.setVisibility(View.GONE);
        }

        String tag1;
        String tag2;
        // Only the first two labels are shown. Example: labels [a, b, c] fill both tags and ignore
        // c; a single label hides the second tag; a null or empty list hides both.
        if (data.label == null || data.label.size() == 0) {
            holder.teacherTag1.setVisibility(View.GONE);
            holder.teacherTag2.setVisibility(View.GONE);
        } else if (data.label.size() == 1) {
            holder.teacherTag1.setVisibility(View.VISIBLE);
            tag1 = tagGenerator(data.label.get(0));
            holder.teacherTag1.setText(tag1);
            holder.teacherTag2.setVisibility(View.GONE);
        } else {
            holder.teacherTag1.setVisibility(View.VISIBLE);
            holder.teacherTag2.setVisibility(View.VISIBLE);
            tag1 = tagGenerator(data.label.get(0));
            tag2 = tagGenerator(data.label.get(1));
            holder.teacherTag1.setText(tag1);
            holder.teacherTag2.setText(tag2);
        }

        holder.belongCampuses.setText(data.campus_name);
        holder.courses.setText(data.subject_name);
    }

    /**
     * Returns "" for null or empty input, leaves text of up to six characters unchanged, and cuts
     * longer text to its first six characters plus "...". Example: "abcdefgh" becomes "abcdef...",
     * while "abcdef" stays as it is.
     */
    static String tagGenerator(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        } else {
            if (tag.length() > 6) {
                tag = tag.substring(0, 6) + "...";
            }
        }

        return tag;
    }

    class HotTeacherViewHolder extends Holder {
        @Bind(R.id.teacherPhoto)
        ImageView teacherPhoto;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.teachingYear)
        TextView teachingYear;
        @Bind(R.id.teacherTag1)
        TextView teacherTag1;
        @Bind(R.id.teacherTag2)
        TextView teacherTag2;
        @Bind(R.id.belongCampuses)
        TextView belongCampuses;
        @Bind(R.id.courses)
        TextView courses;
        @Bind(R.id.sex)
        ImageView sex;

        public HotTeacherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Looks up the views of a row once, in the constructor, and keeps them in public fields. The code
 * using this holder fills those fields directly, since the holder has no bind method of its own.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class DescTestHolder extends RecyclerView.ViewHolder {

    public TextView status;
    public TextView classStatus;
    public TextView tvClassName;
    public TextView tvClassDate;
    public TextView tvXiaoHao;
    public TextView tvDaibu;
    public TextView tvGuoQi;
    public TextView classTeacherName;
    public TextView classBanTeacherName;
    public ImageView ivClassTeacher;
    public ImageView ivLessonTeacher;

    public DescTestHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * findViewById leaves a field null when its id is absent from the inflated layout, instead of
     * failing here. The casts fail if a view has another type.
     */
    private void initView() {
        status = (TextView) itemView.findViewById(R.id.status);
        classStatus = (TextView) itemView.findViewById(R.id.classStatus);
        ivLessonTeacher = (ImageView) itemView.findViewById(R.id.ivLessonTeacher);
        ivClassTeacher = (ImageView) itemView.findViewById(R.id.ivClassTeacher);
        tvClassName = (TextView) itemView.findViewById(R.id.tvClassName);
        tvClassDate = (TextView) itemView.findViewById(R.id.tvClassDate);
        tvXiaoHao = (TextView) itemView.findViewById(R.id.tvXiaoHao);
        tvDaibu = (TextView) itemView.findViewById(R.id.tvDaibu);
        tvGuoQi = (TextView) itemView.findViewById(R.id.tvGuoQi);
        classTeacherName = (TextView) itemView.findViewById(R.id.classTeacherName);
        classBanTeacherName = (TextView) itemView.findViewById(R.id.classBanTeacherName);
    }
}

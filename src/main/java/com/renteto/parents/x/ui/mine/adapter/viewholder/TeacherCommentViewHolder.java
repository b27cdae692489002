/*
 * Shows one teacher's comment on a lesson: the teacher and child photos, names, the comment text,
 * the strengths and weaknesses, and a score. The score appears both as a star rating and as a
 * scaled number. The constructor fixes the row's size and binds the views, and bind copies one
 * TeacherComment into them.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.ratingview.RatingView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherCommentViewHolder extends SimpleRViewHolder<TeacherCommentsResponse.Result.TeacherComment> {
    @Bind(R.id.teacherHead)
    CircleImageView teacherHead;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.commentStatus)
    TextView commentStatus;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.childHead)
    ImageView childHead;
    @Bind(R.id.lessonChild)
    TextView lessonChild;
    @Bind(R.id.ratingView)
    RatingView ratingView;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.highPoint)
    TextView highPoint;
    @Bind(R.id.needsImprovement)
    TextView needsImprovement;

    public TeacherCommentViewHolder(View itemView) {
        super(itemView);
        // The item is set to fill the parent's width and wrap its height, replacing any layout
        // params it had. This is done before binding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TeacherCommentsResponse.Result.TeacherComment data, int position) {
        // Glide loads the image asynchronously. The same drawable is used while loading and on
        // failure, so a missing teacher_photo still shows a default image.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, teacherHead, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        teacherName.setText(data.teacher_name);
        commentDate.setText(data.modified);
        lessonComment.setText(data.class_evaluation);
        // The raw score goes to the stars, and a score 20 times larger is shown as text. For
        // example, 4.5 becomes 90.0 and shows as "90.0分", because Float.toString keeps the
        // decimal.
        score.setText(Float.toString(data.score * 20.0F) + "分");
        ratingView.setRating(data.score);
        highPoint.setText(data.comment_advantage);
        needsImprovement.setText(data.comment_shortcoming);
        // The photo URL comes from the student_phonto field exactly as it is spelled in the
        // response class.
        GlideUtil.load(ParentApplication.getContext(), data.student_phonto, childHead, new RequestOptions().placeholder(R.mipmap.ic_default_child_comment).error(R.mipmap.ic_default_child_comment));
        lessonChild.setText("孩子：" + data.student_name);
        lessonName.setText(data.goods_name);
        commentStatus.setText(data.score_title);
    }
}

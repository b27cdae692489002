/*
 * Shows a parent's comment on a lesson as a list row and, when the comment is editable, lets the
 * row hand it back through a callback for rewriting. The constructor sizes the row and fills the
 * @Bind fields through ButterKnife. bind(data, pos) then writes the parent, date, star rating,
 * lesson text, teacher photo and lesson details, using starLevel to turn the score string into a
 * star count. The three-argument bind runs that first, then shows or hides the edit area and
 * connects the comment view to ParentCommentsAdapter.Callback.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ParentCommentsAdapter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SmartStarLevelBar;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentCommentViewHolder extends SimpleRViewHolder<ParentCommentsResponse.Result.ParentComment> {
    @Bind(R.id.userHead)
    CircleImageView userHead;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    SmartStarLevelBar starLevelBar;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.teacherHead)
    ImageView teacherHead;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;
    @Bind(R.id.lessonChild)
    TextView lessonChild;
    @Bind(R.id.lessonDate)
    TextView lessonDate;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.modifyContainer)
    RelativeLayout modifyContainer;

    public ParentCommentViewHolder(View itemView) {
        super(itemView);
        // Replaces the inflated row's layout params so the row spans the full width and is only as
        // tall as its content.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This must follow super() and run before any bind call, because bind dereferences the
        // view fields it fills.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final ParentCommentsResponse.Result.ParentComment data, int pos) {
        // Only the exact string "1" hides the parent. For null or any other value the photo is
        // loaded and the name comes from RenteToParent.name(), not from the comment data.
        if ("1".equals(data.is_anonymous)) {
            userHead.setImageResource(R.mipmap.ic_anonymous_avatar);
            userName.setText("****");
        } else {
            GlideUtil.load(ParentApplication.getContext(), data.parent_photo, userHead, new
                    RequestOptions().placeholder(R.mipmap.ic_default_user_avatar).error(R.mipmap.ic_default_user_avatar));
            userName.setText(RenteToParent.name());
        }
        // The modified string is shown as received, with no date formatting.
        commentDate.setText(data.modified);
        starLevelBar.setStarLevel(starLevel(data));
        lessonComment.setText(data.curriculum_evaluation);

        // The teacher photo loads whether or not the comment is anonymous; a missing or failed
        // image shows the default teacher picture.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, teacherHead, new
                RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        lessonName.setText(data.goods_name);
        lessonDate.setText(data.lesson_info);
        // teacher_name and student_name are inserted into formatted string resources rather than
        // shown as bare text.
        lessonTeacher.setText(ParentApplication.getContext().getString(R.string.text_comment_teacher,data.teacher_name));
        lessonChild.setText(ParentApplication.getContext().getString(R.string.text_parent_comment_child,data.student_name));
    }

    /**
     * A decimal mean_score such as "4.5" is rounded to the nearest star; a null, empty or
     * unparsable value shows zero stars.
     */
    private int starLevel(ParentCommentsResponse.Result.ParentComment data) {
        if (data.mean_score == null) {
            return 0;
        }
        try {
            // trim lets padded values parse: " 3.6 " becomes 3.6f and rounds to 4. Math.round on a
            // float rounds halves up, so "2.5" gives 3.
            return Math.round(Float.parseFloat(data.mean_score.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Both branches set visibility, enabled and clickable, so a recycled row never keeps the edit
     * state of the comment it showed before.
     */
    public void bind(final ParentCommentsResponse.Result.ParentComment data, final ParentCommentsAdapter.Callback callback, int pos) {
        bind(data, pos);
        if ("1".equals(data.is_edit)) {
            modifyContainer.setVisibility(View.VISIBLE);
            comment.setEnabled(true);
            comment.setClickable(true);
            // The listener captures this call's data, so a click reports the comment that was
            // bound at that moment; with a null callback the click does nothing.
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onReComment(data);
                    }
                }
            });
        } else {
            // GONE also removes the edit area's space from the layout, not only its pixels.
            modifyContainer.setVisibility(View.GONE);
            comment.setEnabled(false);
            comment.setClickable(false);
        }

    }
}

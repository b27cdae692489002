/*
 * Fills one goods comment row. The constructor binds the annotated fields to views in itemView,
 * and bind copies one GoodsComment into them for a given list position. The position controls two
 * things: the top divider hides only on the first row, and the checkbox alternates between checked
 * and unchecked from row to row.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentViewHolder extends SimpleViewHolder<GoodsCommentsResponse.Result.GoodsComment> {
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.reviewDate)
    TextView reviewDate;
    @Bind(R.id.firstDivider)
    View firstDivider;
    @Bind(R.id.commentChecker)
    CheckBox commentChecker;
    @Bind(R.id.normalDivider)
    View normalDivider;
    @Bind(R.id.commentTargetName)
    TextView commentTargetName;
    @Bind(R.id.starLevel)
    StarLevelBar starLevel;
    @Bind(R.id.commentContent)
    TextView commentContent;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // Needs every annotated id to be present in the item layout, because the matching
        // ViewBinder looks each one up as required.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GoodsCommentsResponse.Result.GoodsComment model, int position) {
        //评论人头像
        GlideUtil.load(ParentApplication.getContext(),model.avatar, reviewerHead,new RequestOptions().error(R.mipmap.ic_default_child));
        //评论人姓名
        reviewerName.setText(model.phone);
        // Keeps only the text before the first space in modified, so "x y" shows as "x". A value
        // with no space shows whole, and null shows as empty text.
        reviewDate.setText(model.modified==null?"":model.modified.split(" ")[0]);
        //第一条评论，隐藏顶部分隔线
        if (position == 0) {
            firstDivider.setVisibility(View.GONE);
        } else {
            firstDivider.setVisibility(View.VISIBLE);
        }
        // Even positions check the box and odd ones clear it, so rows 0, 1, 2, 3 show checked,
        // unchecked, checked, unchecked.
        commentChecker.setChecked(position %2==0);
        //课程名
        commentTargetName.setText(model.goods_name);
        //评星
        starLevel.setScore(DataConverter.toDouble(model.comment_score));
        //评语
        commentContent.setText(model.curriculum_evaluation);

    }
}

/*
 * Fills one goods review row from a GoodsComment. The constructor binds the annotated fields, and
 * bind sets the avatar, reviewer name, comment text, rating and date.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentVH extends SimpleViewHolder<GoodsCommentsResponse.Result.GoodsComment> {
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.commentContent)
    TextView commentContent;

    public GoodsCommentVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GoodsCommentsResponse.Result.GoodsComment data, int position) {
        GlideUtil.load(ParentApplication.getContext(), data.avatar, reviewerHead, new RequestOptions()
                .placeholder(R.mipmap.ic_default_parent)
                .error(R.mipmap.ic_default_parent));
        // The reviewer name view shows the phone field.
        reviewerName.setText(data.phone);
        commentContent.setText(data.curriculum_evaluation);
        // A null or non-numeric comment_score reaches the catch and resets the bar to zero stars,
        // instead of failing the row.
        try {
            starLevelBar.setScore(Double.valueOf(data.comment_score));
        } catch (NumberFormatException | NullPointerException e) {
            starLevelBar.setStarLevel(0);
        }
        // The modified value is shown as given, with no date formatting.
        commentDate.setText(data.modified);
    }
}

/*
 * Lists homework entries for one tab, with the row layout and text chosen by the workType string
 * given at construction. For types "1", "2" and "4", onCreate builds a ChildWorkViewHolder, and
 * onBind loads the avatar and fills the lesson, child name and a date line whose label depends on
 * the type. For any other type it builds a ChildWorkCommentViewHolder instead and also shows the
 * comment. onCreate and onBind repeat the same type test, so each cast in onBind matches the
 * holder that onCreate made.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildWorkAdapter extends BaseRecyclerAdapter<ChildWorkResponse.ResultBean.HomeWork> {
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. All rows share one layout because onCreate ignores
     * viewType and decides only from this value.
     */
    private String workType;

    public ChildWorkAdapter(Context mContext, String workType) {
        this.workType = workType;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // String comparison with the literal first is null-safe. A null or unexpected workType,
        // such as "3", falls through to the comment layout.
        if ("1".equals(workType) || "2".equals(workType) || "4".equals(workType)) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_work_item, parent, false);
            Holder holder = new ChildWorkViewHolder(itemView);
            return holder;
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_commentwork_item, parent, false);
            Holder holder = new ChildWorkCommentViewHolder(itemView);
            return holder;
        }

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, ChildWorkResponse.ResultBean.HomeWork data) {
        // This test must stay identical to the one in onCreate, or the cast below throws
        // ClassCastException on a holder of the other kind.
        if ("1".equals(workType) || "2".equals(workType) || "4".equals(workType)) {
            ChildWorkViewHolder workHolder = (ChildWorkViewHolder) holder;
            // The same default child image is the placeholder while loading and the fallback on
            // error, so a missing or bad avatar URL still shows a picture.
            GlideUtil.load(ParentApplication.getContext(), data.student_avatar, workHolder.childPhoto,
                    new RequestOptions()
                            .placeholder(R.mipmap.ic_default_child)
                            .error(R.mipmap.ic_default_child));
            workHolder.workLesson.setText(data.lesson);
            workHolder.childName.setText("上课孩子：" + data.student_name);
            // period is shown with a label that depends on the type. Type "1" puts a line break
            // after its label, so that period goes on a second line. Every type that reaches this
            // branch matches one of the three cases.
            if ("1".equals(workType)) {
                workHolder.workdate.setText("起止时间：\n" + data.period);
            } else if ("2".equals(workType)) {
                workHolder.workdate.setText("提交时间：" + data.period);
            } else if ("4".equals(workType)) {
                workHolder.workdate.setText("截止时间：" + data.period);
            }
        } else {
            // For example, workType "3" lands here: the row shows the period under the
            // correction-time label and the comment text after its prefix.
            ChildWorkCommentViewHolder commentHolder = (ChildWorkCommentViewHolder) holder;
            GlideUtil.load(ParentApplication.getContext(), data.student_avatar, commentHolder.childPhoto,
                    new RequestOptions()
                            .placeholder(R.mipmap.ic_default_child)
                            .error(R.mipmap.ic_default_child));
            commentHolder.workLesson.setText(data.lesson);
            commentHolder.childName.setText("上课孩子：" + data.student_name);
            // The comment layout reuses period as the correction time. Null fields are printed by
            // string concatenation as "null".
            commentHolder.commentDate.setText("批改时间：" + data.period);
            commentHolder.commentText.setText("评语：" + data.comment);
        }
    }

    class ChildWorkViewHolder extends Holder {
        @Bind(R.id.childPhoto)
        CircleImageView childPhoto;
        @Bind(R.id.workLesson)
        TextView workLesson;
        @Bind(R.id.childName)
        TextView childName;
        @Bind(R.id.workdate)
        TextView workdate;

        public ChildWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class ChildWorkCommentViewHolder extends Holder {
        @Bind(R.id.childPhoto)
        CircleImageView childPhoto;
        @Bind(R.id.workLesson)
        TextView workLesson;
        @Bind(R.id.childName)
        TextView childName;
        @Bind(R.id.commentDate)
        TextView commentDate;
        @Bind(R.id.commentText)
        TextView commentText;

        public ChildWorkCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}

/*
 * Shows a list of homework image URLs, marking entries that look like video snapshots with a play
 * icon and a duration label. setVideoDuration formats the seconds once into videoDuration. onBind
 * then shows that same text on every snapshot row, and Glide loads each URL into the row's image.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HomeWorkDetailAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Preformatted text shared by every video row. It is null until setVideoDuration runs, and
     * rows bound before that show no duration text.
     */
    private String videoDuration;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_workdetails_item, parent, false);
        Holder holder = new HomeWorkViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, String data) {
        HomeWorkViewHolder workHolder = (HomeWorkViewHolder) holder;
        // Only URLs containing this processing parameter count as video. Both views are hidden
        // again in the else branch because recycled rows may have shown them before.
        if (data.contains("x-oss-process=video/snapshot")) {
            workHolder.ivPlay.setVisibility(View.VISIBLE);
            workHolder.tv_duration.setVisibility(View.VISIBLE);
            workHolder.tv_duration.setText(videoDuration);
        } else {
            workHolder.ivPlay.setVisibility(View.GONE);
            workHolder.tv_duration.setVisibility(View.GONE);
        }
        GlideUtil.load(ParentApplication.getContext(), data, workHolder.ivWorkPhoto,
                new RequestOptions()
                        .placeholder(R.mipmap.homework_default)
                        .error(R.mipmap.homework_default));
    }
    /*将秒数格式化为 分'秒"*/

    public String getTime(long duration) {
        // Works in whole seconds. For example, 125 gives second 5 and min 2, and the result is
        // 2'5" with no zero padding.
        int second = (int) (duration % 60);
        int min = (int) (duration / 60 % 60);
        int hourCount = (int) (duration / 3600);
        return min + "\'" + second + "\"";
    }

    class HomeWorkViewHolder extends Holder {
        @Bind(R.id.ivWorkPhoto)
        ImageView ivWorkPhoto;
        @Bind(R.id.ivPlay)
        ImageView ivPlay;
        @Bind(R.id.tv_duration)
        TextView tv_duration;

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Zero or negative durations store an empty string, so video rows show an empty label instead
     * of 0'0".
     */
    public void setVideoDuration(long videoDuration) {
        if (videoDuration > 0) {
            this.videoDuration = getTime(videoDuration);
        } else {
            this.videoDuration = "";
        }
    }
}

/*
 * RecyclerView adapter for the homework attachment picker. It shows the caller's LocalMedia list
 * as tiles. While the list holds fewer than selectMax items, it adds one extra tile at the end
 * that calls onAddPicClickListener. Delete buttons remove items straight from the shared list and
 * notify the view, so the caller sees the removal in its own list. Taps on media tiles go to the
 * optional OnItemClickListener with the current adapter position.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频/音频的网格,未选满 selectMax 时最后一格是添加按钮;每格可删除,点击交给 OnItemClickListener。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * These are view types: the add tile is the one at position list.size(), and every other
     * position is a media tile.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; once the list reaches this size, no add tile is shown.
     */
    private int selectMax = 9;
    /**
     * Required: the add tile calls this listener without a null check.
     */
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 网格直接用调用方的列表,删除也删在它上面
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the add tile while below the limit. With selectMax 9, 3 items
        // give 4 tiles and 9 items give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals list.size(), so every tile is media.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder decides which parts are shown.
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.mipmap.ic_add_red);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            // 添加格与图片格的 viewType 不同,互不复用,文字只在这里打开
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // earlier deletes shift the later items.
                int index = holder.getAdapterPosition();
                // Skips a holder that is already being removed (NO_POSITION) or a stale index past
                // the end of the list.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the tiles after the removed one, so their positions and listeners
                    // match the shortened list.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        // Only IMAGE hides the duration; any other kind returned by pictureToVideo shows it.
        int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
        if (mediaType == PictureMimeType.IMAGE) {
            holder.duration.setVisibility(View.GONE);
        } else {
            // 视频、音频标出时长(秒)
            holder.duration.setVisibility(View.VISIBLE);
            // The duration is in milliseconds and shown as whole seconds followed by a double
            // quote, so 65432 ms shows as 65 with the mark.
            holder.duration.setText(media.getDuration() / 1000 + "\"");
        }
        // Prefers the compressed file when one exists, otherwise the original path.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The homework_default image is shown both while loading and after a failed load.
        GlideUtil.load(inflater.getContext(), new File(path), holder.image,
                new RequestOptions().placeholder(R.mipmap.homework_default).error(R.mipmap.homework_default));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at tap time so it reflects earlier deletions; it may be
                    // NO_POSITION while the tile is being removed.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * Holds the tile's image, delete button, duration label and add label, looked up once per
     * inflated view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView duration;
        final TextView add;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.gridImage);
            delete = (ImageView) view.findViewById(R.id.gridImageDelete);
            duration = (TextView) view.findViewById(R.id.gridImageDuration);
            add = (TextView) view.findViewById(R.id.gridImageAdd);
        }
    }
}

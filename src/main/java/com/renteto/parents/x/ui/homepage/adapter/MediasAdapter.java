/*
 * Shows campus media items in a RecyclerView, choosing an image or video row layout for each item
 * from its type field. Every holder receives a display mode, which is horizontal by default.
 * Clicks pass the item and position to an optional listener. The adapter keeps the list reference
 * it is given: refresh swaps it, appendRefresh adds into it, and both then redraw everything.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusMediasVH;

import java.util.List;

public class MediasAdapter extends RecyclerView.Adapter<CampusMediasVH> {
    /**
     * This mode is handed to each holder; the one-argument constructor picks HORIZONTAL.
     */
    public enum DisplayType {HORIZONTAL, GRID}

    private DisplayType displayType;
    private List<CampusDetailResponse.Result.Media> medias;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(CampusDetailResponse.Result.Media media, int position);
    }

    public MediasAdapter(List<CampusDetailResponse.Result.Media> medias) {
        this(medias, DisplayType.HORIZONTAL);
    }

    public MediasAdapter(List<CampusDetailResponse.Result.Media> medias, DisplayType displayType) {
        this.medias = medias;
        this.displayType = displayType;
    }

    @Override
    public CampusMediasVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 selects the image layout, and any other type gets the video layout.
        return new CampusMediasVH(LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.widget_campus_media_img : R.layout.widget_campus_media_video, null), displayType);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created before data arrives.
        return medias == null ? 0 : medias.size();
    }

    @Override
    public void onBindViewHolder(CampusMediasVH holder, final int position) {
        holder.bind(medias.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(medias.get(position), position);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the media's own type code, which onCreateViewHolder maps to a layout.
        return medias.get(position).type;
    }

    /**
     * Returns null instead of throwing when the list is null or the position is out of range,
     * because any exception from the lookup is swallowed.
     */
    public CampusDetailResponse.Result.Media getItem(int position) {
        CampusDetailResponse.Result.Media media = null;
        try {
            media = medias.get(position);
        } catch (Exception e) {
        }
        return media;
    }


    public void refresh(List<CampusDetailResponse.Result.Media> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    public void appendRefresh(List<CampusDetailResponse.Result.Media> medias) {
        if (this.medias == null) {
            this.medias = medias;
        } else {
            // Adds into the list currently held, which may be the same list object the caller
            // passed to the constructor or to refresh.
            this.medias.addAll(medias);
        }
        notifyDataSetChanged();
    }

}

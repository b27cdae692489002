/*
 * Holds one media tile and sizes it from the screen width that Utils.getWidth returns. In
 * HORIZONTAL mode a tile is a quarter of the width wide, takes the parent's full height and has a
 * 20-pixel right gap. Otherwise it is a square a third of the width on each side. On a
 * 1080-pixel-wide screen, that gives tiles 270 wide or 360 by 360.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MediasAdapter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class CampusMediasVH extends RecyclerView.ViewHolder {
    private ImageView thumb;
    private ImageView play;

    public CampusMediasVH(View itemView, MediasAdapter.DisplayType displayType) {
        super(itemView);
        RecyclerView.LayoutParams layoutParams;
        if (displayType == MediasAdapter.DisplayType.HORIZONTAL) {
             layoutParams = new RecyclerView.LayoutParams(Utils.getWidth(itemView.getContext())/4,ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.rightMargin = 20;
        } else {
            layoutParams = new RecyclerView.LayoutParams(Utils.getWidth(itemView.getContext())/3,Utils.getWidth(itemView.getContext())/3);
        }
        itemView.setLayoutParams(layoutParams);
        thumb = (ImageView) itemView.findViewById(R.id.thumb);
        play = (ImageView) itemView.findViewById(R.id.play);
    }

    /**
     * Loads the thumbnail only for items of type 1, showing the campus logo on error. For other
     * types, thumb keeps whatever it showed before.
     */
    public void bind(CampusDetailResponse.Result.Media item, int position) {
        if (item.type == 1) {
            GlideUtil.load(ParentApplication.getContext(), item.url,thumb,new RequestOptions().error(R.mipmap.ic_default_campus_logo));
        }
    }
}

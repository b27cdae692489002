/*
 * Builds a grid cell per PageFunction with an icon and a name. onBind chooses the icon source: a
 * bundled resource when resId is set, otherwise a Glide load of img_path with a default picture.
 * The base adapter holds the list and click handling.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * Function grid of the template-001 home page: each function's icon (its local image, or the
 * one at img_path) and name.
 */
public class HomeFunction001Adapter extends BaseRecyclerAdapter<FunctionSetResponse.ResultBean.PageFunction> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Cells are inflated against the parent for their layout params but left for the
        // RecyclerView to attach.
        return new FunctionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_home_function, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FunctionSetResponse.ResultBean.PageFunction data) {
        FunctionHolder holder = (FunctionHolder) viewHolder;
        holder.name.setText(data.name);
        // A resId of 0 means no local icon; for example, resId 0 with an img_path loads from
        // img_path, while any non-zero resId ignores img_path.
        if (data.resId != 0) {
            holder.icon.setImageResource(data.resId);
        } else {
            // Placeholder and error share the default picture, so an empty or failing img_path
            // still leaves a visible icon, and a recycled cell does not keep the last icon while
            // loading.
            GlideUtil.load(ParentApplication.getContext(), data.img_path, holder.icon, new RequestOptions()
                    .placeholder(R.mipmap.category_default)
                    .error(R.mipmap.category_default));
        }
    }

    /**
     * Caches the icon and name views found once per cell.
     */
    class FunctionHolder extends Holder {
        ImageView icon;
        TextView name;

        FunctionHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}

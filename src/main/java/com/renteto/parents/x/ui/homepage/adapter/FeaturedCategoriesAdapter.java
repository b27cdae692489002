/*
 * Adapter over a fixed list of FeaturedCategory items built on SimpleAdapter: createViewHolder
 * inflates one cell, and onBindViewHolder passes the item at the position to VH.bind, which sets
 * the name and loads the icon. FeaturedCategory is a plain holder of public fields, filled by
 * whoever builds the list.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Featured categories of the new home page: icon and name. A category's level names the stored
 * category it opens; an empty level stands for all categories.
 */
public class FeaturedCategoriesAdapter extends SimpleAdapter<FeaturedCategoriesAdapter.FeaturedCategory, FeaturedCategoriesAdapter.VH> {

    public FeaturedCategoriesAdapter(List<FeaturedCategory> categories) {
        super(categories);
    }

    @Override
    protected VH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // Inflating with a null parent drops the layout params set on the cell's root in its XML.
        return new VH(layoutInflater.inflate(R.layout.widget_featured_category, null));
    }

    @Override
    protected void onBindViewHolder(VH vh, int position) {
        // The item comes from the base adapter's list via getItem.
        vh.bind(getItem(position), position);
    }

    /**
     * level is not read in this adapter; only name and img are shown.
     */
    public static class FeaturedCategory {
        public String name;
        public String level;
        public String img;
    }

    static class VH extends SimpleViewHolder<FeaturedCategory> {
        private ImageView icon;
        private TextView name;

        VH(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(FeaturedCategory category, int position) {
            name.setText(category.name);
            // Loads with the application context, and the same default picture serves as
            // placeholder and error, so a missing or failing img still shows the default icon.
            GlideUtil.load(ParentApplication.getContext(), category.img, icon, new RequestOptions()
                    .placeholder(R.mipmap.category_default)
                    .error(R.mipmap.category_default));
        }
    }
}

/*
 * Shows benediction entries in a RecyclerView. onCreate inflates one item_benediction row and
 * wraps it in a ViewHolder, whose constructor binds the four views through ButterKnife. onBind
 * then fills those views from the DataBean passed in for that row: date, title, content and an
 * image loaded through GlideUtil.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * 祝福
 */

public class BenedictionAdapter extends BaseRecyclerAdapter<BenedictionListResponse.ResultBean.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's root layout params come from the
        // XML, while RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_benediction, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mholder, int RealPosition, BenedictionListResponse.ResultBean.DataBean data) {
        ViewHolder holder = (ViewHolder) mholder;
        // The date view shows the entry's modified value.
        holder.tv_data.setText(data.modified);
        holder.tv_title.setText(data.title);
        holder.tv_content.setText(data.content);
        // The image request uses the application context rather than the row's own context.
        GlideUtil.load(ParentApplication.getContext(), data.img_url, holder.img_benediction);
    }


    class ViewHolder extends Holder {

        @Bind(R.id.tv_data)
        TextView tv_data;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.img_benediction)
        ImageView img_benediction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

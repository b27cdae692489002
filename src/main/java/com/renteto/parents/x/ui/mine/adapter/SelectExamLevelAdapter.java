/*
 * Lists exam levels as rows with a name and a check image. The checked row is the one whose id
 * equals the static ArtExamActivity.exam_level_ids, so the selection state lives outside the
 * adapter. After that field changes, a caller must refresh the adapter, for example through
 * notifyAdapter, for the images to update.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectExamLevelAdapter extends BaseRecyclerAdapter<SelectLevelResponse.ResultBean.Level> {

    private List<SelectLevelResponse.ResultBean.Level> mMyLiveList;


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the parent's layout params;
        // RecyclerView adds the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_exam_widget, parent, false);
        return new ViewHolder(layout);
    }


    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, SelectLevelResponse.ResultBean.Level data) {
       final SelectLevelResponse.ResultBean.Level bean = data;
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.couponDes.setText(bean.name);
        holder.checkBox.setVisibility(View.VISIBLE);
            // TextUtils.equals treats two nulls as equal, so a level with a null id shows as
            // checked while exam_level_ids is also null.
            if (TextUtils.equals(ArtExamActivity.exam_level_ids,bean.id)) {
                holder.checkBox.setImageResource(R.mipmap.ic_checked);
            } else {
                holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
            }
    }

    public void notifyAdapter(List<SelectLevelResponse.ResultBean.Level> myLiveList, boolean isAdd) {
            // isAdd is not read here; the given list always replaces the stored reference.
            mMyLiveList = myLiveList;

        notifyDataSetChanged();
    }

    /**
     * Returns an empty list rather than null before any notifyAdapter call.
     */
    public List<SelectLevelResponse.ResultBean.Level> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }





    class ViewHolder extends Holder {

        @Bind(R.id.couponDes)
        TextView couponDes;
        @Bind(R.id.checkBox)
        ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows one second-level entry of a region search list. The label comes from the item's own
 * fields, or from a fixed literal when bindCity is used.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class Level1RegionVH extends SimpleViewHolder<SearchRegionResponse.Result.Distance>{
        public TextView name;

    public Level1RegionVH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }

    @Override
    public void bind(SearchRegionResponse.Result.Distance item, int position) {
            // A non-empty id wins and shows name; otherwise a non-empty campus_id shows
            // campus_name. When both are empty the text is not touched, so a reused row keeps the
            // label it had before.
            if(!TextUtils.isEmpty(item.id)){
                name.setText(item.name);
            }else if(!TextUtils.isEmpty(item.campus_id)){
                name.setText(item.campus_name);
            }

        }
    public void bindCity(){
        name.setText("全部");
    }


}

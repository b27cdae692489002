/*
 * Renders one one-to-one course item; load is called after the public model is set. It shows the
 * item's name and floor price and loads its small photo, with a default image as placeholder and
 * on error. It then rebuilds a flow of label chips from the item's label list.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class OneToOneVH extends MyViewHolder {
    public GetOtoGoodsListResponse.Result.GetOtoGoods model;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.oFlowLayout)
    FlowLayout oFlowLayout;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.jie)
    TextView jie;

    public OneToOneVH(View itemView) {
        super(itemView);

    }

    @Override
    public void load(Context context) {
        title.setText(model.oto_name);
        jie.setText(model.floor_price);

        GlideUtil.load(ParentApplication.getContext(), model.small_photo, image
                , new RequestOptions()
                        .placeholder(R.mipmap.oto_default)
                        .error(R.mipmap.oto_default));
        // Old chips are removed before the early return, so an item without labels never shows the
        // chips of the item the row held before.
        oFlowLayout.removeAllViews();
        if (model.lable == null || model.lable.isEmpty()) return;
        String[] datas = model.lable.toArray(new String[model.lable.size()]);
        for (String data : datas) {
            // Each label gets its own newly inflated TextView sized to wrap its content. Margins
            // of 5 dp on the right and 6 dp at the bottom, converted to pixels for this context,
            // space the chips apart in the flow.
            TextView tv = (TextView) (View.inflate(context, R.layout.refund_reason_text_one, null));
            tv.setText(data);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = Utils.dp2px(context, 5.0F);
            params.bottomMargin = Utils.dp2px(context, 6.0F);
            tv.setLayoutParams(params);
            oFlowLayout.addView(tv);
        }
    }
}

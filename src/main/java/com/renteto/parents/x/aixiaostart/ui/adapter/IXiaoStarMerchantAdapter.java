/*
 * Feeds a list of login-result merchants to BaseViewHolderAdapter, which inflates
 * widget_ixiaostar_merchant for each new row and hands it to a VH; the holder finds the logo and
 * name views once and fills them again each time the row is reused.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolder;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolderAdapter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;

import java.util.List;

/**
 * Grid of the parent's merchants: each cell shows the merchant's logo and name.
 */
public class IXiaoStarMerchantAdapter extends BaseViewHolderAdapter<LoginResponse.Result.Merchant> {

    public IXiaoStarMerchantAdapter(List<LoginResponse.Result.Merchant> datas) {
        super(datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_ixiaostar_merchant;
    }

    @Override
    protected BaseViewHolder<LoginResponse.Result.Merchant> createViewHolder(int position) {
        // A fresh holder for each inflated row; the position is not used, because a holder is not
        // tied to one item.
        return new VH();
    }

    static class VH implements BaseViewHolder<LoginResponse.Result.Merchant> {
        ImageView logo;
        TextView name;

        @Override
        public void bindView(View itemView) {
            logo = (ImageView) itemView.findViewById(R.id.ivMerchant);
            name = (TextView) itemView.findViewById(R.id.tvMerchant);
        }

        @Override
        public void bindData(LoginResponse.Result.Merchant data, int position) {
            name.setText(data.merchant_name);
            // The same default merchant logo serves as the placeholder while the picture loads and
            // as the error picture when the load fails.
            GlideUtil.load(logo.getContext(), data.logo, logo, new RequestOptions()
                    .placeholder(R.mipmap.merchant_logo_default)
                    .error(R.mipmap.merchant_logo_default));
        }
    }
}

/*
 * Shows a trade's name in a single text view, which is bound once in the constructor and refreshed
 * by bind for each item.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;

public class TradeViewHolder extends SimpleViewHolder<Trade> {
    @Bind(R.id.tradeName)
    TextView tradeName;

    public TradeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Trade data, int position) {
        // getName is shown directly, so a null name leaves the view empty.
        tradeName.setText(data.getName());
    }
}

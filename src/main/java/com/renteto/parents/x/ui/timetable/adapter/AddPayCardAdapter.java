/*
 * Lists payment cards in a RecyclerView, one row per card, showing the bank name, the card number
 * and the card type. Rows are drawn from the data the base adapter passes to onBind, while
 * notifyAdapter and getCards work on the adapter's own mCards field.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddPayCardAdapter extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard> {

    private List<PayCardResponse.ResultBean.PayCard> mCards;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pay_card, parent, false);
        return new ViewHolder(layout);
    }

    /**
     * Keeps the caller's list itself as mCards, not a copy, and redraws every row.
     */
    public void notifyAdapter(List<PayCardResponse.ResultBean.PayCard> myLiveList) {
        mCards = myLiveList;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list when none was set, so callers never get null; edits to the returned
     * list change mCards.
     */
    public List<PayCardResponse.ResultBean.PayCard> getCards() {
        if (mCards == null)
            mCards = new ArrayList<>();
        return mCards;
    }

    private OnItemListener mOnItemClickListener;

    public void setOnClickListener(OnItemListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final PayCardResponse.ResultBean.PayCard data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bank_name.setText(data.bankname);
        // Puts the label 卡号： in front of the account number, e.g. acctno 6222 shows as 卡号：6222.
        holder.last_num.setText("卡号：" + data.acctno);
        // Maps accttype to a card kind: 00 gives 储蓄卡 (debit) and 02 gives 信用卡 (credit); any other
        // code, or null, leaves bank null and the type text blank.
        String bank = null;
        if ("00".equals(data.accttype))
            bank = "储蓄卡";
        else if ("02".equals(data.accttype))
            bank = "信用卡";
        holder.bank_type.setText(bank);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public interface OnItemListener {
        public void onItemClickListener(int position, List<PayCardResponse.ResultBean.PayCard> cards);

    }

    class ViewHolder extends Holder {
        @Bind(R.id.bank_type)
        TextView bank_type;
        @Bind(R.id.last_num)
        TextView last_num;
        @Bind(R.id.bank_name)
        TextView bank_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView, which onBind relies on.
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Lists pay cards, each showing a bank name, a card number and a checked or unchecked mark taken
 * from the card's isSelect flag. Rows are created and bound through the onCreate and onBind hooks
 * of BaseRecyclerAdapter, which hands onBind the data item for each position. A tap passes the
 * row's adapter position and the list held in mCards to the OnItemListener. The adapter itself
 * never changes a card's flag.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayCardAdapter extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard> {

    private OnItemListener mOnItemClickListener;
    /**
     * Holds the list last passed to notifyAdapter; if none was set, getCards creates an empty one
     * on first access, so callers get a list instead of null.
     */
    private List<PayCardResponse.ResultBean.PayCard> mCards;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_card, parent, false);
        return new ViewHolder(layout);
    }

    /**
     * Stores the caller's list reference, not a copy, and redraws all rows.
     */
    public void notifyAdapter(List<PayCardResponse.ResultBean.PayCard> myLiveList) {
        this.mCards = myLiveList;
        notifyDataSetChanged();
    }

    public List<PayCardResponse.ResultBean.PayCard> getCards() {
        if (mCards == null) {
            mCards = new ArrayList<>();
        }
        return mCards;
    }

    public void setOnClickListener(OnItemListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PayCardResponse.ResultBean.PayCard data) {
        final ViewHolder holder = ((ViewHolder) viewHolder);
        final PayCardResponse.ResultBean.PayCard card = data;
        holder.bank_name.setText(card.bankname);
        holder.last_num.setText("卡号：" + card.acctno);

        // The mark is redrawn on every bind, so changing isSelect and notifying the adapter is
        // enough to move it.
        if (card.isSelect) {
            holder.checkBox.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the position reflects any rows moved
                // since binding.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mCards);
            }
        });
    }

    public interface OnItemListener {
        void onItemClickListener(int position, List<PayCardResponse.ResultBean.PayCard> cards);
    }

    class ViewHolder extends Holder {
        @Bind(R.id.checkBox) ImageView checkBox;
        @Bind(R.id.last_num) TextView  last_num;
        @Bind(R.id.bank_name) TextView  bank_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

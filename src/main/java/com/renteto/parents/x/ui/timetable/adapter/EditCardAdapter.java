/*
 * Lists payment cards with the bank name, the card number after a label, and a checked or
 * unchecked icon taken from each card's isSelect flag. Rows are created and bound through the
 * onCreate and onBind hooks of BaseRecyclerAdapter, while the adapter also keeps its own
 * mCardList, replaced or extended by notifyAdapter and handed to the OnItemListener on every tap.
 * Selection is not changed here; the listener receives the position and the list to act on.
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

/**
 * desc： 编辑银行卡
 */
public class EditCardAdapter extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard> {

    private OnItemListener mOnItemClickListener;
    private List<PayCardResponse.ResultBean.PayCard> mCardList;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_card, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, int position, PayCardResponse.ResultBean.PayCard bean) {
        final ViewHolder holder = (ViewHolder) vh;
        holder.bank_name.setText(bean.bankname);
        holder.last_num.setText("卡号："+bean.acctno);
        // Both icons are set explicitly because a recycled holder keeps the previous row's image.
        if (bean.isSelect) {
            holder.checkBox.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it follows moves since binding and
                // can be RecyclerView.NO_POSITION while the row is being removed; the listener
                // must be set before any tap.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mCardList);
            }
        });
    }

    class ViewHolder extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard>.Holder {

        @Bind(R.id.bank_name)
        TextView bank_name;
        @Bind(R.id.last_num)
        TextView last_num;
        @Bind(R.id.checkBox)
        ImageView checkBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Creates the list on first use, so callers get a non-null list even before notifyAdapter has
     * run.
     */
    public List<PayCardResponse.ResultBean.PayCard> getCardList(){
        if (mCardList==null){
            mCardList=new ArrayList<>();
        }
        return mCardList;
    }

    /**
     * isAdd false keeps the given list itself as mCardList; isAdd true appends to the current
     * list, which must already exist from an earlier replace or from getCardList.
     */
    public void notifyAdapter(List<PayCardResponse.ResultBean.PayCard> myLiveList, boolean isAdd) {
        if (!isAdd) {
            mCardList = myLiveList;
        } else {
            mCardList.addAll(myLiveList);
        }
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void onItemClickListener(int position, List<PayCardResponse.ResultBean.PayCard> list);
    }

    public void setOnClickListener(OnItemListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}

/*
 * Shows message entries in a RecyclerView and lets the user delete one with a long press. A long
 * press opens a confirmation dialog. Confirming asks the presenter to delete the message by id and
 * passes the row position. deleteItem removes that row with item animations. The list starts as an
 * empty ArrayList and refresh replaces it only with a non-null list, so it is never null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.MessageVH;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.homepage.presenter.MessagePresenter;
import com.renteto.parents.x.widget.SimpleTipDialog;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageVH> implements IAdapterData<GetMessageListResponse.Result.PushCourse> {
    Context mContext;
    MessagePresenter mPresenter;
    /**
     * This backing list is where addData appends, and refresh may replace it with the caller's own
     * list.
     */
    List<GetMessageListResponse.Result.PushCourse> mModels = new ArrayList<>();

    public MessageAdapter(Context context, MessagePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public MessageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageVH holder, final int position) {
        // The holder's model is set before load runs with the adapter's context.
        holder.model = mModels.get(position);
        holder.load(mContext);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog has the title "提示" (notice), a message asking the user to confirm
                // deleting the entry, and the buttons "取消" (cancel) and "确认" (confirm). It cannot
                // be dismissed by touching outside or pressing back.
                SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder().attach(MessageAdapter.this.mContext)
                        .layout(R.layout.dialog_single)
                        .title("提示")
                        .tipMsg("确认要删除这条信息么？")
                        .leftButtonText("取消")
                        .rightButtonText("确认")
                        .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                            @Override
                            public void onLeftClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(DialogInterface dialog) {
                                // Sends the message id together with the position captured when
                                // this row was bound.
                                mPresenter.deleteMessage(holder.model.id,position);
                                dialog.dismiss();
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                            }
                        })
                        .canceledOnTouchOutSide(false)
                        .backPressDismissEnable(false)
                        .create();
                simpleTipDialog.show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }


    @Override
    public void addData(List<GetMessageListResponse.Result.PushCourse> data) {
        mModels.addAll(data);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Positions at or beyond the list size are ignored; with 3 items, position 3 does nothing.
        if (mModels != null && mModels.size() > position) {
            mModels.remove(mModels.get(position));
            notifyItemRemoved(position);
            // Rebinds the rows from the removed position onward, so the positions captured by
            // their long press listeners match their new places.
            notifyItemRangeChanged(position,mModels.size());
        }
    }

    @Override
    public void addData(GetMessageListResponse.Result.PushCourse data) {
        mModels.add(data);
        notifyDataSetChanged();
    }


    @Override
    public void refresh(List<GetMessageListResponse.Result.PushCourse> data) {
        // A null list keeps the current data but still redraws.
        if (data != null) {
            mModels = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Clears the list in place, which also empties any list that was handed in earlier through
        // refresh.
        mModels.clear();
    }

}

/*
 * Single-column popup that lists strings, marks one as selected, and on a tap closes itself and
 * reports the position and string to an OnOtoCallback. onViewCreated creates the adapter, and
 * refresh hands it a new list. The window-level tempPos holds the selection that every row bind
 * reads, and clearData resets it to the first row. Showing the window does not reload data, so the
 * owner must call refresh.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SearchOtoModelPopupWindow extends BasePopupWindow {
    public RecyclerView otoModelRecycle;
    OtoModelAdapter otoModelAdapter;
    private OnOtoCallback mOtoCallback;
    /**
     * The selected row index lives on the window, not the adapter, so it survives refresh. It
     * defaults to 0, so the first row shows as selected before any tap.
     */
    private int tempPos = 0;

    public SearchOtoModelPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        // Two thirds of the height from Utils.getHeight, using integer division.
        return Utils.getHeight(baseActivity) * 2 / 3;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_oto_model;
    }

    /**
     * Must follow onViewCreated, which creates otoModelAdapter. The list is kept by reference.
     */
    public void refresh(List<String> otoModel) {
        otoModelAdapter.refresh(otoModel);
    }

    public void setOtoCallback(OnOtoCallback onOtoCallback) {
        mOtoCallback = onOtoCallback;
    }

    @Override
    protected void onViewCreated(View contentView) {
        otoModelRecycle = (RecyclerView) contentView.findViewById(R.id.otoModelRecycle);
        otoModelRecycle.setLayoutManager(new LinearLayoutManager(baseActivity));
        otoModelRecycle.setHasFixedSize(true);
        otoModelAdapter = new OtoModelAdapter(baseActivity);
        otoModelRecycle.setAdapter(otoModelAdapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }


    class OtoModelAdapter extends RecyclerView.Adapter<VH> implements IAdapterData<String> {
        List<String> otoModel = new ArrayList<>();
        Context mContext;

        public OtoModelAdapter(Context context) {
            mContext = context;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_oto_model, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(final VH holder, final int position) {

            holder.oto = otoModel.get(position);
            holder.load(mContext);
            // Only the row at tempPos shows the oto_right marker and the theme color. Every other
            // row hides the marker and uses grey text.
            if (tempPos == position) {
                holder.oto_right.setVisibility(View.VISIBLE);
                holder.oto_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.themeColor));
            } else {
                holder.oto_right.setVisibility(View.GONE);
                holder.oto_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_666666));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tempPos changes without a notify, so the new highlight appears only when
                    // rows are next bound, for example after refresh.
                    tempPos = position;
                    if (mOtoCallback != null) {
                        dismiss();
                        // position is the index captured when this row was bound, and oto is that
                        // row's string.
                        mOtoCallback.otoModelPos(position, holder.oto);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return otoModel.size();
        }

        @Override
        public void addData(List<String> data) {
            otoModel.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public void addData(String data) {
            otoModel.add(data);
            notifyDataSetChanged();
        }

        /**
         * Takes the caller's list by reference. Null keeps the old list but still notifies.
         */
        @Override
        public void refresh(List<String> data) {
            if (null != data)
                otoModel = data;
            notifyDataSetChanged();
        }

        @Override
        public void clean() {
            otoModel.clear();
        }
    }

    class VH extends MyViewHolder {
        String oto;
        @Bind(R.id.oto_title)
        TextView oto_title;
        @Bind(R.id.oto_right)
        View oto_right;

        public VH(View itemView) {
            super(itemView);
        }

        @Override
        public void load(Context context) {
            oto_title.setText(oto);
        }
    }

    public interface OnOtoCallback {
        void otoModelPos(int pos, String oto);
    }

    /**
     * Resets only the selection, not the list. The view reflects it the next time rows are bound.
     */
    public void clearData() {
        tempPos = 0;
    }
}

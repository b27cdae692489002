/*
 * Shows the price entries of a one-to-one course and keeps at most one of them selected. The
 * selected index lives in pos, and each bind marks its row selected when its position equals pos.
 * A tap on another row moves pos there and redraws all rows. It also has the presenter clear its
 * custom entry and recalculate for that entry. After each refresh, the first bound entry whose
 * is_minimum reads "1" is selected once, guarded by the first flag; cleanClick drops the selection
 * without calling the presenter.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.SelectKeShiVH;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectKeShiAdapter extends RecyclerView.Adapter<SelectKeShiVH> implements IAdapterData<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> {
    Context mContext;
    List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> mModels = new ArrayList<>();
    OneToOneDetailsPresenter presenter;
    /**
     * Index of the selected row; it is an Integer so that null can mean no selection.
     */
    private Integer pos = null;
    /**
     * Set to false by the first preselection, so later binds, including rebinds of the same row,
     * do not pick the minimum again and override a user's tap.
     */
    private boolean first = true;

    public SelectKeShiAdapter(OneToOneDetailsPresenter presenter, Context mContext) {
        this.mContext = mContext;
        this.presenter = presenter;
    }

    @Override
    public SelectKeShiVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectKeShiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.textselect_one_to_one, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectKeShiVH holder, final int position) {
        holder.model = mModels.get(position);
        holder.load(mContext);
        // The null check comes first, because comparing pos with an int unboxes it and would fail
        // on null.
        if (pos != null && pos == position) {
            holder.itemOneToOne.setSelected(true);
        } else {
            holder.itemOneToOne.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, and any other tap selects
                // the tapped row.
                if (pos == null || pos != position) {
                    if (pos != null && pos != position) {

                    }
                    pos = position;
                    // A full redraw is used so the previously selected row, wherever it is, is
                    // rebound and loses its mark.
                    notifyDataSetChanged();
                    showM(holder);
                }
            }
        });
        // the minimum package is preselected once after each refresh
        if (holder.model.is_minimum != null && first && holder.model.is_minimum.toString().equals("1")) {
            // is_minimum is compared by its text form, so both the string "1" and the integer 1
            // qualify; pos is set without a redraw because this row is being bound now and marks
            // itself.
            pos = position;
            holder.itemOneToOne.setSelected(true);
            showM(holder);
            // Once first is false, no later bind preselects again until refresh.
            first = !first;
        }


    }

    private void showM(SelectKeShiVH holder) {
        // clearDIY runs before showCalculate for the chosen entry, both on a user tap and on
        // preselection.
        presenter.clearDIY();
        presenter.showCalculate(holder.model);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void addData(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> data) {
        // Appends without touching pos, so a selected index keeps pointing at the same row.
        mModels.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub data) {
        mModels.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> data) {
        // Resetting pos and first makes the next bind pass select the minimum entry again, while a
        // null list keeps the current rows.
        pos = null;
        first = true;
        if (data != null) mModels = data;
        notifyDataSetChanged();
    }

    public void cleanClick() {
        // The selection is dropped and the rows are redrawn, but first stays false, so nothing is
        // preselected again until refresh.
        pos = null;
        notifyDataSetChanged();
    }
    @Override
    public void clean() {
        // Empties the list in place; no redraw is requested here, and pos is left as it was.
        mModels.clear();
    }

}

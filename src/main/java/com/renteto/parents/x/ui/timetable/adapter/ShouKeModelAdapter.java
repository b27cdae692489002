/*
 * Shows a list of price-system options as selectable rows and keeps at most one row selected, with
 * the index held in pos. On the first bind of a row whose is_minimum is "1", that row is
 * preselected and its price_system_sub is sent to the presenter's loadKeShi. The first flag makes
 * this happen only once. Tapping a different row moves the selection, sends that row's
 * price_system_sub to loadKeShi and rebinds every row so the highlight follows.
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
import com.renteto.parents.x.ui.timetable.adapter.viewholder.ShouKeModelVH;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShouKeModelAdapter extends RecyclerView.Adapter<ShouKeModelVH> implements IAdapterData<OtoGoodsDetailsResponse.Result.PriceSystem> {
    List<OtoGoodsDetailsResponse.Result.PriceSystem> mModels = new ArrayList<>();
	Context mContext;

	OneToOneDetailsPresenter presenter;

    public ShouKeModelAdapter(OneToOneDetailsPresenter presenter, Context context) {
        mContext = context;
	    this.presenter=presenter;
    }

    @Override
    public ShouKeModelVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShouKeModelVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.textselect_one_to_one, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShouKeModelVH holder, final int position) {
	    // The holder needs priceSystem set before load() is called, because load reads from it.
	    holder.priceSystem = mModels.get(position);
        holder.load(mContext);

	    // Both branches are needed because holders are recycled and may still show a selection
	    // from an earlier position.
	    if (pos != null && pos == position) {
		    holder.itemOneToOne.setSelected(true);
	    } else {
		    holder.itemOneToOne.setSelected(false);
	    }

	    holder.itemView.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    // Clicking the already selected item does nothing
			    if (pos != null && pos == position) {
			    } else {
				    if (pos != null && pos != position) {
				    }
				    // Clearing first stops the is_minimum preselect below from taking the
				    // selection back when rows are rebound.
				    pos = position;
				    first = false;
                    presenter.loadKeShi(holder.priceSystem.price_system_sub);
                    // A full rebind lets the previously selected row lose its highlight.
                    notifyDataSetChanged();

			    }

		    }
	    });

	    // Preselect the minimum price model once, on first bind
	    if (holder.priceSystem.is_minimum!=null&&first&& holder.priceSystem.is_minimum.toString().equals("1")) {
		    // For example, if row 2 has is_minimum "1", the first bind of row 2 sets pos to 2 and
		    // loads its sub-list, and first becomes false.
		    pos = position;
		    holder.itemOneToOne.setSelected(true);
            presenter.loadKeShi(holder.priceSystem.price_system_sub);
		    first=!first;

	    }

    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void addData(List<OtoGoodsDetailsResponse.Result.PriceSystem> data) {
        mModels.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(OtoGoodsDetailsResponse.Result.PriceSystem data) {
        mModels.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<OtoGoodsDetailsResponse.Result.PriceSystem> data) {
        if(data!=null){
            // A null list keeps the current rows; otherwise the caller's list object is used from
            // now on, so later addData calls modify it.
            mModels = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Empties the list without notifying, so the screen keeps its old rows until the next
        // notify.
        mModels.clear();
    }


	/**
	 * Null means no row is selected yet.
	 */
	private Integer pos=null;
	/**
	 * True until a row has been chosen, either by the is_minimum preselect or by a tap.
	 */
	private boolean first=true;
}

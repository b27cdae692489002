/*
 * Shows timetable courses in a RecyclerView, handing each course and its position to
 * TimeTableViewHolder.bindData and reporting row taps to an optional listener.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.TimeTableViewHolder;

import java.util.List;

public class ChildTimeTableAdapter extends RecyclerView.Adapter<TimeTableViewHolder> {

	public List<TimeTableResponse.ResultBean.TimeTableCourse> datas;

	@Override
	public TimeTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with no parent, so the row root's layout_ attributes from the XML are not
		// applied.
		return new TimeTableViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(getItemLayoutId(), null));
	}

	public ChildTimeTableAdapter(List<TimeTableResponse.ResultBean.TimeTableCourse> datas) {
		this.datas = datas;
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position, long itemId);
	}

	public TimeTableResponse.ResultBean.TimeTableCourse getItem(int position) {
		return datas.get(position);
	}

	@Override
	public void onBindViewHolder(final TimeTableViewHolder holder, final int position) {
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					// position is the one captured at bind time; getItemId is not overridden here,
					// so itemId is RecyclerView.NO_ID.
					onItemClickListener.onItemClick(holder.itemView, position, getItemId(position));
				}

			}
		});
		TimeTableResponse.ResultBean.TimeTableCourse data = datas.get(position);
		//设置数据
		holder.bindData(data, position);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows; getItem and onBindViewHolder do not check for null
		// themselves.
		return datas == null ? 0 : datas.size();
	}


	/**
	 * Subclasses can override this to use another row layout.
	 */
	protected int getItemLayoutId() {
		return R.layout.widget_child_timetable;
	}

	/**
	 * Replaces the list itself, not a copy, and redraws all rows.
	 */
	public void refresh(List<TimeTableResponse.ResultBean.TimeTableCourse> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}
}

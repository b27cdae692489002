/*
 * Shows exam listings in a RecyclerView. onCreate inflates item_art_exam into a ViewHolder that
 * ButterKnife fills, and onBind writes one Exam's fields into it, most as a fixed label followed
 * by the value. Rows have no click handling.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ArtExamAdapter extends BaseRecyclerAdapter<ExamListResponse.ResultBean.Exam> {
	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(parent.getContext()).inflate
				(R.layout.item_art_exam, parent, false);
		return new ViewHolder(layout);
	}

	@Override
	public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ExamListResponse.ResultBean.Exam data) {
		ViewHolder holder = (ViewHolder) viewHolder;
		holder.tvTitle.setText(data.exam_name);
		holder.tvCourseName.setText("考试机构："+data.exam_institution);
		holder.tvRequire.setText("考级要求："+data.demand_exam_level_name);
		// Both periods are built from a label, the start value, a fixed separator and the end
		// value; since this is string concatenation, a null value shows as the literal text null.
		holder.tvCourseDate.setText("考试时间："+data.exam_start_time+"至"+data.exam_end_time);
		holder.tvCourseLocation.setText("承办单位："+data.organizers);
		holder.tvTimeTable.setText("报名时间："+data.signup_start_time+"至"+data.signup_end_time);
		holder.tvSpecialityName.setText("考试专业："+data.exam_speciality_name);
		holder.tvLevelName.setText("考试级别："+data.exam_level_name);
		// Unlike the other lines, the fee goes through the mall_cost format resource with
		// signup_amount as its argument.
		holder.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.signup_amount));
	}

	/**
	 * Fields stay package-private so the matching ViewBinder can assign them.
	 */
	class ViewHolder extends BaseRecyclerAdapter.Holder {
		@Bind(R.id.tvTitle)
		TextView tvTitle;
		@Bind(R.id.tvCourseName)
		TextView tvCourseName;
		@Bind(R.id.tvCourseDate)
		TextView tvCourseDate;
		@Bind(R.id.tvTimeTable)
		TextView tvTimeTable;
		@Bind(R.id.tvCourseLocation)
		TextView tvCourseLocation;
		@Bind(R.id.tvRequire)
		TextView tvRequire;
		@Bind(R.id.tvSpecialityName)
		TextView tvSpecialityName;
		@Bind(R.id.tvLevelName)
		TextView tvLevelName;
		@Bind(R.id.tvPrice)
		TextView tvPrice;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}

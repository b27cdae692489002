/*
 * Lists art courses. Each row is a widget_art_course_detail layout held by an ArtCourseDetailVH
 * that receives the shared ArtCourseActions, and binding passes the course at index i together
 * with i to that holder.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ArtCourseDetailVH;

import java.util.List;

public class ArtCourseAdapter extends SimpleAdapter<MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse, ArtCourseDetailVH> {
	private MyArtCourseAdapter.ArtCourseActions actions;
	public ArtCourseAdapter(List<MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse> objects, MyArtCourseAdapter.ArtCourseActions actions) {
		super(objects);
		this.actions = actions;
	}

	@Override
	protected ArtCourseDetailVH createViewHolder(LayoutInflater layoutInflater, int i) {
		// Inflated with a null parent, so the root element's layout_ attributes are not resolved
		// against a parent here.
		return new ArtCourseDetailVH(layoutInflater.inflate(R.layout.widget_art_course_detail, null), actions);
	}

	@Override
	protected void onBindViewHolder(ArtCourseDetailVH subOrderVH, int i) {
		subOrderVH.bind(getItem(i),i);
	}

}

/*
 * Lists teacher search results through a SimpleAdapter. createViewHolder inflates the teacher row
 * into a TeacherVH, and onBindViewHolder hands that holder the item at the position together with
 * isCampusSearchResult. The flag is fixed at construction and shared by every row, so one adapter
 * serves only one kind of search result.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherVH;

import java.util.List;

public class SearchTeachersAdapter extends SimpleAdapter<TeachersResponse.Result.Teacher, TeacherVH> {

    private boolean isCampusSearchResult =false;
    public SearchTeachersAdapter(List<TeachersResponse.Result.Teacher> data,boolean isCampusSearchResult) {
        super(data);
        this.isCampusSearchResult=isCampusSearchResult;
    }

    @Override
    protected TeacherVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new TeacherVH(inflater.inflate(R.layout.widget_teacher, null));
    }

    @Override
    protected void onBindViewHolder(TeacherVH viewHolder, int position) {
        TeachersResponse.Result.Teacher instance = getItem(position);
        viewHolder.bind(instance,position,isCampusSearchResult);
    }

}

/*
 * Lists the courses inside one search result group, one widget_child_search_course view each. It
 * holds no listener, and each bind passes the course and its position to SearchChildCourseVH.bind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.SearchChildCourseVH;

import java.util.List;

public class SearchChildCourseAdapter extends SimpleAdapter<SearchCourseResponse.ResultBean.CourseList.Course,SearchChildCourseVH> {

    public SearchChildCourseAdapter(List<SearchCourseResponse.ResultBean.CourseList.Course> objects) {
        super(objects);
    }

    @Override
    protected SearchChildCourseVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // The view is inflated with a null parent, so the root layout parameters in the XML are
        // not applied.
        return new SearchChildCourseVH(layoutInflater.inflate(R.layout.widget_child_search_course,null));
    }

    @Override
    protected void onBindViewHolder(SearchChildCourseVH subOrderVH, int position) {
        subOrderVH.bind(getItem(position),position);
    }

}

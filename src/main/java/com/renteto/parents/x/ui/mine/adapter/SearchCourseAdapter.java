/*
 * Lists search result groups, one widget_search_course_head view per CourseList. Each bind hands
 * the group, its position and the OrderActions receiver to SearchCourseVH.bind. The adapter itself
 * never calls the receiver; it only passes it along to every row.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.SearchCourseVH;

import java.util.List;

public class SearchCourseAdapter extends SimpleAdapter<SearchCourseResponse.ResultBean.CourseList, SearchCourseVH> {

    /**
     * One receiver shared by every row; it is set only by the constructor.
     */
    private OrderActions actions;

    public SearchCourseAdapter(List<SearchCourseResponse.ResultBean.CourseList> objects, OrderActions actions) {
        super(objects);
        this.actions = actions;
    }

    @Override
    protected SearchCourseVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new SearchCourseVH(layoutInflater.inflate(R.layout.widget_search_course_head, null));
    }

    @Override
    public void onBindViewHolder(SearchCourseVH orderVH, int position) {
        orderVH.bind(getItem(position), position, actions);
    }

    public void remove(String orderId) {
    }

    /**
     * onOrderDetail receives the chosen Course object itself, while the two class callbacks carry
     * no item or position.
     */
    public interface OrderActions {
        void onOrderDetail(SearchCourseResponse.ResultBean.CourseList.Course course);

        void onClassClickListener();

        void onShortClassClickListener();


    }
}

/*
 * Shows one group of course search results: a title chosen by the group's type and a nested list
 * of its courses. The adapter calls the three-argument bind, which runs the two-argument bind and
 * then sets two listeners. One handles the more link and the other handles taps on nested courses,
 * and both forward to the action callback.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.SearchChildCourseAdapter;
import com.renteto.parents.x.ui.mine.adapter.SearchCourseAdapter;
import com.renteto.parents.x.widget.FixedListView;

/**
 * 课表搜索
 */

public class SearchCourseVH extends SimpleViewHolder<SearchCourseResponse.ResultBean.CourseList> {

    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.more)
    TextView more;

    /**
     * On older platform versions this adapter is kept across rebinds and refreshed with the new
     * class_list instead of being replaced.
     */
    private SearchChildCourseAdapter subOrdersAdapter;

    private SearchCourseAdapter.OrderActions action;
    private static final String TAG = "SearchCourseVH";

    public SearchCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchCourseResponse.ResultBean.CourseList data, int position) {
        String title = "";
        // A type of 1 gives the year-round title. Every other value, not only 2, gives the
        // short-term title.
        if (1 == data.type) {
            title = "常年课程";
        } else {
            title = "短期课程";
        }
        createTime.setText(title);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (subOrdersAdapter == null) {
                subOrdersAdapter = new SearchChildCourseAdapter(data.class_list);
                orders.setAdapter(subOrdersAdapter);
            } else {
                subOrdersAdapter.refresh(data.class_list);
            }

        } else {
            subOrdersAdapter = new SearchChildCourseAdapter(data.class_list);
            orders.setAdapter(subOrdersAdapter);
        }
    }

    public void bind(final SearchCourseResponse.ResultBean.CourseList data, int position, final SearchCourseAdapter.OrderActions actions) {
        bind(data, position);
        this.action = actions;
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only types 1 and 2 reach the callback; for any other type the more link does
                // nothing.
                if (1 == data.type) {
                    actions.onClassClickListener();
                } else if (2 == data.type) {
                    actions.onShortClassClickListener();
                }
            }
        });
        orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // data is captured from the latest three-argument bind, so position indexes the
                // class_list this row was last bound with.
                action.onOrderDetail(data.class_list.get(position));
            }
        });

    }

}

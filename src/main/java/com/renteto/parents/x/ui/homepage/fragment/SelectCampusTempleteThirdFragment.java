/*
 * Shows hot recommended goods in a vertical list under a header whose allCourse link opens the
 * course search list. Data is requested from the presenter when the view is created, on a
 * status-layout retry, on refresh() and whenever the fragment becomes visible again. Each result
 * arrives in displayGrabDiscount. An item click opens CourseDetailsActivity with that item's id.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.adapter.HotGoodsAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.SelectCoursePresenter;
import com.renteto.parents.x.ui.homepage.view.SelectCourseView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusFragment;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectCampusTempleteThirdFragment extends BaseMvpStatusFragment<SelectCourseView, SelectCoursePresenter> implements SelectCourseView {

    @Bind(R.id.campus)
    RecyclerView campus;

    /**
     * The adapter, header and allCourse label are created together on the first data and kept for
     * later calls.
     */
    private HotGoodsAdapter hotGoodsAdapter;
    private View header;
    private TextView allCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.select_campus_templete_third_fragment;
    }

    @Override
    protected SelectCoursePresenter createPresenter() {
        return new SelectCoursePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        campus.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scroll.
        campus.setNestedScrollingEnabled(false);

        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    protected void onRetryClick() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    public void displayGrabDiscount(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoods) {
        // Only the first call builds the header and listeners; later calls reuse them.
        if (null == hotGoodsAdapter) {
            // Passing campus with false takes layout params from the list without attaching the
            // header, which the adapter adds instead.
            header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_third, campus, false);
            allCourse = (TextView) header.findViewById(R.id.allCourse);
            hotGoodsAdapter = new HotGoodsAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // Items in this adapter must be HotGoodsBean, or this cast fails.
                    DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean hotGoodsBean = (DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean) data;
                    CourseDetailsActivity.startFrom(getActivity(), hotGoodsBean.id);
                }
            });
            allCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseSearchListTempletFitstActivity.startFrom(getActivity(), new SearchFilter.Builder().buildToCourse(),null);
                }
            });
            hotGoodsAdapter.setHeaderView(header);
        }
        // The adapter is set on every call, and then its data is replaced with the new list.
        campus.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.refresh(hotGoods);
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void displayErrorPage() {
        // Only network errors get a status view; the empty and no-more callbacks above do nothing.
        statusLayoutManager.showNetWorkError();
    }

    public void refresh() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // false means the fragment has just been shown again, so the list is reloaded.
        if(hidden == false)
        {
            _presenter.getDiscountHotRecommendGoods();
        }
    }
}

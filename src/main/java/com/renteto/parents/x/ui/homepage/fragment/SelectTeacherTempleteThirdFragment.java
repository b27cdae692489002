/*
 * Shows the hot recommended goods list in the teachers RecyclerView, using SelectCoursePresenter
 * and HotGoodsAdapter. The presenter is asked for data on view creation, on retry, on refresh and
 * each time the fragment is shown again, and displayGrabDiscount receives the list. The adapter, a
 * header inflated from the course header layout and their listeners are built on the first result
 * and reused afterwards. Tapping an item opens course details by id, and the header's allCourse
 * opens course search.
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

/**
 *精选老师模板
 */
public class SelectTeacherTempleteThirdFragment extends BaseMvpStatusFragment<SelectCourseView, SelectCoursePresenter> implements SelectCourseView  {

    @Bind(R.id.teachers)
    RecyclerView teachers;

    private HotGoodsAdapter hotGoodsAdapter;
    private View header;
    private TextView allCourse;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teachers.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so the list takes no part in nested scrolling with a
        // scrolling parent.
        teachers.setNestedScrollingEnabled(false);
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    protected void onRetryClick() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_teacher_templete_third_fragment;
    }

    @Override
    protected SelectCoursePresenter createPresenter() {
        return new SelectCoursePresenter();
    }

    @Override
    public void displayGrabDiscount(final List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoods) {
        // The adapter is null only before the first result, so the header and listeners are
        // created once and reused for every later list.
        if (hotGoodsAdapter == null) {
            // The header is inflated with the list as parent but not attached, so the adapter can
            // place it as its header row.
            header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_third, teachers, false);
            allCourse = (TextView) header.findViewById(R.id.allCourse);
            hotGoodsAdapter = new HotGoodsAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // The item comes back as Object and is cast to HotGoodsBean; its id selects
                    // the course details to open.
                    DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean hotGoodsBean = (DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean) data;
                    CourseDetailsActivity.startFrom(getActivity(), hotGoodsBean.id);
                }
            });
            allCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseSearchListTempletFitstActivity.startFrom(getActivity(), new SearchFilter.Builder().buildToCourse(), null);
                }
            });
            hotGoodsAdapter.setHeaderView(header);
        }
        // The adapter is set again on every result before its data is replaced with the new list.
        teachers.setAdapter(hotGoodsAdapter);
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
        // Only errors switch the page, to the network error view; the empty, no-more and
        // refresh-completed callbacks do nothing.
        statusLayoutManager.showNetWorkError();
    }

    public void refresh() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it makes no request.
        if (!hidden) {
            _presenter.getDiscountHotRecommendGoods();
        }
    }

}

/*
 * Shows a vertical list of hot recommended goods under a header, with two entry views for
 * categories and one-to-one search. Each load is a call to
 * SelectCoursePresenter.getDiscountHotRecommendGoods, made on view creation, on retry, on refresh
 * and whenever the fragment is shown again. The list then arrives in displayGrabDiscount, which
 * builds the adapter, header and listeners once, keeps them in fields and afterwards only
 * reattaches the adapter and replaces its data. Tapping an item opens its course details, and the
 * header's allCourse opens course search.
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
import butterknife.OnClick;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.activity.CategoryActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.OtoSearchListFirstTempletNewActivity;
import com.renteto.parents.x.ui.homepage.adapter.HotGoodsAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.SelectCoursePresenter;
import com.renteto.parents.x.ui.homepage.view.SelectCourseView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusFragment;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 精选课程模板
 */
public class SelectCourseTempleteThirdFragment extends BaseMvpStatusFragment<SelectCourseView, SelectCoursePresenter> implements SelectCourseView {

    @Bind(R.id.courses)
    RecyclerView courses;
    private HotGoodsAdapter hotGoodsAdapter;
    private View header;
    private TextView allCourse;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courses.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so the list takes no part in nested scrolling with a
        // scrolling parent.
        courses.setNestedScrollingEnabled(false);
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    protected void onRetryClick() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_course_templete_third_fragment;
    }

    @Override
    protected SelectCoursePresenter createPresenter() {
        return new SelectCoursePresenter();
    }

    @Override
    public void displayGrabDiscount(final List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoods) {
        // The adapter is null only until the first result, so the header is inflated and the
        // listeners are set up once; later results reuse them.
        if (hotGoodsAdapter == null) {
            // The header is inflated against the list without being attached (false), so it gets
            // layout params from the RecyclerView and is then placed by the adapter.
            header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_third, courses, false);
            allCourse = (TextView) header.findViewById(R.id.allCourse);
            hotGoodsAdapter = new HotGoodsAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // The adapter passes its item as Object; it is cast back to HotGoodsBean so
                    // its id can open the course details.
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
        // This runs on every result, so the adapter is set on the current list even when the
        // adapter was built earlier.
        courses.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.refresh(hotGoods);
    }

    @OnClick({R.id.courseClassify, R.id.otoCourse})
    public void onViewClick(View view) {
        // Dispatches by view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.courseClassify:
                CategoryActivity.startFrom(getActivity());
                break;
            case R.id.otoCourse:
                OtoSearchListFirstTempletNewActivity.startFrom(getActivity(), new SearchFilter.Builder().buildToOneToOne(), null);
                break;
        }
    }

    @Override
    public void refreshCompleted() {
    }

    public void refresh() {
        _presenter.getDiscountHotRecommendGoods();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is reloaded only when the fragment becomes visible, so each show fetches again and
        // hiding does nothing.
        if (!hidden) {
            _presenter.getDiscountHotRecommendGoods();
        }
    }

    @Override
    public void displayEmptyPage() {
    }

    @Override
    public void displayNoMoreTip() {
    }

    @Override
    public void displayErrorPage() {
        // Only the error case changes the page; the empty and no-more callbacks above do nothing.
        statusLayoutManager.showNetWorkError();
    }
}

/*
 * First step of choosing an exam speciality. onViewCreated sets up a vertical list backed by
 * FirstLevelAdapter and asks FirstLevelPresenter for data. The presenter answers through
 * refreshArea, which switches the status layout to content and fills the list. Tapping an item
 * stores its id in the static ArtExamActivity.exam_speciality_id and opens
 * SelectExamLevelActivity, so the choice is passed as shared static state rather than as an intent
 * extra. Retry repeats the request.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.homepage.adapter.FirstLevelAdapter;
import com.renteto.parents.x.ui.homepage.presenter.FirstLevelPresenter;
import com.renteto.parents.x.ui.homepage.view.FirstLevelView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 描述:专业选择一层
 */
public class ExamFirstLevelActivity extends BaseMvpStatusActivity<FirstLevelView, FirstLevelPresenter> implements FirstLevelView {

    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, ExamFirstLevelActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected FirstLevelPresenter createPresenter() {
        return new FirstLevelPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Called directly here to set the centre title.
        initTitleBar();
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        provinceAdapter = new FirstLevelAdapter();
        swipe_target.setAdapter(provinceAdapter);
        // The answer arrives through refreshArea. Despite the method names, the list holds
        // FirstLevelResponse Profession items.
        _presenter.getProvince();
        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The cast holds because refreshArea fills the adapter only with Profession items.
                FirstLevelResponse.ResultBean.Profession province = (FirstLevelResponse.ResultBean.Profession) data;
                // Set before the next screen starts, so the value is already in place when it
                // opens.
                ArtExamActivity.exam_speciality_id = province.id;
                SelectExamLevelActivity.start(visitActivity());

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_level;
    }

    FirstLevelAdapter provinceAdapter;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;

    @Override
    public void refreshArea(List<FirstLevelResponse.ResultBean.Profession> provinces) {
        // Shows the content view before refreshing, including when the list is empty.
        statusLayoutManager.showContent();
        provinceAdapter.refresh(provinces);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("选择专业");
    }

    @Override
    protected void onRetryClick() {
        _presenter.getProvince();
    }
}

/*
 * Lets the user pick a province from a vertical list loaded by ProvincePresenter. On creation the
 * list and adapter are set up and the province request is sent. The presenter answers through
 * refreshArea, which reveals the content layer and fills the adapter. Tapping a province that has
 * sub-areas hands it on to HopeArtCityActivity. Tapping one without any posts an AreaChangeEvent
 * over RxBus and closes the screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.ui.homepage.adapter.ProvinceAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ProvincePresenter;
import com.renteto.parents.x.ui.homepage.view.ProvinceView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HopeArtProvinceActivity extends BaseMvpStatusActivity<ProvinceView,ProvincePresenter> implements ProvinceView {
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;

    /**
     * Created in onViewCreated; refreshArea depends on it existing before the presenter delivers
     * data.
     */
    ProvinceAdapter provinceAdapter;


    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, HopeArtProvinceActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }
    @Override
    protected ProvincePresenter createPresenter() {
        return new ProvincePresenter();
    }

    @Override
    protected void onViewCreated() {
        initTitleBar();
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        provinceAdapter = new ProvinceAdapter();
        swipe_target.setAdapter(provinceAdapter);
        // The adapter is attached before the request, so the presenter's reply in refreshArea has
        // a list to fill.
        _presenter.getProvince();
        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int i, Object o) {
                AreaResponse.AreaBean.Province province = (AreaResponse.AreaBean.Province) o;
                // Example: a province whose sub list has three entries opens the city screen with
                // that province. One with zero entries is itself the final choice.
                if (DataUtils.getSize(province.sub) > 0) {
                    HopeArtCityActivity.startFrom(visitActivity(), province);
                } else {
                    // The two trailing arguments are null because no lower level was picked.
                    RxBus.post(new AreaChangeEvent(province,null,null));
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("选择省份");
    }

    @Override
    protected void onRetryClick() {
        // Retrying repeats the same request made in onViewCreated.
        _presenter.getProvince();
    }

    @Override
    public void refreshArea(List<AreaResponse.AreaBean.Province> provinceList) {
        // The content layer of the status layout is shown before the list is filled.
        statusLayoutManager.showContent();
        provinceAdapter.refresh(provinceList);
    }
}

/*
 * Third level of the intended-area picker, listing the counties of the city passed in the CITY
 * extra. Tapping a county posts an AreaChangeEvent carrying the province, city and county, then
 * closes. Screens subscribed to that event, such as the city screen, react to it. Unlike the city
 * screen, this one does not subscribe to the event itself.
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
import com.renteto.parents.x.ui.homepage.adapter.CountyAdapter;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * 描述:意向院校--省--市--区县
 */
public class HopeArtCountyActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    public static void startFrom(Activity context, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province province) {
        Intent intent = new Intent(context, HopeArtCountyActivity.class);
        // Both the city and the province are passed so the final event can carry the full chain;
        // they are read back under the same keys.
        intent.putExtra("CITY", city);
        intent.putExtra("PROVINCE", province);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }


    @Override
    protected void onViewCreated() {
        // Precondition: both extras must be set through startFrom; a missing CITY makes city.sub
        // below throw.
        city = getIntent().getParcelableExtra("CITY");
        province = getIntent().getParcelableExtra("PROVINCE");
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        countyAdapter = new CountyAdapter();
        swipe_target.setAdapter(countyAdapter);
        // Only the counties already held by the given city are shown; no request is made.
        countyAdapter.refresh(city.sub);

        countyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                AreaResponse.AreaBean.Province.City.County county = (AreaResponse.AreaBean.Province.City.County) data;
                // The fields are read at tap time, after onViewCreated has assigned them.
                RxBus.post(new AreaChangeEvent(province, city, county));
                finish();
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_county;
    }


    CountyAdapter countyAdapter;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    private AreaResponse.AreaBean.Province.City city;
    private AreaResponse.AreaBean.Province province;
}

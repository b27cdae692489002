/*
 * Second level of the intended-area picker, listing the cities of the province passed in the
 * PROVINCE extra. A city with sub-areas opens HopeArtCountyActivity with both the city and the
 * province. A city without them posts an AreaChangeEvent with a null county and closes. The screen
 * also subscribes to AreaChangeEvent on RxBus and finishes on any such event, so it closes too
 * when the county screen posts its choice.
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
import com.renteto.parents.x.ui.homepage.adapter.CityAdapter;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import rx.functions.Action1;

/**
 * 描述:意向院校--省--市
 */
public class HopeArtCityActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    public static void startFrom(Activity context, AreaResponse.AreaBean.Province province) {
        Intent intent = new Intent(context, HopeArtCityActivity.class);
        // The province is passed as a Parcelable extra and read back under the same key in
        // onViewCreated.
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
        // Precondition: the screen must be started through startFrom; otherwise province is null
        // and province.sub below throws.
        province = getIntent().getParcelableExtra("PROVINCE");
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        cityAdapter = new CityAdapter();
        swipe_target.setAdapter(cityAdapter);
        cityAdapter.refresh(province.sub);


        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                AreaResponse.AreaBean.Province.City city = (AreaResponse.AreaBean.Province.City) data;
                // The size from DataUtils.getSize decides the branch; a size of 0 means the city
                // is the final choice.
                if (DataUtils.getSize(city.sub) > 0) {
                    HopeArtCountyActivity.startFrom(visitActivity(), city,province);
                } else {
                    // The county slot is null because the chosen city has no county level.
                    RxBus.post(new AreaChangeEvent(province,city,null));
                    finish();
                }

            }
        });
        // Finishes on any AreaChangeEvent, whoever posts it, so this screen closes once a county
        // is chosen further on. It uses visitActivity() because the code runs inside the anonymous
        // Action1.
        addViewSubscription(RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
            @Override
            public void call(AreaChangeEvent finishEvent) {
                visitActivity().finish();
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }


    CityAdapter cityAdapter;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    private AreaResponse.AreaBean.Province province;


}

/*
 * Lists provinces for the address editor and hands the chosen one to CitySelectorActivity.
 * onViewCreated first sets the click listener, then subscribes to RxHelper.loadCities and attaches
 * a new adapter when the list arrives, so the list stays empty until then. When a screen opened
 * from here returns the address-success result code, this screen closes as well.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ProvincesAdapter;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class ProvinceSelectorActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.provincesList)
    ListView provincesList;

    private ProvincesAdapter provinceAdapter;

    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, ProvinceSelectorActivity.class);
        source.startActivity(intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // This screen needs no presenter logic, so an anonymous subclass with no members satisfies
        // the base class.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province_selector;
    }

    @Override
    protected void onViewCreated() {
        provincesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from whatever adapter is attached, so a tap maps to a
                // province only once the loaded list is in place.
                City province = (City) parent.getAdapter().getItem(position);
               CitySelectorActivity.startFrom(ProvinceSelectorActivity.this, province);
            }
        });
        RxHelper.loadCities("0","1").subscribe(new ObjectObserver<List<City>>(){
            @Override
            public void onNext(List<City> cities) {
                provinceAdapter = new ProvincesAdapter(cities);
                provincesList.setAdapter(provinceAdapter);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 城市已选定时一并关闭
        if (resultCode==Constants.RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS){
            finish();
        }
    }
}

/*
 * Lets the user pick a city within a province passed by the caller and saves the result as the
 * user's address. startFrom stores the province and starts the screen for
 * REQUEST_CODE_EDIT_USER_ADDRESS. onViewCreated titles the toolbar with the province name, loads
 * the province's cities into the list, and on a tap asks the presenter to save the composed
 * address. When the presenter calls setSuccessResult, the screen returns
 * RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS and closes.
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
import com.renteto.parents.x.ui.mine.adapter.CitiesAdapter;
import com.renteto.parents.x.ui.mine.presenter.CitySelectorPresenter;
import com.renteto.parents.x.ui.mine.view.CitySelectorView;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CitySelectorActivity extends BaseMvpActivity<CitySelectorView, CitySelectorPresenter> implements CitySelectorView {
    public static void startFrom(Activity context, City province) {
        Intent intent = new Intent(context, CitySelectorActivity.class);
        intent.putExtra("PROVINCE", province);
        context.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_USER_ADDRESS);
    }

    @Bind(R.id.citiesList)
    ListView citiesList;
    private City province;
    /**
     * These are parallel arrays: a province whose name equals level2Province[i] is looked up with
     * level1CitiesId[i]. Both arrays must keep the same length and order.
     */
    final String[] level2Province = new String[]{"北京市", "天津市", "上海市", "台湾省", "香港特别行政区", "澳门特别行政区"};
    final String[] level1CitiesId = new String[]{"35", "36", "107", "3244", "3238", "3242"};

    @Override
    protected CitySelectorPresenter createPresenter() {
        return new CitySelectorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    protected void onViewCreated() {
        province = getIntent().getParcelableExtra("PROVINCE");
        // With no province there is nothing to list, so the screen closes at once without setting
        // a result.
        if (province == null) {
            finish();
            return;
        }
        ((ToolbarWrapper) toolbar).setCenterTitle(province.getName());
        // flatMap chooses the lookup by province name. For example, "上海市" matches index 2 and
        // loads with id "107" and level "3". Any name not in level2Province loads with the
        // province's own id and level "2".
        Observable.just(province.getName())
                .flatMap(new Func1<String, Observable<List<City>>>() {
                    @Override
                    public Observable<List<City>> call(String s) {
                        Observable<List<City>> listObservable = null;
                        for (int i = 0; i < level2Province.length; i++) {
                            if (level2Province[i].equals(s)) {
                                listObservable = RxHelper.loadCities(level1CitiesId[i], "3");
                                // Returns on the first match, so only one lookup is ever made.
                                return listObservable;
                            }
                        }
                        // Reached only when no entry in level2Province matched the name.
                        listObservable = RxHelper.loadCities(province.getId(), "2");
                        return listObservable;
                    }
                })
                .subscribe(new ObjectObserver<List<City>>() {
                    @Override
                    public void onNext(List<City> cities) {
                        citiesList.setAdapter(new CitiesAdapter(cities));
                    }
                });
        citiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getAdapter().getItem(position);
                // When the tapped city has the same name as the province, the address is the
                // province name alone. Otherwise it is "province-city"; for example, province A
                // and city B give "A-B".
                if (province.getName().equals(city.getName())) {
                    _presenter.modifyAddress(province.getName());
                } else {
                    _presenter.modifyAddress(province.getName() + "-" + city.getName());
                }
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // No intent data is attached, so the caller sees only the result code.
        setResult(Constants.RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS);
        finish();
    }
}

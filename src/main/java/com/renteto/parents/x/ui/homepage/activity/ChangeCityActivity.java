/*
 * Lists the cities available for switching campus in a three-column grid, with the currently
 * stored city inserted ahead of the presenter's list. The presenter loads the list on creation and
 * on retry, and it reports back through displayCampusCities, which shows a network error when the
 * data is null. Clicking a city stores it and sets the city-changed result. The screen then either
 * finishes, or, when no city was stored before the click, launches the main screen and exits.
 * switchCity applies the same save-and-leave steps to the city it receives, reading isFirst as
 * last set by a click.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.adapter.ChangeCitiesAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ChangeCityPresenter;
import com.renteto.parents.x.ui.homepage.view.ChangeCityView;
import com.renteto.parents.x.ui.homepage.widget.CityItemDecoration;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

/**
 * 切换校区目标城市
 */

public class ChangeCityActivity extends BaseMvpStatusActivity<ChangeCityView, ChangeCityPresenter> implements ChangeCityView {

    private String iXiaoMerchantId;
    private RecyclerView cities;
    private ChangeCitiesAdapter changeCitiesAdapter;
    /**
     * True when no city was stored at the moment of the last city click; it stays false if no
     * click has happened yet.
     */
    private boolean isFirst;

    @Override
    protected boolean butterKnifeEnabled() {
        // Views here are found with findViewById rather than bound, as cities is in onViewCreated.
        return false;
    }

    @Override
    protected ChangeCityPresenter createPresenter() {
        return new ChangeCityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void onViewCreated() {
        cities = ((RecyclerView) findViewById(R.id.cities));
        // With three columns, anchor rows take all three spans and each city cell takes one.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is read at lookup time because it is only attached later, in
                // displayCampusCities.
                RecyclerView.Adapter adapter = cities.getAdapter();
                if (adapter != null) {
                    // view type 1 spans the whole row, type 2 takes a single cell
                    switch (adapter.getItemViewType(position)) {
                        case ChangeCitiesAdapter.TYPE_ANCHOR:
                            return gridLayoutManager.getSpanCount();
                        case ChangeCitiesAdapter.TYPE_CITY:
                            return 1;
                    }
                }
                return 0;
            }
        });
        cities.addItemDecoration(new CityItemDecoration(this, R.drawable.shape_city_divider));
        cities.setLayoutManager(gridLayoutManager);
        // The load starts after the layout manager and decoration are set, so the list is fully
        // configured before data arrives.
        _presenter.loadCampusCity(iXiaoMerchantId);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(getString(R.string.text_title_change_city));
    }

    @Override
    protected void onRetryClick() {
        _presenter.loadCampusCity(iXiaoMerchantId);
    }

    @Override
    public void displayCampusCities(List<CampusCity> data) {
        // A null list is treated as a load failure; an empty list still shows content, holding
        // only the inserted current city.
        if (data == null) {
            statusLayoutManager.showNetWorkError();
        } else {
            statusLayoutManager.showContent();
            Log.d("getCityCode",SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
            Log.d("getCityName",SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            // Inserts the stored city, or the default city if none is stored, at index 0 of the
            // list passed in, changing that list before it reaches the adapter.
            data.add(0,new CampusCity(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()),
                    SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName())));
            changeCitiesAdapter = new ChangeCitiesAdapter(data, new ChangeCitiesAdapter.ItemClickCallback() {
                @Override
                public void onItemClicked(int position) {
                    // Clicks are dispatched on view type, so anchor rows do nothing.
                    int itemViewType = changeCitiesAdapter.getItemViewType(position);
                    switch (itemViewType) {
                        case ChangeCitiesAdapter.TYPE_CITY:
                            // Read at click time, so the check reflects what is stored now, not
                            // what was stored when the screen opened.
                            isFirst=SpsActions.getCurrentCity() == null;
                             if(position==1&&isFirst){//首次选择城市时该项不能点击
                                 return;
                             }
                            CampusCity campusCity = changeCitiesAdapter.getItem(position);
                            // The city is saved before the result is set and the screen leaves, so
                            // it is already stored when control returns.
                            SpsActions.saveCity(campusCity.getName(), campusCity.getId());
                            ChangeCityActivity.this.setResult(Constants.RESULT_CODE_CITY_CHANGED);
                            if(isFirst){
                                // On a first choice the main screen is launched and this one
                                // exits, instead of simply returning to the previous screen.
                                LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
                            }else {
                                finish();
                            }
                            break;
                        case ChangeCitiesAdapter.TYPE_ANCHOR:
                            break;
                    }
                }
            });
            cities.setAdapter(changeCitiesAdapter);
        }
    }

    @Override
    public void switchCity(CampusCity campusCity) {
        // Repeats the click path; isFirst keeps its value from the last click, or false if there
        // was none.
        SpsActions.saveCity(campusCity.getName(), campusCity.getId());
        ChangeCityActivity.this.setResult(Constants.RESULT_CODE_CITY_CHANGED);
        if(isFirst){
            LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
        }else {
            finish();
        }
    }

}

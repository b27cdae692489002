package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * City picker: shows the cities that have campuses and switches to the chosen one.
 */
public interface ChangeCityView extends BaseView {
    void displayCampusCities(List<CampusCity> cities);

    void switchCity(CampusCity city);
}

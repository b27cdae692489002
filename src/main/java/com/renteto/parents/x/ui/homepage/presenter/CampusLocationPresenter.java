package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.CampusLocationView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the campus map; the place comes with the intent.
 */
public class CampusLocationPresenter extends BasePresenter<CampusLocationView> {
}

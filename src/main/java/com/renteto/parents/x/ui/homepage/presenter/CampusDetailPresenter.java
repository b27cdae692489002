package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.CampusDetailView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the campus page; the page's tabs load the campus's data themselves.
 */
public class CampusDetailPresenter extends BasePresenter<CampusDetailView> {
}

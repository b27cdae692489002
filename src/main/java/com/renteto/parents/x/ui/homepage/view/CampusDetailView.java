package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A campus's page; its detail arrives from the home page tab.
 */
public interface CampusDetailView extends BaseView {
}

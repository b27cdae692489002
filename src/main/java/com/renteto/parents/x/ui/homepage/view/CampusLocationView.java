package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A campus's place on the map.
 */
public interface CampusLocationView extends BaseView {
}

package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Pages through a campus's images.
 */
public interface BranchCampusImageView extends BaseView {
}

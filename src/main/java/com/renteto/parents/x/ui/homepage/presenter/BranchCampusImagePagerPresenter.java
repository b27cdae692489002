package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.BranchCampusImageView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the image pager; the images come with the intent.
 */
public class BranchCampusImagePagerPresenter extends BasePresenter<BranchCampusImageView> {
}

package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.CourseCollectionView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the course collection; its tabs load the courses themselves.
 */
public class CourseCollectionPresenter extends BasePresenter<CourseCollectionView> {
}

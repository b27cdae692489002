package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Course collection: class courses, one-to-one courses and comments in tabs.
 */
public interface CourseCollectionView extends BaseView {
}

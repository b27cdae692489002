/*
 * View contract through which the category tree arrives as one flat list of MultiItemEntity rows.
 */
package com.renteto.parents.x.ui.category.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Expandable three-level category tree.
 */
public interface CourseCategoryView extends BaseView {
    void fillCategories(ArrayList<MultiItemEntity> categoriesList);
}

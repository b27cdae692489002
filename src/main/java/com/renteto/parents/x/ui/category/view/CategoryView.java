package com.renteto.parents.x.ui.category.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Category browser: shows the level-0 categories with their children.
 */
public interface CategoryView extends BaseView {
    void displayCategories(List<CategoryResponse.Result.Level0Category> categories);
}

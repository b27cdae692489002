package com.renteto.parents.x.ui.category.adapter;

import com.renteto.parents.api.dao.Category;

/**
 * Told which category was chosen, at any level; null stands for all categories.
 */
public interface OnCategorySelectedCallback {
    void onCategory(Category category);
}

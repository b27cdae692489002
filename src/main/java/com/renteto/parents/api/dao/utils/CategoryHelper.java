/*
 * Gives the Category table the shared BaseDbHelper calls, keyed by String, through CategoryDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;

public class CategoryHelper extends BaseDbHelper<Category, String> {
    public CategoryHelper(CategoryDao dao) {
        super(dao);
    }
}

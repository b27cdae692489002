/*
 * Top node of an expandable course-category list that holds CourseCategoryLevel1 children and
 * reports both level and item type as 0.
 */
package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: 课程类别层级分类
 */

public class CourseCategoryLevel0 extends AbstractExpandableItem<CourseCategoryLevel1> implements MultiItemEntity {

    public String categoryName, categoryCount, id;

    public CourseCategoryLevel0(String categoryName, String categoryCount,  String id) {
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
        this.id = id;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Item type 0 differs from CourseCategoryLevel1's 1, so a multi-type adapter can give each
        // level its own layout.
        return 0;
    }
}

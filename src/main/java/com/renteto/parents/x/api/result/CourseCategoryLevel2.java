package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: 课程类别的第三层(叶子),只有名称
 */
public class CourseCategoryLevel2 implements MultiItemEntity {

    public String categoryName;

    public CourseCategoryLevel2(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Item type 2, after CourseCategoryLevel0 (0) and CourseCategoryLevel1 (1).
     */
    @Override
    public int getItemType() {
        // The library's multi-item adapter picks the row layout by this value, so every instance
        // gets the same leaf layout.
        return 2;
    }
}

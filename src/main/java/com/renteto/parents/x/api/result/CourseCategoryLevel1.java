/*
 * Middle node of the expandable course-category list that holds CourseCategoryLevel2 children and
 * reports both level and item type as 1.
 */
package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe: 课程类别层级
 */
public class CourseCategoryLevel1 extends AbstractExpandableItem<CourseCategoryLevel2> implements MultiItemEntity {


    public String categoryName, categoryCount, id;


    public CourseCategoryLevel1(String categoryName, String categoryCount,  String id) {
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
        this.id = id;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {return 1;}
}

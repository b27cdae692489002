/*
 * Callback interface from the shopping-cart list to its host screen, covering selection and
 * edit-mode changes, campus, header and item clicks, checkout per campus, and deletion of selected
 * or expired items.
 */
package com.renteto.parents.x.ui.timetable.listener;

import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;

import java.util.List;

/**
 * 购物车列表通知购物车页面的事件
 */
public interface OnShopCarListener {

    /**
     * @param allParentIsChecked 是否所有校区都已选中
     */
    void onCheckedBoxNeedChange(boolean allParentIsChecked);

    void onCampusClick(String campusId);

    /**
     * 去结算:每个校区一个订单;repeatCourses为不能报名的课程名
     */
    void subOrder(List<MerchantOrderEntity> merchantOrderList, List<String> repeatCourses);

    /**
     * 删除选中的购物车条目
     */
    void onShopCarEdit(List<String> deleteIDs);

    void onItemClick(String goods_id);

    void onSelectCourse(String discountPlanId);

    void onEditingTvChange(boolean allIsEditing);

    /**
     * 选中的课程数、合计金额和书费
     */
    void onGoodsCheckedChange(int totalCount, String totalPrice, double books_sum);

    void onHeadItemClick(String disPlanID);

    /**
     * Tells the host whether the cart still holds any goods.
     */
    void onCheckHasGoods(boolean isHasGoods);

    void onDeleteOverdueGoodsClick();
}

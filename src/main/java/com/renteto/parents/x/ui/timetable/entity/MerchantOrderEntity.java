/*
 * Plain holder filled per campus at checkout; subGoodsIDList starts as an empty list, so items can
 * be added to it directly.
 */
package com.renteto.parents.x.ui.timetable.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车结算时一个校区的订单:校区、要结算的购物车条目和合计金额
 */
public class MerchantOrderEntity {
    public String campus_id;
    public String campus_name;
    public List<String> subGoodsIDList = new ArrayList<>();
    public double totelAmount;
}

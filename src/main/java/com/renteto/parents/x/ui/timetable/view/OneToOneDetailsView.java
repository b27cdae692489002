/*
 * Callbacks for the one-to-one course screen: the detail Result, a list of PriceSystem entries,
 * and the PriceSystemSub list under one of them. Price and hour counts arrive as strings for the
 * calculation display. Submission ends in either the order's ResultBean or an error code string.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 一对一课程详情:授课模式、课时档位和价格计算
 */
public interface OneToOneDetailsView extends BaseView {

    void showDetails(OtoGoodsDetailsResponse.Result model);

    void showShouKeModel(List<OtoGoodsDetailsResponse.Result.PriceSystem> model);

    void showKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> shouKe);

    void clearDIY();

    /**
     * @param money 档位单价
     * @param jies  课时数
     */
    void showCalculate(String money, String jies);

    void showFun(String student_num, String id);

    void showSubmitOrder(OtoSubmitResponse.ResultBean response);

    void showCodeError(String errorCode);
}

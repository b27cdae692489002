/*
 * Declares the callbacks a pay-order confirmation view implements on top of BaseView: receiving
 * card lists, payment parameters, serial numbers and payment outcomes, plus hooks to show errors
 * and refresh status.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopePayOrderConfirmView extends BaseView{
    public void refreshCard();

    void provideWeChatParams(YLPayOrderResponse results);

    void displayErrorPage();

    void checkPayStatus();

    void refreshOrderPayStatus(boolean isrefresh);

    void providePayCard(List<PayCardResponse.ResultBean.PayCard> data);

    void aLiPayResult(String resultState,String resultstatus);
    void getpayMentError(String orderStatus);

    void provideSerialNumber(String s);

    void codePayParams(String s);

    /**
     * Takes the appointment id, student id and pay type as plain strings, unlike the other
     * methods, which receive results.
     */
    void getPayOrderConfirm(String mAppointId, String studentId, String payType);
}

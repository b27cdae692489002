/*
 * Sends the two card requests for the current parent, whose id comes from RenteToParent.
 * addPayCard submits the card details and passes the server's result to the view. signPayCard
 * sends the same details plus an SMS code and a token and passes the whole response to the view.
 * Each shows a loading dialog before its request and keeps the subscription through
 * addSubscription.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddCardParams;
import com.renteto.parents.api.params.SignCardParams;
import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.AddCardView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class AddCardPresenter extends BasePresenter<AddCardView> {

    /**
     * cardVN is sent as the validity date and cardCVN as cvv2. The argument order differs from the
     * builder order, so callers must follow this signature and not the builder.
     */
    public void addPayCard(String cardNum, String cardType, String phoneNum, String cardId,
                           String cardHolder, String cardCVN, String cardVN) {
        getView().processingDialog(R.string.toast_loading);
        AddCardParams params = new AddCardParams.Builder()
                .userId(RenteToParent.getParentId())
                .acctName(cardHolder)
                .acctNo(cardNum)
                .acctType(cardType)
                .idno(cardId)
                .validdate(cardVN)
                .cvv2(cardCVN)
                .mobile(phoneNum)
                .build();
        addSubscription(RequestClient.addPayCard(params)
                .subscribe(new SimpleResponseObserver<PayCardCodeResponse>() {
                    @Override
                    public void onResponse(PayCardCodeResponse v) {
                        // Passes only the result part of the response to the view.
                        getView().displayAddPayCard(v.getResult());
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Leaves a failed request to the base observer's default handling.
                        super.onResponseFail(message);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String message) {
                    }

                    // Only this overload, which carries the response body, shows the server's user
                    // message; the message-only one above stays empty so it is not shown twice.
                    @Override
                    public void onResponseStatusFail(String msg, PayCardCodeResponse v) {
                        getView().toastMsg(v.code_user_msg);
                    }
                }));
    }

    /**
     * cardOTP goes out as smsCode and cardToken as thpInfo; the other fields map as in addPayCard.
     */
    public void signPayCard(String cardNum, String cardType, String phoneNum, String cardId, String cardHolder, String cardOTP, String cardToken, String cardCVN, String cardVN) {
        getView().processingDialog(R.string.toast_loading);
        SignCardParams params = new SignCardParams.Builder()
                .userId(RenteToParent.getParentId())
                .acctName(cardHolder)
                .acctNo(cardNum)
                .acctType(cardType)
                .idno(cardId)
                .mobile(phoneNum)
                .smsCode(cardOTP)
                .thpInfo(cardToken)
                .cvv2(cardCVN)
                .validdate(cardVN)
                .build();
        // Only success is handled here; both kinds of failure fall to the inherited
        // SimpleResponseObserver callbacks.
        addSubscription(RequestClient.signPayCard(params).subscribe(new SimpleResponseObserver<SignPayCardResponse>() {
            @Override
            public void onResponse(SignPayCardResponse v) {
                getView().displaySignPayCard(v);
            }
        }));

    }
}

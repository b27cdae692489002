/*
 * Sends bank card details for the current parent in two requests. addPayCard submits the card
 * fields and hands the response's result to the view. signPayCard resubmits the same fields with
 * an SMS code and a thpinfo value and hands the whole response to the view. Both show a loading
 * dialog first and register the request with addSubscription. Only the success path is overridden,
 * so neither closes the dialog here.
 */
package com.renteto.parents.x.ui.timetable.presenter;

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
     * The user id comes from RenteToParent, not from the caller. The result goes straight to
     * displayAddPayCard.
     */
    public void addPayCard(String cardNum, String cardType, String cardPhone, String cardId, String cardName) {
        getView().processingDialog(R.string.toast_loading);

        AddCardParams addCardParams = new AddCardParams.Builder()
                .userId(RenteToParent.getParentId())
                .acctName(cardName)
                .acctNo(cardNum)
                .acctType(cardType)
                .idno(cardId)
                .mobile(cardPhone)
                .build();
        addSubscription(RequestClient.addPayCard(addCardParams).subscribe(new SimpleResponseObserver<PayCardCodeResponse>() {
            @Override
            public void onResponse(PayCardCodeResponse response) {
                getView().displayAddPayCard(response.getResult());
            }
        }));

    }

    /**
     * Takes the same five card values as addPayCard, in the same order, plus smsCode and thpinfo.
     * As in addPayCard, userId comes from RenteToParent rather than from an argument.
     */
    public void signPayCard(String cardNum, String cardType, String cardPhone, String cardId, String cardName, String smsCode, String thpinfo) {
        getView().processingDialog(R.string.toast_loading);

        SignCardParams params = new SignCardParams.Builder()
                .userId(RenteToParent.getParentId())
                .acctName(cardName)
                .acctNo(cardNum)
                .acctType(cardType)
                .idno(cardId)
                .mobile(cardPhone)
                .smsCode(smsCode)
                .thpInfo(thpinfo)
                .build();
        addSubscription(RequestClient.signPayCard(params).subscribe(new SimpleResponseObserver<SignPayCardResponse>() {
            @Override
            public void onResponse(SignPayCardResponse response) {
                // Unlike addPayCard, the whole response goes to the view rather than only its
                // result.
                getView().displaySignPayCard(response);
            }

        }));

    }

}

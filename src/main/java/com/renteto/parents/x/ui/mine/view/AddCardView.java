package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The add-card screen: the first step sends the card and gets the SMS token, the second signs the
 * card with the code.
 */
public interface AddCardView extends BaseView {

    void displayAddPayCard(PayCardCodeResponse.ResultBean result);

    void displaySignPayCard(SignPayCardResponse response);
}

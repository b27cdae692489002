package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface AddPayCardView extends BaseView {

    void providePayCard(List<PayCardResponse.ResultBean.PayCard> cards);

    /**
     * A card was added or removed elsewhere; the list is loaded again.
     */
    void refreshCard();
}

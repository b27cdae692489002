/*
 * Contract of merchant selection: the model lists the parent's merchants and switches to one, both
 * as Rx observables taking MerchantParams; the view shows the list and is told of a switch and of
 * a refresh ending.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

import rx.Observable;

/**
 * Choosing the parent's merchant: the merchants of the parent, and the switch to one of them.
 */
public interface MerchantSelectedContract {

    interface IMerchantSelectedView extends BaseView {
        void displayParentMerchant(List<LoginResponse.Result.Merchant> merchants);

        void updateMerchantSucess();

        void refreshCompleted();
    }

    interface IMerchantSelectedModel {
        Observable<MerchantResponse> loadParentMerchant(MerchantParams params);

        Observable<UpdateMerchantResponse> updateMerchant(MerchantParams params);
    }

    abstract class MerchantSelectedPresenter extends BaseCompatPresenter<IMerchantSelectedModel, IMerchantSelectedView> {
        public abstract void loadParentMerchant();

        /**
         * Takes the chosen merchant as a login-result entry, while the model call takes
         * MerchantParams; the view hears only of success, through updateMerchantSucess.
         */
        public abstract void updateMerchant(LoginResponse.Result.Merchant merchant);
    }
}

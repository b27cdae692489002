/*
 * Contract of the personal screen: the model returns Rx observables of the parent detail and the
 * personal action set, the view redraws the profile and the action list and is told when a refresh
 * ends, and the presenter, typed by both, loads each.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

import rx.Observable;

/**
 * The IXiaoStar personal screen: the parent's profile and the personal actions.
 */
public interface IXiaoStarPersonalContract {

    interface IXiaoStarPersonalView extends BaseView {
        void refreshCompleted();

        /**
         * The parent's details are stored; the screen shows them again.
         */
        void fillParentInfo();

        void displayPersonalAction(List<FunctionSetResponse.ResultBean.PageFunction> actions);
    }

    interface IXiaoStarPersonalModel {
        Observable<ParentDetailResponse> loadParentDetail(ParentDetailParams params);

        Observable<FunctionSetResponse> loadPersonalAction(HomePageConfigParams params);
    }

    abstract class IXiaoStarPersonalPresenter extends BaseCompatPresenter<IXiaoStarPersonalModel, IXiaoStarPersonalView> {
        /**
         * fillParentInfo takes no argument, so nothing from the ParentDetailResponse passes to the
         * view through this interface.
         */
        public abstract void loadDetail();

        public abstract void loadPersonalAction();
    }
}

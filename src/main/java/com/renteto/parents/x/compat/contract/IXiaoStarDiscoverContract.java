/*
 * Contract of the discover screen: two model calls return Rx observables of the category and
 * homework responses, the view shows the category grid and the homework list and is told when a
 * refresh ends, and the presenter, typed by both, loads each part.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

import rx.Observable;

/**
 * The IXiaoStar discover screen: the category grid and the child's homework.
 */
public interface IXiaoStarDiscoverContract {

    interface IXiaoStarDiscoverView extends BaseView {
        void refreshCompleted();

        void displayCategory(List<FunctionSetResponse.ResultBean.PageFunction> functions);

        /**
         * Emptiness arrives as its own flag beside the list, so the list argument alone does not
         * decide the empty case.
         */
        void displayChildWork(List<ChildWorkResponse.ResultBean.HomeWork> works, boolean empty);
    }

    interface IXiaoStarDiscoverModel {
        Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params);

        Observable<IXiaoWorkResponse> loadChildWork(IXiaoNewWorkParams params);
    }

    abstract class IXiaoStarDiscoverPresenter extends BaseCompatPresenter<IXiaoStarDiscoverModel, IXiaoStarDiscoverView> {
        /**
         * The only presenter method tied to a user action rather than a load; like the loads, it
         * takes no arguments.
         */
        public abstract void onHeaderClick();

        public abstract void loadMainCategory();

        public abstract void loadChildWork();
    }
}

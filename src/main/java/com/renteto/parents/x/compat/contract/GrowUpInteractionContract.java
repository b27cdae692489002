/*
 * Contract of the grow-up screen in three parts: a model that returns Rx observables of the raw
 * responses, a view that takes lists of items out of those responses, and a presenter typed by
 * both through BaseCompatPresenter.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

import rx.Observable;

/**
 * The grow-up screen: news lines, the merchant's function grid and the fixed action grid.
 */
public interface GrowUpInteractionContract {

    interface IGrowUpInteractionView extends BaseView {
        void displayArticleInfo(List<ArticleInfoResponse.ArticleInfo> articles);

        void displayCategory(List<FunctionSetResponse.ResultBean.PageFunction> functions);

        /**
         * Takes the same PageFunction type as displayCategory, so both grids draw from one item
         * shape.
         */
        void displayInterActions(List<FunctionSetResponse.ResultBean.PageFunction> actions);
    }

    interface GrowUpInteractionModel {
        Observable<ArticleInfoResponse> loadArticleInfo(ArticleInfoParams params);

        Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params);
    }

    abstract class GrowUpInteractionPresenter extends BaseCompatPresenter<GrowUpInteractionModel, IGrowUpInteractionView> {
        /**
         * The presenter methods take no arguments, so any request params are built inside the
         * implementing presenter.
         */
        public abstract void loadArticleInfo();

        public abstract void loadMainCategory();

        public abstract void initActionData();
    }
}

/*
 * Drives a screen with two model requests, article info and a category list, each handing its
 * result to the view, plus a third method that builds a fixed action list in code with no request.
 * Each request's subscription is registered with the shared RxManager, so detachMV cancels any
 * that are still pending. Each observer hides the view's processing dialog in its
 * onBeforeResponseOperation hook. The methods are meant to run between attachMV and detachMV,
 * while mIView is set.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.compat.contract.GrowUpInteractionContract;
import com.renteto.parents.x.compat.model.GrowUpInteractionModel;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class GrowUpInteractionPresenter extends GrowUpInteractionContract.GrowUpInteractionPresenter {

    @NonNull
    public static GrowUpInteractionPresenter newInstance() {
        return new GrowUpInteractionPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadArticleInfo() {
        // Article info is requested with default parameters from an empty builder; unlike
        // loadMainCategory, no dialog is shown first, yet the observer still hides one.
        ArticleInfoParams params = new ArticleInfoParams.Builder().build();
        // Before attachMV or after detachMV both fields are null, so the request is skipped and
        // nothing reaches the view.
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadArticleInfo(params)
                    .subscribe(new SimpleResponseObserver<ArticleInfoResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                        }

                        @Override
                        public void onResponse(ArticleInfoResponse response) {
                            mIView.displayArticleInfo(response.result);
                        }
                    }));
        }
    }

    @Override
    public void loadMainCategory() {
        // mIView is used here before the null check below, so this method needs an attached view.
        mIView.processingDialog();
        // The category config is requested with type "1" plus the merchant id from ApiConfig, the
        // same request IXiaoStarDiscoverPresenter sends.
        HomePageConfigParams params = new HomePageConfigParams.Builder()
                .type("1")
                .buildWithMerchantId(ApiConfig.getMerchantId());
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.loadMainCategory(params)
                    .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {
                            mIView.dismissProcessingDialog();
                        }

                        @Override
                        public void onResponse(FunctionSetResponse response) {
                            // Only the data list inside result is passed on, which assumes the
                            // response carries a non-null result.
                            mIView.displayCategory(response.result.data);
                        }
                    }));
        }
    }

    @Override
    public void initActionData() {
        // The list is built locally on every call, so repeated calls hand the view a new list with
        // the same contents.
        List<FunctionSetResponse.ResultBean.PageFunction> pageActions = new ArrayList<>();
        // Each PageFunction gets a label, a mipmap icon, a distinct integer and the string "1";
        // the split concatenation evaluates to just "1".
        FunctionSetResponse.ResultBean.PageFunction timetable = new FunctionSetResponse.ResultBean.PageFunction(
                "查课表",
                R.mipmap.growup_timetable,
                6,
                ""+
                        "1");
        FunctionSetResponse.ResultBean.PageFunction arrive = new FunctionSetResponse.ResultBean.PageFunction(
                "到校离校",
                R.mipmap.growup_course_arrive,
                7,
                ""+
                        "1");
        FunctionSetResponse.ResultBean.PageFunction comment = new FunctionSetResponse.ResultBean.PageFunction(
                "看点评",
                R.mipmap.growup_comment,
                94,
                ""+
                        "1");
        FunctionSetResponse.ResultBean.PageFunction teacher = new FunctionSetResponse.ResultBean.PageFunction(
                "找班主任",
                R.mipmap.growup_teacher,
                95,
                ""+
                        "1");
        FunctionSetResponse.ResultBean.PageFunction circle = new FunctionSetResponse.ResultBean.PageFunction(
                "看班级圈",
                R.mipmap.growup_circle,
                18,
                ""+
                        "1");
        FunctionSetResponse.ResultBean.PageFunction leave = new FunctionSetResponse.ResultBean.PageFunction(
                "请假",
                R.mipmap.growup_not_open,
                100,
                ""+
                        "1");
        FunctionSetResponse.ResultBean.PageFunction notify = new FunctionSetResponse.ResultBean.PageFunction(
                "校区公告",
                R.mipmap.growup_notify,
                19,
                ""+
                        "1");
        // The seven entries are added in a fixed order, timetable, arrive, comment, teacher,
        // circle, leave, notify, and the view receives them in that order.
        pageActions.add(timetable);
        pageActions.add(arrive);
        pageActions.add(comment);
        pageActions.add(teacher);
        pageActions.add(circle);
        pageActions.add(leave);
        pageActions.add(notify);

        // No null check guards mIView here, so this must run while the view is attached.
        mIView.displayInterActions(pageActions);
    }

    @Override
    protected GrowUpInteractionContract.GrowUpInteractionModel getModel() {
        // The base class calls getModel on every attachMV, so each attach gets a new model.
        return GrowUpInteractionModel.newInstance();
    }
}

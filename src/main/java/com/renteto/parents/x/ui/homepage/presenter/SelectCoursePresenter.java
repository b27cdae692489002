/*
 * Loads the discounted hot-recommendation goods for the course selection screen, using the city
 * and coordinates read from SpsActions. It shows the hot goods list, or an error page, in
 * SelectCourseView. No processing dialog is opened; the view's refresh state is ended in the
 * pre-response hook instead.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.ui.homepage.view.SelectCourseView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class SelectCoursePresenter extends BasePresenter<SelectCourseView> {

    public void getDiscountHotRecommendGoods() {
        DiscountHotRecommendGoodsParams params = new DiscountHotRecommendGoodsParams
                .Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .build();
        addSubscription(RequestClient.getDiscountHotRecommendGoods(params)
                .subscribe(new SimpleResponseObserver<DiscountHotRecommendGoodsResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        // refreshCompleted runs in this hook, before the response handlers below,
                        // so the refresh ends before the goods or the error page are shown.
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(DiscountHotRecommendGoodsResponse response) {
                        // Only hot_goods from the result reaches the view.
                        getView().displayGrabDiscount(response.result.hot_goods);

                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        // Status failures go straight to the error page without the base handling,
                        // whereas transport failures run super first.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }
                }));
    }
}

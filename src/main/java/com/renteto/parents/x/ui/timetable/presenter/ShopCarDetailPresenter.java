/*
 * Presenter for the shopping-cart screen. It loads the parent's cart for a location, deletes
 * selected cart entries, and checks that selected entries can be turned into an order. Each call
 * opens the view's processing dialog, closes it in onBeforeResponseOperation, and reports the
 * outcome through a matching view callback.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.OrderListVerificationParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.ui.timetable.view.ShopCarDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

public class ShopCarDetailPresenter extends BasePresenter<ShopCarDetailView> {

    /**
     * Loads the cart using the parent id and the lat/lng strings. Both kinds of failure end on the
     * error page.
     */
    public void getParentShoppingCartLIst(String parent_id, String lat, String lng) {
        getView().processingDialog();
        ShopCarDetailParams params = new ShopCarDetailParams
                .Builder()
                .parent_id(parent_id)
                .lat(lat)
                .lng(lng)
                .build();
        addSubscription(RequestClient
                .getParentShoppingCartLIst(params)
                .subscribe(new SimpleResponseObserver<ShopCarDetailResponse>() {
                    @Override
                    public void onResponseFail(String msg) {
                        // Keeps the base failure handling and then shows the error page.
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ShopCarDetailResponse response) {
                        // response.result is passed through as is; the view handles its contents.
                        getView().refreshShopCarDetails(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * 编辑状态删除数据
     */
    public void editParentShoppingCart(List<String> deleteIds) {
        getView().processingDialog();
        EditShopCarParams params = new EditShopCarParams
                .Builder()
                .shopping_cart_id(deleteIds)
                .build();
        addSubscription(RequestClient
                .editParentShoppingCart(params)
                .subscribe(new SimpleResponseObserver<EditShopCarStateResponse>() {
                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(EditShopCarStateResponse response) {
                        getView().editShopCarState(response);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        getView().dismissProcessingDialog();
                    }
                }));

    }

    /**
     * parent_id and ids are final so the success callback can hand them back unchanged.
     */
    public void getGoodsOrderListVerification(final String parent_id, final List<String> ids) {
        getView().processingDialog();
        OrderListVerificationParams params = new OrderListVerificationParams.Builder()
                .parentId(parent_id)
                .shopping_cart_ids(ids)
                .build();
        addSubscription(RequestClient
                .getGoodsOrderListVerification(params)
                .subscribe(new SimpleResponseObserver<OrderVerificationResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(OrderVerificationResponse response) {
                        // On success the view gets the same parent id and cart ids that were sent,
                        // not data from the response, so it can go on to build the order from its
                        // own selection.
                        getView().subOrderVerifySuccess(parent_id, ids);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, OrderVerificationResponse subOrderListResponse) {
                        getView().subOrderVerifyError(msgCode, subOrderListResponse);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                    }
                }));
    }
}

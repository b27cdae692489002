/*
 * Loads one page of packages for a goods record with the given coordinates, and adds a chosen
 * package to the shopping cart. The list request shows an empty page when the total is 0 and
 * otherwise hands the whole response to the view. The cart request returns its result to the view
 * together with the list position passed in. Both show a processing dialog and close it in
 * onBeforeResponseOperation and in onResponseStatusFail.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.x.ui.timetable.view.CoursePackageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CoursePackagePresenter extends BasePresenter<CoursePackageView> {


    public void getGoodsPackagesList(String goods_id, String parentID, int curr_page, int page_size, String lat, String lng) {
        getView().processingDialog();
        GoodsPackagesListParams goodsPackagesListParams = new GoodsPackagesListParams.Builder()
                .goodsId(goods_id, parentID, lat, lng)
                .pageInfo(curr_page, page_size)
                .build();
        addSubscription(RequestClient.getGoodsPackagesList(goodsPackagesListParams)
                .subscribe(new SimpleResponseObserver<GoodsPackagesListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(GoodsPackagesListResponse response) {
                        // total is a string parsed with Integer.parseInt, which throws
                        // NumberFormatException for null or non-numeric text. A value of "0" shows
                        // the empty page.
                        if (Integer.parseInt(response.result.total) == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshCoursePackageList(response);
                        }
                    }

                    @Override
                    public void onResponseFail(String errorInfo) {
                        // Adds nothing to the base behaviour.
                        super.onResponseFail(errorInfo);
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorInfo) {
                        getView().dismissProcessingDialog();
                        // A status failure on the list load reports its error text through
                        // refreshAddShopCarStatus.
                        getView().refreshAddShopCarStatus(errorInfo);
                    }
                }));
    }

    /**
     * The package id is sent in the goodsID field of the cart request.
     */
    public void addParentShoppingCart(String parent_id, String packageID, String number, int updatePosition) {
        getView().processingDialog();
        AddShopCarParams addShopCarParams = new AddShopCarParams.Builder()
                .number(number)
                .parentId(parent_id)
                .goodsID(packageID)
                .build();
        addSubscription(RequestClient.addParentShoppingCart(addShopCarParams)
                .subscribe(new SimpleResponseObserver<AddShopCarStateResponse>() {
                    @Override
                    public void onResponse(AddShopCarStateResponse response) {
                        // updatePosition is captured by the anonymous observer and handed back
                        // unchanged, so the view knows which list item the result belongs to.
                        getView().addShopCarState(response,updatePosition);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorInfo) {
                        // Status failures here only close the dialog; no error text reaches the
                        // view.
                        getView().dismissProcessingDialog();
                    }
                })
        );
    }
}

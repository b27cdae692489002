/*
 * Serves a course detail screen with three independent requests: the goods detail, a two-comment
 * preview, and adding the goods to the parent's shopping cart. The detail and cart requests show a
 * processing dialog and close it both in onBeforeResponseOperation and in onResponseStatusFail.
 * The comment preview shows no dialog and handles only success. Each subscription is registered
 * with addSubscription.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.ui.timetable.view.CourseDetailsView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CourseDetailsPresenter extends BasePresenter<CourseDetailsView> {

    public void getCourseDetails(String goods_id, String parentID) {
        getView().processingDialog();
        GoodsDetailParams goodsDetailParams = new GoodsDetailParams.Builder()
                .goodsId(goods_id)
                .parentId(parentID)
                .build();
        addSubscription(RequestClient.getGoodsDetail(goodsDetailParams)
                .subscribe(new SimpleResponseObserver<GoodsDetailResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(GoodsDetailResponse response) {
                        getView().refreshCourseDetails(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorInfo) {
                        // This override does not call super, so a status failure only closes the
                        // dialog and nothing else is shown.
                        getView().dismissProcessingDialog();
                    }
                }));
    }

    public void loadCampusComments(String goods_id) {
        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .goodsId(goods_id)
                .pageInfo(1, 2)
                .build();
        addSubscription(RequestClient.getGoodsCommentList(params).subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
            @Override
            public void onResponse(GoodsCommentsResponse response) {
                // total is passed on exactly as returned, while data holds only the single fetched
                // page.
                getView().fillCampusComments(response.result.total, response.result.data);
            }
        }));
    }

    public void addParentShoppingCart(String parent_id, String goodsID, String number) {
        getView().processingDialog();
        AddShopCarParams addShopCarParams = new AddShopCarParams.Builder()
                .number(number)
                .parentId(parent_id)
                .goodsID(goodsID)
                .build();
        addSubscription(RequestClient.addParentShoppingCart(addShopCarParams)
                .subscribe(new SimpleResponseObserver<AddShopCarStateResponse>() {
                    @Override
                    public void onResponse(AddShopCarStateResponse response) {
                        getView().addShopCarState(response);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        // Unlike getCourseDetails, this override does not call super before
                        // closing the dialog.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorInfo) {
                        getView().dismissProcessingDialog();
                        // The server's error text goes to the view, so it can report why the item
                        // was not added.
                        getView().addShopCarError(errorInfo);
                    }
                })
        );
    }


}

/*
 * Loads a campus's details once per presenter, along with its two newest comments, and fills a
 * CampusHomePageView with each result. The isLoaded flag is set only when a detail response
 * arrives, so from then on loadCampusDetail does nothing.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.homepage.view.CampusHomePageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusHomePagePresenter extends BasePresenter<CampusHomePageView> {


    /**
     * Until a detail response has arrived, each loadCampusDetail call starts a new request. Once
     * true, nothing in this class sets it back to false.
     */
    private boolean isLoaded = false;

    /**
     * 加载数据
     *
     * @param campusId
     */
    public void loadCampusDetail(String campusId) {
        if (!isLoaded) {
            isLoaded = false;
            getView().processingDialog();
            CampusDetailParams campusParams = new CampusDetailParams.Builder()
                    .campusId(campusId)
                    .lngLat(SpsActions.lng(), SpsActions.lat())
                    .build();
            addSubscription(RequestClient.getCampusDetail(campusParams)
                    .subscribe(new SimpleResponseObserver<CampusDetailResponse>() {

                        @Override
                        public void onResponse(CampusDetailResponse response) {
                            isLoaded = true;
                            getView().fillCampusInformation(response.result);
                        }
                    }));
        }
    }

    /**
     * 获取校区最新评论
     * @param campusId
     */
    public void loadCampusComments(String campusId) {
        // Page 1 with 2 items is requested, and the total count is passed along too, so the view
        // can show how many comments exist beyond the two shown.
        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .campusId(campusId)
                .pageInfo(1,2)
                .build();
        addSubscription(RequestClient.getGoodsCommentList(params)
                .subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
                    @Override
                    public void onResponse(GoodsCommentsResponse response) {
                        getView().fillCampusComments(response.result.total,response.result.data);
                    }
                }));
    }

}

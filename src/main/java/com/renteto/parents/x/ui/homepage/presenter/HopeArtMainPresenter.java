/*
 * Drives a home page view: it loads the banner and a recommendation list for the stored student
 * and current campus, and asks the view to request featured campuses. It also relays bus events to
 * the view. Network recovery and login both lead to pullToRefresh, which requests only the
 * recommendations. The refresh indicator ends from the recommendation callback, guarded by
 * refreshCounter.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.RecommendParams;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.LocationCityEvent;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.event.rx.NoticeEvent;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HopeArtMainView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.Observable;
import rx.functions.Action1;

public class HopeArtMainPresenter extends BasePresenter<HopeArtMainView> {
    private static final String TAG = "HopeArtMainPresenter";
    /**
     * Holds the city id read during the latest pull-to-refresh.
     */
    private String lastCityId;
    /**
     * Decremented as each recommendation response arrives; the refresh indicator ends once it
     * reaches zero or below.
     */
    private int refreshCounter=0;

    @Override
    protected void registerObservers() {
        addSubscription(RxBus.toObservable(NoticeEvent.class).subscribe(new Action1<NoticeEvent>() {
            @Override
            public void call(NoticeEvent event) {
                if (isViewAttaching() && event.host.equals(getView().host())) {
                    switch (event.notifyType) {
                        case "3":
                            break;
                        case "6":
                            break;
                        default:
                            break;
                    }
                }
            }
        }));
        // A network change simply repeats a pull-to-refresh.
        addSubscription(RxBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver<NetworkChangedEvent>() {
            @Override
            public void onNext(NetworkChangedEvent event) {
                if (isViewAttaching()) {
                    refreshLastFailRequests();
                }
            }
        }));

        addSubscription(RxBus.toObservable(UserPresentStatusChangedEvent.class).subscribe(new Action1<UserPresentStatusChangedEvent>() {
            @Override
            public void call(UserPresentStatusChangedEvent event) {
                if (isViewAttaching()) {
                    getView().switchLocationStatus(event.isUserPresent);
                }
            }
        }));
        addSubscription(RxBus.toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent event) {
                if (isViewAttaching()){
                    pullToRefresh();
                }
            }
        }));

        // Passes the located city name straight to the view.
        addSubscription(RxBus.toObservable(LocationCityEvent.class).subscribe(new Action1<LocationCityEvent>() {
            @Override
            public void call(LocationCityEvent event) {
                if (isViewAttaching()){
                    getView().providerCity(event.cityName);
                }
            }
        }));
    }


    /**
     * Shows the dialog and fills the banner. Both a missing banner list and a transport failure
     * end on the default banner, while a status failure gets only the shared handling.
     */
    public void getHomeImg() {
        getView().processingDialog();
        HomeImgParams imgParams = new HomeImgParams.Builder().build();
        Observable<HomePageImgResponse> imgObservable = RequestClient.getHomeImg(imgParams);
        addSubscription(imgObservable.subscribe(new SimpleResponseObserver<HomePageImgResponse>() {
            @Override
            public void onResponse(HomePageImgResponse response) {
                if (response.result.banner == null) {
                    getView().displayDefaultBanner();
                } else {
                    getView().fillBanner(response.result.banner);
                }
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {
                super.onResponseStatusFail(status, msg);
            }

            @Override
            public void onResponseFail(String msg) {
                getView().displayDefaultBanner();
                super.onResponseFail(msg);
            }
        }));
    }


    /**
     * 加载定位城市分校信息
     */
    public void loadMerchantDefaultInfo() {
        // Starts the page requests directly, without checking the stored city first.
        requestAfterDefaultCityLoaded();
    }

    private boolean isDefaultCityLegal() {
        return !TextUtils.isEmpty(SpsActions.cityName((Constants.DefaultCity.DEFAULT.getCityName())))
                && !TextUtils.isEmpty(SpsActions.cityId((Constants.DefaultCity.DEFAULT.getCityCode())));
    }

    /**
     * Shows the dialog, has the view request featured campuses, then loads the banner and the
     * recommendations; the banner request shows the dialog again.
     */
    private void requestAfterDefaultCityLoaded() {
        getView().processingDialog();
        getView().requestFeaturedCampus ();
        getHomeImg();
        getHomeRecommend();
    }

    public void getHomeRecommend() {
        // The student id and campus id are read from SpsActions at call time, so a change of
        // student or city is picked up on the next request.
        RecommendParams params = new RecommendParams.Builder()
                .studentId(SpsActions.getStudent().student_id)
                .campusId(SpsActions.getCurrentCity().getId())
                .build();
        addSubscription(RequestClient.getHopeArtRecommend(params).subscribe(new SimpleResponseObserver<HopeRecommendResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // Pre-decrement: with the counter at 0 it becomes -1 and the refresh completes at
                // once, whereas a counter of 2 would need two responses before completing.
                if(--refreshCounter<=0) {
                    getView().refreshCompleted();
                }
            }

            @Override
            public void onResponse(HopeRecommendResponse response) {
                getView().displayRecommed(response.result);
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {
                super.onResponseStatusFail(status, msg);
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }
        }));
    }

    public void pullToRefresh() {
        getView().processingDialog();
        // Reads the city id (with the default city code passed in) and keeps it in lastCityId
        // before the recommendations reload.
        lastCityId = SpsActions.cityId((Constants.DefaultCity.DEFAULT.getCityCode()));
        getView().processingDialog();
        getHomeRecommend();
    }

    public void refreshLastFailRequests(){
        pullToRefresh();
    }

}

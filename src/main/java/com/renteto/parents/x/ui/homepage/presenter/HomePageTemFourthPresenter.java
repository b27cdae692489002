/*
 * Drives a home page view: it requests notices, banner images, app configuration, the home
 * function list and the course category tree, and hands each successful result to the view.
 * registerObservers subscribes to bus events for notices, network changes, user presence, login
 * and logout, and each handler acts only while a view is attached. Categories load cache-first,
 * then from the network, keyed by a stored update time. The isCategoriesLoaded flag lets
 * pull-to-refresh and network recovery skip the category request once one has succeeded. Several
 * requests show the processing dialog before sending and dismiss it in onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomeNoticeParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeNoticeResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.event.rx.NoticeEvent;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFourthView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class HomePageTemFourthPresenter extends BasePresenter<HomePageTemFourthView> {
    private static final String TAG = "HomePageTemFourthPresenter";
    /**
     * Set true by the first category response that arrives, whether or not it carried new data;
     * nothing in this class sets it back to false.
     */
    private boolean isCategoriesLoaded=false;
    /**
     * Counts reloads started by refreshLastFailRequests; zero after that call means nothing needed
     * reloading.
     */
    private int refreshCounter=0;

    @Override
    protected void registerObservers() {
        // Only notices whose host matches the view's host are handled: type "3" lights the
        // evaluation red dot and type "6" the new work red dot, and other types are ignored.
        addSubscription(RxBus.toObservable(NoticeEvent.class).subscribe(new Action1<NoticeEvent>() {
            @Override
            public void call(NoticeEvent event) {
                if (isViewAttaching() && event.host.equals(getView().host())) {
                    switch (event.notifyType) {
                        case "3":
                            getView().showEvaluateRed(true);
                            break;
                        case "6":
                            getView().showNewWorkRed(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        }));
        // A network change retries what failed earlier, which in this class is only the category
        // load.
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
        // Logging in runs the same path as a pull-down, so categories reload only if they never
        // loaded.
        addSubscription(RxBus.toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent event) {
                if (isViewAttaching()){
                    pullToRefresh();
                }
            }
        }));
        addSubscription(RxBus.toObservable(LoginOutEvent.class).subscribe(new Action1<LoginOutEvent>() {
            @Override
            public void call(LoginOutEvent event) {
                if (isViewAttaching()) {
                    getView().claerNotify();
                }
            }
        }));
    }

    /**
     * Asks for notices for the stored parent id. Only an audition count above zero turns the
     * notice on, so a zero count leaves the indicator as it was, and request failures are ignored.
     */
    public void getNotice() {
        HomeNoticeParams noticeParams = new HomeNoticeParams.Builder().parentId(RenteToParent.getParentId()).build();
        Observable<HomeNoticeResponse> noticeObservable = RequestClient.getNotice(noticeParams);
        addSubscription(noticeObservable.subscribe(new SimpleResponseObserver<HomeNoticeResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();

            }

            @Override
            public void onResponse(HomeNoticeResponse response) {
                if (response != null) {
                    if (response.result.audition > 0)
                        getView().showNotice(true);
                }
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {

            }

            @Override
            public void onResponseFail(String msg) {

            }
        }));

    }

    /**
     * Shows the processing dialog, then fills the banner from the response. It falls back to the
     * default banner when the server sends no banner list, and failures go to the shared observer
     * handling.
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
                super.onResponseFail(msg);
            }
        }));
    }

    /**
     * 获取APP配置信息
     */
    public void getAppConfig() {
        getView().processingDialog();
        // The allied-school flag is sent as "1" when set and as an empty string otherwise.
        String isAlly = PropertiesUtil.IsAlliedSchool() ? "1" : "";
        AppConfigParams configParams = new AppConfigParams.Builder().isAlliedSchool(isAlly).buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getAppConfig(configParams).subscribe(new SimpleResponseObserver<AppConfigResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                // Dismisses the dialog opened by getAppConfig before the response body is handled.
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AppConfigResponse response) {
                // Persists the whole configuration and the invoice type first, then reads the home
                // template flags.
                HybridUtils.saveConfigration(response);
                SpsActions.setInvoiceType(response.result.invoice_type);
                AppConfigResponse.ResultBean.TemplateBean.HomeBean home = response.result.template.home;

                // Each flag is true only for the exact string "1"; null, "0" or any other value
                // gives false.
                boolean isShowCourseLabel = TextUtils.equals(home.config.is_show_course_label, "1");
                boolean isShowHomeSearch = TextUtils.equals(home.config.is_show_home_search, "1");
                boolean isMessage = TextUtils.equals(home.config.is_message, "1");
                getView().refreshAppConfig(isShowCourseLabel, isShowHomeSearch, isMessage);
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {

            }

            @Override
            public void onResponseFail(String msg) {

            }
        }));
    }

    /**
     * 首页功能配置
     */
    public void getMainPageConfig() {
        getView().processingDialog();
        // Requests function set type "1" for the merchant id taken from PropertiesUtil.
        HomePageConfigParams params = new HomePageConfigParams.Builder().type("1").buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getPageFunctionConfig(params).subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // Besides closing the dialog, this also tells the view that the refresh has
                // completed.
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(FunctionSetResponse response) {
                getView().provideFunctionInfo(response.result.data);
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {

            }

            @Override
            public void onResponseFail(String msg) {

            }
        }));
    }


    /**
     * 加载定位城市分校信息
     */
    public void loadMerchantDefaultInfo() {
        // Category and campus requests start only when the city name and the city id read from
        // SpsActions are both non-empty (the default city's name and code are passed in);
        // otherwise this method does nothing.
        if (isDefaultCityLegal()) {
            requestAfterDefaultCityLoaded();
        }
    }

    private boolean isDefaultCityLegal() {
        return !TextUtils.isEmpty(SpsActions.cityName((Constants.DefaultCity.DEFAULT.getCityName())))
                && !TextUtils.isEmpty(SpsActions.cityId((Constants.DefaultCity.DEFAULT.getCityCode())));
    }

    private void requestAfterDefaultCityLoaded() {
        // The cached tree is shown first; the network request then replaces it only if the server
        // reports newer data.
        loadCachedCategories();
        loadCategories();
        getView().processingDialog();
        getView().requestFeaturedCampus();
    }

    /**
     * Shows the dialog and re-requests categories only while no category response has arrived;
     * once they are loaded, this method sends no request.
     */
    public void pullToRefresh() {
        getView().processingDialog();
        if(!isCategoriesLoaded){
            loadCategories();
        }
    }

    public void refreshLastFailRequests(){
        // Reset so the check below reflects only this call. If categories are already loaded it
        // stays 0 and the view is told at once that refreshing is complete; if not, it becomes 1
        // and a reload starts.
        refreshCounter=0;
        if(!isCategoriesLoaded){
            refreshCounter++;
            loadCategories();
            Logger.BnhLogger.logger.i(TAG,"Categories reloading...");
        }

        if(refreshCounter==0)
            getView().refreshCompleted();
    }

    public void loadCachedCategories() {
        // An empty stored update time means no category cache has been saved yet, so the cache is
        // not read.
        if (!TextUtils.isEmpty(SpsActions.getCategoryUpdateTime())) {
            addSubscription(RxHelper.loadCachedCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                @Override
                public void onResponse(CategoryResponse categoryResponse) {
                    showCategories(categoryResponse);
                }
            }));
        }
    }

    public void loadCategories() {
        String updateTime = SpsActions.getCategoryUpdateTime();
        // With no stored update time there is no cached tree on screen, so the dialog is shown
        // while the full list loads.
        if (TextUtils.isEmpty(updateTime)) {
            getView().processingDialog();
        }
        addSubscription(RequestClient.getCategories(new CategoryParams.Builder().updateTime(updateTime).build())
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {


                    @Override
                    public void onResponse(CategoryResponse categoryResponse) {
                        // Marked loaded even when is_update is not "1"; in that case the view and
                        // the stored update time are left unchanged.
                        isCategoriesLoaded = true;
                        if ("1".equals(categoryResponse.result.is_update)) {
                            showCategories(categoryResponse);
                            // The new update time is stored only after the tree is shown, and it
                            // is sent with the next category request.
                            SpsActions.setCategoryUpdateTime(categoryResponse.result.update_time);
                        }
                    }
                }));
    }

    /**
     * Turns the three-level response into nested list items. Each level-0 and level-1 node gets
     * its name, its id and its child count as a string, and level-2 nodes keep only their name.
     */
    private void showCategories(CategoryResponse categoryResponse) {
        ArrayList<MultiItemEntity> categoryList = new ArrayList<>();
        if (categoryResponse.result != null) {
            List<CategoryResponse.Result.Level0Category> categories0 = categoryResponse.result.category;
            if (categories0 != null && categories0.size() > 0) {
                for (int i = 0; i < categories0.size(); i++) {
                    List<CategoryResponse.Result.Level0Category.Level1Category> categories1 = categories0.get(i).child;
                    String sizeStr1 = "";
                    boolean haveChild1 = false;
                    if (categories1 != null && categories1.size() > 0) {
                        haveChild1 = true;
                        // Appending the int to an empty string gives its decimal form: 4 children
                        // give "4", while a null or empty child list gives "0".
                        sizeStr1 = sizeStr1 + categories1.size();
                    } else {
                        sizeStr1 = "0";
                    }

                    CourseCategoryLevel0 courseCategoryLevel0 = new CourseCategoryLevel0(categories0.get(i).getName(), sizeStr1, categories0.get(i).getId());
                    if (haveChild1) {
                        for (int j = 0; j < categories1.size(); j++) {
                            List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> categories2 = categories1.get(j).child;
                            boolean haveChild2 = false;
                            String sizeStr2 = "";
                            if (categories2 != null && categories2.size() > 0) {
                                haveChild2 = true;
                                sizeStr2 += categories2.size();
                            } else
                                sizeStr2 = "0";

                            CourseCategoryLevel1 courseCategoryLevel1 = new CourseCategoryLevel1(categories1.get(j).getName(), sizeStr2, categories1.get(j).getId());
                            if (haveChild2) {
                                for (int k = 0; k < categories2.size(); k++) {
                                    courseCategoryLevel1.addSubItem(new CourseCategoryLevel2(categories2.get(k).getName()));
                                }
                            }
                            courseCategoryLevel0.addSubItem(courseCategoryLevel1);
                        }
                    }
                    categoryList.add(courseCategoryLevel0);
                }
                // The view is filled only when at least one level-0 category exists; a null result
                // or an empty list leaves the current list on screen.
                getView().fillCategories(categoryList);
            }
        }
    }
}

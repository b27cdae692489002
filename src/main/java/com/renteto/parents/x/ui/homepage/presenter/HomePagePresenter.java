/*
 * Loads the parent app's home page by sending network requests through RequestClient and passing
 * each result to the attached HomePageView. The entry points loadMerchantDefaultInfo,
 * pullToRefresh, refreshAfterSwitchCity and refreshLastFailRequests each trigger overlapping sets
 * of the same request methods, and every subscription is registered with addSubscription. RxBus
 * events also start loading: a network change retries the basic requests, and a login or logout
 * runs a full pull-to-refresh for two templates. Three fields are shared between the methods:
 * isCategoriesLoaded decides whether categories are requested again, refreshCounter decides when
 * some requests end the refresh, and lastCityId stops repeated reloads after a city switch.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.params.ExcellentTeacherListParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomeMessageParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.HotCampusParams;
import com.renteto.parents.api.params.StudentLessonListParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

/**
 * The request methods call getView directly, both when sending and inside their observers, so they
 * expect a view to be attached when they are called and when their responses arrive.
 */
public class HomePagePresenter extends BasePresenter<HomePageView> {

    private static final String TAG = "HomePagePresenter";
    private int count = 5;
    /**
     * Set false each time loadCategories starts and set true only when the category reply has
     * is_update "1"; while it is false, pullToRefresh and refreshLastFailRequests request
     * categories again.
     */
    private boolean isCategoriesLoaded = false;
    /**
     * Countdown of pending requests that is shared by the message, lesson, discount, teacher and
     * campus observers; each one decrements it and calls refreshCompleted once the value is zero
     * or below, and refreshLastFailRequests resets it to 0.
     */
    private int refreshCounter = 0;
    /**
     * City id recorded by pullToRefresh or refreshAfterSwitchCity; it stays null until one of them
     * runs, so the first refreshAfterSwitchCity with a non-null stored id always reloads.
     */
    private String lastCityId;

    @Override
    protected void registerObservers() {
        // A change in network state retries the basic requests, but only while a view is attached.
        addSubscription(RxBus.toObservable(NetworkChangedEvent.class)
                .subscribe(new ObjectObserver<NetworkChangedEvent>() {
                    @Override
                    public void onNext(NetworkChangedEvent event) {
                        if (isViewAttaching()) {
                            refreshLastFailRequests();
                        }
                    }
                })
        );

        // A login reloads the whole page with both optional groups on, but only for templet001 and
        // templet002; other templates ignore the event.
        addSubscription(RxBus.toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                if (isViewAttaching()) {
                    switch (AppConfig.templetStatus) {
                        case templet001:
                        case templet002:
                            pullToRefresh(true, true);
                            break;
                        default:
                    }
                }
            }
        }));
        // A logout is handled the same way as a login, so getTempleteInterfaceInfo checks
        // hasLogined again and now hides the message and lesson section.
        addSubscription(RxBus.toObservable(LoginOutEvent.class).subscribe(new Action1<LoginOutEvent>() {
            @Override
            public void call(LoginOutEvent loginOutEvent) {
                if (isViewAttaching()) {
                    switch (AppConfig.templetStatus) {
                        case templet001:
                        case templet002:
                            pullToRefresh(true, true);
                            break;
                        default:
                    }
                }
            }
        }));
    }


    /**
     * 加载 商家默认 AppConfig信息
     */
    public void getAppConfig() {
        getView().processingDialog();
        // Sends "1" for an allied school and an empty string otherwise; the merchant id is added
        // through buildWithMerchantId.
        String isAlliedSchool = PropertiesUtil.IsAlliedSchool() ? "1" : "";
        AppConfigParams params = new AppConfigParams.Builder()
                .isAlliedSchool(isAlliedSchool)
                .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getAppConfig(params)
                .subscribe(new SimpleResponseObserver<AppConfigResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // Closes the dialog opened at the start of this method and ends the
                        // refresh indicator directly, without looking at refreshCounter.
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(AppConfigResponse data) {
                        // Stores the config and the invoice type before the view is updated; each
                        // home flag below is true only when its value equals "1", so "0", an empty
                        // string or null all give false.
                        HybridUtils.saveConfigration(data);
                        SpsActions.setInvoiceType(data.result.invoice_type);
                        AppConfigResponse.ResultBean.TemplateBean.HomeBean home = data.result.template.home;
                        boolean isShowLabel = TextUtils.equals(home.config.is_show_course_label, "1");
                        boolean isShowHomeSearch = TextUtils.equals(home.config.is_show_home_search, "1");
                        boolean isShowHomeMsg = TextUtils.equals(home.config.is_message, "1");
                        getView().refreshAppConfig(isShowLabel, isShowHomeSearch, isShowHomeMsg);
                    }

                    // Both failure callbacks are overridden with empty bodies, so the base
                    // observer's failure handling is skipped and the view is left as it is.
                    @Override
                    public void onResponseStatusFail(String code, String message) {

                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                })
        );
    }


    public void getMainPageConfig() {
        getView().processingDialog();
        // The type "1" is sent with the merchant id, and the data field of the result goes
        // straight to provideFunctionInfo.
        HomePageConfigParams params = new HomePageConfigParams
                .Builder()
                .type("1")
                .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getPageFunctionConfig(params)
                .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(FunctionSetResponse data) {
                        getView().provideFunctionInfo(data.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                })
        );
    }

    public void getArticleInfo() {
        getView().processingDialog();
        addSubscription(RequestClient.getArticleInfo(new ArticleInfoParams.Builder().build())
                .subscribe(new SimpleResponseObserver<ArticleInfoResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // Only closes the dialog; unlike the config requests, it does not end the
                        // refresh indicator.
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();

                    }

                    @Override
                    public void onResponse(ArticleInfoResponse data) {
                        getView().provideArticleInfo(data.result);

                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                })
        );
    }

    public void getHomeMessage() {
        // Messages are requested for the current parent id, and this method is only reached
        // through getTempleteInterfaceInfo when the user is logged in.
        HomeMessageParams params = new HomeMessageParams.Builder().parentId(RenteToParent.getParentId()).build();
        addSubscription(RequestClient.getHomeMessage(params)
                .subscribe(new SimpleResponseObserver<HomeMessageResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Counts down refreshCounter; for example, from 0 this completion leaves
                        // -1 and calls refreshCompleted, and from 2 the refresh ends only after
                        // two more such completions.
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(HomeMessageResponse data) {
                        getView().displayMessage(data.result);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                }));
    }

    public void getStudentLessonList() {
        // Requests lessons for the current parent with an empty student id; its completion counts
        // down the same way as getHomeMessage.
        StudentLessonListParams params = new StudentLessonListParams
                .Builder()
                .parentId(RenteToParent.getParentId())
                .studentId("")
                .build();
        addSubscription(RequestClient.getStudentLessonList(params)
                .subscribe(new SimpleResponseObserver<StudentLessonResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(StudentLessonResponse data) {
                        getView().displayStudentLesson(data.result);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                }));
    }


    public void getDiscountHotRecommendGoods() {
        // The city id, latitude and longitude are read from stored values in SpsActions, not from
        // parameters, so the request follows whichever city was saved last.
        DiscountHotRecommendGoodsParams params = new DiscountHotRecommendGoodsParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .build();
        addSubscription(RequestClient.getDiscountHotRecommendGoods(params)
                .subscribe(new SimpleResponseObserver<DiscountHotRecommendGoodsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(DiscountHotRecommendGoodsResponse data) {
                        getView().displayGrabDiscount(data.result);

                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                }));
    }

    public void getExcellentTeacher() {
        // Asks only for page 1 with a page size of 100, so at most that many teachers come back
        // from one call.
        ExcellentTeacherListParams params = new ExcellentTeacherListParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .curr_page("1")
                .page_size("100")
                .build();
        addSubscription(RequestClient.getExcellentTeacher(params)
                .subscribe(new SimpleResponseObserver<ExcellentTeacherResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(ExcellentTeacherResponse data) {
                        getView().displayExcellentTeacher(data);

                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // On a transport failure the view receives null; a status failure calls
                        // nothing, so whatever the section showed before stays in place.
                        getView().displayExcellentTeacher(null);
                    }

                }));
    }


    public void getHotCampus() {
        HotCampusParams params = new HotCampusParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .curr_page("1")
                .page_size("100")
                .build();
        addSubscription(RequestClient.getHotCampus(params)
                .subscribe(new SimpleResponseObserver<HotCampusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(HotCampusResponse data) {
                        // Like the teachers, campuses come from page 1 with up to 100 entries, and
                        // the whole response object is passed to the view.
                        getView().displayHotCampus(data);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // A transport failure passes null to the view, while a status failure
                        // keeps the current content.
                        getView().displayHotCampus(null);
                    }

                }));
    }

    /**
     * This is the only request without an onBeforeResponseOperation override, so it neither closes
     * the dialog nor changes refreshCounter.
     */
    public void getHomeSlogan() {
        HomeImgParams params = new HomeImgParams.Builder().build();
        addSubscription(RequestClient.getHomeImg(params)
                .subscribe(new SimpleResponseObserver<HomePageImgResponse>() {

                    @Override
                    public void onResponse(HomePageImgResponse data) {
                        // A null result skips the slogan but still reaches fillBanner below, so a
                        // successful reply always produces one fillBanner call.
                        if (data.result != null) {
                            getView().fillSlogan(data.result.slogan);
                        }
                        // The banners reach the view with the fixed 750 and 410 arguments; a
                        // missing banner as null.
                        if (data.result==null||data.result.banner==null){
                            getView().fillBanner(null, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
                        } else {
                            getView().fillBanner(data.result.banner, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
                        }

                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        // Unlike the other requests, both failures are passed on to the base
                        // observer's handling.
                        super.onResponseStatusFail(code,message);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }
                }));
    }


    /**
     * When the stored city name or city id is empty, nothing happens: no dialog is shown and no
     * request is sent.
     */
    public void loadMerchantDefaultInfo(boolean isGrab, boolean isMessageOrLessons, boolean needRefreshArticleInfo) {
        if (isDefaultCityLegal()) {
            requestAfterDefaultCityLoaded(isGrab, isMessageOrLessons, needRefreshArticleInfo);
        }
    }

    /**
     * 当前城市是否合法
     *
     * @return true 合法， false 不合法
     */
    private boolean isDefaultCityLegal() {
        // Both lookups pass the default city's value as their argument, and the city counts as
        // legal only when both results are non-empty.
        return !TextUtils.isEmpty(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName())) &&
                !TextUtils.isEmpty(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
    }

    /**
     * 当第一次获取到城市信息后
     *
     * @param isGrab             是否需要获取热门推荐
     * @param isMessageOrLessons 是否需要获取消息和课程数据
     */
    private void requestAfterDefaultCityLoaded(boolean isGrab, boolean isMessageOrLessons, boolean needRefreshArticleInfo) {
        // Categories are requested before the dialog opens; getAppConfig and getMainPageConfig
        // open it again themselves, and the three flags then add the discount, message and lesson,
        // and article groups.
        loadCategories();
        getView().processingDialog();
        getAppConfig();
        getMainPageConfig();
        getHomeSlogan();
        if (isGrab) {
            getDiscountHotRecommendGoods();
        }
        if (isMessageOrLessons) {
            // With this flag on, a logged-out user gets the section hidden instead of any
            // requests.
            getTempleteInterfaceInfo();
        }
        if (needRefreshArticleInfo) {
            getArticleInfo();
        }
    }

    private void getTempleteInterfaceInfo() {
        // When logged in, two requests are sent whose completions count down refreshCounter; when
        // logged out, no request will end the refresh, so the section is hidden and
        // refreshCompleted is called at once.
        if (RenteToParent.hasLogined()) {
            getHomeMessage();
            getStudentLessonList();
        } else {
            getView().hideTempleteView();
            getView().refreshCompleted();
        }
    }


    /**
     * 加载 商家 分类信息
     */
    public void loadCategories() {
        // Reset before the request, so a failed reply or one without an update leaves categories
        // marked as not loaded, and later refreshes try again.
        isCategoriesLoaded = false;
        // The stored update time is sent with the request, and only the base observer's default
        // handling applies to failures because only onResponse is overridden.
        String categoryUpdateTime = SpsActions.getCategoryUpdateTime();
        addSubscription(RequestClient.getCategories(new CategoryParams.Builder()
                .updateTime(categoryUpdateTime).build())
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override

                    public void onResponse(CategoryResponse data) {
                        // Only is_update "1" marks categories loaded and saves the reply's
                        // update_time for the next request; any other value leaves
                        // isCategoriesLoaded false.
                        if ("1".equals(data.result.is_update)) {
                            isCategoriesLoaded = true;
                            //写入sp 值;
                            SpsActions.setCategoryUpdateTime(data.result.update_time);
                        }
                    }
                }));
    }


    /**
     * 商家切换城市后，刷新接口
     *
     * @param isGrab  抢课信息接口
     * @param isMsgOr 消息和课程接口
     */
    public void refreshAfterSwitchCity(boolean isGrab, boolean isMsgOr) {
        // Reloads only when the stored city id differs from lastCityId; for example, with last "A"
        // and stored "B", lastCityId becomes "B" and the chosen groups reload, and a second call
        // with "B" does nothing.
        if (!SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()).equals(lastCityId)) {
            lastCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());
            if (isGrab) {
                getDiscountHotRecommendGoods();
            }
            if (isMsgOr) {
                getTempleteInterfaceInfo();
            }
        }
    }

    /**
     * 主界面，下拉刷新，重新获取接口
     *
     * @param isGrab  抢课条件是否成立
     * @param isMsgOr 消息和课程条件是否成立
     */
    public void pullToRefresh(boolean isGrab, boolean isMsgOr) {
        // Recording the city first means that a later refreshAfterSwitchCity for the same city
        // sends nothing.
        lastCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());
        getView().processingDialog();
        getHomeSlogan();
        getAppConfig();
        getMainPageConfig();
        if (isGrab) {
            getDiscountHotRecommendGoods();
        }
        if (isMsgOr) {
            getTempleteInterfaceInfo();
        }
        // Categories are requested again only if the last load did not get an update confirmed by
        // the reply.
        if (!isCategoriesLoaded) {
            loadCategories();
        }
    }

    /**
     * Retries the slogan, config and page-config requests, and categories when they are not
     * loaded; the discount, message, lesson, teacher and campus requests are not repeated.
     */
    public void refreshLastFailRequests() {
        // Starts counting from zero, and a category reload adds one pending request.
        refreshCounter = 0;
        getHomeSlogan();
        getAppConfig();
        getMainPageConfig();
        if (!isCategoriesLoaded) {
            refreshCounter++;
            loadCategories();
            Logger.BnhLogger.logger.i(TAG, "Categories reloading...");
        }
        // If nothing was counted, the refresh ends right away; for example, when categories are
        // already loaded the counter stays 0 and refreshCompleted runs here.
        if (refreshCounter == 0) {
            getView().refreshCompleted();
        }
    }
}

/*
 * Loads the home page's data from the network and pushes it into the view: banner images,
 * recommended courses, merchant app configuration, page function configuration and a three-level
 * course category tree. Event-bus subscriptions re-run the pull-to-refresh sequence after a login
 * or a network change, and they forward user-presence changes to the view. loadMerchantDefaultInfo
 * is the gated first load: it runs only when a stored city name and id are both non-empty. It then
 * shows cached categories before fetching fresh ones, and it also requests the featured campus and
 * the recommendations. State shared across calls is a counter of recommendation requests still in
 * flight, a categories-loaded flag that pullToRefresh reads, and the city id captured at each
 * refresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.RecommendGoodsParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.RecommendLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.event.rx.NoticeEvent;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFifthView;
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

import rx.functions.Action1;

public class HomePageTemFifthPresenter extends BasePresenter<HomePageTemFifthView> {
    /*控制刷新的次数*/
    private int refreshCounter = 0;

    private static final String TAG = "HomePageTemFourthPresenter";
    /**
     * Only pullToRefresh reads this flag: while it is false, every pull refresh also asks the
     * network for categories.
     */
    private boolean isCategoriesLoaded = false; // 类型控制
    /**
     * Written at each pullToRefresh from SpsActions.cityId, called with the default city's code as
     * argument.
     */
    private String lastCityId;

    /**
     * Each handler below acts only when isViewAttaching() returns true, so a view that is not
     * attached gets no calls from bus events.
     */
    @Override
    protected void registerObservers() {
        // 通知事件处理。
        addSubscription(RxBus.toObservable(NoticeEvent.class)
                .subscribe(new Action1<NoticeEvent>() {
                    @Override
                    public void call(NoticeEvent event) {
                        // A notice applies to this page only when its host equals the view's host;
                        // equals is called on event.host, so a null host would throw here.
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
        // 网络变化处理。
        addSubscription(RxBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver<NetworkChangedEvent>() {
            @Override
            public void onNext(NetworkChangedEvent event) {
                if (isViewAttaching()) {
                    // A network change re-runs the whole pull-to-refresh sequence, not just the
                    // requests that failed.
                    refreshLastFailRequests();
                }
            }
        }));
        // 用户位置状态变化处理
        addSubscription(RxBus.toObservable(UserPresentStatusChangedEvent.class).subscribe(new Action1<UserPresentStatusChangedEvent>() {
            @Override
            public void call(UserPresentStatusChangedEvent event) {
                if (isViewAttaching()) {
                    // Passes the presence flag from the event straight to the view, with no
                    // request involved.
                    getView().switchLocationStatus(event.isUserPresent);
                }
            }
        }));

        // 用户登录事件
        addSubscription(RxBus.toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                if (isViewAttaching()) {
                    // Refreshing on login lets getHomeRecommend send the newly available parent id
                    // with the recommendation request.
                    pullToRefresh();
                }
            }
        }));
    }

    /**
     * 主页Banner、资讯 广告
     */
    public void getHomeImg() {
        // The loading dialog is shown before the request, but this observer has no matching
        // dismiss call.
        getView().processingDialog();
        HomeImgParams homeImgParams = new HomeImgParams.Builder().build();
        addSubscription(RequestClient.getHomeImg(homeImgParams)
                .subscribe(new SimpleResponseObserver<HomePageImgResponse>() {

                    @Override
                    public void onResponse(HomePageImgResponse response) {
                        // response.result is dereferenced without a check, so only a missing
                        // banner list leads to the default banner; return stops fillBanner from
                        // receiving null.
                        if(response.result.banner == null) {
                            getView().displayDefaultBanner();
                            return;
                        }
                        getView().fillBanner(response.result.banner);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String statusDesc) {
                        // Both failure callbacks defer to SimpleResponseObserver's own handling,
                        // and the view's banner is left as it was.
                        super.onResponseStatusFail(statusCode, statusDesc);
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                    }

                }));
    }

    /**
     *  机构默认信息获取。
     */
    public void loadMerchantDefaultInfo() {
        // When the stored city name or id is empty, nothing is requested and the view keeps its
        // current content.
        if (isDefaultCityLegal()) {
            requestAfterDefaultCityLoaded();
        }
    }

    /**
     * 默认城市信息有效性验证
     *
     * @return true:有效；false:无效;
     */
    private boolean isDefaultCityLegal() {
        // The default city's name and code are passed as arguments, yet each result is still
        // checked for emptiness before it is accepted.
        String currentCity = SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName());
        String currentCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());
        if (TextUtils.isEmpty(currentCity) || TextUtils.isEmpty(currentCityId)) {
            return false;
        }
        return true;
    }

    /**
     * 机构默认信息获取完成之后。
     */
    private void requestAfterDefaultCityLoaded() {
        // Cached categories come first so the view can fill at once; loadCategories then replaces
        // them only if the server reports an update.
        loadCachedCategories();
        loadCategories();
        getView().processingDialog();
        getView().requestFeaturedCampus();
        getHomeRecommend();
    }

    /**
     * 获取首页推荐课程
     */
    public void getHomeRecommend() {
        // Guests send an empty parent id; a logged-in user sends their own id.
        String parentId = "";
        if (RenteToParent.hasLogined()) {
            parentId = RenteToParent.getParentId();
        }
        RecommendGoodsParams params = new RecommendGoodsParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .parentId(parentId)
                .build();
        // The counter rises before the request and falls in onBeforeResponseOperation. For
        // example, two overlapping refreshes raise it to 2; the first reply takes it to 1 and
        // leaves the indicator running; the second takes it to 0 and calls refreshCompleted.
        refreshCounter++;
        addSubscription(RequestClient.getHomeRecommendGoods(params)
                .subscribe(new SimpleResponseObserver<RecommendLessonResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // The test is <= 0 rather than == 0, so completion still fires if the
                        // counter has dropped below zero.
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(RecommendLessonResponse response) {

                        // response.result is passed to the view unchecked; the view decides how to
                        // handle an empty list.
                        getView().displayRecommed(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String statusDesc) {
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }
                }));
    }

    /**
     * 下拉刷新 流程
     */
    public void pullToRefresh() {
        getView().processingDialog();
        // Captured at the start of every refresh, whether the refresh came from the user, a login
        // or a network change.
        this.lastCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());
        getView().processingDialog();
        // Three requests start in parallel. refreshCompleted can be reached both from the
        // recommendation counter and from getMainPageConfig, whichever reply arrives first.
        getHomeRecommend();
        getAppConfig();
        getMainPageConfig();
        // Categories are refetched here only while the flag is false; otherwise the list already
        // shown stays.
        if (!isCategoriesLoaded) {
            loadCategories();
        }

    }


    /**
     * 重新发起刷新请求
     */
    public void refreshLastFailRequests() {
        // Re-runs every pull-to-refresh request, including ones that succeeded earlier.
        pullToRefresh();
    }

    /**
     * 机构配置信息
     */
    public void getAppConfig() {
        getView().processingDialog();
        // The allied-school flag goes out as the string "1" when PropertiesUtil reports an allied
        // school, and as an empty string otherwise.
        String isAlliedSchool = "";
        if (PropertiesUtil.IsAlliedSchool()) {
            isAlliedSchool = "1";
        }
        AppConfigParams appConfigParams =
                new AppConfigParams.Builder()
                        .isAlliedSchool(isAlliedSchool)
                        .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getAppConfig(appConfigParams)
                .subscribe(new SimpleResponseObserver<AppConfigResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // The dialog is dismissed here, before the response is handled, so it
                        // closes whatever the outcome of onResponse.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AppConfigResponse response) {
                        // The whole response is saved through HybridUtils, and the invoice type is
                        // stored before the home template is read.
                        HybridUtils.saveConfigration(response);
                        SpsActions.setInvoiceType(response.result.invoice_type);
                        // This chain requires result, template, home and home.config all to be
                        // non-null; a missing level throws inside onResponse.
                        AppConfigResponse.ResultBean.TemplateBean.HomeBean home = response.result.template.home;

                        // Only the exact string "1" counts as true. TextUtils.equals accepts null,
                        // so a missing field gives false rather than throwing. For example, "0",
                        // "" and null all hide the item.
                        boolean showClassify = TextUtils.equals(home.config.is_show_course_label, "1") ? true : false;
                        boolean showSearch = TextUtils.equals(home.config.is_show_home_search, "1") ? true : false;
                        boolean showNoticeShop = TextUtils.equals(home.config.is_message, "1") ? true : false;
                        getView().refreshAppConfig(showClassify, showSearch, showNoticeShop);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String statusDesc) {
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                }));
    }

    /**
     * 获取主页功能配置信息
     */
    public void getMainPageConfig() {
        // Requests function configuration of type "1" for the merchant id read from
        // PropertiesUtil.
        getView().processingDialog();
        HomePageConfigParams params = new HomePageConfigParams
                .Builder()
                .type("1")
                .buildWithMerchantId(PropertiesUtil.getMerchantId());
        addSubscription(RequestClient.getPageFunctionConfig(params)
                .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {


                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Both the dialog and the refresh indicator are stopped here, without
                        // checking refreshCounter.
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(FunctionSetResponse response) {
                        // The view gets response.result.data as it is; result must be non-null.
                        getView().provideFunctionInfo(response.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String statusDesc) {
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                }));
    }

    /**
     * 获取缓存的类别信息。
     */
    public void loadCachedCategories() {
        // The cache is read only when an update time has been stored. loadCategories stores one
        // only after a reply that has is_update set to "1".
        if(!TextUtils.isEmpty(SpsActions.getCategoryUpdateTime())) {
            addSubscription(RxHelper.loadCachedCategories()
                    .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                        @Override
                        public void onResponse(CategoryResponse response) {
                            showCategories(response);
                        }
                    }));
        }
    }

    /**
     * 获取网络类别信息。
     */
    public void loadCategories() {
        // The stored update time is sent so the server can say whether categories changed. When it
        // is empty there is nothing cached to show, so the dialog covers the wait.
        String update_time = SpsActions.getCategoryUpdateTime();
        if (TextUtils.isEmpty(update_time)) {
            getView().processingDialog();
        }
        CategoryParams params = new CategoryParams.Builder()
                .updateTime(update_time)
                .build();
        addSubscription(RequestClient.getCategories(params)
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse response) {
                        // Any is_update value other than "1" leaves the current list and the
                        // stored time as they are; the new time is saved only after the view has
                        // been filled.
                        if("1".equals(response.result.is_update)) {
                            showCategories(response);
                            SpsActions.setCategoryUpdateTime(response.result.update_time);
                        }
                    }
                }));
    }

    /**
     * 类别数据转换
     *
     * @param response
     */
    private void showCategories(CategoryResponse response) {
        // Builds a list of level-0 entries, each holding level-1 sub-items that hold level-2
        // sub-items. For example, a level-0 category with two children, one of which has three
        // children, gives count "2" and holds two level-1 entries with counts "3" and "0".
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        CategoryResponse.Result result = response.result;
        if (result != null) {
            List<CategoryResponse.Result.Level0Category> level0Categories = result.category;
            // A null or empty top-level list skips fillCategories entirely, so the view keeps
            // whatever categories it showed before.
            if (level0Categories != null && level0Categories.size() > 0) {
                for (int i = 0; i < level0Categories.size(); i++) {
                    List<CategoryResponse.Result.Level0Category.Level1Category> level1Categories = level0Categories.get(i).child;
                    boolean isLevel1Legal = (level1Categories != null && level1Categories.size() > 0);
                    // The second argument is the child count as a string, and it is "0" when the
                    // child list is null or empty.
                    CourseCategoryLevel0 category0 = new CourseCategoryLevel0(level0Categories.get(i).getName()
                            , isLevel1Legal ? level1Categories.size() + "" : "0"
                            , level0Categories.get(i).getId());
                    if (isLevel1Legal) {
                        for (int j = 0; j < level1Categories.size(); j++) {
                            List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> level2Categories = level1Categories.get(j).child;
                            boolean isLevel2Legal = (level2Categories != null && level2Categories.size() > 0);
                            CourseCategoryLevel1 category1 = new CourseCategoryLevel1(level1Categories.get(j).getName(), isLevel2Legal ? level2Categories.size() + "" : "0", level1Categories.get(j).getId());
                            if (isLevel2Legal) {
                                for (int k = 0; k < level2Categories.size(); k++) {
                                    // Level-2 entries carry only a name: no count and no id.
                                    CourseCategoryLevel2 category2 = new CourseCategoryLevel2(level2Categories.get(k).getName());
                                    category1.addSubItem(category2);
                                }
                            }

                            category0.addSubItem(category1);
                        }
                    }
                    res.add(category0);
                }
                // The whole list is handed over in one call, after every level-0 entry has been
                // built.
                getView().fillCategories(res);
            }

        }
    }


}

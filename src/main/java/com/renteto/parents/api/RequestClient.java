/*
 * Exposes one static method per backend call, so UI code can ask for each endpoint without
 * touching the service layer. Each method takes a params object and gets a service proxy from
 * ApiClient, either getApiService() or getDefault with a HostType. It calls the matching endpoint
 * method and returns the rx Observable after composing RxTransformer.ioToUI(). Four calls insert a
 * doOnNext observer action between the service call and the transformer: the two logins,
 * categories, campus city and app config. Those actions see each emitted response before any
 * subscriber does. The class has no fields and no method subscribes, so calls can be made in any
 * order and the caller's subscription consumes each chain.
 */
package com.renteto.parents.api;

import com.renteto.parents.api.observers.actions.OnAppConfigAction;
import com.renteto.parents.api.observers.actions.OnCampusCityAction;
import com.renteto.parents.api.observers.actions.OnCategoryAction;
import com.renteto.parents.api.observers.actions.OnLoginAction;
import com.renteto.parents.api.params.AHandParams;
import com.renteto.parents.api.params.AddCardParams;
import com.renteto.parents.api.params.AddFeedbackParams;
import com.renteto.parents.api.params.AddFullTimeOrderParams;
import com.renteto.parents.api.params.AddLeaveParams;
import com.renteto.parents.api.params.AddMyAcquaintancesParams;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.AddOtoOrderParams;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.AddRefundParams;
import com.renteto.parents.api.params.AddRollingOrderParams;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.AddStatisticsParams;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.params.AdvertParams;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.ArtCollectionParams;
import com.renteto.parents.api.params.ArtCourseDetailsParams;
import com.renteto.parents.api.params.ArtExamParams;
import com.renteto.parents.api.params.ArtOrderListParams;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.BaseParams;
import com.renteto.parents.api.params.BenedictionParams;
import com.renteto.parents.api.params.BranchListParams;
import com.renteto.parents.api.params.BuyMembersPackageParams;
import com.renteto.parents.api.params.CampListParams;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.CarouselParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.params.ClassOrderInfoParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.CommitWorkParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.ConversationMessageParams;
import com.renteto.parents.api.params.CourseOrderListParams;
import com.renteto.parents.api.params.CourseSituationParams;
import com.renteto.parents.api.params.CreateGroupParams;
import com.renteto.parents.api.params.DeleteCouponParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.DeletePayCardParams;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.params.DissolveGroupParams;
import com.renteto.parents.api.params.EditApplyRefundParams;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.ExcellentTeacherListParams;
import com.renteto.parents.api.params.FeaturedCategoriesParams;
import com.renteto.parents.api.params.FeaturedGoodsParams;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.FinishLiveStreamParams;
import com.renteto.parents.api.params.FirstLevelParams;
import com.renteto.parents.api.params.FullTimeSubParams;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.params.GetMessageNumParams;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GetOtoGoodsListParams;
import com.renteto.parents.api.params.GetRongTokenParams;
import com.renteto.parents.api.params.GetUserInfoParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.GradeParams;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.HomeAdParams;
import com.renteto.parents.api.params.HomeCategoryParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomeMessageParams;
import com.renteto.parents.api.params.HomeNoticeParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.params.HotCampusParams;
import com.renteto.parents.api.params.InvoiceCourseFilterParams;
import com.renteto.parents.api.params.InvoiceCoursesParams;
import com.renteto.parents.api.params.InvoiceDetailParams;
import com.renteto.parents.api.params.InvoiceParams;
import com.renteto.parents.api.params.InvoiceRecordsParams;
import com.renteto.parents.api.params.LastInvoicedInformationParams;
import com.renteto.parents.api.params.LeaveCountParams;
import com.renteto.parents.api.params.LeaveRecoedParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.LookCoursePlanParams;
import com.renteto.parents.api.params.MatcheListParams;
import com.renteto.parents.api.params.MembersInfoParams;
import com.renteto.parents.api.params.MembersPackageParams;
import com.renteto.parents.api.params.MerchantCategoryParams;
import com.renteto.parents.api.params.MerchantCourseAttributeParams;
import com.renteto.parents.api.params.MerchantDefaultInfoParams;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.params.MyArtCourseParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.params.NearestCampusParams;
import com.renteto.parents.api.params.OnLineLiveStreamParams;
import com.renteto.parents.api.params.OrderListParams;
import com.renteto.parents.api.params.OrderListVerificationParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.params.OrderRefundDetailsParams;
import com.renteto.parents.api.params.OrderRefundListParams;
import com.renteto.parents.api.params.OrderRefundRecordListParams;
import com.renteto.parents.api.params.OtoCampusParams;
import com.renteto.parents.api.params.OtoGoodsDetailsParams;
import com.renteto.parents.api.params.OtoOrderDetailsParams;
import com.renteto.parents.api.params.OtoSubmitListParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.params.PayCardParams;
import com.renteto.parents.api.params.ProvinceParams;
import com.renteto.parents.api.params.PushCourseListParams;
import com.renteto.parents.api.params.QueryGroupUserParams;
import com.renteto.parents.api.params.QueryRetractCourseDetailParams;
import com.renteto.parents.api.params.QuitGroupParams;
import com.renteto.parents.api.params.RecommendGoodsParams;
import com.renteto.parents.api.params.RecommendParams;
import com.renteto.parents.api.params.RefundDetailsParams;
import com.renteto.parents.api.params.ReleaseVersionParams;
import com.renteto.parents.api.params.RollingCourseParams;
import com.renteto.parents.api.params.RollingDetailsParams;
import com.renteto.parents.api.params.RollingSubmitListParams;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchCourseParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.SelectLeaveClassParams;
import com.renteto.parents.api.params.SelectLeaveParams;
import com.renteto.parents.api.params.SelectLevelParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.params.SignCardParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StatisticsParams;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.params.StudentLessonListParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.params.SynGroupParams;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.params.UpDateStatisticsParams;
import com.renteto.parents.api.params.UpMessageParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.params.VerifyInvoiceParams;
import com.renteto.parents.api.params.YLPayConfirmParams;
import com.renteto.parents.api.params.YLPaymentParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.AddFeedbackResponse;
import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.AddMyAcquaintancesResponse;
import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.AddStaticResponse;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.api.response.BuyMembersPackageResponse;
import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.response.ClassOrderInfoResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.CourseOrderListResponse;
import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.api.response.DeleteCouponResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.DeletePayCardResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.DissolveGroupResponse;
import com.renteto.parents.api.response.EditApplyRefundResponse;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FeaturedCategoriesResponse;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.api.response.GetMessageNumResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.GetRongTokenResponse;
import com.renteto.parents.api.response.GetUserInfoResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.HomeCategoryResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomeNoticeResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HomeWorkUploadResponse;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.api.response.InvoiceResponse;
import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.api.response.MembersInfoResponse;
import com.renteto.parents.api.response.MembersPackageResponse;
import com.renteto.parents.api.response.MerchantCategoryResponse;
import com.renteto.parents.api.response.MerchantCourseAttributeResponse;
import com.renteto.parents.api.response.MerchantDefaultInfoResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.PayConfirmResponse;
import com.renteto.parents.api.response.PushCourseListResponse;
import com.renteto.parents.api.response.QueryGroupUserResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.QuitGroupResponse;
import com.renteto.parents.api.response.RecommendLessonResponse;
import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.api.response.SendMessageResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StatisticsResponse;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.api.response.UpMessageResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.api.response.UpdateStaticResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.api.response.ZeroPayResponse;
import com.renteto.parents.common.rx.RxTransformer;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;

/**
 * No method here catches, retries or maps errors, so a failing request reaches the subscriber
 * through onError unchanged. To add an endpoint, declare it on the service that ApiClient hands
 * back and pick the same proxy source as the neighbouring calls for that host. End the chain with
 * compose(ioToUI()) so callers get it in the same form as every other method. Several methods
 * share params or response classes while calling different service methods, so renaming or
 * reshaping a shared class touches all of them.
 */
public class RequestClient {
    /*登录*/
    public static Observable<LoginResponse> parentLogin(LoginParams params) {
        // Login goes through the BaoNaoHaoNewVersion proxy. OnLoginAction is attached with
        // doOnNext before the transformer, so it runs on each LoginResponse ahead of the
        // subscriber. Under RxJava 1, an exception thrown inside that action reaches the
        // subscriber as onError instead of a response.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).parentLogin(params)
                .doOnNext(new OnLoginAction())
                .compose(RxTransformer.<LoginResponse>ioToUI());
    }
    /*品类品牌*/
    public static Observable<CategoryResponse> getCategories(CategoryParams params) {
        // Same shape as login but on the getApiService() proxy: OnCategoryAction sees each
        // CategoryResponse first. If the chain is edited, keep doOnNext ahead of compose, or the
        // action will run after the transformer instead.
        return ApiClient.getApiService().getCategories(params)
                .doOnNext(new OnCategoryAction())
                .compose(RxTransformer.<CategoryResponse>ioToUI());
    }
    /*首页轮播图*/
    public static Observable<CarouselResponse>loadCarousel(CarouselParams params){
        // Plain pass-through: the CarouselParams go unchanged to the getApiService() proxy, and
        // the caller gets the composed Observable without any side action.
        return ApiClient.getApiService().loadCarousel(params)
                .compose(RxTransformer.<CarouselResponse>ioToUI());
    }
    /*首页推荐课程*/
    public static Observable<FeaturedGoodsResponse> loadFeaturedGoods(FeaturedGoodsParams params){
        // FeaturedGoodsParams are forwarded as is to loadFeaturedGoods. This method only assembles
        // the chain and never subscribes, so the caller's subscription is what consumes it.
        return ApiClient.getApiService().loadFeaturedGoods(params)
                .compose(RxTransformer.<FeaturedGoodsResponse>ioToUI());
    }
    /*首页最近的校区*/
    public static Observable<NearestCampusResponse> loadHomeNearestCampus(NearestCampusParams params){
        // Forwards NearestCampusParams to loadHomeNearestCampus with no action attached, so any
        // client-side handling of the result belongs to the subscriber.
        return ApiClient.getApiService().loadHomeNearestCampus(params)
                .compose(RxTransformer.<NearestCampusResponse>ioToUI());
    }
    /*首页城市校区*/
    public static Observable<CampusCityResponse> loadCampusCity(CampusCityParams params){
        // OnCampusCityAction is inserted through doOnNext, so each CampusCityResponse passes
        // through it before ioToUI is applied. Removing or reordering that step changes what the
        // action observes and when.
        return ApiClient.getApiService().loadCampusCity(params)
                .doOnNext(new OnCampusCityAction())
                .compose(RxTransformer.<CampusCityResponse>ioToUI());
    }
    /*搜索筛选条件*/
    public static Observable<SearchRegionResponse> loadSearchRegion(SearchRegionParams params){
        // SearchRegionResponse is also the return type of getCampusListEasy, so a change to that
        // class affects both this filter call and the easy campus list.
        return ApiClient.getApiService().loadSearchRegion(params)
                .compose(RxTransformer.<SearchRegionResponse>ioToUI());
    }
    /*校区筛选*/
    public static Observable<SearchCampusResponse> getCampusList(SearchCampusParams params){
        // The wrapper name matches the service method getCampusList, but its params and result use
        // the SearchCampus classes, not the SearchRegion ones of the neighbouring filter call.
        return ApiClient.getApiService().getCampusList(params)
                .compose(RxTransformer.<SearchCampusResponse>ioToUI());
    }
    /*校区详情*/
    public static Observable<CampusDetailResponse>getCampusDetail(CampusDetailParams params){
        // Forwards CampusDetailParams unchanged. Errors from the service are not caught here and
        // arrive at the subscriber through onError.
        return ApiClient.getApiService().getCampusDetail(params)
                .compose(RxTransformer.<CampusDetailResponse>ioToUI());
    }
    /*商品评论列表*/
    public static Observable<GoodsCommentsResponse> getGoodsCommentList(GoodsCommentsParams params){
        // Goods comments come from the getApiService() proxy. Paging or filtering, if any, lives
        // in GoodsCommentsParams, which this method passes through untouched.
        return ApiClient.getApiService().getGoodsCommentList(params)
                .compose(RxTransformer.<GoodsCommentsResponse>ioToUI());
    }
    /*商品列表*/
    public static Observable<GoodsResponse> getGoodsList(GoodsParams params){
        // Plain forward of GoodsParams to getGoodsList. GoodsResponse is returned by no other
        // method in this class.
        return ApiClient.getApiService().getGoodsList(params)
                .compose(RxTransformer.<GoodsResponse>ioToUI());
    }
    /*校区师资*/
    public static Observable<TeachersResponse> getCampusTeacherList(TeachersParams params){
        // TeachersParams go to getCampusTeacherList on the getApiService() proxy.
        // getGoodsTeacherList is a separate call with its own params and response classes.
        return ApiClient.getApiService().getCampusTeacherList(params)
                .compose(RxTransformer.<TeachersResponse>ioToUI());
    }
    /*商品图片视频*/
    public static Observable<GoodsImgVideoResponse> getGoodsImgVideo(GoodsImgVideoParams params){
        // Forwards GoodsImgVideoParams. The transformer is applied last, so callers receive the
        // same composed form as every other call here.
        return ApiClient.getApiService().getGoodsImgVideo(params)
                .compose(RxTransformer.<GoodsImgVideoResponse>ioToUI());
    }
    /*学生详情*/
    public static Observable<EditStudentResponse> getStudentDetails(@Body EditStudentParams params) {
        // Despite the details name, this call takes and returns the EditStudent classes that
        // editStudent also uses. This one goes through getApiService(), while editStudent uses the
        // BaoNaoHaoNewVersion proxy.
        return ApiClient.getApiService().getStudentDetails(params)
                .compose(RxTransformer.<EditStudentResponse>ioToUI());
    }
    /*上课时间表*/
    public static Observable<TimeTableResponse> loadTimeTable(TimeTableParams params){
        // TimeTableParams are forwarded to loadTimeTable. The related loadTimeTableOpenDate call
        // has its own params and response classes.
        return ApiClient.getApiService().loadTimeTable(params)
                .compose(RxTransformer.<TimeTableResponse>ioToUI());
    }
    /*家长详情*/
    public static Observable<ParentDetailResponse> getParentDetail(ParentDetailParams params){
        // Forwards ParentDetailParams with no side action, so the subscriber sees the
        // ParentDetailResponse exactly as the service emits it, after the transformer.
        return ApiClient.getApiService().getParentDetail(params)
                .compose(RxTransformer.<ParentDetailResponse>ioToUI());
    }
    /*编辑家长信息*/
    public static Observable<EditParentResponse> editParent(EditParentParams params) {
        // EditParentResponse is also returned by editParentComment, so changes to that class
        // affect both the parent edit and the comment edit.
        return ApiClient.getApiService().editParent(params)
                .compose(RxTransformer.<EditParentResponse>ioToUI());
    }
    /*预约试听*/
    public static Observable<AuditionResponse> addAudition(AuditionParams params){
        // Forwards AuditionParams to addAudition. Cancelling goes through cancelAudition with its
        // own params class.
        return ApiClient.getApiService().addAudition(params)
                .compose(RxTransformer.<AuditionResponse>ioToUI());
    }
    /*课程详情*/
    public static Observable<GoodsDetailResponse>getGoodsDetail(GoodsDetailParams params){
        // Forwards GoodsDetailParams through getApiService(). The O2O and art detail calls further
        // down use separate endpoints and response classes.
        return ApiClient.getApiService().getGoodsDetail(params)
                .compose(RxTransformer.<GoodsDetailResponse>ioToUI());
    }
    /*学生课程*/
    public static Observable<StudentCourseResponse>getStudentCourse(StudentCourseParams params){
        // StudentCourseParams are passed straight to getStudentCourse, and the result is composed
        // with ioToUI.
        return ApiClient.getApiService().getStudentCourse(params)
                .compose(RxTransformer.<StudentCourseResponse>ioToUI());
    }
    /*课程详情加入购物车*/
    public static Observable<AddShopCarStateResponse>addParentShoppingCart(AddShopCarParams params){
        // Adds to the cart via addParentShoppingCart. State changes on existing cart items use
        // editParentShoppingCart instead.
        return ApiClient.getApiService().addParentShoppingCart(params)
                .compose(RxTransformer.<AddShopCarStateResponse>ioToUI());
    }
    /*购物车列表*/
    public static Observable<ShopCarDetailResponse>getParentShoppingCartLIst(ShopCarDetailParams params){
        // The service method keeps the same capitalisation, getParentShoppingCartLIst, so both
        // names must change together if either is renamed.
        return ApiClient.getApiService().getParentShoppingCartLIst(params)
                .compose(RxTransformer.<ShopCarDetailResponse>ioToUI());
    }
    /*试听记录列表*/
    public static Observable<ParentAuditionsResponse>getParentAuditions(ParentAuditionsParams params){
        // Forwards ParentAuditionsParams to getParentAuditions on the getApiService() proxy
        // without any side action.
        return ApiClient.getApiService().getParentAuditions(params)
                .compose(RxTransformer.<ParentAuditionsResponse>ioToUI());
    }
    /*取消试听*/
    public static Observable<CancelAuditionResponse>cancelAudition(CancelAuditionParams params){
        // CancelAuditionParams go to cancelAudition. Nothing in the chain retries, so a failed
        // request ends the stream with onError.
        return ApiClient.getApiService().cancelAudition(params)
                .compose(RxTransformer.<CancelAuditionResponse>ioToUI());
    }
    /*老师详情*/
    public static Observable<TeacherDetailResponse>getTeacherDetail(TeacherDetailParams params){
        // Forwards TeacherDetailParams. Teacher comments come from getTeacherComments as a
        // separate request.
        return ApiClient.getApiService().getTeacherDetail(params)
                .compose(RxTransformer.<TeacherDetailResponse>ioToUI());
    }
    /*将购物车课程状态改变*/
    public static Observable<EditShopCarStateResponse> editParentShoppingCart(EditShopCarParams params){
        // Sends EditShopCarParams to editParentShoppingCart and returns EditShopCarStateResponse.
        // This mirrors addParentShoppingCart and its AddShopCarStateResponse.
        return ApiClient.getApiService().editParentShoppingCart(params)
                .compose(RxTransformer.<EditShopCarStateResponse>ioToUI());
    }
    /*购买页面子订单列表*/
    public static Observable<SubOrderListResponse> getGoodsOrderList(GoodsOrderListParams params){
        // The wrapper keeps the service name getGoodsOrderList but returns SubOrderListResponse.
        // getGoodsOrderListVerification is a separate endpoint that takes
        // OrderListVerificationParams.
        return ApiClient.getApiService().getGoodsOrderList(params)
                .compose(RxTransformer.<SubOrderListResponse>ioToUI());
    }
    /*商品课时包列表*/
    public static Observable<GoodsPackagesListResponse> getGoodsPackagesList(GoodsPackagesListParams params){
        // Forwards GoodsPackagesListParams to getGoodsPackagesList with no extra operators between
        // the call and the transformer.
        return ApiClient.getApiService().getGoodsPackagesList(params)
                .compose(RxTransformer.<GoodsPackagesListResponse>ioToUI());
    }
    /*评价列表*/
    public static Observable<ParentCommentsResponse> getParentComments(ParentCommentsParams params){
        // Forwards ParentCommentsParams. addParentComment and editParentComment write comments
        // through their own endpoints.
        return ApiClient.getApiService().getParentComments(params)
                .compose(RxTransformer.<ParentCommentsResponse>ioToUI());
    }
    /*老师评价列表*/
    public static Observable<TeacherCommentsResponse>getTeacherComments(TeacherCommentsParams params){
        // TeacherCommentsParams are passed through unchanged, and the response is composed with
        // ioToUI.
        return ApiClient.getApiService().getTeacherComments(params)
                .compose(RxTransformer.<TeacherCommentsResponse>ioToUI());
    }
    /*查询退课记录*/
    public static Observable<QueryRetractCourseDetailResponse>queryRetractCoursesDetail(QueryRetractCourseDetailParams params){
        // Forwards QueryRetractCourseDetailParams to queryRetractCoursesDetail. The service method
        // uses the plural Courses while the wrapper's params class does not, so searches for one
        // spelling miss the other.
        return ApiClient.getApiService().queryRetractCoursesDetail(params)
                .compose(RxTransformer.<QueryRetractCourseDetailResponse>ioToUI());
    }
    /*编辑评价*/
    public static Observable<EditParentResponse> editParentComment(EditParentCommentParams params) {
        // Returns EditParentResponse rather than a comment-specific class, the same type
        // editParent returns.
        return ApiClient.getApiService().editParentComment(params)
                .compose(RxTransformer.<EditParentResponse>ioToUI());
    }
    /*添加评论*/
    public static Observable<AddParentCommentResponse> addParentComment(AddParentCommentParams params) {
        // Forwards AddParentCommentParams to addParentComment. AddParentCommentResponse is
        // returned by no other method here.
        return ApiClient.getApiService().addParentComment(params)
                .compose(RxTransformer.<AddParentCommentResponse>ioToUI());
    }
    /*获取评论页课程信息*/
    public static Observable<CommentGoodsDetailResponse> getCommentGoodsDetail(CommentGoodsDetailParams params) {
        // Forwards CommentGoodsDetailParams to getCommentGoodsDetail on the getApiService() proxy.
        return ApiClient.getApiService().getCommentGoodsDetail(params)
                .compose(RxTransformer.<CommentGoodsDetailResponse>ioToUI());
    }
    /*订单支付*/
    public static Observable<OrderPaymentResponse> orderPayment(OrderPaymentParams params) {
        // This payment call goes through getApiService(). getHopeOrderPayment and zeroPay are
        // separate payment calls on the BaoNaoHaoNewVersion proxy, each with its own params.
        return ApiClient.getApiService().orderPayment(params)
                .compose(RxTransformer.<OrderPaymentResponse>ioToUI());
    }
    /*支付状态查询*/
    public static Observable<CheckPayStatusResponse> checkPayStatusByKeywordField(CheckPayStatusParams params) {
        // Forwards CheckPayStatusParams in a single request. The method does no polling, so a
        // caller waiting for a final status must subscribe again or call it again.
        return ApiClient.getApiService().checkPayStatusByKeywordField(params)
                .compose(RxTransformer.<CheckPayStatusResponse>ioToUI());
    }
    /*开放时间*/
    public static Observable<TimeTableOpenDateResponse> loadTimeTableOpenDate(TimeTableOpenDateParams params) {
        // TimeTableOpenDateParams go to loadTimeTableOpenDate. Its response class is separate from
        // the one loadTimeTable returns.
        return ApiClient.getApiService().loadTimeTableOpenDate(params)
                .compose(RxTransformer.<TimeTableOpenDateResponse>ioToUI());
    }

    /*校验订单*/
    public static Observable<OrderVerificationResponse> getGoodsOrderListVerification(OrderListVerificationParams params){
        // Forwards OrderListVerificationParams. The result is an OrderVerificationResponse, not
        // the SubOrderListResponse of getGoodsOrderList.
        return ApiClient.getApiService().getGoodsOrderListVerification(params)
                .compose(RxTransformer.<OrderVerificationResponse>ioToUI());
    }

    /*获取启动页广告图片*/
    public static Observable<AdvertResponse> getAdvertInfo(AdvertParams params) {
        // The startup advert uses the BaoNaoHaoNewVersion_II proxy and the service method
        // getStartAd, not a method named after this wrapper.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getStartAd(params)
                .compose(RxTransformer.<AdvertResponse>ioToUI());
    }
    /*上传家长登录日志*/
    public static Observable<StatisticsResponse> addParentMoreLoginLog(StatisticsParams params){
        // StatisticsParams go to addParentMoreLoginLog on getApiService(). addStatistics and
        // updateStatistics are different endpoints on the BaoNaoHaoNewVersion proxy.
        return ApiClient.getApiService().addParentMoreLoginLog(params)
                .compose(RxTransformer.<StatisticsResponse>ioToUI());
    }

    /*获得学校信息*/
       public static Observable<ChildSchoolsResponse> getSchools(ChildSchoolsParams params) {
        // Unlike its getApiService() neighbours, this call uses the BaoNaoHaoNewVersion proxy.
        // getGrade and getGradeClass return the same ChildSchoolsResponse class.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getSchools(params)
                .compose(RxTransformer.<ChildSchoolsResponse>ioToUI());
    }
    /*精选品类*/
    public static Observable<FeaturedCategoriesResponse> loadFeaturedCategories(FeaturedCategoriesParams params){
        // Forwards FeaturedCategoriesParams to loadFeaturedCategories on the getApiService() proxy
        // and composes the result.
        return ApiClient.getApiService().loadFeaturedCategories(params)
                .compose(RxTransformer.<FeaturedCategoriesResponse>ioToUI());
    }

    /*获取商户默认信息*/
    public static Observable<MerchantDefaultInfoResponse> loadMerchantDefaultInfo(MerchantDefaultInfoParams params){
        // Forwards MerchantDefaultInfoParams. Nothing here stores the returned defaults, so any
        // caching is up to the subscriber.
        return ApiClient.getApiService().loadMerchantDefaultInfo(params)
                .compose(RxTransformer.<MerchantDefaultInfoResponse>ioToUI());
    }
    /*签到记录*/
    public static Observable<AttendanceDetailsResponse> getAttendanceStatusList(AttendanceDetailsParams params){
        // AttendanceDetailsParams go to getAttendanceStatusList, and the wrapper keeps the
        // service's method name.
        return ApiClient.getApiService().getAttendanceStatusList(params)
                .compose(RxTransformer.<AttendanceDetailsResponse>ioToUI());
    }
    /*查询折扣热销推荐*/
    public static Observable<DiscountHotRecommendGoodsResponse> getDiscountHotRecommendGoods(DiscountHotRecommendGoodsParams params){
        // Forwards DiscountHotRecommendGoodsParams through getApiService() and composes the result
        // with no side action.
        return ApiClient.getApiService().getDiscountHotRecommendGoods(params)
                .compose(RxTransformer.<DiscountHotRecommendGoodsResponse>ioToUI());
    }
    /*首页推荐课程列表*/
    public static Observable<RecommendLessonResponse> getHomeRecommendGoods(RecommendGoodsParams params){
        // Home recommendations use the BaoNaoHaoNewVersion proxy and return
        // RecommendLessonResponse. getHopeArtRecommend uses a different params class and endpoint
        // on the same proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getHomeRecommendGoods(params)
                .compose(RxTransformer.<RecommendLessonResponse>ioToUI());
    }
    /*艺术推荐课程*/
    public static Observable<HopeRecommendResponse> getHopeArtRecommend(RecommendParams params) {
        // The wrapper name differs from the service method getHopeRecommendGoods, so a search for
        // one name will not find the other.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getHopeRecommendGoods(params)
                .compose(RxTransformer.<HopeRecommendResponse>ioToUI());
    }
    /*校区列表*/
    public static Observable<SearchRegionResponse>getCampusListEasy(CampusListEasyParams params){
        // Returns SearchRegionResponse, the same class loadSearchRegion returns, though the params
        // class and endpoint differ.
        return ApiClient.getApiService().getCampusListEasy(params)
                .compose(RxTransformer.<SearchRegionResponse>ioToUI());
    }
    /*师资列表*/
    public static Observable<GoodsTeacherListResponse>getGoodsTeacherList(GoodsTeacherListParams params){
        // GoodsTeacherListParams go to getGoodsTeacherList on the getApiService() proxy.
        return ApiClient.getApiService().getGoodsTeacherList(params)
                .compose(RxTransformer.<GoodsTeacherListResponse>ioToUI());
    }

    /*推广课程列表*/
    @Deprecated
    public static Observable<PushCourseListResponse>getPushCourseList(PushCourseListParams params){
        // Marked deprecated, but it still forwards PushCourseListParams to getPushCourseList and
        // composes the result like any other call.
        return ApiClient.getApiService().getPushCourseList(params)
                .compose(RxTransformer.<PushCourseListResponse>ioToUI());
    }
    /*查询首页是否有新消息*/
    public static Observable<GetMessageNumResponse> getMessageNum(GetMessageNumParams params){
        // Forwards GetMessageNumParams to getMessageNum. upMessage is a separate call with its own
        // params.
        return ApiClient.getApiService().getMessageNum(params)
                .compose(RxTransformer.<GetMessageNumResponse>ioToUI());
    }
    /*更新首页消息*/
    public static Observable<UpMessageResponse> upMessage(UpMessageParams params){
        // Forwards UpMessageParams to upMessage. This method does not query getMessageNum again,
        // so a caller that shows a count must request it separately.
        return ApiClient.getApiService().upMessage(params)
                .compose(RxTransformer.<UpMessageResponse>ioToUI());
    }
    /*订单退款列表*/
    public static Observable<OrderRefundListResponse> getOrderRefundList(OrderRefundListParams params){
        // Forwards OrderRefundListParams to getOrderRefundList on the getApiService() proxy.
        return ApiClient.getApiService().getOrderRefundList(params)
                .compose(RxTransformer.<OrderRefundListResponse>ioToUI());
    }
    /*退款详情*/
    public static Observable<OrderRefundDetailsResponse> getOrderRefundDetails(OrderRefundDetailsParams params){
        // Refund details here use the OrderRefundDetails classes. getRefundRecordsDetails is a
        // different endpoint that uses the RefundDetails classes.
        return ApiClient.getApiService().getOrderRefundDetails(params)
                .compose(RxTransformer.<OrderRefundDetailsResponse>ioToUI());
    }
    /*退课添加*/
    public static Observable<AddOrderRefundResponse> addOrderRefund(AddRefundParams params){
        // AddRefundParams go to addOrderRefund and come back as AddOrderRefundResponse. The three
        // names differ, so keep them together when renaming.
        return ApiClient.getApiService().addOrderRefund(params)
                .compose(RxTransformer.<AddOrderRefundResponse>ioToUI());
    }
    /*退款记录*/
    public static Observable<OrderRefundRecordListResponse> getRefundRecordsList(OrderRefundRecordListParams params){
        // Forwards OrderRefundRecordListParams to getRefundRecordsList and returns
        // OrderRefundRecordListResponse.
        return ApiClient.getApiService().getRefundRecordsList(params)
                .compose(RxTransformer.<OrderRefundRecordListResponse>ioToUI());
    }
    /*退款详情*/
    public static Observable<RefundDetailsResponse>    getRefundRecordsDetails(RefundDetailsParams params){
        // Forwards RefundDetailsParams to getRefundRecordsDetails. getOrderRefundDetails is the
        // other refund-details call, with its own classes.
        return ApiClient.getApiService().getRefundRecordsDetails(params)
                .compose(RxTransformer.<RefundDetailsResponse>ioToUI());
    }
    /*撤销退款申请*/
    public static Observable<EditApplyRefundResponse> cancelApplyRefund(EditApplyRefundParams params) {
        // EditApplyRefundParams go to cancelApplyRefund; the wrapper and the service method share
        // that name.
        return ApiClient.getApiService().cancelApplyRefund(params)
                .compose(RxTransformer.<EditApplyRefundResponse>ioToUI());
    }
    /*O2O课程提交列表*/
    public static Observable<OtoSubmitResponse> getSubmitOtoGoodsList(OtoSubmitListParams params){
        // Forwards OtoSubmitListParams to getSubmitOtoGoodsList and returns OtoSubmitResponse.
        return ApiClient.getApiService().getSubmitOtoGoodsList(params)
                .compose(RxTransformer.<OtoSubmitResponse>ioToUI());
    }
    /*O2O下单*/
    public static Observable<AddOrderResponse> addOtoOrder(AddOtoOrderParams params){
        // O2O orders return AddOrderResponse. The same class is returned by addRollingOrder,
        // addFullTimeOrder, addOrder and the three confirm-payment calls.
        return ApiClient.getApiService().addOtoOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }
    /*O2O商品课程列表*/
    public static Observable<GetOtoGoodsListResponse> getOtoGoodsList(GetOtoGoodsListParams params){
        // Forwards GetOtoGoodsListParams to getOtoGoodsList through getApiService().
        return ApiClient.getApiService().getOtoGoodsList(params)
                .compose(RxTransformer.<GetOtoGoodsListResponse>ioToUI());
    }
    /*O2O商品基础数据获取*/
    public static Observable<GetOtoBaseDataResponse> getOtoBaseData(GetOtoBaseDataParams params){
        // GetOtoBaseDataParams and GetOtoBaseDataResponse are shared with getGoodsGrade, which
        // calls the service's getGoodsGrade on the BaoNaoHaoNewVersion proxy instead.
        return ApiClient.getApiService().getOtoBaseData(params)
                .compose(RxTransformer.<GetOtoBaseDataResponse>ioToUI());
    }
    /*O2O商品详情*/
    public static Observable<OtoGoodsDetailsResponse> otoGoodsDetails(OtoGoodsDetailsParams params){
        // Forwards OtoGoodsDetailsParams to otoGoodsDetails. The wrapper has no get prefix, unlike
        // most methods here.
        return ApiClient.getApiService().otoGoodsDetails(params)
                .compose(RxTransformer.<OtoGoodsDetailsResponse>ioToUI());

    }
    /*O2O获取校区*/
    public static Observable<OtoCampusResponse> getOtoCampus(@Body OtoCampusParams params) {
        // Forwards OtoCampusParams to getOtoCampus on the getApiService() proxy.
        return ApiClient.getApiService().getOtoCampus(params)
                .compose(RxTransformer.<OtoCampusResponse>ioToUI());
    }
    /*获取最后一次开票资料*/
    public static Observable<LastInvoicedInformationResponse> getLastInvoicedInformation(LastInvoicedInformationParams params) {
        // Forwards LastInvoicedInformationParams. The returned data is not kept here, so
        // prefilling a form from it is the subscriber's task.
        return ApiClient.getApiService().getLastInvoicedInformation(params)
                .compose(RxTransformer.<LastInvoicedInformationResponse>ioToUI());
    }
    /*查询可开票的课程列表*/
    public static Observable<InvoiceCoursesResponse> loadInvoiceCourses(InvoiceCoursesParams params){
        // InvoiceCoursesParams go to loadInvoiceCourses. The filter options come from
        // loadInvoiceCoursesFilterFactor.
        return ApiClient.getApiService().loadInvoiceCourses(params)
                .compose(RxTransformer.<InvoiceCoursesResponse>ioToUI());
    }
    /*开发票*/
    public static Observable<InvoiceResponse> invoice(InvoiceParams params){
        // invoice is also the whole body of reSendInvoice, so any operator added here applies to
        // resending as well.
        return ApiClient.getApiService().invoice(params)
                .compose(RxTransformer.<InvoiceResponse>ioToUI());
    }
    /*发票详情*/
    public static Observable<InvoiceDetailResponse> loadInvoiceDetail(InvoiceDetailParams params){
        // Forwards InvoiceDetailParams to loadInvoiceDetail on the getApiService() proxy.
        return ApiClient.getApiService().loadInvoiceDetail(params)
                .compose(RxTransformer.<InvoiceDetailResponse>ioToUI());
    }
    /*发票记录*/
    public static Observable<InvoiceRecordsResponse> loadInvoiceRecords(InvoiceRecordsParams params){
        // Forwards InvoiceRecordsParams to loadInvoiceRecords on the getApiService() proxy.
        return ApiClient.getApiService().loadInvoiceRecords(params)
                .compose(RxTransformer.<InvoiceRecordsResponse>ioToUI());
    }
    /*重新发送发票*/
    public static Observable<InvoiceResponse> reSendInvoice(InvoiceParams params){
        // Resending reuses invoice with the same InvoiceParams, so it hits the same endpoint and
        // already carries ioToUI from there. Composing again here would apply the transformer a
        // second time.
        return invoice(params);
    }
    /*加载筛选条件*/
    public static Observable<InvoiceCourseFilterResponse> loadInvoiceCoursesFilterFactor(InvoiceCourseFilterParams params){
        // Forwards InvoiceCourseFilterParams to loadInvoiceCoursesFilterFactor.
        return ApiClient.getApiService().loadInvoiceCoursesFilterFactor(params)
                .compose(RxTransformer.<InvoiceCourseFilterResponse>ioToUI());
    }
    /*校验发票是否有效*/
    public static Observable<VerifyInvoiceValidResponse> verifyInvoiceValid(VerifyInvoiceParams params){
        // VerifyInvoiceParams go to verifyInvoiceValid, and the service result is returned
        // unchanged after the transformer.
        return ApiClient.getApiService().verifyInvoiceValid(params)
                .compose(RxTransformer.<VerifyInvoiceValidResponse>ioToUI());
    }
    /*首页广告图片*/
    public static Observable<HomeAdResponse> getHomeAdImg(HomeAdParams params) {
        // Home advert images come from the BaoNaoHaoNewVersion_II proxy, like getAdvertInfo. The
        // other home calls next to it use the BaoNaoHaoNewVersion proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getHomeAdImg(params)
                .compose(RxTransformer.<HomeAdResponse>ioToUI());
    }
    /*首页消息*/
    public static Observable<HomeMessageResponse> getHomeMessage(HomeMessageParams params) {
        // Most calls from here on use the BaoNaoHaoNewVersion proxy. This one sends
        // HomeMessageParams to getHomeMessage.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getHomeMessage(params)
                .compose(RxTransformer.<HomeMessageResponse>ioToUI());
    }
    /*最近课时*/
    public static Observable<StudentLessonResponse> getStudentLessonList(StudentLessonListParams params) {
        // Forwards StudentLessonListParams to getStudentLessonList and returns
        // StudentLessonResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getStudentLessonList(params)
                .compose(RxTransformer.<StudentLessonResponse>ioToUI());
    }
    /*列表Banner*/
    public static Observable<ListBannerResponse> getListBannerImg(ListBannerImgParams params) {
        // ListBannerImgParams go to getListBannerImg, whose name matches the wrapper's.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getListBannerImg(params)
                .compose(RxTransformer.<ListBannerResponse>ioToUI());
    }
    /*家长作业*/
    public static Observable<ChildWorkResponse> getChildHomework(ChildWorkParams params) {
        // The wrapper name getChildHomework maps to the service method getParentHomeworkList.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getParentHomeworkList(params)
                .compose(RxTransformer.<ChildWorkResponse>ioToUI());
    }
    /*作业详情*/
    public static Observable<ChildWorkDetailsResponse> getHomeworkDetail(HomeWorkDetailsParams params) {
        // Forwards HomeWorkDetailsParams to getHomeworkDetail and returns
        // ChildWorkDetailsResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getHomeworkDetail(params)
                .compose(RxTransformer.<ChildWorkDetailsResponse>ioToUI());
    }
    /*上传答案*/
    public static Observable<HomeWorkUploadResponse> updateHomeworkAnswer(MultipartBody params) {
        // Takes an okhttp3 MultipartBody that the caller must build with every part it needs; the
        // body is passed through as given. commitWorkAnswer returns the same
        // HomeWorkUploadResponse from a params object instead.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .updateHomeworkAnswer(params)
                .compose(RxTransformer.<HomeWorkUploadResponse>ioToUI());
    }

    /*商品年级*/
    public static Observable<GetOtoBaseDataResponse> getGoodsGrade(GetOtoBaseDataParams params) {
        // Uses the GetOtoBaseData classes like getOtoBaseData, but calls getGoodsGrade on the
        // BaoNaoHaoNewVersion proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getGoodsGrade(params)
                .compose(RxTransformer.<GetOtoBaseDataResponse>ioToUI());
    }
    /*名师好课列表*/
    public static Observable<ExcellentTeacherResponse> getExcellentTeacher(ExcellentTeacherListParams params) {
        // ExcellentTeacherListParams go to getExcellentTeacher and return
        // ExcellentTeacherResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getExcellentTeacher(params)
                .compose(RxTransformer.<ExcellentTeacherResponse>ioToUI());
    }
    /*热门校区列表*/
    public static Observable<HotCampusResponse> getHotCampus(HotCampusParams params) {
        // Forwards HotCampusParams to getHotCampus on the BaoNaoHaoNewVersion proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getHotCampus(params)
                .compose(RxTransformer.<HotCampusResponse>ioToUI());
    }
    /*首页热门类目*/
    public static Observable<HomeCategoryResponse> getHomeCategory(HomeCategoryParams params) {
        // HomeCategoryParams go to getHomeCategory. The response class is HomeCategoryResponse,
        // not CategoryResponse, and no OnCategoryAction is attached here.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getHomeCategory(params)
                .compose(RxTransformer.<HomeCategoryResponse>ioToUI());
    }
    /*首页图片*/
    public static Observable<HomePageImgResponse> getHomeImg(@Body HomeImgParams params){
        // Forwards HomeImgParams to getHomeImg, whose response class is HomePageImgResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getHomeImg(params)
                .compose(RxTransformer.<HomePageImgResponse>ioToUI());
    }
    /*通知信息*/
    public static Observable<HomeNoticeResponse> getNotice(@Body HomeNoticeParams params){
        // The wrapper getNotice calls the service method getHomeNotice.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getHomeNotice(params)
                .compose(RxTransformer.<HomeNoticeResponse>ioToUI());
    }
    /*滚动课程列表*/
    public static Observable<RollingCourseListResponse> getRollingCourseList(RollingCourseParams params) {
        // RollingCourseParams go to getRollingCourseList and return RollingCourseListResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getRollingCourseList(params)
                .compose(RxTransformer.<RollingCourseListResponse>ioToUI());
    }
    /*滚动课程详情*/
    public static Observable<RollingDetailResponse> getRollingDetails(RollingDetailsParams params) {
        // getRollingDetails maps to the service's getCourseRollDetails and returns
        // RollingDetailResponse. That class differs by one letter from RollingDetailsResponse,
        // which getRollingOrderDetail returns.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getCourseRollDetails(params)
                .compose(RxTransformer.<RollingDetailResponse>ioToUI());
    }
    /*滚动提交列表*/
    public static Observable<RollingSubmitResponse> getRollingGoodsList(RollingSubmitListParams params) {
        // RollingSubmitListParams go to getRollingGoodsList and return RollingSubmitResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getRollingGoodsList(params)
                .compose(RxTransformer.<RollingSubmitResponse>ioToUI());
    }
    /*滚动添加课程*/
    public static Observable<AddOrderResponse> addRollingOrder(AddRollingOrderParams params) {
        // Rolling orders send AddRollingOrderParams to addRollingOrder and return the shared
        // AddOrderResponse class.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .addRollingOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }
    /*滚动确认支付*/
    public static Observable<AddOrderResponse> getRollingConfirmPayment(ConfirmPaymentParams params) {
        // The rolling, full-time and my-order confirm calls all take ConfirmPaymentParams and
        // return AddOrderResponse, but each calls its own service method. This one calls
        // getRollingConfirmPayment.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getRollingConfirmPayment(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }
    /*滚动订单详情*/
    public static Observable<RollingDetailsResponse> getRollingOrderDetail(OtoOrderDetailsParams params) {
        // Rolling order details take OtoOrderDetailsParams, the params class that
        // getOtoOrderDetail and getFullTimeOrderDetail also use, and call getRollingOrderDetails.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getRollingOrderDetails(params)
                .compose(RxTransformer.<RollingDetailsResponse>ioToUI());
    }
    /*app配置信息*/
    public static Observable<AppConfigResponse>getAppConfig(AppConfigParams params){
        // App config calls the service method getConfigure. OnAppConfigAction runs on each
        // AppConfigResponse through doOnNext before the transformer, and an exception inside that
        // action becomes onError for the subscriber.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion)
                .getConfigure(params)
                .doOnNext(new OnAppConfigAction())
                .compose(RxTransformer.<AppConfigResponse>ioToUI());
    }
    /*首页商户配置获取*/
    public static Observable<FunctionSetResponse> getPageFunctionConfig(HomePageConfigParams params) {
        // Forwards HomePageConfigParams to getPageFunctionConfig and returns FunctionSetResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getPageFunctionConfig(params)
                .compose(RxTransformer.<FunctionSetResponse>ioToUI());
    }
    /*首页分校区地址列表获取*/
    public static Observable<BranchListResponse> getBranchList(BranchListParams params) {
        // BranchListParams go to getBranchList on the BaoNaoHaoNewVersion proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getBranchList(params)
                .compose(RxTransformer.<BranchListResponse>ioToUI());
    }
    /*文章详情*/
    public static Observable<ArticleInfoResponse>getArticleInfo(ArticleInfoParams params){
        // Forwards ArticleInfoParams to getArticleInfo and returns ArticleInfoResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getArticleInfo(params)
                .compose(RxTransformer.<ArticleInfoResponse>ioToUI());
    }
    /*首页获取品牌列表*/
    public static Observable<MerchantResponse> getMerchantList(MerchantParams params) {
        // MerchantParams are also taken by updateDefaultMerchant, updateMerchant and getBrandList.
        // Each calls a different service method, except the two update calls, which share one.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMerchantList(params)
                .compose(RxTransformer.<MerchantResponse>ioToUI());
    }
    /*修改默认品牌*/
    public static Observable<UpdateMerchantResponse> updateDefaultMerchant(MerchantParams params) {
        // This wrapper and updateMerchant below call the same service method with the same params
        // class, so they send the same kind of request.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).updateMerchant(params)
                .compose(RxTransformer.<UpdateMerchantResponse>ioToUI());
    }
    /*切换品牌*/
    public static Observable<UpdateMerchantResponse> updateMerchant(@Body MerchantParams params) {
        // Builds its own chain, identical in shape to updateDefaultMerchant's, so an edit to one
        // wrapper does not carry over to the other.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).updateMerchant(params)
                .compose(RxTransformer.<UpdateMerchantResponse>ioToUI());

    }
    /*融云获取token*/
    public static Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params) {
        // The chat token comes from the BaoNaoHaoNewVersion_II proxy. The messaging and group
        // calls that follow use the same proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getRongToken(params)
                .compose(RxTransformer.<GetRongTokenResponse>ioToUI());
    }
    /*单聊发送消息*/
    public static Observable<SendMessageResponse> sendMessage(ConversationMessageParams params) {
        // Single-chat messages take ConversationMessageParams and call sendMessage.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .sendMessage(params)
                .compose(RxTransformer.<SendMessageResponse>ioToUI());
    }
    /*群聊发送消息*/
    public static Observable<SendMessageResponse> sendGroupMessage(ConversationMessageParams params) {
        // Group messages use the same params and response classes as sendMessage but call
        // sendGroupMessage.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .sendGroupMessage(params)
                .compose(RxTransformer.<SendMessageResponse>ioToUI());
    }
    /*获取我的人脉列表*/
    public static Observable<MyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params) {
        // Forwards GetMyAcquaintancesParams to getMyAcquaintances on the BaoNaoHaoNewVersion_II
        // proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getMyAcquaintances(params)
                .compose(RxTransformer.<MyAcquaintancesResponse>ioToUI());
    }
    /*编辑人脉*/
    public static Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params) {
        // EditMyAcquaintancesParams go to editMyAcquaintances. Adding contacts goes through
        // AddMyAcquaintances further down, on the same proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .editMyAcquaintances(params)
                .compose(RxTransformer.<EditMyAcquaintancesResponse>ioToUI());
    }
    /*获取群列表*/
    public static Observable<GroupListResponse> getGroupList(GroupListParams params) {
        // GroupListParams go to getGroupList. SynGroup calls a service method with the same name
        // but passes SynGroupParams.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getGroupList(params)
                .compose(RxTransformer.<GroupListResponse>ioToUI());
    }
    /*群成员查询*/
    public static Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams params) {
        // Forwards QueryGroupUserParams to queryGroupUser and returns QueryGroupUserResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .queryGroupUser(params)
                .compose(RxTransformer.<QueryGroupUserResponse>ioToUI());
    }
    /*获取机构*/
    public static Observable<OrganizationResponse> getOrganization(GetOrganizationParams params) {
        // Forwards GetOrganizationParams to getOrganization and returns OrganizationResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getOrganization(params)
                .compose(RxTransformer.<OrganizationResponse>ioToUI());
    }
    /*创建群*/
    public static Observable<CreateGroupResponse> createGroup(CreateGroupParams params) {
        // CreateGroupParams go to createGroup on the BaoNaoHaoNewVersion_II proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .createGroup(params)
                .compose(RxTransformer.<CreateGroupResponse>ioToUI());
    }
    /*解散群*/
    public static Observable<DissolveGroupResponse> dissolveGroup(DissolveGroupParams params) {
        // Forwards DissolveGroupParams to dissolveGroup and returns DissolveGroupResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .dissolveGroup(params)
                .compose(RxTransformer.<DissolveGroupResponse>ioToUI());
    }
    /*退群*/
    public static Observable<QuitGroupResponse> quitGroup(QuitGroupParams params) {
        // quitGroup, shutUp and removeShutUp all take QuitGroupParams and return
        // QuitGroupResponse; only the service method differs.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .quitGroup(params)
                .compose(RxTransformer.<QuitGroupResponse>ioToUI());
    }
    /*禁言*/
    public static Observable<QuitGroupResponse> shutUp(QuitGroupParams params) {
        // Uses the quit-group classes but calls shutUp on the service.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .shutUp(params)
                .compose(RxTransformer.<QuitGroupResponse>ioToUI());
    }
    /*取消禁言*/
    public static Observable<QuitGroupResponse> removeShutUp(QuitGroupParams params) {
        // Calls removeShutUp with the same QuitGroupParams class that shutUp uses.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .removeShutUp(params)
                .compose(RxTransformer.<QuitGroupResponse>ioToUI());
    }
    /*获取个人信息*/
    public static Observable<GetUserInfoResponse> getUserInfo(GetUserInfoParams params) {
        // Forwards GetUserInfoParams to getUserInfo on the BaoNaoHaoNewVersion_II proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getUserInfo(params)
                .compose(RxTransformer.<GetUserInfoResponse>ioToUI());
    }
    /*正在直播的课程列表*/
    public static Observable<OnLineLiveStreamResponse> getOnLineLiveStream(OnLineLiveStreamParams params){
        // The wrapper getOnLineLiveStream calls getOnLineLiveStreamList on the BaoNaoHaoNewVersion
        // proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getOnLineLiveStreamList(params)
                .compose(RxTransformer.<OnLineLiveStreamResponse>ioToUI());
    }
    /*完结的课程列表*/
    public static  Observable<FinishLiveStreamResponse> getFinishLiveStream(FinishLiveStreamParams params){
        // Calls getFinishLiveStreamList with FinishLiveStreamParams and returns
        // FinishLiveStreamResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getFinishLiveStreamList(params)
                .compose(RxTransformer.<FinishLiveStreamResponse>ioToUI());
    }
    /*查看课程计划*/
    public static Observable<LookCoursePlanResponse> getLookCoursePlanData(LookCoursePlanParams params){
        // getLookCoursePlanData maps to the service's getLookCoursePlanList.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getLookCoursePlanList(params)
                .compose(RxTransformer.<LookCoursePlanResponse>ioToUI());
    }
    /*APK发布记录*/
    public static Observable<ApkReleaseResponse> getReleaseRecords(ReleaseVersionParams params){
        // Forwards ReleaseVersionParams to getReleaseRecords and returns ApkReleaseResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getReleaseRecords(params)
                .compose(RxTransformer.<ApkReleaseResponse>ioToUI());
    }
    /*添加统计数据*/
    public static Observable<AddStaticResponse> addStatistics(AddStatisticsParams params){
        // AddStatisticsParams go to addStatistics and return AddStaticResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addStatistics(params)
                .compose(RxTransformer.<AddStaticResponse>ioToUI());
    }
    /*更新统计数据*/
    public static Observable<UpdateStaticResponse> updateStatistics(UpDateStatisticsParams params){
        // UpDateStatisticsParams go to updateStatistics and return UpdateStaticResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).updateStatistics(params)
                .compose(RxTransformer.<UpdateStaticResponse>ioToUI());
    }
    /*获取支付方式*/
    public static Observable<GetPayMethodResponse> getMerchantPayMode(BaseParams params){
        // Takes the bare BaseParams rather than a dedicated params class and calls
        // getMerchantPayMode.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMerchantPayMode(params)
                .compose(RxTransformer.<GetPayMethodResponse>ioToUI());
    }
    /*IXiao家长密码登录*/
    public static Observable<LoginResponse> iXiaoParentLogin(LoginParams params) {
        // Password login calls iXiaoPwdLogin and, like parentLogin, runs OnLoginAction on each
        // response before the transformer. Both login paths therefore feed the same action.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).iXiaoPwdLogin(params)
                .doOnNext(new OnLoginAction())
                .compose(RxTransformer.<LoginResponse>ioToUI());
    }
    /*全职课程提交列表*/
    public static Observable<FullTimeSubResponse>getFullTimeOrder(FullTimeSubParams params){
        // FullTimeSubParams go to getFullTimeOrder and return FullTimeSubResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getFullTimeOrder(params)
                .compose(RxTransformer.<FullTimeSubResponse>ioToUI());
    }
    /*全职课程下单*/
    public static Observable<AddOrderResponse>addFullTimeOrder(AddFullTimeOrderParams params){
        // Full-time orders send AddFullTimeOrderParams to addFullTimeOrder and return the shared
        // AddOrderResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addFullTimeOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }
    /*全职订单详情*/
    public static Observable<FullTimeOrderDetailsResponse>getFullTimeOrderDetail(OtoOrderDetailsParams params) {
        // Takes OtoOrderDetailsParams, calls getFullTimeOrderDetails and returns
        // FullTimeOrderDetailsResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getFullTimeOrderDetails(params)
                .compose(RxTransformer.<FullTimeOrderDetailsResponse>ioToUI());
    }
    /*全职课程确认支付*/
    public static Observable<AddOrderResponse> getFullTimeConfirmPayment(ConfirmPaymentParams params) {
        // Same params and response as the rolling confirm call; the service method here is
        // getFullTimeConfirmPayment.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getFullTimeConfirmPayment(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }
    /*获取签名*/
    public static Observable<SignatureConfigResponse> getSignatureConfig(SignatureConfigParams params){
        // Forwards SignatureConfigParams to getSignatureConfig and returns
        // SignatureConfigResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getSignatureConfig(params)
                .compose(RxTransformer.<SignatureConfigResponse>ioToUI());
    }
    /*获取年级*/
    public static Observable<ChildSchoolsResponse> getGrade(GradeParams params){
        // GradeParams go to getGrade. getGradeClass takes the same params, and both return
        // ChildSchoolsResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getGrade(params)
                .compose(RxTransformer.<ChildSchoolsResponse>ioToUI());
    }
    /*获取班级*/
    public static Observable<ChildSchoolsResponse> getGradeClass(GradeParams params){
        // Same params and response class as getGrade, but a different service method,
        // getGradeClass.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getGradeClass(params)
                .compose(RxTransformer.<ChildSchoolsResponse>ioToUI());
    }
    /*获取省份城市地区*/
    public static Observable<AreaResponse> getProvince(ProvinceParams params){
        // ProvinceParams go to getProvince and return AreaResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getProvince(params)
                .compose(RxTransformer.<AreaResponse>ioToUI());
    }
    /*优惠券列表*/
    public static Observable<MyCouponResponse> getMyCoupon(MyCouponParams params){
        // getMyCoupon maps to the service's getCoupon.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getCoupon(params)
                .compose(RxTransformer.<MyCouponResponse>ioToUI());
    }
    /*子订单列表*/
    public static Observable<HopeSubListResponse>getSubOrderList(OrderListParams params){
        // OrderListParams go to getSubOrderList and return HopeSubListResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getSubOrderList(params)
                .compose(RxTransformer.<HopeSubListResponse>ioToUI());
    }
    /*下单*/
    public static Observable<AddOrderResponse>addOrder(AddOrderParams params){
        // addOrder and addHopeOrder take the same AddOrderParams but call different service
        // methods and return different response classes.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }
    /*Hope下单*/
    public static Observable<HopeAddOrderResponse>addHopeOrder(AddOrderParams params){
        // Same params as addOrder; this one calls addHopeOrder and returns HopeAddOrderResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addHopeOrder(params)
                .compose(RxTransformer.<HopeAddOrderResponse>ioToUI());
    }
    /*优惠券删除*/
    public static Observable<DeleteCouponResponse>deleteCoupon(DeleteCouponParams params){
        // Forwards DeleteCouponParams to deleteCoupon and returns DeleteCouponResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).deleteCoupon(params)
                .compose(RxTransformer.<DeleteCouponResponse>ioToUI());
    }
    /*我的订单*/
    public static Observable<ParentOrdersResponse>getParentOrders(ParentOrdersParams params){
        // ParentOrdersParams go to getParentOrders and return ParentOrdersResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getParentOrders(params)
                .compose(RxTransformer.<ParentOrdersResponse>ioToUI());
    }
    /*我的商品订单详情*/
    public static Observable<MyOrderDetailsResponse> getMyOrderDetails(MyOrderDetailsParams params){
        // Forwards MyOrderDetailsParams to getMyOrderDetails and returns MyOrderDetailsResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMyOrderDetails(params)
                .compose(RxTransformer.<MyOrderDetailsResponse>ioToUI());
    }
    /*订单详情*/
    public static Observable<OtoOrderDetailsResponse> getOtoOrderDetail(OtoOrderDetailsParams params){
        // OtoOrderDetailsParams go to getOtoOrderDetails, the O2O member of the three detail calls
        // sharing that params class.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getOtoOrderDetails(params)
                .compose(RxTransformer.<OtoOrderDetailsResponse>ioToUI());
    }
    /*查询上课情况*/
    public static Observable<CourseSituationResponse>loadCourseSituation(CourseSituationParams params){
        // Forwards CourseSituationParams to loadCourseSituation and returns
        // CourseSituationResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).loadCourseSituation(params)
                .compose(RxTransformer.<CourseSituationResponse>ioToUI());
    }
    /*我的课程*/
    public static Observable<MyArtCourseResponse>getMyCourse(MyArtCourseParams params){
        // getMyCourse takes MyArtCourseParams and returns MyArtCourseResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMyCourse(params)
                .compose(RxTransformer.<MyArtCourseResponse>ioToUI());
    }
    /*查询搜索课程*/
    public static Observable<SearchCourseResponse>loadSearchCourse(SearchCourseParams params){
        // loadSearchCourse maps to the service's getSearchCourse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getSearchCourse(params)
                .compose(RxTransformer.<SearchCourseResponse>ioToUI());
    }
    /*请假次数*/
    public static Observable<LeaveCountResponse>getLeaveCount(LeaveCountParams params){
        // Forwards LeaveCountParams to getLeaveCount. LeaveCountResponse is also the result class
        // of loadCouponCount.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getLeaveCount(params)
                .compose(RxTransformer.<LeaveCountResponse>ioToUI());
    }
    /*选择请假课程信息*/
    public static Observable<LeaveCourseResponse>getLeaveClass(SelectLeaveClassParams params){
        // The names cross over. This wrapper, getLeaveClass, calls the service's getLeaveCourse
        // and returns LeaveCourseResponse, while getLeaveCourse below calls getLeave and returns
        // LeaveClassResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getLeaveCourse(params)
                .compose(RxTransformer.<LeaveCourseResponse>ioToUI());
    }
    /*艺术课程详情*/
    public static Observable<ArtDetailsResponse> loadArtDetails(ArtCourseDetailsParams params) {
        // ArtCourseDetailsParams go to loadArtDetails and return ArtDetailsResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).loadArtDetails(params)
                .compose(RxTransformer.<ArtDetailsResponse>ioToUI());
    }
    /*请假课程信息*/
    public static Observable<LeaveClassResponse>getLeaveCourse(SelectLeaveParams params){
        // The wrapper getLeaveCourse calls the service's getLeave with SelectLeaveParams, not the
        // service's getLeaveCourse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getLeave(params)
                .compose(RxTransformer.<LeaveClassResponse>ioToUI());
    }
    /*请假记录*/
    public static Observable<LeaveRecordResponse>getLeaveRecoed(LeaveRecoedParams params){
        // Forwards LeaveRecoedParams to getLeaveRecoed, whose response class is
        // LeaveRecordResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getLeaveRecoed(params)
                .compose(RxTransformer.<LeaveRecordResponse>ioToUI());
    }
    /*添加请假*/
    public static Observable<AddLeaveResponse>addLeave(AddLeaveParams params){
        // AddLeaveParams go to addLeave and return AddLeaveResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addLeave(params)
                .compose(RxTransformer.<AddLeaveResponse>ioToUI());
    }
    /*续报列表数据*/
    public static Observable<RollRenewalResponse>getRollRenewalList(AHandParams params){
        // AHandParams go to getRollRenewalList. loadCouponCount takes the same params class.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getRollRenewalList(params)
                .compose(RxTransformer.<RollRenewalResponse>ioToUI());
    }
    /*优惠券数量*/
    public static Observable<LeaveCountResponse> loadCouponCount(AHandParams params) {
        // Calls getCouponCount with AHandParams and returns LeaveCountResponse, the class
        // getLeaveCount also returns.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getCouponCount(params)
                .compose(RxTransformer.<LeaveCountResponse>ioToUI());
    }
    /*获取品牌*/
    public static Observable<BrandResponse>getBrandList(MerchantParams params){
        // getBrandList maps to the service's getMerchantBrand with MerchantParams.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMerchantBrand(params)
                .compose(RxTransformer.<BrandResponse>ioToUI());
    }
    /*订单支付*/
    public static Observable<YLPayOrderResponse> getHopeOrderPayment(YLPaymentParams params){
        // Calls getHopeOrderPayment with YLPaymentParams and returns YLPayOrderResponse.
        // payConfirm takes YLPayConfirmParams for its own endpoint.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getHopeOrderPayment(params)
                .compose(RxTransformer.<YLPayOrderResponse>ioToUI());
    }
    /*添加孩子信息*/
    public static Observable<AddStudentResponse> addStudent(@Body AddStudentParams params) {
        // Forwards AddStudentParams to addStudent on the BaoNaoHaoNewVersion proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addStudent(params)
                .compose(RxTransformer.<AddStudentResponse>ioToUI());
    }
    /*修改孩子信息*/
    public static Observable<EditStudentResponse> editStudent(@Body EditStudentParams params) {
        // editStudent returns EditStudentResponse, the same class getStudentDetails returns from
        // getApiService().
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).editStudent(params)
                .compose(RxTransformer.<EditStudentResponse>ioToUI());
    }
    /*孩子列表信息*/
    public static Observable<StudentsResponse> getStudentList(@Body StudentsParams params) {
        // StudentsParams go to getStudentList and return StudentsResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getStudentList(params)
                .compose(RxTransformer.<StudentsResponse>ioToUI());
    }
    /*我的订单确认支付*/
    public static Observable<AddOrderResponse> getMyOrderConfirmPayment(ConfirmPaymentParams params) {
        // Unlike the rolling and full-time confirm calls, this one uses getApiService() and calls
        // getMyOrderConfirmPayment.
        return ApiClient.getApiService().getMyOrderConfirmPayment(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }
    /*添加我的人脉*/
    public static Observable<AddMyAcquaintancesResponse> AddMyAcquaintances(AddMyAcquaintancesParams params) {
        // The wrapper name starts with a capital letter, matching the service method
        // AddMyAcquaintances on the BaoNaoHaoNewVersion_II proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .AddMyAcquaintances(params)
                .compose(RxTransformer.<AddMyAcquaintancesResponse>ioToUI());
    }
    /*获取验证码*/
    public static Observable<VerificationCodeResponse> getVerificationCode(VerificationCodeParams params){
        // Forwards VerificationCodeParams to getVerificationCode and returns
        // VerificationCodeResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getVerificationCode(params)
                .compose(RxTransformer.<VerificationCodeResponse>ioToUI());
    }
    /*0元购*/
    public static Observable<ZeroPayResponse> zeroPay(ZeroPayParams params){
        // ZeroPayParams go to zeroPay and return ZeroPayResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).zeroPay(params)
                .compose(RxTransformer.<ZeroPayResponse>ioToUI());
    }
    /*删除订单*/
    public static Observable<DeleteOrderResponse> deleteOrder(DeleteOrderParams params){
        // DeleteOrderParams go to deleteOrder and return DeleteOrderResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).deleteOrder(params)
                .compose(RxTransformer.<DeleteOrderResponse>ioToUI());
    }
    /*取消订单*/
    public static Observable<CancelOrderResponse> cancelOrder(CancelOrderParams params){
        // CancelOrderParams go to cancelOrder and return CancelOrderResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).cancelOrder(params)
                .compose(RxTransformer.<CancelOrderResponse>ioToUI());
    }
    /*获取消息列表*/
    public static Observable<GetMessageListResponse>getMessageList(GetMessageListParams params){
        // GetMessageListParams go to getMessageList on the BaoNaoHaoNewVersion proxy.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMessageList(params)
                .compose(RxTransformer.<GetMessageListResponse>ioToUI());
    }
    /*同步群信息*/
    public static Observable<BaseResponse> SynGroup(SynGroupParams params){
        // Calls the service's getGroupList with SynGroupParams on the BaoNaoHaoNewVersion_II
        // proxy. The result is typed as BaseResponse, so callers get only what BaseResponse
        // declares.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion_II)
                .getGroupList(params)
                .compose(RxTransformer.<BaseResponse>ioToUI());
    }
    /*获取支付卡*/
    public static Observable<PayCardResponse> getPayCard(PayCardParams params){
        // PayCardParams go to getPayCard and return PayCardResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getPayCard(params)
                .compose(RxTransformer.<PayCardResponse>ioToUI());
    }
    /*添加支付卡*/
    public static Observable<PayCardCodeResponse> addPayCard(AddCardParams params){
        // AddCardParams go to addPayCard and return PayCardCodeResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addPayCard(params)
                .compose(RxTransformer.<PayCardCodeResponse>ioToUI());
    }
    /*签约支付卡*/
    public static Observable<SignPayCardResponse> signPayCard(SignCardParams params){
        // SignCardParams go to signPayCard and return SignPayCardResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).signPayCard(params)
                .compose(RxTransformer.<SignPayCardResponse>ioToUI());
    }
    /*确认支付*/
    public static Observable<PayConfirmResponse> payConfirm(YLPayConfirmParams params){
        // payConfirm calls the service method PayConfirm, whose name starts with a capital letter.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).PayConfirm(params)
                .compose(RxTransformer.<PayConfirmResponse>ioToUI());
    }
    /*删除支付卡*/
    public static Observable<DeletePayCardResponse> deletePayCard(DeletePayCardParams params){
        // DeletePayCardParams go to deletePayCard and return DeletePayCardResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).deletePayCard(params)
                .compose(RxTransformer.<DeletePayCardResponse>ioToUI());
    }
    /*找回家长密码*/
    public static Observable<FindParentPwdResponse> findParentPwd(FindParentPwdParams params){
        // FindParentPwdParams go to findParentPwd and return FindParentPwdResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).findParentPwd(params)
                .compose(RxTransformer.<FindParentPwdResponse>ioToUI());
    }
    /*艺术收藏*/
    public static Observable<ArtCollectionResponse> getArtCollection(ArtCollectionParams params) {
        // ArtCollectionParams go to getArtCollection and return ArtCollectionResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getArtCollection(params)
                .compose(RxTransformer.<ArtCollectionResponse>ioToUI());
    }
    /*提交作业答案*/
    public static Observable<HomeWorkUploadResponse> commitWorkAnswer(CommitWorkParams params) {
        // Sends a CommitWorkParams object rather than a multipart body, yet returns the same
        // HomeWorkUploadResponse as updateHomeworkAnswer.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).commitWorkAnswer(params)
                .compose(RxTransformer.<HomeWorkUploadResponse>ioToUI());
    }
    /*取得考级数据列表*/
    public static Observable<ExamListResponse>getExamList(ArtExamParams params){
        // ArtExamParams go to getExamList and return ExamListResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getExamList(params)
                .compose(RxTransformer.<ExamListResponse>ioToUI());
    }
    /*一级专业列表*/
    public static Observable<FirstLevelResponse>getExamSpecialitieList(FirstLevelParams params){
        // FirstLevelParams go to getExamSpecialitieList and return FirstLevelResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getExamSpecialitieList(params)
                .compose(RxTransformer.<FirstLevelResponse>ioToUI());
    }
    /*获取级别*/
    public static Observable<SelectLevelResponse>getExamLevelList(SelectLevelParams params){
        // SelectLevelParams go to getExamLevelList and return SelectLevelResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getExamLevelList(params)
                .compose(RxTransformer.<SelectLevelResponse>ioToUI());
    }
    /*营地列表*/
    public static Observable<CampListResponse>getCampList(CampListParams params){
        // CampListParams go to getCampList and return CampListResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getCampList(params)
                .compose(RxTransformer.<CampListResponse>ioToUI());
    }
    /*赛事列表*/
    public static Observable<MatcheListResponse>getMatcheList(MatcheListParams params){
        // MatcheListParams go to getMatcheList and return MatcheListResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMatcheList(params)
                .compose(RxTransformer.<MatcheListResponse>ioToUI());
    }
    /*获取艺术的子订单列表*/
    public static Observable<HopeMatchOrderResponse>getArtSubOrderList(ArtOrderListParams params){
        // ArtOrderListParams go to getArtSubOrderList and return HopeMatchOrderResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getArtSubOrderList(params)
                .compose(RxTransformer.<HopeMatchOrderResponse>ioToUI());
    }
    /*提交意见反馈*/
    public static Observable<AddFeedbackResponse>addFeedback(AddFeedbackParams params){
        // AddFeedbackParams go to addFeedback and return AddFeedbackResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).addFeedback(params)
                .compose(RxTransformer.<AddFeedbackResponse>ioToUI());
    }
    /*祝福列表*/
    public static Observable<BenedictionListResponse>getBenedictionList(BenedictionParams params){
        // BenedictionParams go to getBenedictionList and return BenedictionListResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getBenedictionList(params)
                .compose(RxTransformer.<BenedictionListResponse>ioToUI());
    }
    /*会员套餐列表*/
    public static Observable<MembersPackageResponse>getMembersPackage(MembersPackageParams params){
        // MembersPackageParams go to getMembersPackage and return MembersPackageResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMembersPackage(params)
                .compose(RxTransformer.<MembersPackageResponse>ioToUI());
    }
    /*购买会员*/
    public static Observable<BuyMembersPackageResponse>buyMembersPackage(BuyMembersPackageParams params){
        // BuyMembersPackageParams go to buyMembersPackage and return BuyMembersPackageResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).buyMembersPackage(params)
                .compose(RxTransformer.<BuyMembersPackageResponse>ioToUI());
    }
    /*会员详情*/
    public static Observable<MembersInfoResponse>getMembersInfo(MembersInfoParams params){
        // MembersInfoParams go to getMembersInfo and return MembersInfoResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMembersInfo(params)
                .compose(RxTransformer.<MembersInfoResponse>ioToUI());
    }
    /*搜索参数课程属性*/
    public static Observable<MerchantCourseAttributeResponse> getMerchantCourseAttribute(MerchantCourseAttributeParams params){
        // MerchantCourseAttributeParams go to getMerchantCourseAttribute and return
        // MerchantCourseAttributeResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMerchantCourseAttribute(params)
                .compose(RxTransformer.<MerchantCourseAttributeResponse>ioToUI());
    }
    /*搜索参数课程品类*/
    public static Observable<MerchantCategoryResponse> getMerchantCategory(MerchantCategoryParams params){
        // MerchantCategoryParams go to getMerchantCategory and return MerchantCategoryResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getMerchantCategory(params)
                .compose(RxTransformer.<MerchantCategoryResponse>ioToUI());
    }
    /*获取课程订单列表*/
    public static Observable<CourseOrderListResponse> getCourseOrderList(CourseOrderListParams params){
        // CourseOrderListParams go to getCourseOrderList and return CourseOrderListResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getCourseOrderList(params)
                .compose(RxTransformer.<CourseOrderListResponse>ioToUI());
    }
    /*课程的订单详情*/
    public static Observable<ClassOrderInfoResponse> getClassOrderInfo(ClassOrderInfoParams params){
        // ClassOrderInfoParams go to getClassOrderInfo and return ClassOrderInfoResponse.
        return ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).getClassOrderInfo(params)
                .compose(RxTransformer.<ClassOrderInfoResponse>ioToUI());
    }
}

/*
 * Declares the app's HTTP API as a Retrofit service interface with RxJava 1 return types, so every
 * server call in the parents app is made through one of these methods. Each method posts its
 * parameter object as the request body to a path relative to the base URL of the Retrofit
 * instance, and returns an rx Observable that emits the typed response. With Retrofit's RxJava
 * adapter, the request is only sent when the Observable is subscribed to, so callers choose the
 * threads and handle errors on the subscriber side. The interface holds no state of its own.
 */
package com.renteto.parents.api;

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
import com.renteto.parents.api.params.IXiaoCategoryParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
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
import com.renteto.parents.api.response.IXiaoCategoryResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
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

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    /**
     * 商户轮播图
     */
    @POST("app/basedata/Carousel/getMerchantCarousel")
    Observable<CarouselResponse> loadCarousel(@Body CarouselParams params);

    /**
     * 发送验证码
     */
    @POST("ArtBase/getVerifyCode")
    Observable<VerificationCodeResponse> getVerificationCode(@Body VerificationCodeParams params);


    /**
     * 家长登录
     */
    @POST("ArtParentsLogin/hopeArtLogin")
    Observable<LoginResponse> parentLogin(@Body LoginParams params);

    /**
     * ixiao登录
     */
    @POST("ParentsLogin/login")
    Observable<LoginResponse> iXiaoPwdLogin(@Body LoginParams params);


    /**
     * 找回密码
     */
    @POST("ArtParentsLogin/findParentPwd")
    Observable<FindParentPwdResponse> findParentPwd(@Body FindParentPwdParams params);

    /**
     * 广告
     */
    @POST("Image/getPopup")
    Observable<HomeAdResponse> getHomeAdImg(@Body HomeAdParams params);

    /**
     * 获取热门校区
     */
    @POST("Model3/getCampusList")
    Observable<HotCampusResponse> getHotCampus(@Body HotCampusParams params);

    /**
     * 获取优秀老师
     */
    @POST("Model3/getTeacherList")
    Observable<ExcellentTeacherResponse> getExcellentTeacher(@Body ExcellentTeacherListParams params);

    /**
     * 获取消息
     */
    @POST("Message/getHomeMessage")
    Observable<HomeMessageResponse> getHomeMessage(@Body HomeMessageParams params);

    /**
     * 获取公告
     */
    @POST("Model4/getNotice")
    Observable<HomeNoticeResponse> getHomeNotice(@Body HomeNoticeParams params);

    /**
     * 获取首页推荐的课程
     */
    @POST("Goods/getHomeRecommend")
    Observable<RecommendLessonResponse> getHomeRecommendGoods(@Body RecommendGoodsParams params);

    /**
     * 版本更新
     */
    @POST("ArtReleaseRecords/getReleaseRecords")
    Observable<ApkReleaseResponse> getReleaseRecords(@Body ReleaseVersionParams params);

    /**
     * 获取首页导航时间
     */
    @POST("Configure/getConfigure")
    Observable<AppConfigResponse> getConfigure(@Body AppConfigParams params);

    /**
     * 获取商户功能模块配置
     */
    @POST("Configure/getMerchantModulelList")
    Observable<FunctionSetResponse> getPageFunctionConfig(@Body HomePageConfigParams params);

    /**
     * 启动页广告
     */
    @POST("Image/getScreen")
    Observable<AdvertResponse> getStartAd(@Body AdvertParams params);

    /**
     * 首页导航广告图：start
     */
    @POST("GoodsBasicdata/getHomeCategory")
    Observable<HomeCategoryResponse> getHomeCategory(@Body HomeCategoryParams params);
    /**
     * Part of the same home navigation block as getHomeCategory, but this method posts to a
     * different path, CategoryMerchant/getMerchantShareAppCategory, and returns
     * IXiaoCategoryResponse instead of HomeCategoryResponse. Callers must therefore handle each
     * response type separately even though both calls feed the same home navigation area.
     */
    @POST("CategoryMerchant/getMerchantShareAppCategory")
    Observable<IXiaoCategoryResponse> loadIXIaoCategory(@Body IXiaoCategoryParams params);
    /**首页导航广告图:end*/

    /**
     * 获取商户中分类
     */
    @POST("CategoryMerchant/getMerchantCategory")
    Observable<MerchantCategoryResponse> getMerchantCategory(@Body MerchantCategoryParams params);



    /**
     * 获取用户消息
     */
    @POST("ArtMessage/getMessageList")
    Observable<GetMessageListResponse> getMessageList(@Body GetMessageListParams params);

    /**获取消息数量*/
    @POST("app/message/MessageManagement/getMessageUnreadNumber")
    Observable<GetMessageNumResponse> getMessageNum(@Body GetMessageNumParams params);

    /**修改消息状态*/
    @POST("app/message/MessageManagement/upMessage")
    Observable<UpMessageResponse> upMessage(@Body UpMessageParams params);

    /**
     * 获取商家默认信息
     */
    @POST("app/merchant/Merchant/getMerchantInfo")
    Observable<MerchantDefaultInfoResponse> loadMerchantDefaultInfo(@Body MerchantDefaultInfoParams params);

    /**
     * 获取商户品牌
     */
    @POST("ArtBase/getMerchantBrand")
    Observable<BrandResponse> getMerchantBrand(@Body MerchantParams params);

    /**
     * 获取商户属性
     */
    @POST("CategoryMerchant/getMerchantCourseAttribute")
    Observable<MerchantCourseAttributeResponse> getMerchantCourseAttribute(@Body MerchantCourseAttributeParams params);

    /**
     * 获取商户列表
     */
    @POST("ParentMerchant/getParentMerchant")
    Observable<MerchantResponse> getMerchantList(@Body MerchantParams params);

    /**
     * ixiao-获取从商户列表
     */
    @POST("ParentMerchant/getParentSubordinateMerchantList")
    Observable<MerchantResponse> getIXiaoMerchantList(@Body MerchantParams params);

    /**
     * 修改默认从商户
     */
    @POST("ParentMerchant/upParentDefaultMerchant")
    Observable<UpdateMerchantResponse> updateMerchant(@Body MerchantParams params);

    /**
     * 获取会员信息
     */
    @POST("ParentMerchant/getMemberInfo")
    Observable<MembersInfoResponse> getMembersInfo(@Body MembersInfoParams params);

    /**
     * 获取会员课时包列表
     */
    @POST("ArtMerchant/getMemberHourPackageList")
    Observable<MembersPackageResponse> getMembersPackage(@Body MembersPackageParams params);


    /**
     * 获取商户开启的付款方式
     */
    @POST("Configure/getMerchantPayMode")
    Observable<GetPayMethodResponse> getMerchantPayMode(@Body BaseParams params);

    /**
     * 查询群组成员
     */
    @POST("ArtIm/queryGroupUser")
    Observable<QueryGroupUserResponse> queryGroupUser(@Body QueryGroupUserParams params);

    /**
     * 同步群组成员
     */
    @POST("ArtIm/synGroupUser")
    Observable<BaseResponse> getGroupList(@Body SynGroupParams params);

    /**
     * 获取群组列表
     */
    @POST("ArtIm/getGroupList")
    Observable<GroupListResponse> getGroupList(@Body GroupListParams params);

    /**
     * 获取融云Token
     */
    @POST("ArtIm/getToken")
    Observable<GetRongTokenResponse> getRongToken(@Body GetRongTokenParams params);

    /**
     * 获取用户融云标识
     */
    @POST("ArtIm/getUserInfo")
    Observable<GetUserInfoResponse> getUserInfo(@Body GetUserInfoParams params);

    /**
     * 获取组织结构
     */
    @POST("ArtIm/getOrganizationalStructure")
    Observable<OrganizationResponse> getOrganization(@Body GetOrganizationParams params);

    /**
     * 获取分组成员
     */
    @POST("ArtIm/getMyAcquaintances")
    Observable<MyAcquaintancesResponse> getMyAcquaintances(@Body GetMyAcquaintancesParams params);

    /**
     * 行业分类
     */
    @POST("GoodsBasicdata/getGoodsGrade")
    Observable<GetOtoBaseDataResponse> getGoodsGrade(@Body GetOtoBaseDataParams params);

    /**
     * 添加分组成员
     */
    @POST("ArtIm/addMyAcquaintances")
    Observable<AddMyAcquaintancesResponse> AddMyAcquaintances(@Body AddMyAcquaintancesParams params);

    /**
     * 创建讨论组
     */
    @POST("ArtIm/createGroup")
    Observable<CreateGroupResponse> createGroup(@Body CreateGroupParams params);

    /**
     * 发送私聊消息
     */
    @POST("ArtIm/publishPrivate")
    Observable<SendMessageResponse> sendMessage(@Body ConversationMessageParams params);

    /**
     * 退出群组
     */
    @POST("ArtIm/quit")
    Observable<QuitGroupResponse> quitGroup(@Body QuitGroupParams params);

    /**
     * 禁言
     */
    @POST("ArtIm/addGagUser")
    Observable<QuitGroupResponse> shutUp(@Body QuitGroupParams params);

    /**
     * 解禁
     */
    @POST("ArtIm/rollBackGagUser")
    Observable<QuitGroupResponse> removeShutUp(@Body QuitGroupParams params);

    /**
     * 修改分组名称
     */
    @POST("ArtIm/editMyAcquaintances")
    Observable<EditMyAcquaintancesResponse> editMyAcquaintances(@Body EditMyAcquaintancesParams params);

    /**
     * 解散群组
     */
    @POST("ArtIm/dismiss")
    Observable<DissolveGroupResponse> dissolveGroup(@Body DissolveGroupParams params);

    /**
     * 发送群组消息
     */
    @POST("ArtIm/publishGroup")
    Observable<SendMessageResponse> sendGroupMessage(@Body ConversationMessageParams params);

    /**
     * 获取列表广告图
     */
    @POST("ImgExhibition/getListBannerImg")
    Observable<ListBannerResponse> getListBannerImg(@Body ListBannerImgParams params);

    /**
     * 提交作业答案
     */
    @POST("ArtHomework/updateHomeworkAnswer")
    Observable<HomeWorkUploadResponse> updateHomeworkAnswer(@Body MultipartBody params);

    /**
     * 提交作业答案ixiao
     */
    @POST("ArtHomework/updateHomeworkAnswer")
    Observable<HomeWorkUploadResponse> commitWorkAnswer(@Body CommitWorkParams params);

    /**
     * 获取作业详情
     */
    @POST("ArtHomework/getHomeworkInfo")
    Observable<ChildWorkDetailsResponse> getHomeworkDetail(@Body HomeWorkDetailsParams params);

    /**
     * 家长添加新意见反馈
     */
    @POST("ArtParentFeedback/addFeedback")
    Observable<AddFeedbackResponse> addFeedback(@Body AddFeedbackParams params);

    /**
     * 获取子女信息
     */
    @POST("ArtStudent/getStudentList")
    Observable<StudentsResponse> getStudentList(@Body StudentsParams params);

    /**
     * 获取子女信息详情
     */
    @POST("app/goods/Goods/getStudentDetails")
    Observable<EditStudentResponse> getStudentDetails(@Body EditStudentParams params);

    /**
     * 编辑子女信息
     */
    @POST("ArtStudent/editStudent")
    Observable<EditStudentResponse> editStudent(@Body EditStudentParams params);

    /**
     * 添加子女信息
     */
    @POST("ArtStudent/addStudent")
    Observable<AddStudentResponse> addStudent(@Body AddStudentParams params);

    /**
     * 添加统计
     */
    @POST("Statistics/addStatistics")
    Observable<AddStaticResponse> addStatistics(@Body AddStatisticsParams params);

    /**
     * 更新统计
     */
    @POST("Statistics/updateStatistics")
    Observable<UpdateStaticResponse> updateStatistics(@Body UpDateStatisticsParams params);

    /**
     * 成长轨迹
     */
    @POST("StudentLessons/getStudentLessonList")
    Observable<StudentLessonResponse> getStudentLessonList(@Body StudentLessonListParams params);

    /**
     * 获取所有分校
     */
    @POST("ArtGoods/getCampusList")
    Observable<BranchListResponse> getBranchList(@Body BranchListParams params);

    /**
     * 获取匹配列表
     */
    @POST("ArtMatche/getMatcheList")
    Observable<MatcheListResponse> getMatcheList(@Body MatcheListParams params);

    /**
     * 添加匹配
     */
    @POST("ArtOrder/addRollOrder")
    Observable<HopeAddOrderResponse> addHopeOrder(@Body AddOrderParams params);

    /**
     * 获取请假记录
     */
    @POST("ArtLeave/getClassLeaveApplie")
    Observable<LeaveRecordResponse> getLeaveRecoed(@Body LeaveRecoedParams params);

    /**
     * 获取请假剩余次数记录
     */
    @POST("ArtLeave/getLeaveCount")
    Observable<LeaveCountResponse> getLeaveCount(@Body LeaveCountParams params);

    /**
     * 获取待选的请假列表
     */
    @POST("ArtLeave/getLeaveClass")
    Observable<LeaveCourseResponse> getLeaveCourse(@Body SelectLeaveClassParams params);

    /**
     * 获取选择的剩余次数
     */
    @POST("ArtLeave/getLeaveClassLesson")
    Observable<LeaveClassResponse> getLeave(@Body SelectLeaveParams params);

    /**
     * 添加课程清单查看导航
     */
    @POST("ArtExam/getExamSpecialitieList")
    Observable<FirstLevelResponse> getExamSpecialitieList(@Body FirstLevelParams params);

    /**
     * 选择专业级别
     */
    @POST("ArtExam/getExamLevelList")
    Observable<SelectLevelResponse> getExamLevelList(@Body SelectLevelParams params);

    /**
     * 查看课程清单
     */
    @POST("ArtExam/getExamList")
    Observable<ExamListResponse> getExamList(@Body ArtExamParams params);

    /**
     * 课程清单加入购物车
     */
    @POST("ArtGoods/getRollGoodsOrderList")
    Observable<HopeSubListResponse> getSubOrderList(@Body OrderListParams params);

    /**
     * 课程下单
     */
    @POST("ArtOrder/addRollOrder")
    Observable<AddOrderResponse> addOrder(@Body AddOrderParams params);

    /**
     * 我的课程——订单列表
     */
    @POST("ArtOrder/getMyOrderList")
    Observable<ParentOrdersResponse> getParentOrders(@Body ParentOrdersParams params);

    /**
     * 我的课程——订单详情
     */
    @POST("ArtOrder/getMyOrderDetails")
    Observable<MyOrderDetailsResponse> getMyOrderDetails(@Body MyOrderDetailsParams params);

    /**
     * 我的课程——课程订单列表
     */
    @POST("ArtOrder/getCourseOrderList")
    Observable<CourseOrderListResponse> getCourseOrderList(@Body CourseOrderListParams params);

    /**
     * 删除订单
     */
    @POST("ArtOrder/delOrder")
    Observable<DeleteOrderResponse> deleteOrder(@Body DeleteOrderParams params);

    /**
     * 我的课程——查看子订单
     */
    @POST("ArtGoods/getOtherGoodsOrderList")
    Observable<HopeMatchOrderResponse> getArtSubOrderList(@Body ArtOrderListParams params);

    /**
     * 获取推荐课程
     */
    @POST("ArtGoods/getRecommendedGoodsList")
    Observable<HopeRecommendResponse> getHopeRecommendGoods(@Body RecommendParams params);

    /**
     * 我的课程-选择支付方式
     */
    @POST("ArtOrder/orderPayment")
    Observable<YLPayOrderResponse> getHopeOrderPayment(@Body YLPaymentParams params);

    /**
     * 我的课程-零元支付
     */
    @POST("ArtOrder/orderFreePayment")
    Observable<ZeroPayResponse> zeroPay(@Body ZeroPayParams params);

    /**
     * 我的课程-签约支付
     */
    @POST("ArtParentPayment/paySigning")
    Observable<PayCardCodeResponse> addPayCard(@Body AddCardParams params);

    /**
     * 解約
     */
    @POST("ArtParentPayment/paySigningUntying")
    Observable<DeletePayCardResponse> deletePayCard(@Body DeletePayCardParams params);

    /**
     * 我的课程-获取签约支付的银行卡信息
     */
    @POST("ArtParentPayment/agreeSigning")
    Observable<PayCardResponse> getPayCard(@Body PayCardParams params);

    /**
     * 我的课程-支付
     */
    @POST("ArtParentPayment/paySigningConfirm")
    Observable<SignPayCardResponse> signPayCard(@Body SignCardParams params);

    /**
     * 我的课程-快捷支付确认
     */
    @POST("ArtParentPayment/payQuickConfirm")
    Observable<PayConfirmResponse> PayConfirm(@Body YLPayConfirmParams params);

    /**
     * 获取未领取优惠券数量
     */
    @POST("ArtCoupon/getNotReceiveCouponCount")
    Observable<LeaveCountResponse> getCouponCount(@Body AHandParams params);

    /**
     * 删除优惠券
     */
    @POST("ArtCoupon/upCoupon")
    Observable<DeleteCouponResponse> deleteCoupon(@Body DeleteCouponParams params);

    /**
     * 我的课程——申请加时加量
     */
    @POST("ArtOrder/addMemberHourPackageOrder")
    Observable<BuyMembersPackageResponse> buyMembersPackage(@Body BuyMembersPackageParams params);

    /**
     * 我的课程——查询课程订单二级订单
     */
    @POST("ArtOrder/getRollCourseOrderList")
    Observable<MyArtCourseResponse> getMyCourse(@Body MyArtCourseParams params);

    /**
     * 我的课程——查询二级订单的课程详情
     */
    @POST("ArtGoods/getRollGoodsDetails")
    Observable<ArtDetailsResponse> loadArtDetails(@Body ArtCourseDetailsParams params);

    /**
     * 我的课程——查询课程订单三级列表
     */
    @POST("ArtOrder/getClassOrderInfo")
    Observable<ClassOrderInfoResponse> getClassOrderInfo(@Body ClassOrderInfoParams params);

    /**
     * 我的课程——添加请假申请
     */
    @POST("ArtLeave/addClassLeaveApplie")
    Observable<AddLeaveResponse> addLeave(@Body AddLeaveParams params);

    /**
     * 我的课程——获取评论商品的标签
     */
    @POST("app/communion/GcComment/getParentGoodsCommunionShowContent")
    Observable<CommentGoodsDetailResponse> getCommentGoodsDetail(@Body CommentGoodsDetailParams params);

    /**
     * 我的课程——提交评价
     */
    @POST("app/communion/GcComment/addComment")
    Observable<AddParentCommentResponse> addParentComment(@Body AddParentCommentParams params);

    /**
     * 我的——家长评课程记录
     */
    @POST("app/communion/GcComment/getComment")
    Observable<ParentCommentsResponse> getParentComments(@Body ParentCommentsParams params);

    /**
     * 我的——作业列表
     */
    @POST("ArtHomework/getHomeworkList")
    Observable<ChildWorkResponse> getParentHomeworkList(@Body ChildWorkParams params);

    /**
     * 我的——家长评修改评论
     */
    @POST("app/communion/GcComment/editComment")
    Observable<EditParentResponse> editParentComment(@Body EditParentCommentParams params);

    /**
     * 添加试听
     */
    @POST("app/goods/Goods/addAudition")
    Observable<AuditionResponse> addAudition(@Body AuditionParams params);

    /**
     * 拉取已试听课列表
     */
    @POST("app/clue/ClueParentAudition/getParentAudition")
    Observable<ParentAuditionsResponse> getParentAuditions(@Body ParentAuditionsParams params);

    /**
     * 取消试听
     */
    @POST("app/clue/ClueParentAudition/cancelAudition")
    Observable<CancelAuditionResponse> cancelAudition(@Body CancelAuditionParams params);

    /**
     * 获取家长详情
     */
    @POST("app/member/Parents/getParentDetail")
    Observable<ParentDetailResponse> getParentDetail(@Body ParentDetailParams params);

    /**
     * 修改家长信息
     */
    @POST("app/member/Parents/editParent")
    Observable<EditParentResponse> editParent(@Body EditParentParams params);

    /**
     * 获取老师详情
     */
    @POST("app/member/Employee/getTeacherDetail")
    Observable<TeacherDetailResponse> getTeacherDetail(@Body TeacherDetailParams params);

    /**
     * 获取老师评价
     */
    @POST("app/communion/UcComment/getComment")
    Observable<TeacherCommentsResponse> getTeacherComments(@Body TeacherCommentsParams params);

    /**
     * 外教校区列表
     */
    @POST("app/goods/GoodsOto/getOtoCampus")
    Observable<OtoCampusResponse> getOtoCampus(@Body OtoCampusParams params);

    /**
     * 外教基础数据
     */
    @POST("app/goods/GoodsOto/getBaseData")
    Observable<GetOtoBaseDataResponse> getOtoBaseData(@Body GetOtoBaseDataParams params);

    /**外教首页 获取商品*/
    @POST("app/goods/Goods/getGoodsList")
    Observable<GoodsResponse> getGoodsList(@Body GoodsParams params);

    /**获取一级分类*/
    @POST("app/goods/Categories/getCategoriesList")
    Observable<CategoryResponse> getCategories(@Body CategoryParams params);

    /**获取首页分类商品*/
    @POST("app/goods/Categories/getCategoriesGoodsList")
    Observable<FeaturedCategoriesResponse> loadFeaturedCategories(@Body FeaturedCategoriesParams params);

    /**获取首页分类品牌*/
    @POST("app/goods/Categories/getCategoriesGoodsHotList")
    Observable<FeaturedGoodsResponse> loadFeaturedGoods(@Body FeaturedGoodsParams params);

    /**活动 - 分校列表*/
    @POST("app/goods/Campus/getCampusList")
    Observable<SearchCampusResponse> getCampusList(@Body SearchCampusParams params);

    /**活动 - 搜索课程*/
    @POST("ArtGoods/searchGoodsList")
    Observable<SearchCourseResponse> getSearchCourse(@Body SearchCourseParams params);

    /**获取首页商城广告图*/
    @POST("ArtImgExhibition/getHomeImg")
    Observable<HomePageImgResponse> getHomeImg(@Body HomeImgParams params);

    /**获取文章列表*/
    @POST("Article/getNewArticleList")
    Observable<ArticleInfoResponse> getArticleInfo(@Body ArticleInfoParams params);

    /**获取商品详情*/
    @POST("app/goods/Goods/getGoodsDetailInformation")
    Observable<GoodsDetailResponse> getGoodsDetail(@Body GoodsDetailParams params);

    /**获取商品*/
    @POST("app/goods/Campus/getGoodsImgVideo")
    Observable<GoodsImgVideoResponse> getGoodsImgVideo(@Body GoodsImgVideoParams params);

    /**获取商品评论*/
    @POST("app/goods/Comment/getGoodsCommentList")
    Observable<GoodsCommentsResponse> getGoodsCommentList(@Body GoodsCommentsParams params);

    /**获取学生课程*/
    @POST("app/goods/Goods/getStudentCourse")
    Observable<StudentCourseResponse> getStudentCourse(@Body StudentCourseParams params);

    /**查询课程表开启的月份*/
    @POST("app/goods/Goods/getCourseListOpenDate")
    Observable<TimeTableOpenDateResponse> loadTimeTableOpenDate(@Body TimeTableOpenDateParams params);
    /**查询课程表*/
    @POST("app/goods/Goods/getCourseList")
    Observable<TimeTableResponse> loadTimeTable(@Body TimeTableParams params);

    /**
     * 根据校区 id获取师
     */
    @POST("app/goods/Campus/getCampusTeacherList")
    Observable<TeachersResponse> getCampusTeacherList(@Body TeachersParams params);

    /**
     * 获取商品的所有老师信息
     */
    @POST("app/goods/Campus/getGoodsTeacherList")
    Observable<GoodsTeacherListResponse> getGoodsTeacherList(@Body GoodsTeacherListParams params);

    /**
     * 我的优惠券
     */
    @POST("ArtCoupon/getCouponList")
    Observable<MyCouponResponse> getCoupon(@Body MyCouponParams params);

    /** 获取子订单列表 */
    @POST("app/goods/Goods/getGoodsOrderList")
    Observable<SubOrderListResponse> getGoodsOrderList(@Body GoodsOrderListParams params);

    /** 订单管理 - 验证订单列表 */
    @POST("app/goods/Goods/getGoodsOrderListVerification")
    Observable<OrderVerificationResponse> getGoodsOrderListVerification(@Body OrderListVerificationParams params);

    /** 订单管理 - 获取订单详情 */
    @POST("ArtOrder/getMyOrderDetails")
    Observable<OtoOrderDetailsResponse> getOtoOrderDetails(@Body OtoOrderDetailsParams params);

    /** 订单管理 - 确认支付 */
    @POST("app/order/Order/getMyOrderConfirmPayment")
    Observable<AddOrderResponse> getMyOrderConfirmPayment(@Body ConfirmPaymentParams params);

    /** 订单管理 - 获取售后退款商品详情 */
    @POST("app/order/Order/getOrderRefundDetails")
    Observable<OrderRefundDetailsResponse> getOrderRefundDetails(@Body OrderRefundDetailsParams params);


    /** 订单管理 - 获取退款列表 */
    @POST("app/order/Order/getOrderRefundList")
    Observable<OrderRefundListResponse> getOrderRefundList(@Body OrderRefundListParams params);


    /** 订单管理 - 编辑申请退款列表 */
    @POST("app/order/Order/editRefundRecords")
    Observable<EditApplyRefundResponse> cancelApplyRefund(@Body EditApplyRefundParams params);

    /** 申请退款 - 提交退款数据 */
    @POST("app/order/Order/addOrderRefund")
    Observable<AddOrderRefundResponse> addOrderRefund(@Body AddRefundParams params);

    /**已退款详情*/
    @POST("app/order/Order/getRefundRecordsDetails")
    Observable<RefundDetailsResponse> getRefundRecordsDetails(@Body RefundDetailsParams params);

    /**我的退款查询*/
    @POST("app/order/Order/getRefundRecordsList")
    Observable<OrderRefundRecordListResponse> getRefundRecordsList(@Body OrderRefundRecordListParams params);

    /**
     * 拉取打折商品的推荐商品
     */
    @POST("app/goods/Goods/getDiscountHotRecommendGoods")
    Observable<DiscountHotRecommendGoodsResponse> getDiscountHotRecommendGoods(@Body DiscountHotRecommendGoodsParams params);
    /**
     * 选择校区数据
     */
    @POST("app/goods/Campus/getCampusListEasy")
    Observable<SearchRegionResponse> getCampusListEasy(@Body CampusListEasyParams params);
    /**
     * 按区域获取校区商品数量
     */
    @POST("app/goods/Campus/getRegionCampusGoodsNumber")
    Observable<SearchRegionResponse> loadSearchRegion(@Body SearchRegionParams params);
    /**
     * 获取首页最近校区
     */
    @POST("app/goods/Campus/getHomeNearestCampus")
    Observable<NearestCampusResponse> loadHomeNearestCampus(@Body NearestCampusParams params);
    /**
     * 获取主订单支付状态
     */
    @POST("app/activity/Finance/checkPayStatusByKeywordField")
    Observable<CheckPayStatusResponse> checkPayStatusByKeywordField(@Body CheckPayStatusParams params);

    /** 购物车 - 添加购物车 */
    @POST("app/goods/Goods/addParentShoppingCart")
    Observable<AddShopCarStateResponse> addParentShoppingCart(@Body AddShopCarParams params);

    /** 购物车 - 编辑购物车 */
    @POST("app/goods/Goods/editParentShoppingCart")
    Observable<EditShopCarStateResponse> editParentShoppingCart(@Body EditShopCarParams params);

    /**购物车 - 拉取购物车列表 */
    @POST("app/goods/Goods/getParentShoppingCartLIst")
    Observable<ShopCarDetailResponse> getParentShoppingCartLIst(@Body ShopCarDetailParams params);

    /**查看课程安排计划*/
    @POST("ArtGoods/getRollAttendanceList")
    Observable<CourseSituationResponse> loadCourseSituation(@Body CourseSituationParams params);

    /**
     * 订单支付 - 获取支付方式接口
     */
    @POST("app/order/Order/orderPayment")
    Observable<OrderPaymentResponse> orderPayment(@Body OrderPaymentParams params);

    /**
     * 推送 - 获取首条推送课程表
     */
    @Deprecated
    @POST("app/message/ParentCoursePush/getParentPushCourseList")
    Observable<PushCourseListResponse> getPushCourseList(@Body PushCourseListParams params);

    /**
     * 充值续费 - 获取成长方案商品
     */
    @POST("app/goods/Goods/getGoodsPackagesList")
    Observable<GoodsPackagesListResponse> getGoodsPackagesList(@Body GoodsPackagesListParams params);

    /**
     * 获取考勤列表
     */
    @POST("app/teaching/Attendance/getAttendanceStatusList")
    Observable<AttendanceDetailsResponse> getAttendanceStatusList(@Body AttendanceDetailsParams params);

    /**
     * 机构校区信息详情
     */
    @POST("app/goods/Campus/getCampusDetails")
    Observable<CampusDetailResponse> getCampusDetail(@Body CampusDetailParams params);

    /**
     * 获取城市信息
     */
    @POST("app/goods/Campus/getCampusCity")
    Observable<CampusCityResponse> loadCampusCity(@Body CampusCityParams params);

    /**
     * 外教充值续费第一步
     */
    @POST("app/order/OrderOto/addOtoOrder")
    Observable<AddOrderResponse> addOtoOrder(@Body AddOtoOrderParams params);

    /**观课界面数据*/
    @POST("LiveGoods/liveGoodsLessonList")
    Observable<LookCoursePlanResponse> getLookCoursePlanList(@Body LookCoursePlanParams params);

    /**已结束直播课程列表*/
    @POST("LiveGoods/myLiveGoodsList")
    Observable<FinishLiveStreamResponse> getFinishLiveStreamList(@Body FinishLiveStreamParams params);

    /**在线直播课程列表*/
    @POST("LiveGoods/myLiveGoodsList")
    Observable<OnLineLiveStreamResponse> getOnLineLiveStreamList(@Body OnLineLiveStreamParams params);

    /**
     * 获取外教课程列表
     */
    @POST("app/goods/GoodsOto/getOtoGoodsList")
    Observable<GetOtoGoodsListResponse> getOtoGoodsList(@Body GetOtoGoodsListParams params);

    /**外教课程详情*/
    @POST("app/goods/GoodsOto/getOtoGoodsDetails")
    Observable<OtoGoodsDetailsResponse> otoGoodsDetails(@Body OtoGoodsDetailsParams params);

    /**外教剔除或转让页面*/
    @POST("app/order/Order/getMyOrderQuitList")
    Observable<QueryRetractCourseDetailResponse> queryRetractCoursesDetail(@Body QueryRetractCourseDetailParams params);

    /**获取线上商品*/
    @POST("app/goods/GoodsOto/getSubmitOtoGoodsList")
    Observable<OtoSubmitResponse> getSubmitOtoGoodsList(@Body OtoSubmitListParams params);

    /**
     * 取消订单
     */
    @POST("ArtOrder/cancelMyOrder")
    Observable<CancelOrderResponse> cancelOrder(@Body CancelOrderParams params);

    /**
     * 获取课程详细
     */
    @POST("CourseRollOrder/getCourseRollOrderDetails")
    Observable<RollingDetailsResponse> getRollingOrderDetails(@Body OtoOrderDetailsParams params);

    /**
     * 续报 课程提交
     */
    @POST("CourseRollOrder/addCourseRollOrder")
    Observable<AddOrderResponse> addRollingOrder(@Body AddRollingOrderParams params);

    /**
     * 续报 确认支付
     */
    @POST("CourseRollOrder/getMyOrderConfirmPayment")
    Observable<AddOrderResponse> getRollingConfirmPayment(@Body ConfirmPaymentParams params);

    /**
     * 续报 课程列表
     */
    @POST("CourseRoll/getCourseRollList")
    Observable<RollingCourseListResponse> getRollingCourseList(@Body RollingCourseParams params);

    /**
     * 续报 课程详情
     */
    @POST("CourseRoll/getCourseRollDetails")
    Observable<RollingDetailResponse> getCourseRollDetails(@Body RollingDetailsParams params);

    /**
     * 续报 购买详情
     */
    @POST("CourseRoll/getCourseRollPurchaseDetails")
    Observable<RollingSubmitResponse> getRollingGoodsList(@Body RollingSubmitListParams params);

    /**
     * 获取续报列表
     */
    @POST("ArtOrder/getRollRenewalList")
    Observable<RollRenewalResponse> getRollRenewalList(@Body AHandParams params);

    /**
     * 全日制 购买方案
     */
    @POST("CourseFullTime/getFullTimeProgrammePurchase")
    Observable<FullTimeSubResponse> getFullTimeOrder(@Body FullTimeSubParams params);

    /**
     * 全日制 提交订单
     */
    @POST("CourseFullTimeOrder/addFullTimeProgrammeOrder")
    Observable<AddOrderResponse> addFullTimeOrder(@Body AddFullTimeOrderParams params);

    /**
     * 全日制 确认支付
     */
    @POST("CourseFullTimeOrder/getMyOrderConfirmPaymentFull")
    Observable<AddOrderResponse> getFullTimeConfirmPayment(@Body ConfirmPaymentParams params);

    /**
     * 全日制 订单详情
     */
    @POST("CourseFullTimeOrder/getCourseFullOrderDetails")
    Observable<FullTimeOrderDetailsResponse> getFullTimeOrderDetails(@Body OtoOrderDetailsParams params);

    /**
     * 获取作业列表
     */
    @POST("Homework/getNewHomeworkList")
    Observable<IXiaoWorkResponse> loadChildWork(@Body IXiaoNewWorkParams params);

    /**
     * 添加家长登录日志
     */
    @POST("app/log/ParentLoginLog/addParentMoreLoginLog")
    Observable<StatisticsResponse> addParentMoreLoginLog(@Body StatisticsParams params);

    /**
     *   获取已发布的原作列表
     */
    @POST("ArtStudentWorks/getStudentWorksList")
    Observable<ArtCollectionResponse> getArtCollection(@Body ArtCollectionParams params);

    /**
     *  获取年级
     */
    @POST("ArtMerchant/getMerchantGrades")
    Observable<ChildSchoolsResponse> getGrade(@Body GradeParams params);

    /**
     *  获取班级
     */
    @POST("ArtMerchant/getMerchantClasses")
    Observable<ChildSchoolsResponse> getGradeClass(@Body GradeParams params);

    /**
     *  获取学校
     */
    @POST("ArtMerchant/getStudentSchools")
    Observable<ChildSchoolsResponse> getSchools(@Body ChildSchoolsParams params);

    /**
     *  获取地区
     */
    @POST("ArtMerchant/getMerchantArea")
    Observable<AreaResponse> getProvince(@Body ProvinceParams params);

    /**
     *  获取营地列表
     */
    @POST("ArtCamp/getCampList")
    Observable<CampListResponse> getCampList(@Body CampListParams params);

    /**
     *  节日祝福列表
     */
    @POST("ArtFestival/festivalBlessingsList")
    Observable<BenedictionListResponse> getBenedictionList(@Body BenedictionParams params);

    /**
     *  获取签约配置
     */
    @POST("Order/getSignatureConfig")
    Observable<SignatureConfigResponse> getSignatureConfig(@Body SignatureConfigParams params);

    /**
     *  开具发票
     */
    @POST("app/finance/Invoice/makeInvoice")
    Observable<InvoiceResponse> invoice(@Body InvoiceParams params);

    /**
     *  重新开具发票
     */
    @POST("app/finance/Invoice/makeInvoice")
    Observable<InvoiceResponse> reSendInvoice(@Body InvoiceParams params);

    /**
     *  发送发票邮件
     */
    @POST("app/finance/Invoice/sendInvoiceEmail")
    Observable<VerifyInvoiceValidResponse> verifyInvoiceValid(@Body VerifyInvoiceParams params);

    /**
     *  获取可开票课程
     */
    @POST("app/finance/Invoice/getInvoicingGoodsList")
    Observable<InvoiceCoursesResponse> loadInvoiceCourses(@Body InvoiceCoursesParams params);

    /**
     *  获取开票筛选条件
     */
    @POST("app/finance/Invoice/getInvoicingConditions")
    Observable<InvoiceCourseFilterResponse> loadInvoiceCoursesFilterFactor(@Body InvoiceCourseFilterParams params);

    /**
     *  获取发票详情
     */
    @POST("app/finance/Invoice/getInvoiceInfo")
    Observable<InvoiceDetailResponse> loadInvoiceDetail(@Body InvoiceDetailParams params);

    /**
     *  获取开票记录
     */
    @POST("app/finance/Invoice/getInvoiceList")
    Observable<InvoiceRecordsResponse> loadInvoiceRecords(@Body InvoiceRecordsParams params);

    /**
     *  获取上次开票信息
     */
    @POST("app/finance/Invoice/getLastInvoiceInfo")
    Observable<LastInvoicedInformationResponse> getLastInvoicedInformation(@Body LastInvoicedInformationParams params);
}

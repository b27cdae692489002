/*
 * Holds the server endpoint paths the app requests, one String constant per action, grouped by
 * feature under the surrounding block comments. Every path is relative, with no leading slash or
 * host, and takes one of two shapes: a module-scoped "app/<module>/<Controller>/<action>" form or
 * a short "<Controller>/<action>" form. Nothing here builds or sends a request; callers pass these
 * strings wherever a request is made. As static final Strings set from literals they are Java
 * constants, so code that reads them holds its own copy of the value and must be rebuilt after one
 * changes.
 */
package com.renteto.parents.api;

public class ApiMethods {
    /**
     * 获取红点通知  */
    public static final String getMessageNum                                    = "app/message/MessageManagement/getMessageUnreadNumber";                 //获取消息数量

    /**
     * Marked deprecated, so Java tooling flags any use, but the path still resolves like the rest.
     * It uses the same app/message module as the unread-count path above.
     */
    @Deprecated
    public static final String getPushCourseList = "app/message/ParentCoursePush/getParentPushCourseList";

    /**
     * 首页
     */
    public static final String getHomeAdImg = "Image/getPopup";                                                 //首页弹窗广告
    /**
     * Uses the short two-segment form like the popup path above, but on the Message controller
     * rather than Image.
     */
    public static final String getHomeMessage = "Message/getHomeMessage";                          //最新消息通知

    /**
     * Same app/goods/Campus controller as the store paths further down, even though it is grouped
     * with the home page.
     */
    public static final String loadHomeNearestCampus = "app/goods/Campus/getHomeNearestCampus";     //首页获取最近的门店


    /**
     * 轮播模块（获取商家的轮播）
     */
    public static final String loadCarousel = "app/basedata/Carousel/getMerchantCarousel";              //获取微商城轮播图
    /**
     * Shares the Image controller with the home popup path and differs from it only in the action,
     * getScreen versus getPopup.
     */
    public static final String getStartAd = "Image/getScreen";                                           //获取启动页广告图片

    /**
     * 获取商家介绍
     */
    public static final String loadMerchantDefaultInfo = "app/merchant/Merchant/getMerchantInfo";            //获取商家信息


    /**
     * 获取商家功能列表开关配置
     */
    public static final String getPageFunctionConfig = "Configure/getMerchantModulelList";            //获取模块功能开关配置列表



    /**
     * 门店
     */
    public static final String loadSearchRegion = "app/goods/Campus/getRegionCampusGoodsNumber";    //首页筛选

    /**
     * The map-mode and list-mode store paths are both actions on app/goods/Campus; they differ
     * only in the "Easy" suffix.
     */
    public static final String getCampusListEasy = "app/goods/Campus/getCampusListEasy";             //门店地图模式列表
    public static final String getCampusList = "app/goods/Campus/getCampusList";                     //门店列表模式
    public static final String getCampusDetail = "app/goods/Campus/getCampusDetails";               //门店详情
    /**
     * Served by the Campus controller, not the Goods controller, despite the goods wording in the
     * field name.
     */
    public static final String getGoodsImgVideo = "app/goods/Campus/getGoodsImgVideo";                //获取门店课程img progress
    /**
     * Also on app/goods/Campus, alongside the store list and detail paths.
     */
    public static final String loadCampusCity = "app/goods/Campus/getCampusCity";

    /**
     * 商品
     */
    public static final String loadFeaturedCategories = "app/goods/Categories/getCategoriesGoodsList";  //获取类别及其下商品

    /**
     * Same Categories controller as the category path above; the action adds "HotList" to the list
     * action name.
     */
    public static final String loadFeaturedGoods = "app/goods/Categories/getCategoriesGoodsHotList";  //获取热门商品列表

    /**
     * The action on the server is getGoodsDetailInformation, longer than the field name, so search
     * by the string when tracing a request.
     */
    public static final String getGoodsDetail = "app/goods/Goods/getGoodsDetailInformation";            //获取商品详情

    /**
     * Short form on the GoodsBasicdata controller, the same controller getHomeCategory uses
     * further down.
     */
    public static final String getGoodsGrade = "GoodsBasicdata/getGoodsGrade";                        //获取商品年级
    public static final String loadTimeTable = "app/goods/Goods/getCourseList";                        //获取商品课程表

    /**
     * The action extends the timetable action name with "OpenDate"; both sit on app/goods/Goods.
     */
    public static final String loadTimeTableOpenDate = "app/goods/Goods/getCourseListOpenDate";        //课程开班日期获取

    public static final String getGoodsList = "app/goods/Goods/getGoodsList";                          //获取课程列表
    public static final String getCategories = "app/goods/Categories/getCategoriesList";               //获取分类列表

    public static final String getDiscountHotRecommendGoods = "app/goods/Goods/getDiscountHotRecommendGoods"; //获取精品推荐列表

    public static final String getGoodsPackagesList = "app/goods/Goods/getGoodsPackagesList";           //获取组合商品列表

    public static final String addAudition = "app/goods/Goods/addAudition";                            //试听申请
    /**
     * First of three shopping-cart paths on app/goods/Goods, with the list and edit actions below.
     */
    public static final String addParentShoppingCart = "app/goods/Goods/addParentShoppingCart";        //家长端闪记销售机会
    public static final String getStudentDetails = "app/goods/Goods/getStudentDetails";                //获取家长试听报名课程列表

    public static final String getStudentCourse = "app/goods/Goods/getStudentCourse";                  //获取家长试听报名课程列表

    /**
     * The capital "LIst" appears in both the field name and the path; the path string has to match
     * the server action exactly, so keep its casing.
     */
    public static final String getParentShoppingCartLIst = "app/goods/Goods/getParentShoppingCartLIst";//获取家长学生闪记列表

    public static final String getGoodsOrderList = "app/goods/Goods/getGoodsOrderList";                //获取家长文体报名数据列表

    public static final String editParentShoppingCart = "app/goods/Goods/editParentShoppingCart";                          //修改闪记状态

    /**
     * Action name is the order-list action with "Verification" appended, on the same Goods
     * controller.
     */
    public static final String getGoodsOrderListVerification = "app/goods/Goods/getGoodsOrderListVerification";            //校验是否报名

    public static final String getGoodsTeacherList = "app/goods/Campus/getGoodsTeacherList";                               //获取老师名单

    /**
     * Same Campus controller as the goods-teacher path above; this one has no trailing note.
     */
    public static final String getCampusTeacherList = "app/goods/Campus/getCampusTeacherList";
    /**
     * CourseRoll controller, also used by the roll detail path and the rolling goods list further
     * down.
     */
    public static final String getCourseRollPurchaseDetails = "CourseRoll/getCourseRollPurchaseDetails";
    /**
     * The path's action is addRollOrder on ArtOrder; the field name drops "Roll".
     */
    public static final String addOrder = "ArtOrder/addRollOrder";                                                          //生成订单（未支付，可用于立即购买）

    /**
     * Action name orderPayment also appears on the ArtOrder controller further down under a
     * different field, so the two fields reach different controllers.
     */
    public static final String orderPayment = "app/order/Order/orderPayment";                //待付款单生成二次支付

    /**
     * Uses the CategoryMerchant controller, shared with the merchant category and course attribute
     * paths near the end.
     */
    public static final String loadIXiaoCategory = "CategoryMerchant/getMerchantShareAppCategory";         //请求iXiao APP分类信息 获取iXiao对应的APP信息

    /**
     * First of the app/finance/Invoice paths; the last-invoice, email and make-invoice paths
     * further down use the same controller.
     */
    public static final String loadInvoiceCourses = "app/finance/Invoice/getInvoicingGoodsList"; //获取可开通票的课程列表
    public static final String loadInvoiceCoursesFilterFactor = "app/finance/Invoice/getInvoicingConditions";            //获取开票课程筛选条件
    public static final String loadInvoiceRecords = "app/finance/Invoice/getInvoiceList";         //获取开通发票流水列表
    public static final String loadInvoiceDetail = "app/finance/Invoice/getInvoiceInfo";          //获取开通发票详细


    /**
     * A second login path, on ParentsLogin, separate from the ArtParentsLogin path below.
     */
    public static final String iXiaoPwdLogin = "ParentsLogin/login"; //账号密码登录
    /**
     * 用户管理
     */


    public static final String parentLogin = "ArtParentsLogin/hopeArtLogin";                    //家长登录

    public static final String findParentPwd = "ArtParentsLogin/findParentPwd";                 //手机号或邮箱找回密码

    /**
     * ArtBase controller, shared with the merchant brand path near the end.
     */
    public static final String getVerificationCode = "ArtBase/getVerifyCode";                   //获取短信验证码

    //学生

    public static final String getStudentList = "ArtStudent/getStudentList";                    //学生列表
    public static final String addStudent = "ArtStudent/addStudent";                            //添加学生

    /**
     * Student list, add and edit all go to the ArtStudent controller.
     */
    public static final String editStudent = "ArtStudent/editStudent";                          //修改学生信息

    //上课记录

    public static final String getCourseOrderList = "ArtOrder/getCourseOrderList";              //上课记录详情
    /**
     * Field name and action differ: the server action is getMerchantArea on ArtMerchant.
     */
    public static final String getProvince = "ArtMerchant/getMerchantArea";                     //获取商家地区

    /**
     * ArtOrder controller, which also serves the payment, cancel, delete and list paths below.
     */
    public static final String getRollRenewalList = "ArtOrder/getRollRenewalList";              //滚动课程可续费商品列表

    //订单支付

    public static final String getHopeOrderPayment = "ArtOrder/orderPayment";                   //支付

    /**
     * Same ArtOrder controller as the payment path above, with a separate action.
     */
    public static final String orderFreePayment = "ArtOrder/orderFreePayment";//请求待付款续费订单信息（不要验证码）

    //课程

    public static final String getMatcheList = "ArtMatche/getMatcheList";                       //赛事管理
    /**
     * The ArtMerchant actions carry a "Merchant" or "Student" prefix that these field names leave
     * out, so match by path.
     */
    public static final String getGrade = "ArtMerchant/getMerchantGrades";                      //获取年级列表

    public static final String getGradeClass = "ArtMerchant/getMerchantClasses";                //获取班级列表
    public static final String getSchools = "ArtMerchant/getStudentSchools";                    //获取学校列表
    /**
     * Exam list, speciality list and level list all live on the ArtExam controller.
     */
    public static final String getExamList = "ArtExam/getExamList";                             //模拟考试

    public static final String getExamSpecialitieList = "ArtExam/getExamSpecialitieList";       //获取特长列表

    public static final String getExamLevelList = "ArtExam/getExamLevelList";                   //获取等级列表


    /**
     * 订单
     */
    public static final String getMyOrderDetails = "ArtOrder/getMyOrderDetails";                //获取我的订单--订单详情

    /**
     * Server action is cancelMyOrder, not the field name.
     */
    public static final String cancelOrder = "ArtOrder/cancelMyOrder";                          //取消订单

    /**
     * Server action is delOrder.
     */
    public static final String deleteOrder = "ArtOrder/delOrder";                               //删除订单

    /**
     * Server action is getMyOrderList on ArtOrder.
     */
    public static final String getParentOrders = "ArtOrder/getMyOrderList";                     //家长订单列表

    /**
     * Order controller without the "Art" prefix, unlike the order paths around it.
     */
    public static final String getSignatureConfig = "Order/getSignatureConfig";

    /**
     * The action is singular, getMemberInfo, while the field name is plural.
     */
    public static final String getMembersInfo = "ParentMerchant/getMemberInfo";                 //获取商家会员积分信息

    /**
     * Both configuration paths use the Configure controller, as does the module switch list near
     * the top.
     */
    public static final String getConfigure = "Configure/getConfigure";                          //获取配置

    public static final String getMerchantPayMode = "Configure/getMerchantPayMode";               //获取商家支付方式

    /**
     * Goods comments come from app/goods/Comment, while parent and teacher comments further down
     * use app/communion.
     */
    public static final String getGoodsCommentList = "app/goods/Comment/getGoodsCommentList";     //获取商品评论列表

    /**
     * CourseRoll controller again; the ArtGoods roll details path below is a separate action on a
     * separate controller.
     */
    public static final String getCourseRollDetails = "CourseRoll/getCourseRollDetails";

    public static final String getRollGoodsDetails = "ArtGoods/getRollGoodsDetails";

    public static final String getAttendanceStatusList = "app/teaching/Attendance/getAttendanceStatusList"; //获取出勤状态列表

    /**
     * First of the app/goods/GoodsOto paths; base data, campus, details and submit list use the
     * same controller.
     */
    public static final String getOtoGoodsList = "app/goods/GoodsOto/getOtoGoodsList";//小班课列表

    /**
     * Same string as getMyOrderDetails, so both fields reach one action; changing one constant
     * does not change the other.
     */
    public static final String getOtoOrderDetails = "ArtOrder/getMyOrderDetails";

    public static final String getLastInvoicedInformation = "app/finance/Invoice/getLastInvoiceInfo";//获取最后一次的开票资料

    /**
     * Server action is getMyOrderQuitList on app/order/Order.
     */
    public static final String queryRetractCoursesDetail = "app/order/Order/getMyOrderQuitList";

    public static final String sendInvoiceEmail = "app/finance/Invoice/sendInvoiceEmail";           //开具发票向家长发送一份邮箱

    public static final String invoice = "app/finance/Invoice/makeInvoice";                         //开通发票

    /**
     * ArtIm controller, shared with the token, contacts and group paths below.
     */
    public static final String getUserInfo = "ArtIm/getUserInfo";                                //获取用户信息

    /**
     * Refund records have list, details and edit actions; order refunds have list and details plus
     * the add action further down, all on app/order/Order.
     */
    public static final String getRefundRecordsDetails = "app/order/Order/getRefundRecordsDetails";//退款记录订单详情

    public static final String getRefundRecordsList = "app/order/Order/getRefundRecordsList";//退款记录

    public static final String editRefundRecords = "app/order/Order/editRefundRecords";

    public static final String getOrderRefundDetails = "app/order/Order/getOrderRefundDetails";//退款详情

    public static final String getOrderRefundList = "app/order/Order/getOrderRefundList";//退款列表


    /**
     * The token, contact list, follow and unfollow paths all sit on ArtIm.
     */
    public static final String getRongToken = "ArtIm/getToken";                               //获取融云的token
    public static final String getMyAcquaintances = "ArtIm/getMyAcquaintances";               //通讯录列表
    public static final String addMyAcquaintances = "ArtIm/addMyAcquaintances";               //通讯录关注

    public static final String editMyAcquaintances = "ArtIm/editMyAcquaintances";             //通讯录关取消关注
    /**
     * Server action is getOrganizationalStructure.
     */
    public static final String getOrganization = "ArtIm/getOrganizationalStructure";           //组织架构和同事

    public static final String getArticleInfo = "Article/getNewArticleList";    //课程列表及成果展示

    /**
     * Same action name as the rolling confirm path further down, but on app/order/Order instead of
     * CourseRollOrder.
     */
    public static final String getMyOrderConfirmPayment = "app/order/Order/getMyOrderConfirmPayment";  //滚动开课课程年卡+俱乐部订单确认支付回显

    /**
     * Full-time variant adds "Full" to the confirm action and uses the CourseFullTimeOrder
     * controller.
     */
    public static final String getMyOrderConfirmPaymentFull = "CourseFullTimeOrder/getMyOrderConfirmPaymentFull";  //全日制课程确认支付回显

    public static final String getMyCoupon = "ArtCoupon/getCouponList";          //获取我的优惠券
    /**
     * Deletion goes through the upCoupon action, so the path, not the field name, shows what the
     * server is called.
     */
    public static final String deleteCoupon = "ArtCoupon/upCoupon";          //删除优惠券
    public static final String getNotReceiveCouponCount = "ArtCoupon/getNotReceiveCouponCount";  //获取未领取优惠券的数量
    /**
     * Model4 controller; the hot store and teacher lists below use Model3.
     */
    public static final String getNotice = "Model4/getNotice"; //获取首页公告
    public static final String getGroupList = "ArtIm/getGroupList"; //获取群组列表
    /**
     * Distinct from the home recommend path further down, which uses Goods/getHomeRecommend.
     */
    public static final String getHopeRecommendGoods = "ArtGoods/getRecommendedGoodsList";  //请求推荐课程
    public static final String getCampList = "ArtCamp/getCampList"; //请求营期列表
    public static final String getSearchCourse = "ArtGoods/searchGoodsList"; //搜索课程
    public static final String getHotCampusList = "Model3/getCampusList"; //获取热门门店列表
    public static final String getExcellentTeacherList = "Model3/getTeacherList"; //获取优秀老师列表
    /**
     * Leave count, leave class, class lessons, leave list and add leave all use the ArtLeave
     * controller.
     */
    public static final String getLeaveCount = "ArtLeave/getLeaveCount"; // 学生获取请假 次数
    public static final String getHomeImg = "ArtImgExhibition/getHomeImg";//获取首页图片
    public static final String queryGroupUser = "ArtIm/queryGroupUser"; //获取群成员
    public static final String synGroupUser = "ArtIm/synGroupUser"; //同步群成员
    /**
     * ImgExhibition controller without the "Art" prefix, unlike the home image path above.
     */
    public static final String getListBannerImg = "ImgExhibition/getListBannerImg"; //获取列表筛选轮播
    public static final String getLeaveClass = "ArtLeave/getLeaveClass"; // 获取学生请假班级
    public static final String getLeaveClassLesson = "ArtLeave/getLeaveClassLesson";// 获取学生班级课程
    /**
     * Group create, dismiss, quit, publish and mute actions all use ArtIm.
     */
    public static final String createGroup = "ArtIm/createGroup";  //创建群组
    public static final String getClassLeaveApplie = "ArtLeave/getClassLeaveApplie";// 学生请假列表
    /**
     * Server action is addClassLeaveApplie.
     */
    public static final String addLeave = "ArtLeave/addClassLeaveApplie";// 添加请假列表
    /**
     * Server action is dismiss.
     */
    public static final String dissolveGroup = "ArtIm/dismiss";// 解散群组
    public static final String quitGroup = "ArtIm/quit"; // 群组退出
    public static final String sendGroupMessage = "ArtIm/publishGroup"; // 发送群消息
    /**
     * Private messages use publishPrivate, group messages publishGroup on the same controller.
     */
    public static final String sendMessage = "ArtIm/publishPrivate"; // 发送单聊消息
    public static final String shutUp = "ArtIm/addGagUser"; // 禁言
    /**
     * Server action is rollBackGagUser, paired with addGagUser above.
     */
    public static final String remvoeShutUp = "ArtIm/rollBackGagUser"; // 取消禁言信息
    /**
     * 全日制课程
     */
    public static final String getFullTimeOrder = "CourseFullTime/getFullTimeProgrammePurchase";//请求全日制 课程
    /**
     * Full-time order add and details share the CourseFullTimeOrder controller.
     */
    public static final String addFullTimeOrder = "CourseFullTimeOrder/addFullTimeProgrammeOrder"; // 全日制购买
    public static final String getFullTimeOrderDetails = "CourseFullTimeOrder/getCourseFullOrderDetails"; // 全日制订单详情

    /**
     * 精选课程
     */
    public static final String getRollingGoodsList = "CourseRoll/getCourseRollList";//滚动课程列表

    /**
     * Rolling order details, add and confirm all use CourseRollOrder, while the rolling goods list
     * uses CourseRoll.
     */
    public static final String getRollingOrderDetails = "CourseRollOrder/getCourseRollOrderDetails";//滚动课程订单详情

    public static final String addRollingOrder = "CourseRollOrder/addCourseRollOrder";//滚动课程下单
    public static final String getRollingConfirmPayment = "CourseRollOrder/getMyOrderConfirmPayment";//滚动课程确认支付
    /**
     * Signing, confirm code, untying, agreement and quick-pay confirm all use ArtParentPayment.
     */
    public static final String paySigning = "ArtParentPayment/paySigning";//签约支付
    public static final String paySigningConfirm = "ArtParentPayment/paySigningConfirm";//请求签约支付验证码
    public static final String paySigningUntying = "ArtParentPayment/paySigningUntying";//解约
    public static final String agreeSigning = "ArtParentPayment/agreeSigning";//同意签约
    public static final String payQuickConfirm = "ArtParentPayment/payQuickConfirm";//快捷支付确认
    /**
     * First of the app/communion/GcComment paths, with edit, get and add further down.
     */
    public static final String getCommentGoodsDetail = "app/communion/GcComment/getParentGoodsCommunionShowContent"; //获取商品

    public static final String editParentComment = "app/communion/GcComment/editComment";
    public static final String getParentComments = "app/communion/GcComment/getComment"; //家长个人中心评论
    /**
     * Teacher comments use UcComment, parents use GcComment, both under app/communion.
     */
    public static final String getTeacherComments = "app/communion/UcComment/getComment"; //老师个人中心评论
    /**
     * ArtHomework controller, also used by the parent homework list at the end.
     */
    public static final String getHomeworkInfo = "ArtHomework/getHomeworkInfo";// 获取作业
    public static final String updateHomeworkAnswer = "ArtHomework/updateHomeworkAnswer";// 作业提交
    public static final String getParentMerchant = "ParentMerchant/getParentMerchant"; // 获取商家
    public static final String getParentSubordinateMerchantList = "ParentMerchant/getParentSubordinateMerchantList";// 获取子商家
    /**
     * Server action is upParentDefaultMerchant on ParentMerchant.
     */
    public static final String updateMerchant = "ParentMerchant/upParentDefaultMerchant"; // 切换商家
    public static final String getMessageList = "ArtMessage/getMessageList";// 我的消息
    public static final String getReleaseRecords = "ArtReleaseRecords/getReleaseRecords";  //发型预约记录
    public static final String addFeedback = "ArtParentFeedback/addFeedback"; //添加投诉
    public static final String getRecommendGoods = "Goods/getHomeRecommend"; //首页推荐课程
    /**
     * Same app/message/MessageManagement controller as the unread-count path at the top.
     */
    public static final String upMessage = "app/message/MessageManagement/upMessage"; //删除我的消息
    public static final String addParentMoreLoginLog = "app/log/ParentLoginLog/addParentMoreLoginLog"; //记录登陆用户信息
    /**
     * Parent detail and edit share app/member/Parents; teacher detail uses app/member/Employee.
     */
    public static final String getParentDetail = "app/member/Parents/getParentDetail"; //获取用户详情
    public static final String editParent = "app/member/Parents/editParent";  //修改用户信息
    public static final String getTeacherDetail = "app/member/Employee/getTeacherDetail";  //获取老师详情
    public static final String getClassOrderInfo = "ArtOrder/getClassOrderInfo";  //获取班级订单信息
    /**
     * Server action is getRollCourseOrderList on ArtOrder.
     */
    public static final String getMyCourse = "ArtOrder/getRollCourseOrderList";//我的课程
    /**
     * Add and update are paired actions on the Statistics controller.
     */
    public static final String addStatistics = "Statistics/addStatistics";//统计
    public static final String updateStatistics = "Statistics/updateStatistics";
    /**
     * Server action is getRollAttendanceList on ArtGoods.
     */
    public static final String loadCourseSituation = "ArtGoods/getRollAttendanceList";
    public static final String getStudentLessonList = "StudentLessons/getStudentLessonList";
    /**
     * The hour package order goes to ArtOrder while its list comes from ArtMerchant.
     */
    public static final String addMemberHourPackageOrder = "ArtOrder/addMemberHourPackageOrder";
    public static final String getMemberHourPackageList = "ArtMerchant/getMemberHourPackageList";
    public static final String getOtoBaseData = "app/goods/GoodsOto/getBaseData";
    /**
     * Server action is getRollGoodsOrderList on ArtGoods.
     */
    public static final String getSubOrderList = "ArtGoods/getRollGoodsOrderList";
    /**
     * ArtGoods/getCampusList is a separate path from app/goods/Campus/getCampusList in the store
     * group.
     */
    public static final String getBranchList = "ArtGoods/getCampusList";
    public static final String getArtSubOrderList = "ArtGoods/getOtherGoodsOrderList";
    public static final String getOtoCampus = "app/goods/GoodsOto/getOtoCampus";
    public static final String otoGoodsDetails = "app/goods/GoodsOto/getOtoGoodsDetails";

    public static final String getHomeCategory = "GoodsBasicdata/getHomeCategory";
    /**
     * Both live goods paths use the LiveGoods controller.
     */
    public static final String myLiveGoodsList = "LiveGoods/myLiveGoodsList";
    public static final String festivalBlessingsList = "ArtFestival/festivalBlessingsList";
    public static final String getStudentWorksList = "ArtStudentWorks/getStudentWorksList";
    public static final String getSubmitOtoGoodsList = "app/goods/GoodsOto/getSubmitOtoGoodsList";
    public static final String liveGoodsLessonList = "LiveGoods/liveGoodsLessonList";
    /**
     * Parent audition list and cancel use app/clue/ClueParentAudition, while adding one goes
     * through app/goods/Goods.
     */
    public static final String getParentAuditions = "app/clue/ClueParentAudition/getParentAudition";
    public static final String cancelAudition = "app/clue/ClueParentAudition/cancelAudition";
    public static final String addParentComment = "app/communion/GcComment/addComment";
    public static final String getMerchantCategory = "CategoryMerchant/getMerchantCategory";
    /**
     * ArtBase controller, shared with the verification code path.
     */
    public static final String getMerchantBrand = "ArtBase/getMerchantBrand";
    /**
     * Only path under the app/activity module.
     */
    public static final String checkPayStatusByKeywordField = "app/activity/Finance/checkPayStatusByKeywordField";

    /**
     * OTO orders use the OrderOto controller, not GoodsOto.
     */
    public static final String addOtoOrder="app/order/OrderOto/addOtoOrder";//小班课下单


    /**
     * Same app/order/Order controller as the refund list and details paths.
     */
    public static final String addOrderRefund = "app/order/Order/addOrderRefund";//小班课退款申请
    public static final String getMerchantCourseAttribute = "CategoryMerchant/getMerchantCourseAttribute";//获取商家课程属性


    /**
     * Homework controller without the "Art" prefix; the parent homework list below uses
     * ArtHomework.
     */
    public static final String getNewHomeworkList = "Homework/getNewHomeworkList";
    public static final String getParentHomeworkList = "ArtHomework/getHomeworkList";

}

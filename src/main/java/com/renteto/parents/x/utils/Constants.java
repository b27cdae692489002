/*
 * Holds the app's shared constants: bundle and intent keys, request and result codes, action ids,
 * status codes kept as strings, file paths and URL prefixes, plus a few enums and read-only lookup
 * tables. Most members are compile-time constants. SD_PATH, the paths and URLs built from it or
 * from Api, the two colours and the collections are computed once, when the class is first
 * initialised. PLUGINDEXPATH and PLUGINDEXURL stay null until initPluginPath is called with a
 * Context. SORT_FILTERS and FILTER_GOOD_TYPES store nothing; their overridden get methods compute
 * each answer from SearchCategory codes or the GOOD_FILTER_* indexes.
 */
package com.renteto.parents.x.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.utils.Logger;
import com.coding.qzy.baselibrary.utils.AppVersionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常量类
 */
public class Constants {
	public static final String AUDITIONS_STATUS="AUDITIONS_STATUS";
	public static final String SUBFROMSHOPCAR="1";//购物车来源
	public static final String SUBFROMGOODSDETAIL="2";//商品详情来源
	/**
	 * Yes/no flags are the strings "1" and "2", not booleans, so they must be compared with
	 * equals. TRUE and ISTRUE share the value "1".
	 */
	public static final String ISTRUE="1";
	public static final String ISFALSE="2";
	public static final String TRUE="1";
	public static final String IsCancel="6";
	/**
	 * 5 * 60 * 1000 = 300000 milliseconds, which is five minutes. The product is computed as an
	 * int and fits easily before it is widened to long.
	 */
	public static final long ORDER_ALIVE_TIMEOUT = 5*60*1000;

	public static final String ISH5="ISH5";
	public static final String LOADURL="LOADURL";

	public static final boolean IS_SINGLE_SELETED = true;//更多筛选弹窗类型
    /**
     * 商品类型
     */
    public static final String TYPECLASSNORMAL="1";//普通班课
    /**
     * These goods-type codes are a separate code set from the OrderType enum below. One-to-one is
     * "2" here but 3 in OrderType, so the two sets must not be mixed.
     */
    public static final String TYPECLASSOTO="2";//一对一类型
    public static final String TYPECLASSROLLING="3";	//随到随学班课
    public static final String TYPECLASSFULL="4";//全日制班课
    /**
     * ORDINARY shares the value "3" with TYPECLASSROLLING, so the value "3" alone does not say
     * which of the two was meant.
     */
    public static final String ORDINARY="3";

	/**
	 * 接口编号
	 */
	public static final String API_CLASS_008="API_CLASS_008";
	public static final String API_COMM_014="API_COMM_014";
	public static final String API_FINANCE_306="API_FINANCE_306";
	public static final String API_GOODS_429="API_GOODS_429";
	public static final String API_GOODS_430="API_GOODS_430";
	public static final String API_GOODS_431="API_GOODS_431";
	public static final String API_GOODS_432="API_GOODS_432";
	public static final String API_GOODS_436="API_GOODS_436";
	public static final String API_GOODS_456="API_GOODS_456";
	public static final String API_GOODS_606="API_GOODS_606";
	public static final String API_ORDER_002="API_ORDER_002";
	public static final String API_ORDER_003="API_ORDER_003";
	public static final String API_ORDER_007="API_ORDER_007";
	public static final String API_ORDER_406="API_ORDER_406";
	public static final String API_ORDER_417="API_ORDER_417";
	public static final String API_ORDER_418="API_ORDER_418";
	public static final String API_ORDER_419="API_ORDER_419";
	public static final String API_ORDER_420="API_ORDER_420";
	public static final String API_STUDENT_002="API_STUDENT_002";

	/**
	 * popWindow枚举
	 */
	public static final int OtoVipAction=2;//1对1
	/**
	 * Action ids and course-slot states share one int range and overlap. 2 is both OtoVipAction
	 * and CourseOver, 3 is both RollingClassAction and CourseFull, and 4 is both
	 * ServiceCampusAction and CourseBeging. A value is therefore only meaningful next to the group
	 * it came from.
	 */
	public static final int RollingClassAction=3;  //随到随学
	public static final int ServiceCampusAction=4;
	public static final int CourseAllow =5;//可预约
	public static final int CourseOver=2;//该时段已结束
	public static final int CourseFull=3;//排队中
	public static final int CourseBeging=4;//已开课
	public static final int CourseDataErr=6;
	public static final int CourseUnOpen=7;//未开课
	public static final int AppSettingAction=14;
	public static final int LoginAction=15;
  public static final int WithDrawAction=16;//提现
  public static final int LiveStreamAction=17;
  public static final int ClassCircleAction=18;	
  public static final int NewsAction=19;
  public static final int MyWalletAction=20;
  public static final int LeaveAction=21;//请假
  public static final int FullTimeClassAction=23;//全日制班课
  /**
   * 22 is declared after 23. Each action is identified by its number, not by the order of the
   * declarations.
   */
  public static final int GrowthArchivesAction=22;//成长档案
	public static final int EnterCourse=24;//课程表点击即将进行
	public static final int BonusMall=25;
	/**
	 * 通用关键字
	 */
	public static final String TITLE="TITLE";
	public static final String ORDERTYPE="ORDERTYPE";//订单类型：1，班课 2，1对1 3，普通商品 4,虚拟商品
    public static final String RESULT_ONLY = "RESULT_ONLY";
    public static final String VALUE_ONLY = "VALUE_ONLY";
    public static final String PARAMS = "PARAMS";
    public static final String PARCELABLE_ARGUMENTS = "PARCELABLE_ARGUMENTS";
    public static final String SERVICE_TEL = "PARCELABLE_ARGUMENTS";

	/**
	 * 一对一常量
	 */
	public static final int CourseLose=1;//该时段已被抢走
	/**
	 * 简历
	 */
	public static final int MINE=5;
	public static final String CHILD_DETAILS="CHILD_DETAILS";
	public static final String CHILD_GRADE="CHILD_GRADE";
	public static final String CHILD_CLASS="CHILD_CLASS";
	public static final String CHILD_GRADE_ID="CHILD_GRADE_ID";
	public static final String CHILD_CLASS_ID="CHILD_CLASS_ID";
	public static final String CHILD_DETAILS_ID="CHILD_DETAILS_ID";
	public static final String CONTACT_PHONE="13000000000";
	public static final String CONTACT_PHONE_MEC="0000-00000001";
	public static final String CONTACT_PHONE_TENGFEI="0000-00000002";
	public static final String CONTACT_PHONE_DOUXIAO="0000-00000003";
	public static final String CONTACT_PHONE_HANGXIANG="0000-00000004";
	public static final String CONTACT_PHONE_YIXUETANG="000-00000005";
	public static final String CONTACT_PHONE_DSHENG="000-00000006";
	public static final String CONTACT_PHONE_JERRY="400-000-0007";
	public static final String CONTACT_PHONE_HAINA="000-00000008";
	public static final String CONTACT_PHONE_SHANYI="13000000009";
	public static final String CONTACT_PHONE_JIAYI = "400-000-0010";
	public static final String INVOICE_TYPE_PAPER ="1";
	public static final String INVOICE_TYPE_ELECTRONIC ="2";
    /**
     * 留言
     */
    public static final int Im=95;//打开聊天
    public static final int CommentReceiver = 94;//评论接收人的排序


	/**
	 * webView
	 */
	public static final String WORKTYPE="WORKTYPE";
	public static final String NETIMG="2";//网络图片
	public static final String LOCALIMG="1";//本地图片
	public static final String PHOTOES="PHOTOES";
	public static final String ISADVERT="ISADVERT";
	public static final String COVER_SITE_TITLE="COVER_SITE_TITLE";
	/**
	 * 作业字段
	 */
	public static final String EVALUATE="3";//点评
	public static final String REFUND="4";
  public static final String PUSHHOMEWORK="6";

	/**
	 * 回调code
	 */
	public static final int RESULT_CODE_ADD_CHILD_SUCCESS = 6;
	/**
	 * Request and result codes are plain ints, and several values repeat across the class. 64 is
	 * both REQUEST_CODE_EDIT_CHILD_DETAIL_SUCCESS and REQUEST_CODE_SELECTED_COUPON. 37 is
	 * RESULT_CODE_SELECTED_CAMPUS, RESULT_CODE_COMMENT_COURSE_SUCCESS and
	 * REQUEST_CODE_EDIT_CHILD_SCHOOL. 17 and 18 serve both user-name and child-address edits. A
	 * handler has to match a code together with the request it made, and a new code should be
	 * checked against every group in the class.
	 */
	public static final int REQUEST_CODE_ADD_CHILD = 5;
    public static final int REQUEST_CODE_EDIT_CHILD_DETAIL_SUCCESS = 64;
    public static final int REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS = 68;
    public static final int REQUEST_CODE_EDIT_CHILD_DETAILS_SUCCESS = 70;
    public static final int REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS = 66;
	public static final int REQUEST_CODE_CHANGE_CITY = 1;
	public static final int REQUEST_CODE_COMMENT_COURSE = 35;

	public static final int RESULT_CODE_CITY_CHANGED = 2;
	public static final int REQUEST_CODE_CONDITION_FILTER = 3;
	public static final int RESULT_CODE_CONDITION_FILTER = 4;
	public static final int REQUEST_CODE_SELECTED_CAMPUS = 36;
	public static final int RESULT_CODE_SELECTED_CAMPUS = 37;
	public static final int RESULT_CODE_ADDA_AUDITION_SUCCESS = 32;
	public static final int REQUEST_CODE_SELECTED_CHILD = 33;
	public static final int RESULT_CODE_SELECTED_CHILD_SUCCESS = 34;
	/**
	 * 0x1001 is 4097 and 0x1002 is 4098. Both sit far above the small decimal codes used
	 * everywhere else in this class.
	 */
	public static final int REQUEST_CODE_SELECT_INVOICE_COURSES = 0x1001;
	public static final int RESULT_CODE_INVOICE_COURSES_SELECTED_SUCCESS = 0x1002;

	public static final int REQUEST_CODE_SELECT_COUPON = 53;
	public static final int RESULT_CODE_SELECTED_COUPON_SUCCESS = 65;
	public static final int REQUEST_CODE_SELECTED_COUPON = 64;
	public static final int REQUEST_CODE_SELECT_LEAVE = 67;
	public static final int RESULT_CODE_COMMENT_COURSE_SUCCESS = 37;
	public static final int RESULT_CODE_SELECTED_LEAVE_SUCCESS = 38;

	/**
	 * -------老师评价字段------
	 */
	public static final String OLD_COMMENT_ID="OLD_COMMENT_ID";
	/**
	 * The three score keys drop the OLD_COMMENT_ prefix in their string values. Data stored under
	 * them uses "CLASS_EFFECT_SCORE", "SERVICE_ATTITUDE_SCORE" and "TEACHING_ENVIRONMENT_SCORE".
	 */
	public static final String OLD_COMMENT_CLASS_EFFECT_SCORE="CLASS_EFFECT_SCORE";
	public static final String OLD_COMMENT_CONTENT="OLD_COMMENT_CONTENT";
	public static final String OLD_COMMENT_SERVICE_ATTITUDE_SCORE="SERVICE_ATTITUDE_SCORE";
	public static final String OLD_COMMENT_IS_ANONYMOUS="OLD_COMMENT_IS_ANONYMOUS";
	public static final String OLD_COMMENT_TEACHING_ENVIRONMENT_SCORE="TEACHING_ENVIRONMENT_SCORE";
	/**
	 * 进度请求
	 */
	public static final int BACKGROUNDPROCESS=1;
	public static final int FOREGROUNDPROCESS=2;
	public static final int VISIBLEPROCESS=3;
	public static final int SERVICEPROCESS=4;
	/**
	 * 广告
	 */
	public static final String SPLASHADVERT="splashAdvert";
	public static final String MODULECODE="MODULECODE";
	//文件路径
	public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * SD_PATH is read from Environment when the class is initialised, so BASE_PATH and both cache
	 * paths are fixed from then on. BASE_PATH ends in a slash, so the cache suffixes append to it
	 * without one.
	 */
	public static final String BASE_PATH=SD_PATH+"/parentRenteto/";
	/**
	 * Both caches nest a second "parentRenteto" folder, so the image cache is SD_PATH +
	 * "/parentRenteto/parentRenteto/images/".
	 */
	public static final String BASE_IMAGE_CACHE=BASE_PATH+"parentRenteto/images/";
	public static final String BASE_APK_CACHE=BASE_PATH+"parentRenteto/file/";
	//请求code
	public static final int REQUEST_CODE_ADD_AUDITION = 25;
	/**
	 * User-profile edits pair each request code with the next int as its success result: 19/20,
	 * 17/18, 21/22 and 23/24.
	 */
	public static final int REQUEST_CODE_EDIT_REAL_NAME = 19;
	public static final int RESULT_CODE_EDIT_REAL_NAME_SUCCESS = 20;
	public static final int REQUEST_CODE_EDIT_USER_NAME = 17;
	public static final int RESULT_CODE_EDIT_USER_NAME_SUCCESS = 18;

	public static final int REQUEST_CODE_EDIT_INDUSTRY = 21;
	public static final int RESULT_CODE_EDIT_INDUSTRY_SUCCESS = 22;
	public static final int REQUEST_CODE_EDIT_USER_ADDRESS = 23;
	public static final int RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS = 24;
	/**
	 * 审核提示语
	 */
    public static final String FIX_CATEGORY_NOT_FOUND = "FIX_CATEGORY_NOT_FOUND";//审核科目找不到
	public static final String BE_KICKED = "BE_KICKED";//被老师踢出班级
	/**
	 * 试听字段
	 */
	public static List<String> AUDITION_STATUS_AWAIT = new ArrayList<>();
	public static final int MessagesAction=11;
	static {
		// Both inserts go to index 0, so "5" ends up in front of "1" and the list reads ["5",
		// "1"].
		AUDITION_STATUS_AWAIT.add(0, "1");//待上课
		AUDITION_STATUS_AWAIT.add(0, "5");//未约课
	}
	/**
	 * 首页切换MainActivity
	 */
	public static final String MAIN_PAGE_INDEX="MAIN_PAGE_INDEX";
	/**
	 * These tab indexes run 0 to 4 and are read together with the MAIN_PAGE_INDEX key.
	 */
	public static final int HOMEPAGE=0;
	public static final int MALL=1;
	public static final int CATEGORY=2;
	public static final int MESSAGE=3;
	public static final int TIMETABLE=4;
	/**
	 * SPLASH
	 */
	public static final String HIDDENSEARCHVIEW="HIDDENSEARCHVIEW";
	/**
	 * More action ids follow, drawn from the same number space as the popup actions above: 1, 5 to
	 * 13, and 97 to 100, along with MessagesAction at 11 and MyOrdersAction at 98. MINE and
	 * CourseAllow also use 5. Nothing enforces uniqueness, so a new id must be checked against all
	 * of them.
	 */
	public static final int SearchLessonAction=1;
	public static final int SearchTeacherAction=5;
	public static final int ShopCarAction=12;
	public static final int InvoiceAction=13;
	public static final int TimeTableAction=6;
	public static final int CommentAction=7;
	public static final int HomeWorkAction=9;
	public static final int MyChildAction=8;
	public static final int AuditionAction=10;
	public static final int SelectMerchantAction=97;

	public static final int WaitPayAction=99;
	public static final int NotOpen=100;
	/**
	 * 我的订单
	 */
	public static final int MyOrdersAction=98;

	/**
   * 简历
   */
  public static final String CHILD = "CHILD";
  public static final String GROUP = "GROUP";
  public static final String MERCHANT_ID = "MERCHANT_ID";
  /**
   * Unlike its upper-case neighbours, this key's value is the lower-case "friend_id". Readers and
   * writers must go through the constant, not through a name typed by hand.
   */
  public static final String FRIEND_ID = "friend_id";
  public static final String FRIEND_NAME = "FRIEND_NAME";
  public static final String FRIEND_AVATAR = "FRIEND_AVATAR";
  public static final String CHILD_NAME = "CHILD_NAME";
  public static final String CHILD_PHONE = "CHILD_PHONE";
  public static final String CHILD_GUARDIAN_NAME = "CHILD_GUARDIAN_NAME";
  public static final String CHILD_SCHOOL = "CHILD_SCHOOL";
  public static final String CHILD_SCHOOL_ID = "CHILD_SCHOOL_ID";
  /**
   * Gender travels as the strings "1" for male and "2" for female.
   */
  public static final String MALE = "1";
  public static final String FEMALE = "2";
  public static final String ISFIRSTADD = "ISFIRSTADD";
  public static final String MERCHANT_INTRODUCE = "http://m.school.example/Indexs/goodBrief";
  public static final String SERVICE_AGREEMENT = "http://m.dev.example/Articles/serviceagreement?id=";
  public static final String LAT_LNG = "LAT_LNG";
  public static final String LAT = "LAT";
  public static final String LNG = "LNG";
  public static final String ORDER_STATUS = "ORDER_STATUS";
  public static final String ORDER_STATUS_DEALING_WITH = "ORDER_STATUS_DEALING_WITH";
  public static final String MALL_URL = "https://jr.mall.example/jrapi";
  /**
   * 线上商品请求参数
   */
  public static final String GOODS_ID = "GOODS_ID";
  public static final String GOODS_NAME = "GOODS_NAME";
  public static final String HOMEWORK = "HOMEWORK";
  public static final String CITY = "CITY";
  public static final String PROVINCE = "PROVINCE";
	/**
	 * Built once, at class initialisation, from Api.SHARE_DOMAIN. The value ends in "id:", so a
	 * full address is formed by appending an id to it.
	 */
	public static final String DISCOUNT_RULE_URL=Api.SHARE_DOMAIN+"Guides/discountPlanDetail/id:";

	/**
   * 优惠券
   */
  public static final String SELECTED_COUPON = "SELECTED_COUPON";
  public static final String SELECTED_CHILD = "SELECTED_CHILD";
  public static final String SELECTED_LEAVE = "SELECTED_LEAVE";
  public static final String REALAMOUNT = "realAmount";
  /**
   * 报告
   */
  public static final String CHILD_TIME_TABLE = "CHILD_TIME_TABLE";
  public static final String COURSE_NAME = "COURSE_NAME";
  public static final String TEACHER_ID = "TEACHER_ID";
  public static final String TEACHER_NAME = "TEACHER_NAME";
  public static final String STUDENT_ID = "STUDENT_ID";
  public static final String LESSON_ID = "LESSON_ID";
  /**
   * 支付
   */
  public static final String PAYINFO = "PAYINFO";
	/**
	 * 福地引导页
	 */
	public static final String  RESULTCODE="RESULTCODE";
	public static final String  CURRENTTIME="CURRENTTIME";

	/**
   * 码表
   */
	//登陆标识
	public static final String LOGIN_IDENTIFY = "1";
	//正常登录
	public static final String LOGIN_NORMAL = "2";
	/**
	 * The three login modes are the strings "1", "2" and "3". LOGIN_TARGET is a key, not a mode.
	 */
	public static final String LOGIN_PWD = "3";
	public static final String LOGIN_TARGET = "LOGIN_TARGET";
	/**
	 * 修改孩子
	 */
	public static final String ALL_CHILDREN = "ALL_CHILDREN";
	//修改姓名
	public static final String EDIT_NAME_ONLY = "EDIT_NAME_ONLY";
  //修改家长姓名
	public static final String EDIT_GUARDIAN_NAME_ONLY = "EDIT_GUARDIAN_NAME_ONLY";
	//修改孩子手机号
	public static final String EDIT_PHONE_ONLY = "EDIT_PHONE_ONLY";
	//选择孩子返回
	public static final String SELECT_CHILD_ONLY = "SELECT_CHILD_ONLY";
	/**
	 * 	请求常量
	 */
	public static final int REQUEST_CODE_EDIT_CHILD = 9;
	public static final int REQUEST_CODE_EDIT_CHILD_DETAIL = 57;
	//修改孩子年级环节
	public static final int REQUEST_CODE_EDIT_CHILD_GRADE = 65;
	//选择班级环节
	public static final int REQUEST_CODE_EDIT_CHILD_DETAILS = 69;//返回的常量
	/**
	 * Most child-edit requests pair with the next int as their success code: name 7/8, phone
	 * 39/40, school 37/38 and address 17/18. The guardian-name request is the exception, using 41
	 * with result 48. Detail, grade and class edits pair 57, 65 and 69 with 64, 68 and 70 from the
	 * earlier callback block.
	 */
	public static final int REQUEST_CODE_EDIT_CHILD_NAME = 7;
	public static final int REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS = 8;
	public static final int REQUEST_CODE_EDIT_CHILD_PHONE = 39;
  public static final int REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME = 41;
  public static final int RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS = 48;
  public static final int REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS = 40;
	public static final int REQUEST_CODE_EDIT_CHILD_SCHOOL = 37;
	public static final int REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS = 38;
	public static final int REQUEST_CODE_EDIT_CHILD_ADDRESS = 17;
	public static final int REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS = 18;
	public static final int RESULT_CODE_EDIT_CHILD_SUCCESS = 16;
  public static final String CAMPUS_ID = "CAMPUS_ID";
  public static final String CAMPUS_NAME = "CAMPUS_NAME";
  public static final String CAMPUS_ADDRESS = "CAMPUS_ADDRESS";
  public static final String CAMPUS_SEARCH_RESULT = "CAMPUS_SEARCH_RESULT";
  public static final String CAMPUS_MEDIA_IMAGES = "CAMPUS_MEDIA_IMAGES";
  public static final String CAMPUS_MEDIA_IMAGES_INDEX = "CAMPUS_MEDIA_IMAGES_INDEX";
	public static final String COURSE_STATUS = "COURSE_STATUS";
	public static final String SUB_ORDER_ID = "SUB_ORDER_ID";
	public static final String COURSE_ORDER_ID = "COURSE_ORDER_ID";
	/**
	 * PACKAGES and DISCOUNTPLANS are the string codes "1" and "2". They reuse the values of ISTRUE
	 * and ISFALSE, so their meaning comes only from where they are read.
	 */
	public static final String PACKAGES="1";
	public static final String DISCOUNTPLANS="2";
	public static final String WEB_PAGE_URL = "WEB_PAGE_URL";
	public static final String COURSE_FILTER = "COURSE_FILTER";
  public static final String SEARCH_FILTER = "SEARCH_FILTER";
  public static final String CAMPUS_FILTER = "CAMPUS_FILTER";
	public static final String CURRENTPAGE = "CURRENTPAGE";
	//佣金活动码表
	public static final String ACTIVITYTYPE="activityType";
	public static final String CATEGORY_NAME="CATEGORY_NAME";
	public static final String PARENTID="parentID";
	public static final String INVOICE_TOTAL_COINS="INVOICE_TOTAL_COINS";
	public static final String INVOICE_COURSES="INVOICE_COURSES";
	public static final String INVOICE_TYPE="INVOICE_TYPE";
	public static final String INVOICE_ID="INVOICE_ID";
	public static final String INVOICE_DETAIL="INVOICE_DETAIL";

	/**
	 * Discount policies are ints 1 to 4, while most other status codes in this class are strings.
	 */
	public static final int DISCOUNTSINGLE = 1;//优惠政策：单品
	public static final int DISCOUNTDOUBLE = 2;//双人
	public static final int DISCOUNTMORE = 3;//多人
	public static final int DISCOUNTLESS=4;		//首月多课
	public static final String ISREBEWAL = "ISREBEWAL";//重新购买

//发票状态（1.正常2.异常3.制作中4.制作失败）
	public static final String INVOICE_STATUS_NORMAL="1";
	public static final String INVOICE_STATUS_UN_NORMAL="2";
	public static final String INVOICE_STATUS_MAKING="3";
	public static final String INVOICE_STATUS_FAILED="4";
	public static final String SERVICENUM="service_number";
	public static final String APPLY_INTRODUCE="http://m.school.example/Indexs/goodBriefExplain";
	public static final String APP_TYPE="1";

	/**
	 * 班课、课程类型
	 */
	public static final String CLASSOTO="1";//班课、线上
	/**
	 * CLASSOTO and KECHENG share the value "1". KAOQING is "2".
	 */
	public static final String KECHENG="1";//课程表
	public static final String KAOQING="2";//考勤表
	public static final String LOG_TAG = "XIAOHE_LOG";
	/**
	 * 作业状态值
	 */
	public static final String NewWork="1";//新作业
	public static final String CommitWork="2";//提交作业
	public static final String CommentWork="3";//点评作业
	public static final String unDoWork="4";//未完成
	/**
	 * Both plugin fields are null until initPluginPath runs. Code reading them earlier gets null.
	 */
	public static String PLUGINDEXPATH =null;//PLUGINDEXPATH最新索引地址
	public static String PLUGINDEXURL = null;

	/**
	 * Builds the path first because the URL is a fixed prefix plus that path, so the assignments
	 * must stay in this order. For a version code of 12, the path becomes "/elsonParentFix_12.dex"
	 * and the URL ends in "elsonParent/elsonParentFix_12.dex". Calling it again overwrites both
	 * with the current version.
	 */
	public static void initPluginPath(Context context){
		PLUGINDEXPATH = "/elsonParentFix_"+AppVersionUtils.currentApkVersionCode(context)+".dex";
		PLUGINDEXURL = "https://plugin.example/Emulation/plugin/dex/elsonParent"+PLUGINDEXPATH;
	}

	/**
	 * SECONDS is 60000 milliseconds, which is one minute. MILLISECOND is 1000, one second
	 * expressed in milliseconds.
	 */
	public static final long SECONDS = 1000*60;
	public static final long MILLISECOND = 1000;
	public static final int PERMISSIONS_REQUEST_CALL_PHONE = 100;
	public static final String ORDERID = "orderID";
	public static final String SUBORDERIDS = "SUBORDERIDS";

  /**
   * 订单类型
   */
  public enum OrderType{
    /**基础课 */
    CourseType(1),
    /**班课 */
    ClassType(2),
    /**一对一 */
    OtoType(3),
    /**随到随学 */
    RollingType(21),
    /**随到随学班课 */
    RollingClassType(22),
    /**全日制班课 */
    FullTimeClassType(25);
    /**
     * The codes are not contiguous (1, 2, 3, 21, 22, 25), so a code must be matched through
     * classType, not ordinal(). For example, RollingType has ordinal 3 but classType 21. The field
     * is public and is also returned by getClassType.
     */
    public int classType;

    OrderType(int classType) {
      this.classType=classType;
    }
    public int getClassType() {
      return classType;
    }
  }

  /**
   * 审核订单code
   */
  public enum ValidateOrderMode {
    /**无需审核 */
    Verification("1"),
    /**需审核 */
    NonVerification("2"),

    /**应付/实付差集和未审核 */
    AmountDiffUnValidate("3");

    /**
     * Each mode carries its code as a string, "1" to "3". Use getValidate when comparing or
     * passing the code on, not the constant's name.
     */
    private String validate;

    ValidateOrderMode(String validate) {
      this.validate=validate;

    }

    public String getValidate() {
      return validate;
    }
  }

	/**
	 * 搜索模块
	 */
	public static final String[][] SORT_FILTERS_CAMPUS = {{"1", "智能排序"}, {"2", "离我最近"}, {"5", "人气最高"}};
	/**
	 * Each row is a {code, label} pair. The same label can carry different codes in the two
	 * tables: 人气最高 is "5" for campuses but "3" for courses, where "5" means 价格最高.
	 */
	public static final String[][] SORT_FILTERS_COURSE = {{"1", "智能排序"}, {"2", "离我最近"},
			{"3", "人气最高"}, {"4", "老师好评"}, {"5", "价格最高"}, {"6", "价格最低"}};

	/**
	 * searchCode equals the ordinal here (0 to 4). SORT_FILTERS matches on the string form of that
	 * code.
	 */
	public enum SearchCategory {
		SEARCHCOURSE("课程",0),

		SEARCHTEACHER("老师",1),

		SEARCHCAMPUS("校区",2),

		SEARCHONETOONE("一对一",3),

		SEARCHROLLING("随到随学",4);

		private String searchName;
		private int searchCode;
		SearchCategory(String searchName, int searchCode) {
			this.searchName= searchName;
			this.searchCode=searchCode;
		}

		public int getSearchCode() {
			return searchCode;
		}

		public String getSearchName() {
			return searchName;
		}
	}

    // 只读映射：按搜索类别返回对应的排序项，老师类别没有排序项
    public static final Map<String, String[][]> SORT_FILTERS = new HashMap<String, String[][]>() {
        // Used only as the log tag for the warning in get.
        private static final String TAG = "Constants";

        @Override
        public String[][] put(String s, String[][] strings) {
            // Every put call throws, so nothing is stored through put. The answer comes from get
            // below, which ignores the map's contents.
            throw new IllegalArgumentException("Final map can't do put operation.");
        }

        @Override
        public String[][] get(Object o) {
            // The key is compared by its toString(), so both the Integer 0 and the String "0"
            // select the course sorts, and 2 or "2" selects the campus sorts. Any other key,
            // including teacher 1, one-to-one 3 and rolling 4, logs a warning and returns null. A
            // null key throws NullPointerException at o.toString().
            String[][] keys = null;
            if (String.valueOf(SearchCategory.SEARCHCOURSE.searchCode).equals(o.toString())){
                keys = SORT_FILTERS_COURSE;
            }else if (String.valueOf(SearchCategory.SEARCHCAMPUS.searchCode).equals(o.toString())){
                keys = SORT_FILTERS_CAMPUS;
            }else {
                Logger.BnhLogger.logger.w(TAG, "Teachers list needn't sort filter.");
            }
            return keys;
        }
    };

	/**
	 * parseColor runs during class initialisation. A malformed colour string here would throw
	 * IllegalArgumentException and make loading Constants fail.
	 */
	public static final int COLOR_THEME = Color.parseColor("#ca2729");
	public static final int COLOR_BACKGROUND = Color.parseColor("#f5f5f5");

	public enum DefaultCity{
		/**
		 * This is the only constant. Its name is the placeholder label "暂未选择" (not selected yet),
		 * paired with its city code.
		 */
		DEFAULT("暂未选择", "");

		private String cityName;
		public String getCityCode() {
			return cityCode;
		}
		public String getCityName() {
			return cityName;
		}
		private String cityCode;
		DefaultCity(String cityName, String cityCode) {
	    this.cityName = cityName;
	    this.cityCode = cityCode;
    }
	}
	//海报默认图宽度
	public static final int BannerWidthDefault = 750;
	//海报默认图高度
	public static final int BannerHeightDefault = 410;
	/**
	 * Built once from Api.GOUMAI_DOMAIN. The value ends in "mid:", so the full address is formed
	 * by appending an id.
	 */
	public static final String GOUMAI_RULE_URL=Api.GOUMAI_DOMAIN+"statics/agreement/mid:";
  /**
   * DEFAULT_PAGE_SIZE is 10 and DEFAULT_SIZE is 5, both plain ints.
   */
  public static final int DEFAULT_PAGE_SIZE = 10;
  public static final int DEFAULT_SIZE = 5;
	/**
	 * The other GOOD_FILTER_* values are declared after the list but are compile-time constants,
	 * so get below sees their values regardless of declaration order.
	 */
	public static final int GOOD_FILTER_COURSE = 0;//商品类型-课程
	// 只读列表：只暴露前3项，按下标返回商品类型名称
	public static final ArrayList<String> FILTER_GOOD_TYPES = new ArrayList<String>(5){
		// The list holds no elements. Each add and addAll variant throws IllegalArgumentException,
		// size() reports 3, and get builds each label from the index. Looping from 0 to size() - 1
		// gives 课程, 老师, 校区, because index 2 fails every earlier test and falls through to the last
		// branch.
		@Override
		public boolean add(String s) {
			throw new IllegalArgumentException("final list can't be added.");
		}

		@Override
		public boolean addAll(Collection<? extends String> collection) {
			throw new IllegalArgumentException("final list can't be added.");
		}

		@Override
		public void add(int index, String element) {
			throw new IllegalArgumentException("final list can't be added.");
		}

		@Override
		public boolean addAll(int index, Collection<? extends String> c) {
			throw new IllegalArgumentException("final list can't be added.");
		}

		@Override
		public int size() {
			return 3;
		}

		@Override
		public String get(int index) {
			// get(3) and get(4) still return 一对一 and 随到随学 even though size() is 3. Any other
			// index, such as -1 or 9, returns 校区 instead of throwing.
			return index == GOOD_FILTER_COURSE ? "课程" :
					index == GOOD_FILTER_TEACHER ? "老师" :
							index == GOOD_FILTER_ONETOONE ? "一对一" :
									index == GOOD_FILTER_ROLLING ? "随到随学" :
											"校区";
		}
	};
	public static final int GOOD_FILTER_TEACHER = 1;//商品类型-老师
	public static final int GOOD_FILTER_CAMPUS = 2;//商品类型-校区
	public static final int GOOD_FILTER_ONETOONE = 3;//商品类型-一对一
	public static final int GOOD_FILTER_ROLLING=4;///商品类型-随到随学

}

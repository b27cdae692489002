/*
 * Builds web page URLs for the app's hybrid WebView screens, opens the native course and
 * attendance web activities, and reads values out of the cached app configuration. Every URL
 * builder joins a domain constant from Api, a page path and a query string. getParams or
 * getNewParams produce that query string from app-wide ids, the login state and the caller's map.
 * The configuration lives in the static appConfig field: saveConfigration sets it directly, or
 * getConfigration loads it lazily from appconfig.json in the app's files directory. The template
 * and config getters all read through getConfigration and return an empty string when a step on
 * the path is missing or throws.
 */
package com.renteto.parents.x.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.CommentTPLConfig;
import com.renteto.parents.api.response.CourseTPLConfig;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.homework.presenter.ParamsMapBuilder;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsWebActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridUtils {
    /**
     * Shared cache behind every configuration getter. While it stays null, each getConfigration
     * call tries the file again, so a missing or unreadable file is retried on later calls instead
     * of being remembered.
     */
    static AppConfigResponse appConfig;

    public static final String admissionInfo = "admissionInfo";
    /**
     * These relative paths have no leading slash, so whatever domain they are joined to has to
     * supply the separating slash for the URL to be well formed.
     */
    public static final String classCircleHTML = "view/ClassCircle/ClassCircle.html";
    public static final String messageHTML = "view/ClassCircle/message.html";
    public static final String classCircleDetailHTML = "view/ClassCircle/ClassCircleDetail.html";
    public static final String privateProtocol = "view/PrivacyPolicy/privateProtocol.html";
    public static final String serviceProtocol = "view/PrivacyPolicy/serviceProtocol.html";

    /**
     * Page identifiers are plain mutable statics, not final, so any code can reassign them at
     * runtime and change what later readers see.
     */
    public static String MessageList = "messageAssistant";                //消息列表
    public static String TimeTable = "courseTable";                       //课程表
    public static String ParentComments = "page-classEvaluationRecord";      //家长的点评记录
    public static String LessonComment = "page-classEvaluationMyClass";//课堂点评(我的课程点)
    public static String LessonTeacherComment = "page-classEvaluationReceive";//课堂点评(老师收到的点评)
    public static String CommentCourseSelect = "page-classEvaluationEvaluation";//点评选择课程
    public static String CommentOnCourse = "page-classEvaluationWriteEvaluation";//点评课程
    public static String CommentSuccess = "page-classEvaluationSuccess";//点评成功
    public static String AttendanceDetails = "page-classEvaluationAttendance";
    public static String perennialClass = "perennialClass";           //长期班
    public static String memberPrivilege = "memberPrivilege";         //会员权益
    public static String lighten = "lighten";                         //点亮能力
    public static String memberPrivilegeInfo = "memberPrivilegeInfo";//会员权益详情
    public static String shortPeriodClass = "shortPeriodClass";       //短期班
    public static String CourseList = "page-classList";               //长期班列表
    public static String FullTimeList = "page-fullTime";              //全日制列表
    public static String FullTimeDetails = "page-fullTimeDetail";     //全日制详情
    public static String CourseDetails = "courseDetails";             //长期班技艺详情页面
    public static String matchDetails = "matchDetails";               //短期班竞赛详情页面
    public static String examDetails = "examDetails";                 //短期班考级详情页面
    public static String campeDetails = "campeDetails";               //短期班冬夏令营详情页面
    public static String huiersenAccount = "huiersenAccount";                                               //登入客勤
    public static String RollingDetails = "page-scrollClassDetail";  //体验班详情长期
    public static String OtoDetails = "page-oneToOneDetail";          //1对1课程详情
    public static String CampusList = "page-schoolList";              //校区列表
    public static String CampusDetails = "page-schoolDetailMain";     //校区详情
    public static String CampusComments = "page-schoolDetailEvaluation";//校区点评
    public static String TeacherList = "page-teacherList";             //老师列表
    public static String TeacherDetails = "page-teacherDetailIntroduce"; //老师详情
    public static String OtoList = "page-oneToOneList";                //1对1课程列表
    public static String RollingList = "page-scrollClassList";         //滚动班课程列表
    public static String AboutUs = "page-systemAboutUs";               //系统关于我们
    public static String MyAudition = "page-myListenAll";              //我的试听
    public static String PageIndx = "page-index";                      //首页


    public static String AiXiaoStartPage = "0";//启动页


    public static String defaultURL = "1";



    //------------------------------------------------------------------------------------------------------------------------课程表-----------------

    /**
     * 跳转课程详情
     */
    public static void toCourseDetailsWeb(Activity activity, String goodsId) {
        // The id is wrapped as the JSON text {"goods_id":...}. The activity is started inside the
        // try, so if building the JSON fails, nothing is launched and the error is only printed.
        JSONObject object = new JSONObject();
        try {
            object.put("goods_id", goodsId);
            CourseDetailWebActivity.startFrom(activity, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * //长期课程表跳转
     * 参数：goodsId  ---课程id： goods_type   ----商品类别
     * is_renewal ---是否续费课： current_time -----排除是否是续费课：course_order_id --排除是否是续费课
     */
    public static void toCourseDetailsWeb(Activity activity, String goodsId, String goods_type, String is_renewal, String current_time, String course_order_id) {
        // This variant hands each field to the activity separately instead of packing them into a
        // JSON string.
        CourseDetailWebActivity.startFrom(activity, goodsId, goods_type, is_renewal, current_time, course_order_id);
    }

    /**
     * 出勤详情跳转
     */
    public static void toAttendanceDetailsWeb(Activity activity, String goods_name, String student_id, String goods_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goods_id", goods_id);
            // The parent id is read from the current login at call time rather than passed in by
            // the caller.
            jsonObject.put("parent_id", RenteToParent.getParentId());
            jsonObject.put("student_id", student_id);
            jsonObject.put("name", goods_name);
            AttendanceDetailsWebActivity.startFrom(activity, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Produces DOMAIN_XIAOHE + url + "?" + query. If getParams returned null, StringBuilder.append
     * would insert the literal text "null".
     */
    public static String buildClassCircleUrl(String url, Map<String, String> mapParams) {
        StringBuilder builder = new StringBuilder();
        builder.append(Api.DOMAIN_XIAOHE);
        builder.append(url).append("?").append(getParams(mapParams));

        return builder.toString();
    }

    /**
     * Produces DOMAIN_WEBVIEW + html + "/" + templete + ".html?" + query. For example, html
     * "course" with templete "abc" gives the domain followed by "course/abc.html?merchant_id=...".
     * An empty template, which is what the template getters return on failure, yields
     * "course/.html".
     */
    public static String buildLoadUrl(String templete, String html, Map<String, String> mapParams) {
        StringBuilder builder = new StringBuilder();
        builder.append(Api.DOMAIN_WEBVIEW);
        builder.append(html)
                .append("/")
                .append(templete + ".html")
                .append("?")
                .append(getParams(mapParams));
        return builder.toString();
    }

    /**
     * Builds a hash-route URL: DOMAIN_HOPEART + "#/" + html + "?" + the short query string.
     * Because the query sits after the "#", browsers do not send it to the server; only the page's
     * own script can read it.
     */
    public static String buildHopeArtNewUrl(String html, Map<String, String> mapParams) {
        StringBuilder builder = new StringBuilder();
        builder.append(Api.DOMAIN_HOPEART + "#");
        builder.append("/")
                .append(html)
                .append("?")
                .append(getNewParams(mapParams));
        return builder.toString();
    }

    /**
     * Same hash-route shape as buildHopeArtNewUrl, but it carries the full getParams query string,
     * including the token, student and campus values.
     */
    public static String buildHopeArtLoadUrl(String html, Map<String, String> mapParams) {
        StringBuilder builder = new StringBuilder();
        builder.append(Api.DOMAIN_HOPEART + "#");
        builder.append("/")
                .append(html)
                .append("?")
                .append(getParams(mapParams));
        return builder.toString();
    }

    /**
     * Builds a short query string from project_id, merchant_id and parent_id, plus the caller's
     * entries. parent_id is sent as an empty value when nobody is logged in.
     */
    public static String getNewParams(Map<String, String> mapParams) {
        ParamsMapBuilder<String> mapBuilder;
        String token_key = "";
        String token_val = "";
        String parent_id = "";
        if (RenteToParent.hasLogined()) {
            parent_id = RenteToParent.getParentId();
        }

        if (ApiConfig.tokenVisitor != null) {
            token_key = ApiConfig.tokenVisitor.key();
        }
        if (ApiConfig.tokenVisitor != null) {
            token_val = ApiConfig.tokenVisitor.value();
        }
        // The defaults are added first and the caller's map last. Pair order in the output follows
        // the iteration order of the map held by ParamsMapBuilder.
        mapBuilder = new ParamsMapBuilder<String>()
                .map("project_id", ApiConfig.getProjectId())
                .map("merchant_id", ApiConfig.getMerchantId())
                .map("parent_id", parent_id)
                .mapAll(mapParams);
        StringBuilder param = new StringBuilder("");
        Iterator desktopIt = mapBuilder.map.entrySet().iterator();
        while (desktopIt.hasNext()) {
            Map.Entry<String, String> m = (Map.Entry<String, String>) desktopIt.next();
            // Keys and values are joined exactly as given, with no encoding applied here, and each
            // pair is followed by "&".
            param.append(m.getKey()).append("=").append(m.getValue()).append("&");
        }
        String s = null;
        // Drops the trailing "&". For example, a=1 and b=2 become "a=1&b=2&" and then "a=1&b=2".
        // With no entries at all, the method returns null rather than an empty string.
        if (param.toString().length() > 0) {
            s = param.substring(0, param.toString().length() - 1);
        }
        return s;
    }


    /**
     * Builds the full query string: merchant, project, app version, brand, current student, theme
     * color, token key and value, parent, and campus, followed by the caller's entries. It is
     * joined and trimmed the same way as getNewParams.
     */
    public static String getParams(Map<String, String> mapParams) {
        ParamsMapBuilder<String> mapBuilder;
        String token_key = "";
        String token_val = "";
        String parent_id = "";
        if (RenteToParent.hasLogined()) {
            parent_id = RenteToParent.getParentId();
        }

        if (ApiConfig.tokenVisitor != null) {
            token_key = ApiConfig.tokenVisitor.key();
        }
        if (ApiConfig.tokenVisitor != null) {
            token_val = ApiConfig.tokenVisitor.value();
        }
        //if 不为空  parentid为空 就是未登录时候调动的接口
        mapBuilder = new ParamsMapBuilder<String>()
                .map("merchant_id", ApiConfig.getMerchantId())
                .map("project_id", ApiConfig.getProjectId())
                .map("version", Utils.currentApkVersionName())
                .map("brand_id", ApiConfig.getBrandId())
                .map("student_id", SpsActions.getStudent().student_id)
                .map("theme_color", getThemeColor())
                .map("token_key", token_key)
                .map("token_val", token_val)
                .map("parent_id", parent_id)
                .map("campus_id", SpsActions.getCurrentCity().getId())
                .mapAll(mapParams);

        StringBuilder param = new StringBuilder("");
        Iterator desktopIt = mapBuilder.map.entrySet().iterator();
        while (desktopIt.hasNext()) {
            Map.Entry<String, String> m = (Map.Entry<String, String>) desktopIt.next();
            param.append(m.getKey()).append("=").append(m.getValue()).append("&");
        }
        String s = null;
        if (param.toString().length() > 0) {
            s = param.substring(0, param.toString().length() - 1);
        }
        return s;
    }

    /**
     * 保存配置信息
     */
    public static void saveConfigration(AppConfigResponse configration) {
        // Only replaces the in-memory cache; nothing is written to appconfig.json. After a process
        // restart, getConfigration falls back to whatever file already exists.
        appConfig = configration;
    }

    /**
     * 获取版本配置
     */
    public static AppConfigResponse getConfigration() {
        AppConfigResponse response;
        // Lazy load that runs only while the cache is empty. Once a parse succeeds, later calls
        // return the cached object without touching the file.
        if (appConfig == null) {
            File cachedFile = new File(ParentApplication.getContext().getFilesDir(), "appconfig.json");
            // A missing or zero-length file leaves the cache null, and every getter then takes its
            // empty-result path.
            if (cachedFile.exists() && cachedFile.length() != 0) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(cachedFile);
                    InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                    BufferedReader reader = new BufferedReader(isr);
                    StringBuilder builder = new StringBuilder();

                    String readStr;
                    // Lines are joined without newline characters. This is harmless for JSON,
                    // because newlines are only whitespace between tokens there.
                    while ((readStr = reader.readLine()) != null) {
                        builder.append(readStr);
                    }
                    // Gson returns null when the content holds no JSON value, for example only
                    // whitespace. That case also leaves the cache null.
                    response = new Gson().fromJson(builder.toString(), AppConfigResponse.class);
                    if (response != null) {
                        appConfig = response;
                    } else {
                        appConfig = null;
                    }
                    reader.close();
                    isr.close();
                    fis.close();
                } catch (Exception e) {
                    response = null;
                    appConfig = response;
                } finally {
                    // Closes the stream even when reading or parsing threw partway through.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            } else {
                appConfig = null;
            }
        }
        return appConfig;
    }

    /**
     * 消息管家
     */
    public static String getMessageTemplete() {
        // Template getters share one pattern. A null config is checked, but any null field deeper
        // in the chain throws, and the catch turns that into the empty default. Catching Throwable
        // also swallows Errors.
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Path result.template.news.code holds the message assistant template code.
                templete = getConfigration().result.template.news.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }


    /**
     * 主题色
     */
    public static String getThemeColor() {
        // There is no null check on the config itself. When it is missing, the
        // NullPointerException is caught and "" is returned.
        String theme_color = "";
        try {
            if (getConfigration().result.theme_color != null) {
                theme_color = getConfigration().result.theme_color;
            }
            if (!TextUtils.isEmpty(theme_color) && theme_color.contains("#")) {
                // Strips every "#", so "#FF6600" becomes "FF6600" before it is placed into a URL
                // query, where a raw "#" would start the fragment.
                theme_color = theme_color.replace("#","");
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return theme_color;
    }

    /**
     * 课程表
     */

    public static String getTimeTableTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the schedule template code; "" when any link is null.
                templete = getConfigration().result.template.schedule.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }


    /**
     * 点评课程
     */
    public static String getCourseCommentTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the course_comment template code.
                templete = getConfigration().result.template.course_comment.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }

    /**
     * 我的试听
     */
    public static String getAuditionTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the my_auditions template code.
                templete = getConfigration().result.template.my_auditions.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }


    /**
     * 校区
     */
    public static String getCampusTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the campus template code.
                templete = getConfigration().result.template.campus.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }


    /**
     * 课列表
     */
    public static String getCourseTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the goods_otm template code. getCourseTPLConfig serializes this same bean
                // in full.
                templete = getConfigration().result.template.goods_otm.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }


    /**
     * oto课程列表
     */
    public static String getOtoTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the goods_oto template code.
                templete = getConfigration().result.template.goods_oto.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }

    /**
     * 老师
     */
    public static String getTeacherTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the teacher template code.
                templete = getConfigration().result.template.teacher.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }

    /*
    系统设置
     */
    public static String getSystemTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the system_setup template code.
                templete = getConfigration().result.template.system_setup.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }


    /**
     * 滚动班
     */
    public static String getRollingTemplete() {
        String templete = "";
        try {
            if (getConfigration() != null) {
                // Reads the goods_roll template code.
                templete = getConfigration().result.template.goods_roll.code;
            }
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return templete;
    }


    /***********************************************************************************************************============
     <p/>
     获取各个模块的配置
     ==========================================================================================================*/
    public static String getCourseTPLConfig() {
        // Wraps the goods_otm bean in a CourseTPLConfig and serializes it with JsonParser,
        // returning a JSON string. It returns "" if the config or any link in the path is null, or
        // if serialization throws.
        String courseConfig = "";
        try {
            AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean goods_otm = getConfigration().result.template.goods_otm;
            CourseTPLConfig courseTPLConfig = new CourseTPLConfig();
            courseTPLConfig.setGoods_otm(goods_otm);
            courseConfig = JsonParser.toJson(courseTPLConfig);
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return courseConfig;
    }

    public static String getMerchantPhone() {
        String merchant_phone = "";
        try {
            // There is no null check on the field itself, so a config without merchant_phone makes
            // this return null. Only a missing config or result yields "".
            merchant_phone = getConfigration().result.merchant_phone;
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return merchant_phone;
    }

    public static String getCommentTPLConfig() {
        String commentConfig = "";
        try {
            // Wraps the course_comment bean in a CommentTPLConfig and serializes it to JSON. Any
            // failure along the way leaves the empty string.
            AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean course_comment = getConfigration().result.template.course_comment;
            CommentTPLConfig commentTPLConfig = new CommentTPLConfig();
            commentTPLConfig.setComment(course_comment);
            commentConfig = JsonParser.toJson(commentTPLConfig);
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        return commentConfig;
    }

    public static AppConfigResponse.ResultBean.TemplateBean.HomeBean getHomePageConfig() {
        return null;
    }


}

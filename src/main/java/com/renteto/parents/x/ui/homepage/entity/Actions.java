/*
 * Turns one home-page function entry into navigation. doAction opens the entry's link_url in a web
 * screen, or, when that link is empty, picks a screen by the entry's module_num. Several branches
 * first check RenteToParent.hasLogined() and send a logged-out user to LoginActivity instead. Some
 * of those branches pass a Target naming the calling activity and the wanted screen, while others
 * pass null. Search screens each get a fresh SearchFilter from its Builder for the matching
 * category, and module numbers with no branch only show a short toast.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.MyWalletWebActivity;
import com.renteto.parents.x.ui.classcircle.MonmentsActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.LessonAndCommentWebActivity;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.OtoSearchWebActivity;
import com.renteto.parents.x.ui.homepage.activity.RollingSearchWebActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchWebActivity;
import com.renteto.parents.x.ui.mine.BonusMallWebActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsWebActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.SelectMerchatActivity;
import com.renteto.parents.x.ui.timetable.activity.FullTimeWebActivity;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stateless holder of static navigation logic; all routing happens inside doAction, and the
 * nested enum only pairs names with integer codes.
 */
public class Actions {


    /**
     * Precondition: action is non-null, since link_url is read at once. A non-empty link_url
     * always wins over module_num: an entry with a link and module_num equal to TimeTableAction
     * still opens FrameWebActivity, or login, and never the timetable.
     */
    public static void doAction(Activity activity, FunctionSetResponse.ResultBean.PageFunction action) {
        if (TextUtils.isEmpty(action.link_url)) {
            // Case labels must be compile-time constants, so the Constants values matched here are
            // int constants; a module_num matching none of them falls through to the default
            // toast.
            switch (action.module_num) {
                // Each search entry creates a new Builder, so no filter values carry over between
                // taps; the chosen buildTo method sets only goodType and goodName for its
                // category.
                case Constants.SearchLessonAction:
                    //课程-免费试课
                    CourseListWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCourse());
                    break;
                case Constants.OtoVipAction:
                    //一对一-一预约
                    OtoSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToOneToOne());
                    break;
                case Constants.RollingClassAction:
                    //学员互动-老师滚动
                    RollingSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToRolling());
                    break;
                case Constants.ServiceCampusAction:
                    //地点-校区
                    CampusSearchWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCampus());
                    break;
                case Constants.SearchTeacherAction:
                    //课程-老师
                    TeacherSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToTeacher());
                    break;
                case Constants.TimeTableAction:
                    //课程表
                    TimeTableWebActivity.startFrom(activity);
                    break;
                case Constants.CommentAction:
                    // An empty string is passed as the start argument; the CommentReceiver case
                    // below passes a JSON string in the same slot.
                    LessonAndCommentWebActivity.startFrom(activity, "");
                    break;
                case Constants.MyChildAction:
                    //我的-我的孩子
                    if (RenteToParent.hasLogined()) {
                        Intent i = new Intent(activity, MyChildrenActivity.class);
                        activity.startActivity(i);
                    } else {
                        // When logged out, the Target carries the caller's class name and
                        // MyChildrenActivity as the wanted screen, unlike the branches that pass
                        // null to LoginActivity.
                        LoginActivity.Target<String> target = new LoginActivity.Target<>();
                        target.arguments = activity.getClass().getName();
                        target.target = MyChildrenActivity.class;
                        LoginActivity.startFrom(activity, target);
                    }
                    break;
                case Constants.HomeWorkAction:
                    //我的-孩子作业
                    MyChildWorkActivity.startFrom(activity, 0);
                    break;
                case Constants.AuditionAction:
                    //我的-我的试听
                    MyAuditionsWebActivity.startFrom(activity, "");

                    break;
                case Constants.MessagesAction:
                    //消息
                    MessageWebActivity.startFrom(activity);
                    break;
                case Constants.ShopCarAction:
                    //购物车
                    ShopCarActivity.startFrom(activity);
                    break;
                case Constants.InvoiceAction:
                    //我的-我的发票
                    if (RenteToParent.hasLogined()) {
                        // A stored invoice type of "1" selects the records list; any other value
                        // opens MyInvoicesActivity with the merchant phone taken from HybridUtils.
                        if (SpsActions.getInvoiceType().equals("1")) {
                            InvoiceRecordsActivity.startFrom(activity);
                        } else {
                            MyInvoicesActivity.startFrom(activity, HybridUtils.getMerchantPhone());
                        }
                    } else {
                        // A logged-out user goes to login with a null target, so no follow-on
                        // screen is named.
                        LoginActivity.startFrom(activity, null);
                    }
                    break;
                case Constants.AppSettingAction:
                    //我的-设置
                    LauncherManager.launcher.launch(activity, AppSettingActivity.class);
                    break;
                // This case matches the literal 16 rather than a Constants name; it is login-gated
                // the same way as MyChildAction, with CustomerServiceActivity as the target class.
                case 16:
                    //我的-联系客服
                    if (RenteToParent.hasLogined()) {
                        Intent i = new Intent(activity, CustomerServiceActivity.class);
                        activity.startActivity(i);
                    } else {
                        LoginActivity.Target<String> target = new LoginActivity.Target<>();
                        target.arguments = activity.getClass().getName();
                        target.target = CustomerServiceActivity.class;
                        LoginActivity.startFrom(activity, target);
                    }
                    break;
                case Constants.LiveStreamAction:
                    //直播
                    LiveStreamActivity.startFrom(activity, 0);
                    break;
                case Constants.ClassCircleAction:
                    //班级圈
                    MonmentsActivity.startFrom(activity);
                    break;
                case Constants.NewsAction:
                    //新闻资讯
                    boolean hasLogin = RenteToParent.hasLogined();
                    // Token parts are read only when logged in, and are otherwise empty: a
                    // logged-out user gets a URL ending in
                    // articleList.html?token_key=&token_val=&merchant_id= followed by the merchant
                    // id.
                    String toKen_key = hasLogin ? ApiConfig.tokenVisitor.key() : "";
                    String toKen_value = hasLogin ? ApiConfig.tokenVisitor.value() : "";
                    NewsListActivity.startFrom(activity, Api.DOMAIN_NEWLIST + "view/Article/articleList.html?" + "token_key=" + toKen_key + "&token_val=" + toKen_value + "&merchant_id=" + ApiConfig.getMerchantId());
                    break;
                case Constants.MyWalletAction:
                    //我的钱包
                    if (RenteToParent.hasLogined()) {
                        MyWalletWebActivity.startFrom(activity);
                    } else {
                        LoginActivity.startFrom(activity, null);
                    }
                    break;
                case Constants.FullTimeClassAction:
                    //全日制

                    FullTimeWebActivity.startFrom(activity);
                    break;
                case Constants.BonusMall:
                    //红包
                    if (RenteToParent.hasLogined()) {
                        BonusMallWebActivity.startFrom(activity);
                    } else {
                        LoginActivity.startFrom(activity, null);
                    }
                    break;
                case Constants.CommentReceiver:
                    //班级评论
                    try {
                        // Builds the object {"type":"ClassPingReceive"} and passes it as a string;
                        // if put throws, the stack trace is printed and no screen opens.
                        JSONObject obj = new JSONObject();
                        obj.put("type", "ClassPingReceive");
                        LessonAndCommentWebActivity.startFrom(activity, obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case Constants.SelectMerchantAction:
                    //我的-选择校区/机构
                    SelectMerchatActivity.startFrom(activity);
                    break;
                case Constants.MyOrdersAction:
                    //订单-全部订单
                    MyOrdersActivity.startFrom(activity, 0, 0);
                    break;
                case Constants.WaitPayAction:
                    //订单-待支付订单
                    MyOrdersActivity.startFrom(activity, 1, 2);
                    break;
                default:
                    // The toast uses the application context rather than the caller activity; for
                    // an unmatched module number this message is the only effect.
                    Toast.makeText(ParentApplication.getContext(), "此功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            // Link entries are login-gated as a whole: any link_url opens only for a logged-in
            // user, and others go to login with no target.
            if (RenteToParent.hasLogined()) {
                FrameWebActivity.startFrom(activity, action.link_url);
            } else {
                LoginActivity.startFrom(activity, null);
            }
        }
    }


    /**
     * Each constant stores a fixed integer code, from 0 for ChildWork up to 8 for
     * TeacherSearchList, in declaration order.
     */
    public enum ActionType {

        ChildWork(0), TimeTable(1), LessonAndComment(2), CampusSearchList(3), MyChild(4), CourseWebView(5), OtoSearchList(6), MyAuditions(7), TeacherSearchList(8);

        private int type;

        private ActionType(int type) {
            this.type = type;
        }

    }
}

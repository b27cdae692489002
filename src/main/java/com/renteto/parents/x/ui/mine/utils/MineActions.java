/*
 * Maps an integer action code from Constants to a screen launch, acting as one dispatcher for the
 * menu entries. Search-style actions open web screens with a default SearchFilter built for that
 * target. Account actions first check RenteToParent.hasLogined() and send the user to
 * LoginActivity when not signed in. A code with no matching case falls through the switch and does
 * nothing.
 */
package com.renteto.parents.x.ui.mine.utils;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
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
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsWebActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.SelectMerchatActivity;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.utils.Constants;

public class MineActions {

    /**
     * Each case reads only the action code and static app state. The caller just supplies a live
     * activity, which every launch and every Intent built here uses as its context.
     */
    public static void doAction1(Activity activity, int actionType) {
        switch (actionType) {
            // A fresh Builder with no settings is used, so each search screen opens with only what
            // its target-specific build method sets.
            case Constants.SearchLessonAction:
                CourseListWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCourse());
                break;
            case Constants.OtoVipAction:
                OtoSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToOneToOne());
                break;
            case Constants.RollingClassAction:
                RollingSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToRolling());
                break;
            case Constants.ServiceCampusAction:
                CampusSearchWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCampus());
                break;
            case Constants.SearchTeacherAction:
                TeacherSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToTeacher());
                break;
            case Constants.TimeTableAction:
                TimeTableWebActivity.startFrom(activity);
                break;
            case Constants.CommentAction:
                LessonAndCommentWebActivity.startFrom(activity, "");
                break;
            case Constants.MyChildAction:
                if (RenteToParent.hasLogined()) {
                    activity.startActivity(new Intent(activity, MyChildrenActivity.class));
                } else {
                    // When signed out, the Target carries the caller's class name as arguments and
                    // MyChildrenActivity as target, so LoginActivity knows where to go next.
                    // Messages, Invoice and MyWallet instead pass null and get no follow-up
                    // target.
                    LoginActivity.Target<String> target = new LoginActivity.Target<>();
                    target.arguments = activity.getClass().getName();
                    target.target = MyChildrenActivity.class;
                    LoginActivity.startFrom(activity, target);
                }
                break;
            // Homework and live stream pass 0 as their start argument, while comments and
            // auditions pass an empty string.
            case Constants.HomeWorkAction:
                MyChildWorkActivity.startFrom(activity, 0);
                break;
            case Constants.AuditionAction:
                MyAuditionsWebActivity.startFrom(activity, "");
                break;
            case Constants.MessagesAction:
                if (RenteToParent.hasLogined()) {
                    MessageWebActivity.startFrom(activity);
                } else {
                    LoginActivity.startFrom(activity, null);
                }
                break;
            case Constants.ShopCarAction:
                ShopCarActivity.startFrom(activity);
                break;
            case Constants.InvoiceAction:
                if (RenteToParent.hasLogined()) {
                    // getInvoiceType() must return non-null here because equals is called on it. A
                    // value of "1" opens the invoice records list; any other value opens
                    // MyInvoicesActivity with the merchant phone from HybridUtils.
                    if (SpsActions.getInvoiceType().equals("1")) {
                        InvoiceRecordsActivity.startFrom(activity);
                    } else {
                        MyInvoicesActivity.startFrom(activity, HybridUtils.getMerchantPhone());
                    }
                } else {
                    LoginActivity.startFrom(activity, null);
                }
                break;
            case Constants.AppSettingAction:
                LauncherManager.launcher.launch(activity, AppSettingActivity.class);
                break;
            // The literal 16 selects the customer service screen, with the same login gating and
            // Target setup as MyChildAction. It must differ from every Constants value in this
            // switch, since duplicate case labels do not compile.
            case 16:
                if (RenteToParent.hasLogined()) {
                    Intent intent = new Intent(activity, CustomerServiceActivity.class);
                    activity.startActivity(intent);
                } else {
                    LoginActivity.Target<String> target = new LoginActivity.Target<>();
                    target.arguments = activity.getClass().getName();
                    target.target = CustomerServiceActivity.class;
                    LoginActivity.startFrom(activity, target);
                }
                break;
            case Constants.LiveStreamAction:
                LiveStreamActivity.startFrom(activity, 0);
                break;
            case Constants.ClassCircleAction:
                MonmentsActivity.startFrom(activity);
                break;
            case Constants.NewsAction:
                // The token fields are filled only when signed in. Signed out, the URL ends in
                // ?token_key=&token_val=&merchant_id= followed by the merchant id, so the page
                // gets empty token parameters but still a merchant.
                boolean hasLogin = RenteToParent.hasLogined();
                String tokenKey = hasLogin ? ApiConfig.tokenVisitor.key() : "";
                String tokenValue = hasLogin ? ApiConfig.tokenVisitor.value() : "";
                NewsListActivity.startFrom(activity, Api.DOMAIN_NEWLIST + "view/Article/articleList.html" + "?token_key=" + tokenKey + "&token_val=" + tokenValue + "&merchant_id=" + ApiConfig.getMerchantId());
                break;
            case Constants.MyWalletAction:
                if (RenteToParent.hasLogined()) {
                    MyWalletWebActivity.startFrom(activity);
                } else {
                    LoginActivity.startFrom(activity, null);
                }
                break;
            case Constants.SelectMerchantAction:
                SelectMerchatActivity.startFrom(activity);
                break;
            case Constants.MyOrdersAction:
                // My orders and wait-pay open the same activity and differ only in the two ints
                // passed through: 0 and 0 versus 1 and 2.
                MyOrdersActivity.startFrom(activity, 0, 0);
                break;
            case Constants.WaitPayAction:
                MyOrdersActivity.startFrom(activity, 1, 2);
                break;
        }
    }
}

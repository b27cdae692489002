/*
 * Shows one order to be submitted, fills it from the presenter, and submits it once the user has
 * ticked the agreement box and supplied a signature. onViewCreated reads the cart ids and class
 * type from the launching intent, wires the click listeners and asks the presenter for the order.
 * The presenter answers through refreshGoodsOrderList, which fills the labels and picks the
 * sub-order type. A submit answer comes back either as refreshAddOrderState, where success opens
 * the pay-confirm screen, or as addOrderErrorCode, which may show a dialog that resubmits without
 * verification. The signature lives in a static field set through provideSignatrue.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.ArtMatchSubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.ArtMatchSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class ArtmatchSubOrderActivity extends BaseMvpActivity<ArtMatchSubOrderView, ArtMatchSubOrderPresenter> implements ArtMatchSubOrderView {
    public static final String TAG = "PayOrderSuccessActivity";
    public static final String SHOPCARIDS = "SHOPCARIDS";
    public static final String CLASSTYPE = "CLASSTYPE";
    public static final String ENDDATE = "ENDDATE";
    public static final String SUBORDERTYPE = "subOrderType";
    @Bind(R.id.realCostText)
    TextView realCostText;
    @Bind(R.id.realCost)
    TextView realCost;//实付款
    @Bind(R.id.tvSubOrder)
    TextView tvSubOrder;

    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout llSubOrderBottom;
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvLessonSubject)
    TextView tvLessonSubject;
    @Bind(R.id.tvCourseLevel)
    TextView tvCourseLevel;
    @Bind(R.id.tvCourseTime)
    TextView tvCourseTime;
    @Bind(R.id.order_actual_price)
    TextView orderActualPrice;
    @Bind(R.id.cb_sign)
    CheckBox cbSign;

    @Bind(R.id.tvSignatrue)
    TextView tvSignatrue;
    /**
     * Static, so it outlives any single instance. onViewCreated resets it to null so a signature
     * from an earlier visit cannot satisfy the check in addOrder.
     */
    public static Bitmap signatrueBitmap;

    @Bind(R.id.llSingature)
    LinearLayout llSingature;

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private String shopCarIds;
    private String classType;
    /**
     * Amount string from the loaded order, passed unchanged to the presenter on submit. It stays
     * null until refreshGoodsOrderList runs.
     */
    private String order_actual_price;
    /**
     * Sub-order type code sent with addOrder, derived from classType in refreshGoodsOrderList:
     * class type 1 gives 4, 2 gives 3, and 3 gives 5. Any other class type leaves it null.
     */
    private String subType;

    /**
     * Only the cart ids and class type travel in the intent. The labels and sub-order type are set
     * only when the class type is one of the strings matched by the switch in
     * refreshGoodsOrderList.
     */
    public static void startFrom(Activity activity, String shopCarIds,String classType) {
        Intent intent = new Intent(activity,ArtmatchSubOrderActivity.class);
        intent.putExtra(SHOPCARIDS,shopCarIds);
        intent.putExtra(CLASSTYPE,classType);
        LauncherManager.launcher.launch(activity,intent);
    }


    @Override
    public void refreshGoodsOrderList(HopeMatchOrderResponse response) {
        HopeMatchOrderResponse.ResultBean.MatchOrder subOrder = response.result.data;
        // Kept as the raw string so that submission sends back exactly the amount the server
        // returned.
        order_actual_price = subOrder.signup_amount;
        //支付相关信息
        realCost.setText(String.format(getString(R.string.mall_cost),subOrder.signup_amount));
        // The same amount appears in the bottom bar and in the order body, both through the
        // mall_cost format string.
        orderActualPrice.setText(String.format(getString(R.string.mall_cost),subOrder.signup_amount));
        // Each class type lays out the labels differently. For example, class type 2 shows a
        // sign-up deadline, target audience, remaining places and a made-visible activity-time
        // row, and sets sub-order type 3.
        switch (classType){
            case "1":
                tvCourseName.setText(subOrder.name);
                tvCourseDate.setText("考试时间："+subOrder.date_time);
                tvLessonSubject.setText("申报科目："+subOrder.exam_speciality_name);
                tvCourseLevel.setText("申报级别："+subOrder.exam_level_name);
                subType = "4";
                break;
            case "2":
                tvCourseName.setText(subOrder.name);
                tvCourseDate.setText("报名截止："+subOrder.date_time);
                tvLessonSubject.setText("适用群体："+subOrder.adaptive_population);
                tvCourseLevel.setText("剩余名额："+subOrder.signup_total);
                tvCourseTime.setText("活动时间："+subOrder.activity_start_time+" - "+subOrder.activity_end_time);
                tvCourseTime.setVisibility(View.VISIBLE);
                subType = "3";
                break;
            // Type 3 takes its title from match_name instead of name, and hides the level row.
            case "3":
                tvCourseName.setText(subOrder.match_name);
                tvCourseDate.setText("举办机构："+subOrder.date_time);
                tvLessonSubject.setText("比赛时间："+subOrder.activity_start_time+" - "+subOrder.activity_end_time);
                tvCourseLevel.setVisibility(View.GONE);
                subType = "5";
                break;
        }

    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> response) {

    }


    @Override
    public void refreshAddOrderState(HopeAddOrderResponse response) {
        // Only a successful status moves on: the pay-confirm screen opens with the whole response,
        // and this screen finishes so back navigation skips it. A false status does nothing here.
        if(response.status){
            HopePayOrderConfirmActivity.startFrom(visitActivity(),response, true, HopePayOrderConfirmActivity.OrderEnum.ClassOrder);
            finish();
        }
    }

    @Override
    public void displayErrorPage() {

    }

    @Override
    protected ArtMatchSubOrderPresenter createPresenter() {
        return new ArtMatchSubOrderPresenter();
    }

    @Override
    public void courseRepeat(String msg,HopeMatchOrderResponse response) {

    }

    @Override
    public void addOrderErrorCode(String msg, HopeAddOrderResponse response) {
        // API_ORDER_003 and API_ORDER_007 both offer to continue paying; they differ only in the
        // left button chosen in displayPayDialog. Any other code shows the user-facing message,
        // falling back to code_msg when code_user_msg is empty.
        if ("API_ORDER_003".equals(msg)) {
            displayPayDialog(response, false);
        } else if ("API_ORDER_007".equals(msg)) {
            displayPayDialog(response, true);
        } else {
            displayErrorStateDialog(TextUtils.isEmpty(response.code_user_msg) ? response.code_msg : response.code_user_msg);
        }
    }


    @Override
    public void provideSignatrue(Bitmap signatrue) {
        // Stored in the static field that addOrder checks before submitting.
        signatrueBitmap = signatrue;
    }

    @Override
    public void provideSignatureConfig(boolean enabled) {

    }

    @Override
    public void fillCoupon(MyCouponResponse.Coupons couponCount) {

    }

    @Override
    public void displayEmptyPage() {
        toastMsg("暂无可用优惠券");
    }

    @Override
    protected void onViewCreated() {
        shopCarIds = getIntent().getStringExtra(SHOPCARIDS);
        classType = getIntent().getStringExtra(CLASSTYPE);
        // Cleared on every creation so that only a signature taken on this visit can pass
        // addOrder.
        signatrueBitmap = null;

        // Listeners are attached before the order request is sent, so order_actual_price and
        // subType are still null until refreshGoodsOrderList runs.
        setListener();

        //获取课程列表
        _presenter.getGoodsOrderList(shopCarIds,classType);
    }


    private void setListener() {
        // Both clicks pass through clickThrottle, so rapid repeated taps do not fire the action
        // several times.
        addViewSubscription(RxView.clicks(cbSign)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only a tap that leaves the box checked opens the signature pad.
                        // Unchecking does not clear the stored bitmap, but addOrder also tests the
                        // box, so an unchecked box still blocks submission.
                        if(cbSign.isChecked()) {
                            SignaturePadActivity.startForResultFrom(visitActivity());
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(tvSubOrder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first attempt always uses Verification. NonVerification comes only
                        // from the right button of the pay dialog.
                        addOrder(Constants.ValidateOrderMode.Verification);
                    }
                }));
    }

    public void addOrder(Constants.ValidateOrderMode validateOrderMode){
        // Both conditions are needed. A checked box without a signature, or a signature with the
        // box unchecked, shows the toast asking the user to sign the purchase agreement instead of
        // submitting.
        if(cbSign.isChecked() && signatrueBitmap!=null) {
            // Empty strings fill the unused positional arguments; the amount and sub-order type
            // come from the loaded order.
            _presenter.addOrder(order_actual_price,shopCarIds,"",subType,"",validateOrderMode,signatrueBitmap,"");
        }else{
            toastMsg("请签署购买协议,才能提交哦~");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_art_suborder;
    }


    public void displayErrorStateDialog(String errorMsg){
        // A single-button dialog that tapping outside cannot dismiss; its right button only closes
        // it.
        final SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(errorMsg)
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                    }
                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        simpleTipDialog.show();
    }
    public void displayPayDialog(HopeAddOrderResponse response, final boolean b){
        // b is true for API_ORDER_007, where the left button reads cancel, and false for
        // API_ORDER_003, where it offers to pay the original order.
        String s = b?"取消":"支付原单";
        final SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(response.result.msg)
                .title("提示")
                .leftButtonText(s)
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        // Only the API_ORDER_003 variant opens the paid-orders list, passing 2.
                        // The cancel variant just closes the dialog.
                        if (!b) {
                            PaiedOrdersActivity.startFrom(visitActivity(), 2);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Resubmits with NonVerification. The call still passes through the box
                        // and signature check in addOrder.
                        addOrder(Constants.ValidateOrderMode.NonVerification);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        simpleTipDialog.show();
    }
}

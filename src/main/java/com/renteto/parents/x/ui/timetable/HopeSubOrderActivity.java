/*
 * Order submission screen. It is launched with goods ids and schedule parameters in Intent extras,
 * loads the children through the presenter, picks the first child, and then requests the order
 * list. That response sets the unit price and course rows, clears the coupon, and requests the
 * signature setting and coupons for the first course. The real cost is recomputed from price,
 * typed count and chosen coupon whenever one of them changes. Submitting checks the child, count
 * and signature before handing every value to the presenter, and a successful result opens payment
 * confirmation and closes this screen.
 */
package com.renteto.parents.x.ui.timetable;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.mine.presenter.HopeSubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.HopeSubOrderView;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.SignaturePadActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 提交订单:报名的孩子、所选课程、可用优惠券、购买数量和购买协议签名,提交后去确认支付
 */
public class HopeSubOrderActivity extends BaseMvpActivity<HopeSubOrderView, HopeSubOrderPresenter> implements HopeSubOrderView {
    /**
     * Returned from host() as this screen's identifier.
     */
    public static final String TAG = "HopeSubOrderActivity";
    /**
     * Intent extra keys written by startFrom and read back in onViewCreated; both sides must use
     * the same constants.
     */
    public static final String GOODS_IDS = "GOODS_IDS";
    public static final String END_DATE = "END_DATE";
    public static final String CLASS_TYPE = "CLASS_TYPE";
    public static final String IS_RENEWAL = "IS_RENEWAL";
    public static final String CURRENT_TIME = "CURRENT_TIME";
    public static final String START_DATE = "START_DATE";
    public static final String COURSE_ORDER_ID = "COURSE_ORDER_ID";

    private RelativeLayout rlChild;
    private TextView tvChildName;
    private LinearLayout llCourses;
    private RelativeLayout rlCoupon;
    private TextView tvCoupon;
    private EditText etCount;
    private TextView orderOriginalPrice;
    private LinearLayout llSingature;
    private CheckBox cbSign;
    private TextView realCost;
    private TextView tvSubOrder;
    private RelativeLayout llSubOrderBottom;
    private EmptyPageLayout emptyPage;

    /**
     * Launch parameters copied from the Intent in onViewCreated and passed unchanged to both
     * getGoodsOrderList and addOrder.
     */
    private List<String> goodsIds;
    private String endDate;
    private String classType;
    private String isRenewal;
    private String currentTime;
    private String startDate;
    private String courseOrderId;
    /**
     * Currently selected child; it stays null until fillChildren or the child picker sets one, and
     * addOrder refuses to submit while it is null.
     */
    private StudentsResponse.Student student;
    /**
     * Unit price from the last order-list response, kept as a string; it is null until that
     * response arrives, which is why the count watcher skips recalculation before then.
     */
    private String orderActualPrice;
    /**
     * Coupons offered in the picker; fillCoupon replaces this list and displayEmptyPage empties
     * it.
     */
    private List<MyCouponResponse.Coupons.Coupon> coupons = new ArrayList<>();
    /**
     * The chosen coupon, or null when none is chosen; it is reset on every order-list response.
     */
    private MyCouponResponse.Coupons.Coupon coupon;
    /**
     * Set from the campus signature setting; when true, submission also needs the checkbox ticked
     * and a bitmap delivered through provideSignatrue.
     */
    private boolean signatureEnabled;
    private Bitmap signatrueBitmap;

    /**
     * goodsIds is cast to Serializable, so the list passed in must be a serializable
     * implementation such as ArrayList; otherwise the cast throws ClassCastException.
     */
    public static void startFrom(Activity activity, List<String> goodsIds, String endDate, String classType, String isRenewal,
                                 String currentTime, String startDate, String courseOrderId) {
        Intent intent = new Intent(activity, HopeSubOrderActivity.class);
        intent.putExtra(GOODS_IDS, (Serializable) goodsIds);
        intent.putExtra(END_DATE, endDate);
        intent.putExtra(CLASS_TYPE, classType);
        intent.putExtra(IS_RENEWAL, isRenewal);
        intent.putExtra(CURRENT_TIME, currentTime);
        intent.putExtra(START_DATE, startDate);
        intent.putExtra(COURSE_ORDER_ID, courseOrderId);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hope_sub_order;
    }

    @Override
    protected HopeSubOrderPresenter createPresenter() {
        return new HopeSubOrderPresenter();
    }

    /**
     * Views are bound by hand with findViewById in onViewCreated instead.
     */
    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        rlChild = (RelativeLayout) findViewById(R.id.rlChild);
        tvChildName = (TextView) findViewById(R.id.tvChildName);
        llCourses = (LinearLayout) findViewById(R.id.llCourses);
        rlCoupon = (RelativeLayout) findViewById(R.id.rlCoupon);
        tvCoupon = (TextView) findViewById(R.id.tvCoupon);
        etCount = (EditText) findViewById(R.id.etCount);
        orderOriginalPrice = (TextView) findViewById(R.id.order_original_price);
        llSingature = (LinearLayout) findViewById(R.id.llSingature);
        cbSign = (CheckBox) findViewById(R.id.cb_sign);
        realCost = (TextView) findViewById(R.id.realCost);
        tvSubOrder = (TextView) findViewById(R.id.tvSubOrder);
        llSubOrderBottom = (RelativeLayout) findViewById(R.id.ll_sub_order_bottom);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        // Unchecked cast of the GOODS_IDS extra back to List<String>; if the extra is absent,
        // goodsIds is null.
        goodsIds = (List<String>) getIntent().getSerializableExtra(GOODS_IDS);
        endDate = getIntent().getStringExtra(END_DATE);
        classType = getIntent().getStringExtra(CLASS_TYPE);
        isRenewal = getIntent().getStringExtra(IS_RENEWAL);
        currentTime = getIntent().getStringExtra(CURRENT_TIME);
        startDate = getIntent().getStringExtra(START_DATE);
        courseOrderId = getIntent().getStringExtra(COURSE_ORDER_ID);
        setListener();
        // Start of the data chain: fillChildren picks a child and requests the order list, and
        // that response then requests coupons and the signature setting.
        _presenter.loadChildren();
    }

    private void setListener() {
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the error page restarts the whole chain from the children request.
                _presenter.loadChildren();
            }
        });
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first order-list response there is no unit price, so typing a count
                // does not compute a total yet.
                if (orderActualPrice != null) {
                    refreshRealCost();
                }
            }
        });
        addViewSubscription(RxView.clicks(rlChild).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the child picker with the current child, which may be null; the choice
                // comes back in onActivityResult.
                MyChildrenActivity.startForResultFrom(visitActivity(), true, student);
            }
        }));
        addViewSubscription(RxView.clicks(rlCoupon).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                displayCouponDialog();
            }
        }));
        addViewSubscription(RxView.clicks(cbSign).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The click has already toggled the box, so only ticking it opens the signature
                // pad; unticking keeps any earlier bitmap, but addOrder then rejects submission
                // because the box is unchecked.
                if (cbSign.isChecked()) {
                    SignaturePadActivity.startForResultFrom(visitActivity());
                }
            }
        }));
        addViewSubscription(RxView.clicks(tvSubOrder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A submission from the button always starts in Verification mode.
                addOrder(Constants.ValidateOrderMode.Verification);
            }
        }));
    }

    /**
     * 提交订单前检查孩子、购买数量和签名
     */
    private void addOrder(Constants.ValidateOrderMode validateOrderMode) {
        // Checks run in this order and only the first failure is reported: no child, then a count
        // below 1 (empty or non-numeric text parses to 0), then a missing tick or bitmap when
        // signatures are required.
        int count = purchaseNumber();
        if (student == null) {
            toastMsg("请先添加您的孩子");
        } else if (count < 1) {
            toastMsg("请输入购买数量");
        } else if (signatureEnabled && (!cbSign.isChecked() || signatrueBitmap == null)) {
            toastMsg("请签署购买协议,才能提交哦~");
        } else {
            // The amount sent is the same value shown in realCost, and the coupon id is an empty
            // string when no coupon is chosen.
            _presenter.addOrder(realAmount(), goodsIds, String.valueOf(count), classType, endDate, validateOrderMode,
                    signatrueBitmap, coupon == null ? "" : coupon.coupon_id, isRenewal, currentTime, startDate, courseOrderId);
        }
    }

    /**
     * Parses the trimmed count text. Empty, non-numeric or overflowing text such as "", "abc" or
     * "99999999999" returns 0, while "-2" parses as -2.
     */
    private int purchaseNumber() {
        try {
            return Integer.parseInt(etCount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 实付 = 单价 × 数量 − 优惠券,不低于0
     */
    private String realAmount() {
        // A count below 1 is treated as 1, so the total still shows one unit while the field is
        // empty: a price of 120.5 gives 120.5 with a blank count and 361.5 with a count of 3.
        double amount = DataConverter.toDouble(orderActualPrice) * Math.max(purchaseNumber(), 1);
        // The coupon amount is subtracted once from the whole total, not per unit: 361.5 with a 20
        // coupon gives 341.5.
        if (coupon != null) {
            amount -= DataConverter.toDouble(coupon.amount);
        }
        // Clamped at 0 before formatting to two decimals, so a price of 30 × 1 with a 50 coupon
        // shows 0.
        return DataConverter.toFloatString(String.valueOf(Math.max(amount, 0)), DataConverter.DotBit.BIT_2);
    }

    private void refreshRealCost() {
        // Fills the mall_cost format string with the amount that addOrder would also submit.
        realCost.setText(String.format(getString(R.string.mall_cost), realAmount()));
    }

    private void displayCouponDialog() {
        // With no coupons a toast is shown instead of the dialog.
        if (coupons.isEmpty()) {
            toastMsg("暂无可用优惠券");
            return;
        }
        // One row per coupon (its name, "  -", then its amount) plus a final "no coupon" row; with
        // 2 coupons, rows 0 and 1 pick a coupon and row 2 clears the choice.
        final String[] items = new String[coupons.size() + 1];
        for (int i = 0; i < coupons.size(); i++) {
            items[i] = coupons.get(i).coupon_name + "  -" + coupons.get(i).amount;
        }
        items[coupons.size()] = "不使用优惠券";
        new AlertDialog.Builder(visitActivity())
                .setTitle("选择优惠券")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which equals coupons.size() only for the last row, and that row sets
                        // coupon to null.
                        coupon = which < coupons.size() ? coupons.get(which) : null;
                        tvCoupon.setText(items[which]);
                        refreshRealCost();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for a successful child-picker result that carries data.
        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS && data != null) {
            StudentsResponse.Student selected = data.getParcelableExtra("SELECTED_CHILD");
            if (selected != null) {
                // A newly picked child triggers a fresh order-list load, which also clears the
                // chosen coupon.
                selectChild(selected);
                loadOrderList();
            }
        }
    }

    private void selectChild(StudentsResponse.Student child) {
        student = child;
        // Also hands the child's id, name, avatar, age and student number to
        // SpsActions.saveStudent.
        SpsActions.saveStudent(child.id, child.name, child.avatar, child.age, child.student_num);
        tvChildName.setText(child.name);
    }

    private void loadOrderList() {
        _presenter.getGoodsOrderList(goodsIds, endDate, classType, isRenewal, currentTime, startDate, courseOrderId);
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> data) {
        // Hides the error page left by a previous failed load.
        emptyPage.setVisibility(View.GONE);
        // A non-empty list auto-selects its first child; a null or empty list leaves student null,
        // so addOrder will ask the parent to add a child.
        if (data != null && !data.isEmpty()) {
            selectChild(data.get(0));
            loadOrderList();
        } else {
            tvChildName.setText("添加孩子");
            toastMsg("您还没有绑定孩子");
        }
    }

    @Override
    public void refreshGoodsOrderList(HopeSubListResponse response) {
        // response.result and result.data are used without null checks, so a response reaching
        // here must carry both.
        HopeSubListResponse.ResultBean result = response.result;
        orderActualPrice = result.order_actual_price;
        orderOriginalPrice.setText(String.format(getString(R.string.mall_cost), result.order_original_price));
        // Rows are rebuilt from scratch on each response, so switching child does not stack old
        // rows.
        llCourses.removeAllViews();
        for (HopeSubListResponse.ResultBean.SubOrder order : result.data) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_hope_sub_order, llCourses, false);
            ((TextView) item.findViewById(R.id.tvCourseName)).setText(order.goods_name);
            ((TextView) item.findViewById(R.id.tvCourseDate)).setText(order.date_time + "  " + (order.week == null ? "" : order.week));
            ((TextView) item.findViewById(R.id.tvCourseTeacher)).setText(TextUtils.isEmpty(order.teacher_name) ? "待定" : order.teacher_name);
            ((TextView) item.findViewById(R.id.tvAddress)).setText(order.address);
            llCourses.addView(item);
        }
        // The earlier coupon choice is cleared because coupons are reloaded for these courses;
        // refreshRealCost then shows the undiscounted total.
        coupon = null;
        tvCoupon.setText("");
        refreshRealCost();
        llSubOrderBottom.setVisibility(View.VISIBLE);
        // The signature setting and coupons are requested only for the first course; with no
        // courses neither request is made, so signatureEnabled and coupons keep their earlier
        // values.
        if (!result.data.isEmpty()) {
            HopeSubListResponse.ResultBean.SubOrder first = result.data.get(0);
            _presenter.getSignatureConfig(first.campus_id);
            _presenter.loadCoupon(first, orderActualPrice);
        }
    }

    @Override
    public void fillCoupon(MyCouponResponse.Coupons coupon) {
        // The effective list replaces the previous one, and the label shows its size, for example
        // "3张可用".
        coupons = coupon.effective;
        tvCoupon.setText(coupons.size() + "张可用");
    }

    @Override
    public void displayEmptyPage() {
        // An empty coupon result clears the list, so the picker then shows the "no coupons" toast
        // instead of a dialog.
        coupons = new ArrayList<>();
        tvCoupon.setText("暂无可用优惠券");
    }

    @Override
    public void provideSignatureConfig(boolean status) {
        // When false, the signature row is hidden and addOrder skips the signature check.
        signatureEnabled = status;
        llSingature.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void provideSignatrue(Bitmap bm) {
        // Stored for submission; addOrder requires it to be non-null only when signatures are
        // enabled.
        signatrueBitmap = bm;
    }

    @Override
    public void refreshAddOrderState(HopeAddOrderResponse response) {
        // On success the response goes to the payment confirmation screen and this screen closes;
        // a false status does nothing here.
        if (response.status) {
            HopePayOrderConfirmActivity.startFrom(visitActivity(), response, true, HopePayOrderConfirmActivity.OrderEnum.ClassOrder);
            finish();
        }
    }

    @Override
    public void addOrderErrorCode(String action, HopeAddOrderResponse response) {
        // Prefers the user-facing message and falls back to code_msg when it is null or empty.
        displayErrorStateDialog(TextUtils.isEmpty(response.code_user_msg) ? response.code_msg : response.code_user_msg);
    }

    @Override
    public void courseRepeat(String action, HopeSubListResponse response) {
        // Uses the same message fallback as addOrderErrorCode for a course the child has already
        // taken.
        displayErrorStateDialog(TextUtils.isEmpty(response.code_user_msg) ? response.code_msg : response.code_user_msg);
    }

    @Override
    public void displayErrorPage() {
        // Shows the error page with its retry and hides the bottom submit bar, so nothing can be
        // submitted without loaded data.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        llSubOrderBottom.setVisibility(View.GONE);
    }

    @Override
    public String host() {
        return TAG;
    }

    /**
     * Single-button tip dialog that cannot be dismissed by touching outside; its right button only
     * closes it.
     */
    private void displayErrorStateDialog(String errorMsg) {
        new SimpleTipDialog.Builder()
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
                }).create().show();
    }
}

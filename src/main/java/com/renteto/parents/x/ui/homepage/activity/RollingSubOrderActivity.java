/*
 * Shows one rolling-course order passed in through the Intent, lets the parent pick which child it
 * is for, and submits it through RollingSubOrderPresenter. On startup, initView fills the course
 * fields from rollingOrder and asks the presenter for the children, then setListener wires the
 * agreement, submit and child-card clicks. The presenter answers through view callbacks:
 * fillChildren or displayErrorPage after the child load, and refreshAddOrderState,
 * addOrderErrorCode or courseRepeat after an order request. The shared state is rollingOrder and
 * student, and addOrder needs both before it sends anything; student is assigned only in
 * fillChildren and onActivityResult.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.homepage.presenter.RollingSubOrderPresenter;
import com.renteto.parents.x.ui.homepage.view.RollingSubOrderView;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

/**
 * Order-submission page for a rolling course: shows the order passed in, picks a child, and sends
 * the order. The submit button retries with a different validation mode after some server replies.
 */
public class RollingSubOrderActivity extends BaseMvpStatusActivity<RollingSubOrderView, RollingSubOrderPresenter>
        implements RollingSubOrderView {
    /**
     * Returned by host() as this page's identifier; the text is used as it stands and is not
     * derived from the class name.
     */
    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * Intent extra key shared by startFrom, which writes the order, and initView, which reads it
     * back as a Parcelable.
     */
    public static final String ROLLINGSUBBEAN = "rollingSubBean";

    /**
     * Child the order is placed for; null until fillChildren finds a child or one is picked in
     * onActivityResult. addOrder refuses to submit while it is null.
     */
    private StudentsResponse.Student student;
    @Bind(R.id.tvSubOrder)
    TextView tvSubOrder;
    @Bind(R.id.realCost)
    TextView realCost;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;
    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;//默认孩子布局
    @Bind(R.id.iv_default)
    ImageView iv_default;
    @Bind(R.id.iv_student_status)
    ImageView iv_student_status;
    @Bind(R.id.civ_head)
    CircleImageView civ_head;
    @Bind(R.id.tv_relation)
    TextView tv_relation;
    @Bind(R.id.courseName)
    TextView courseName;
    @Bind(R.id.courseHour)
    TextView courseHour;
    @Bind(R.id.coursePrice)
    TextView coursePrice;
    @Bind(R.id.courseOtoImg)
    ImageView courseOtoImg;
    @Bind(R.id.agreement)
    TextView agreement;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.textCampusDetails)
    TextView textCampusDetails;
    @Bind(R.id.llSingature)
    LinearLayout llSingature;

    /**
     * Order read from the launching Intent in initView. It may be null when the extra is absent;
     * the course fields then stay blank, and addOrder sends nothing.
     */
    private RollingSubmitResponse.RollingOrder rollingOrder;

    @Override
    protected RollingSubOrderPresenter createPresenter() {
        return new RollingSubOrderPresenter();
    }

    /**
     * initView starts the child load before setListener wires the clicks, so a submit tap before
     * the load returns finds student null and gets the add-child toast.
     */
    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("提交订单");
    }

    /**
     * Retrying from the error state repeats only the child load; the order fields filled by
     * initView are not read again.
     */
    @Override
    protected void onRetryClick() {
        getChildDefault();
    }


    /**
     * Entry point for other screens. The order travels as the ROLLINGSUBBEAN extra, and the launch
     * goes through LauncherManager rather than a direct startActivity.
     */
    public static void startFrom(Activity context, RollingSubmitResponse.RollingOrder resultBean) {
        Intent intent = new Intent(context, RollingSubOrderActivity.class);
        intent.putExtra(ROLLINGSUBBEAN, resultBean);
        LauncherManager.launcher.launch(context, intent);
    }

    public void initView() {
        rollingOrder = getIntent().getParcelableExtra(ROLLINGSUBBEAN);
        if (rollingOrder != null) {
            // If the course image fails to load, the oto_default mipmap is shown instead.
            GlideUtil.load(ParentApplication.getContext(), rollingOrder.course_imgs, courseOtoImg, new RequestOptions().error(R.mipmap.oto_default));
            courseName.setText(rollingOrder.course_name);
            // Example: purchase_number 10 gives the label prefix followed by 10/课时.
            courseHour.setText("购买课时：" + rollingOrder.purchase_number + "/课时");
            // unit_price and total_price both go through the mall_cost string resource, so the two
            // prices share one format.
            coursePrice.setText(getString(R.string.mall_cost, rollingOrder.unit_price));
            realCost.setText(getString(R.string.mall_cost, rollingOrder.total_price));
        }
        // Child loading starts even when rollingOrder is null, so the child card still fills.
        getChildDefault();
    }

    public void getChildDefault() {
        _presenter.loadChildren();
    }

    public void setListener() {
        addViewSubscription(RxView.clicks(agreement)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The agreement page is a fixed path under Api.DOMAIN_XIAOHE; the trailing
                        // false is handed to WebClientActivity unchanged.
                        WebClientActivity.startFrom(visitActivity(), "购买协议", Api.DOMAIN_XIAOHE + "view/Argement/littleLondon.html", false);
                    }
                }));
        addViewSubscription(RxView.clicks(tvSubOrder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Every submit tap starts with Verification; only the dialogs below
                        // resubmit with NonVerification or AmountDiffUnValidate.
                        addOrder(Constants.ValidateOrderMode.Verification);
                    }
                }));

        addViewSubscription(RxView.clicks(rl_head)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no child yet, the card opens the add-child screen. Otherwise it
                        // opens the child list with the current child, and the result returns
                        // through onActivityResult.
                        if (student == null) {
                            AddChildActivity.startForResultFrom(visitActivity());
                        } else {
                            MyChildrenActivity.startForResultFrom(getActivity(), true, student);
                        }
                    }
                }));
    }

    /**
     * Refreshes the child card from one student without touching the student field; callers assign
     * that field first.
     */
    public void initChildView(StudentsResponse.Student student) {
        if ("1".equals(student.is_default)) {
            iv_default.setVisibility(View.VISIBLE);
        } else {
            iv_default.setVisibility(View.GONE);
        }
        // Only codes 1 and 2 load a badge; any other value leaves whatever image iv_student_status
        // already shows.
        if ("1".equals(student.is_new_old_student)) {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.new_student).into(iv_student_status);
        } else if ("2".equals(student.is_new_old_student)) {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.older_student).into(iv_student_status);
        }
        GlideUtil.load(ParentApplication.getContext(), student.avatar, civ_head, new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        tv_nick_name.setText(student.name);
        // relation and sex go through Integer.valueOf, so they must be decimal integer strings. If
        // any of the three fields is empty, the previous relation text stays.
        if (!TextUtils.isEmpty(student.relation) && !TextUtils.isEmpty(student.sex)
                && !TextUtils.isEmpty(student.birthday)) {
            tv_relation.setText(RelationFactory.getRelationName(Integer.valueOf(student.relation), Integer.valueOf(student.sex)) + "  " + student.birthday);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result changes nothing.
        if (resultCode != RESULT_CANCELED) {
            // Adding a child reloads the whole list, and fillChildren then selects the first child
            // returned, which need not be the new one.
            if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
                getChildDefault();
            } else {
                // Any other non-cancelled result is read as a pick from the child list. data and
                // its extras must be present, and a missing SELECTED_CHILD entry keeps the current
                // child.
                StudentsResponse.Student selectStudent = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
                if (selectStudent != null) {
                    student = selectStudent;
                    initChildView(student);
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void addOrder(Constants.ValidateOrderMode validateMode) {
        // Checks run in order, and a total read as 0.0 or below is blocked before the child check.
        // For example, a zero total shows the zero-payment toast and sends no request, even when
        // no child is set.
        if (rollingOrder != null && DataConverter.toDouble(rollingOrder.total_price) <= 0.0) {
            toastMsg("手机端暂不支持0元支付，若有疑问请与机构联系。");
        } else if (student == null) {
            toastMsg("请先添加您的孩子");
        } else if (rollingOrder != null) {
            // The request carries the course id, purchase count, total price, the child's name and
            // id, and the mode chosen by the caller.
            _presenter.addRollingOrder(rollingOrder.course_id, rollingOrder.purchase_number, rollingOrder.total_price, student.name, student.id, validateMode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order_rolling;
    }


    @Override
    public void courseRepeat(String msgCode, SubOrderListResponse response) {
        // Example: for API_GOODS_429 with two names in repeat_course, each name goes through the
        // course_name format string. The pieces are joined with no separator, and the
        // duplicate-selection suffix is appended before the dialog shows.
        if ("API_GOODS_429".equals(msgCode)) {
            List<String> repeatCourses = response.result.repeat_course;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(String.format(getString(R.string.course_name), courseName));
            }
            sb.append("选择重复，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_431".equals(msgCode)) {
            // API_GOODS_431 builds the same kind of list from overdue_goods and ends it with the
            // expired-course suffix.
            List<String> repeatCourses = response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(String.format(getString(R.string.course_name), courseName));
            }
            sb.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_430".equals(msgCode)) {
            // max_number is put into the message exactly as the server sent it, without parsing.
            String max_number = response.result.max_number;
            String msg = "亲爱的家长，孩子精力有限，一次性最多可给孩子报" + max_number + "门课程";
            displayErrorStateDialog(msg);
        } else {
            // Any other code falls back to the server's user-facing text in code_user_msg.
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {
        // This callback means the load succeeded, so the content view and the bottom bar with the
        // submit button are shown again, even after a network-error state.
        statusLayoutManager.showContent();
        ll_sub_order_bottom.setVisibility(View.VISIBLE);
        // With no children, student keeps its previous value and the card label becomes the
        // add-child prompt.
        if (students == null || students.isEmpty()) {
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        } else {
            // The first child in the list becomes the order's child.
            student = students.get(0);
            initChildView(student);
        }
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
        // Hiding the bottom bar removes the submit button while the error page is shown.
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public String host() {
        return TAG;
    }

    @Override
    public void addOrderErrorCode(String msgCode, AddOrderResponse response) {
        // API_CLASS_008 lists expired items from overdue_goods, formatted like the API_GOODS_431
        // case.
        if ("API_CLASS_008".equals(msgCode)) {
            List<String> repeatCourses = response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(String.format(getString(R.string.course_name), courseName));
            }
            sb.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_ORDER_417".equals(msgCode) || "API_ORDER_420".equals(msgCode)) {
            displayErrorStateDialog(response.result.msg);
        } else if ("API_ORDER_003".equals(msgCode)) {
            displayPayDialog(response);
        } else {
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    @Override
    public void refreshAddOrderState(AddOrderResponse response) {
        // A false status does nothing here.
        if (response.status) {
            PayOrderConfirmActivity.startFrom(getActivity(), response, true, "3");
            // Finishing removes this page, so going back from the confirm screen does not return
            // to the submitted order form.
            finish();
        }
    }

    @Override
    public void refreshGoodsOrderList(SubOrderListResponse response) {
        if (response.status) {
            // Only a successful response with no child selected brings up the add-child prompt;
            // any other case changes nothing.
            if (student == null) {
                toastMsg("您还没有绑定孩子");
                tv_nick_name.setText("添加孩子");
            }
        }
    }

    /**
     * Two-button prompt around the given text. Going back closes this whole page, while continuing
     * resubmits with AmountDiffUnValidate and then dismisses the dialog.
     */
    public void displayDiffAmountPayDialog(String response) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(response)
                .title("提示")
                .leftButtonText("返回重选")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // Choosing again finishes the page itself, not just the dialog.
                        finish();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        addOrder(Constants.ValidateOrderMode.AmountDiffUnValidate);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Shown for API_ORDER_003 with the server's result.msg, and tapping outside does not close it.
     */
    public void displayPayDialog(AddOrderResponse response) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(response.result.msg)
                .title("提示")
                .leftButtonText("支付原单")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        // Paying the original order opens MyOrdersActivity with both arguments 0
                        // and leaves this page open underneath.
                        MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Continuing runs addOrder again with NonVerification, so the zero-total
                        // and child checks apply again before any request.
                        addOrder(Constants.ValidateOrderMode.NonVerification);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Single-button notice shared by the error branches of courseRepeat and addOrderErrorCode.
     * Only the right button dismisses it, and tapping outside does not.
     */
    public void displayErrorStateDialog(String errorMsg) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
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
                })
                .create();
        dialog.show();
    }

}

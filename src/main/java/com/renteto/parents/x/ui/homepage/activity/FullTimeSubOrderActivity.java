/*
 * Shows a full-time course order for a parent to review, lets them pick a child, and submits the
 * order. startFrom passes the order in the launch intent, and initView reads it back, fills the
 * course and fee views and asks the presenter for the children. fillChildren selects the first
 * child, and a tap on the child header opens the add or select screens, whose results return
 * through onActivityResult. Submitting calls addOrder, and the presenter answers through
 * refreshAddOrderState on success or through addOrderErrorCode and courseRepeat, which open
 * dialogs that can resubmit the order in another validation mode.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.homepage.presenter.FullTimeSubOrderPresenter;
import com.renteto.parents.x.ui.homepage.view.FullTimeSubOrderView;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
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

public class FullTimeSubOrderActivity extends BaseMvpStatusActivity<FullTimeSubOrderView, FullTimeSubOrderPresenter> implements FullTimeSubOrderView {
    /**
     * Stores the order under FULLTIMESUB, whose value "fullTimeSub" initView reads back as a
     * literal, so the two must stay the same.
     */
    public static void startFrom(Activity context, FullTimeSubResponse.FullTimeOrder resultBean) {
        Intent intent = new Intent(context, FullTimeSubOrderActivity.class);
        intent.putExtra(FULLTIMESUB, resultBean);
        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * These fields are package-private so the binder in the same package can assign them. They
     * hold views only between bind and unbind.
     */
    @Bind(R.id.tvSubOrder)
    TextView tvSubOrder;
    @Bind(R.id.realCost)
    TextView realCost;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;

    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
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

    @Bind(R.id.extra_amount)
    TextView extra_amount;
    @Bind(R.id.lodge_amount)
    TextView lodge_amount;
    @Bind(R.id.tuition_amount)
    TextView tuition_amount;
    @Bind(R.id.rl_extra_amount)
    RelativeLayout rlExtraAmount;
    @Bind(R.id.rl_lodge_amount)
    RelativeLayout rlLodgeAmount;
    @Bind(R.id.rl_tuition_amount)
    RelativeLayout rlTuitionAmount;

    @Bind(R.id.agreement)
    TextView agreement;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.llSingature)
    LinearLayout llSingature;

    /**
     * Holds the child the order will be placed for. It is null until fillChildren finds one or a
     * child is picked. addOrder refuses to submit while it is null, and the header click uses it
     * to choose between adding and selecting a child.
     */
    private StudentsResponse.Student student;
    /**
     * Set from the intent in initView. It stays null if the extra is absent.
     */
    private FullTimeSubResponse.FullTimeOrder fullTimeOrder;

    public static final String FULLTIMESUB="fullTimeSub";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the binder requires every bound id to be present
        // already.
        ButterKnife.bind(this);
    }

    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("提交订单");
    }

    @Override
    protected void onRetryClick() {
        // Retrying after the network error state just reloads the children list, because that
        // request is what feeds fillChildren and displayErrorPage.
        _presenter.loadChildren();
    }
    public static final String TAG="PayOrderSuccessActivity";
    public void setListener(){
        // Every click stream is throttled by RxExt.clickThrottle, so rapid repeat taps do not open
        // two pages or submit twice. The subscriptions are registered through addViewSubscription.
        addViewSubscription(RxView.clicks(agreement)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WebClientActivity.startFrom(visitActivity(), "购买协议", Api.DOMAIN_XIAOHE + "view/Argement/littleLondon.html", false);
                    }
                }));

        addViewSubscription(RxView.clicks(tvSubOrder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first submit always uses Verification mode. A reply of API_ORDER_003
                        // leads to displayPayDialog, which can resubmit with NonVerification.
                        addOrder(Constants.ValidateOrderMode.Verification);
                    }
                }));

        addViewSubscription(RxView.clicks(rl_head)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no child selected yet, the add screen opens; otherwise the
                        // selection screen opens with the current child passed in. Both return
                        // through onActivityResult.
                        if (student == null) {
                            AddChildActivity.startForResultFrom(visitActivity());
                        } else {
                            MyChildrenActivity.startForResultFrom(getActivity(), true,student);
                        }
                    }
                }));
    }

    /**
     * Fills the child header from one Student. The default badge shows only when is_default is
     * "1". The status icon loads only for "1" or "2", so any other value leaves the previous image
     * in place. The avatar falls back to the default child image while loading or on error. The
     * relation line is set only when relation, sex and birthday are all non-empty:
     * RelationFactory's name, two spaces, then the birthday. Integer.valueOf throws if relation or
     * sex is not numeric.
     */
    public void initChildView(StudentsResponse.Student student) {
        if ("1".equals(student.is_default)) {
            iv_default.setVisibility(View.VISIBLE);
        } else {
            iv_default.setVisibility(View.GONE);
        }
        if ("1".equals(student.is_new_old_student)) {
            //新生
            Glide.with(ParentApplication.getContext()).load(R.mipmap.new_student).into(iv_student_status);
        } else if ("2".equals(student.is_new_old_student)) {
            //老生
            Glide.with(ParentApplication.getContext()).load(R.mipmap.older_student).into(iv_student_status);
        }
        GlideUtil.load(ParentApplication.getContext(), student.avatar, civ_head,
                new RequestOptions().placeholder(R.mipmap.ic_default_child)
                        .error(R.mipmap.ic_default_child));

        tv_nick_name.setText(student.name);
        if (!TextUtils.isEmpty(student.relation) && !TextUtils.isEmpty(student.sex) && !TextUtils.isEmpty(student.birthday)) {
            tv_relation.setText(RelationFactory.getRelationName(Integer.valueOf(student.relation), Integer.valueOf(student.sex)) + "  " + student.birthday);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The early return keeps a cancelled result from reaching the data access below.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // After a child is added, the whole list is reloaded, and fillChildren then takes the
        // first entry of that list as the selected child.
        if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
            getChildDefault();
        } else {
            // Any other non-cancelled result is expected to carry extras holding the chosen child
            // under "SELECTED_CHILD". A null child there keeps the current selection.
            StudentsResponse.Student selectStudent = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
            if (selectStudent != null) {
                student = selectStudent;
                initChildView(student);
            }
        }
    }
    public void initView() {
        // Reads the same key that startFrom wrote.
        fullTimeOrder = getIntent().getParcelableExtra("fullTimeSub");
        if (fullTimeOrder != null) {
            courseName.setText(fullTimeOrder.course_name);
            courseHour.setText("所属校区:" + fullTimeOrder.campus_name);
            coursePrice.setText("包含学科:" + fullTimeOrder.category_name);
            // A fee row shows only when its amount converts to more than 0, so a lodge_amount of
            // "0" hides the lodging row.
            ViewUtils.setVisible(rlExtraAmount, DataConverter.toFloat(fullTimeOrder.extra_amount) > 0);
            ViewUtils.setVisible(rlLodgeAmount, DataConverter.toFloat(fullTimeOrder.lodge_amount) > 0);
            ViewUtils.setVisible(rlTuitionAmount, DataConverter.toFloat(fullTimeOrder.tuition_amount) > 0);

            // The text is set for every amount, hidden rows included, through the mall_cost format
            // string.
            extra_amount.setText(getString(R.string.mall_cost,fullTimeOrder.extra_amount));
            lodge_amount.setText(getString(R.string.mall_cost,fullTimeOrder.lodge_amount));
            tuition_amount.setText(getString(R.string.mall_cost,fullTimeOrder.tuition_amount));
            realCost.setText(getString(R.string.mall_cost,fullTimeOrder.total_amount));
        }
        // Children load whether or not an order was found in the intent.
        getChildDefault();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    public void addOrder(Constants.ValidateOrderMode validateMode) {
        // The checks run in order: a total that converts to 0 or less gives a toast, then a
        // missing child gives a toast, and only then is the order submitted. For example, a
        // total_amount of "0" stops here without a request.
        if (DataConverter.toDouble(fullTimeOrder.total_amount) <= 0) {
            // 支付价格为0
            toastMsg("手机端暂不支持0元支付，若有疑问请与机构联系。");
        } else if (student == null) {
            toastMsg("请先添加您的孩子");
        } else if (fullTimeOrder != null && student != null) {
            // Sends the course id, the total, and the child's name and id, together with the
            // validation mode chosen by the caller.
            _presenter.addFullTimeOrder(fullTimeOrder.course_id,fullTimeOrder.total_amount,
            student.name,student.id,validateMode);
        }
    }
    public void getChildDefault() {
        _presenter.loadChildren();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_suborder_fulltime;
    }

    @Override
    public void courseRepeat(String msgCode, SubOrderListResponse response) {
        if ("API_GOODS_429".equals(msgCode)) {
            List<String> repeatCourses = response.result.repeat_course;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(String.format(getString(R.string.course_name), courseName));
            }
            sb.append("选择重复，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_431".equals(msgCode)) {
            List<String> repeatCourses = response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(String.format(getString(R.string.course_name), courseName));
            }
            sb.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_430".equals(msgCode)) {
            String max_number = response.result.max_number;
            String msg = "亲爱的家长，孩子精力有限，一次性最多可给孩子报" + max_number + "门课程";
            displayErrorStateDialog(msg);
        } else {
            displayErrorStateDialog(response.code_user_msg);
        }

    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {
        // The content and the submit bar are shown before the list is checked. With an empty or
        // null list, student keeps its prior value, which is null on the first load, and the
        // header asks the parent to add a child.
        statusLayoutManager.showContent();
        ll_sub_order_bottom.setVisibility(View.VISIBLE);
        if (students == null || students.isEmpty()) {
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        } else {
            student = students.get(0);
            initChildView(student);
        }
    }

    @Override
    public void displayErrorPage() {
        // Hiding the bottom bar takes away the submit button while only the error state is shown.
        statusLayoutManager.showNetWorkError();
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    public Activity getActivity(){
        return FullTimeSubOrderActivity.this;
    }
    @Override
    protected FullTimeSubOrderPresenter createPresenter() {
        return new FullTimeSubOrderPresenter();
    }
    @Override
    public void addOrderErrorCode(String msgCode,AddOrderResponse response) {
        // API_CLASS_008 lists the expired goods the same way courseRepeat does. 417 and 420 show
        // the server's result.msg. 003 opens the pay choice. Any other code falls back to
        // code_user_msg.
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
        // Only a successful status moves on to payment confirmation. The screen then finishes, so
        // back does not return to a submitted order. A false status does nothing here.
        if (response.status) {
            PayOrderConfirmActivity.startFrom(getActivity(), response, true,"4");
            finish();
        }
    }

    @Override
    public void refreshGoodsOrderList(SubOrderListResponse response) {
        // Shows the same add-a-child prompt as an empty children list, but only when the response
        // succeeded and no child is selected.
        if (response.status && student == null) {
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        }
    }

    /**
     * The left button dismisses and finishes the screen. The right button resubmits in
     * AmountDiffUnValidate mode and then dismisses. A touch outside cannot close the dialog.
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
     * Shows the server's message for API_ORDER_003. The left button opens MyOrdersActivity and
     * leaves this screen open underneath. The right button resubmits in NonVerification mode, so
     * the server skips the check that produced this dialog.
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
                        //支付原单
                        MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        //继续支付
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
     * A one-button notice whose only action is to dismiss it. Outside touches are ignored, so the
     * user has to acknowledge it.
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

    @Override
    public String host() {
        return "PayOrderSuccessActivity";
    }
}

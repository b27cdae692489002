/*
 * Order-submission screen for a one-to-one course package handed in through the Intent. initView
 * reads the package, shows its name, mode, hours and prices, and asks the presenter for the
 * children. fillChildren takes the first child and requests its campuses, and fillCampus may
 * preselect one. Throttled clicks open the child or campus pickers, the agreement page, or
 * addOrder, and onActivityResult feeds the picked child or campus back into the shared fields
 * student, campuses and campus. addOrder sends addOtoOrder only once all three are set. Error
 * codes from the order call route to dialogs, and two of those dialogs resend the same order.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.activity.CampusSelectActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.SubOrderForOneToManyPresenter;
import com.renteto.parents.x.ui.mine.view.SubOrderForOneToManyView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

/**
 * 订单提交界面
 */
public class OtoSubOrderActivity extends BaseMvpStatusActivity<SubOrderForOneToManyView, SubOrderForOneToManyPresenter>
        implements SubOrderForOneToManyView {
    /**
     * Returned by host().
     */
    public static final String TAG = "OtoSubOrderActivity";
    /**
     * Extra key written by startFrom and read back in initView; both sides must use this same
     * constant.
     */
    public static final String OTOSUBMITBEAN = "OTOSUBMITBEAN";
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
    @Bind(R.id.courseModel)
    TextView courseModel;
    @Bind(R.id.courseHour)
    TextView courseHour;
    @Bind(R.id.coursePrice)
    TextView coursePrice;
    @Bind(R.id.courseOtoImg)
    ImageView courseOtoImg;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.chooseCampus)
    RelativeLayout chooseCampus;
    @Bind(R.id.textCampus)
    TextView textCampus;
    @Bind(R.id.textCampusDetails)
    TextView textCampusDetails;
    @Bind(R.id.llSingature)
    LinearLayout llSingature;
    @Bind(R.id.agreement)
    TextView agreement;
    /**
     * Set once in initView from the Intent. When it is null the course views stay empty and
     * addOrder sends no request.
     */
    private OtoSubmitResponse.ResultBean resultBean;
    /**
     * Null until fillChildren finds a child or the child picker returns one. The rl_head click
     * chooses between the add-child and select-child screens by testing it.
     */
    private StudentsResponse.Student student;
    /**
     * Only the call-support dialog is cached here. The other dialogs are built fresh on each call.
     */
    private SimpleTipDialog dialog;
    /**
     * Holds the last list received by fillCampus and stays null before the first response. A null
     * or empty list disables the campus picker and makes addOrder open the call-support dialog.
     */
    private List<OtoCampusResponse.ResultBean.Campus> campuses;
    /**
     * fillCampus clears this whenever it receives an empty list or a type other than "1", so a
     * change of child can force the user to pick a campus again.
     */
    private OtoCampusResponse.ResultBean.Campus campus;

    /**
     * The bean travels as a Parcelable extra, matching the getParcelableExtra call in initView.
     */
    public static void startFrom(Activity context, OtoSubmitResponse.ResultBean resultBean) {
        Intent intent = new Intent(context, OtoSubOrderActivity.class);
        intent.putExtra(OTOSUBMITBEAN, resultBean);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        // initView runs first, so resultBean is loaded before any click handler can read it.
        initView();
        setListener();
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("提交订单");
    }

    @Override
    protected void onRetryClick() {
        // Retrying reloads only the children. The campus list follows again through fillChildren.
        _presenter.loadChildren();
    }

    public void setListener() {
        // Each click stream passes through RxExt.clickThrottle and is registered with
        // addViewSubscription.
        addViewSubscription(RxView.clicks(chooseCampus)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Without a campus list there is nothing to choose from, so the tap is
                        // ignored.
                        if (campuses == null || campuses.isEmpty()) return;
                        CampusSelectActivity.startForResultFrom(visitActivity(), campuses);
                    }
                }));
        addViewSubscription(RxView.clicks(tvSubOrder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        addOrder();
                    }
                }));
        addViewSubscription(RxView.clicks(rl_head)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no child yet the add-child flow opens, and its result returns as
                        // REQUEST_CODE_ADD_CHILD. Otherwise the children list opens with the
                        // current child passed in.
                        if (student == null) {
                            AddChildActivity.startForResultFrom(visitActivity());
                        } else {
                            MyChildrenActivity.startForResultFrom(getActivity(), true, student);
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(agreement)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The agreement URL is Api.DOMAIN_XIAOHE followed by a fixed page path.
                        WebClientActivity.startFrom(visitActivity(), "购买协议", Api.DOMAIN_XIAOHE + "view/Argement/littleLondon.html", false);
                    }
                }));
    }

    /**
     * Refreshes the child header from one Student. The default badge is shown only when is_default
     * is "1". The status image is loaded only for is_new_old_student "1" or "2"; any other value
     * leaves iv_student_status as it was.
     */
    public void initChildView(StudentsResponse.Student student) {
        if ("1".equals(student.is_default)) {
            iv_default.setVisibility(View.VISIBLE);
        } else {
            iv_default.setVisibility(View.GONE);
        }
        if ("1".equals(student.is_new_old_student)) {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.new_student).into(iv_student_status);
        } else if ("2".equals(student.is_new_old_student)) {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.older_student).into(iv_student_status);
        }
        // ic_default_child serves as both the placeholder and the error image, so a failed avatar
        // load still shows a picture.
        GlideUtil.load(ParentApplication.getContext(), student.avatar, civ_head,
                new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        tv_nick_name.setText(student.name);
        // The relation line is written only when relation, sex and birthday are all non-empty. It
        // reads as the relation name, two spaces, then the birthday. When any of the three is
        // empty, tv_relation keeps its previous text.
        if (!TextUtils.isEmpty(student.relation) && !TextUtils.isEmpty(student.sex) && !TextUtils.isEmpty(student.birthday)) {
            tv_relation.setText(RelationFactory.getRelationName(Integer.valueOf(student.relation), Integer.valueOf(student.sex)) + "  " + student.birthday);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The early return keeps the branches below from reading data after a cancelled child or
        // campus screen.
        if (resultCode == RESULT_CANCELED) return;
        if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
            // After a child is added the whole list reloads, and fillChildren then selects
            // whichever child comes first.
            getChildDefault();
        } else if (requestCode == Constants.REQUEST_CODE_SELECTED_CAMPUS && resultCode == Constants.RESULT_CODE_SELECTED_CAMPUS) {
            // The key CAMPUS_ADDRESS must match the extra that the campus picker returns.
            OtoCampusResponse.ResultBean.Campus c = (OtoCampusResponse.ResultBean.Campus) data.getExtras().get("CAMPUS_ADDRESS");
            campus = c;
            textCampus.setText(campus.name);
            textCampusDetails.setText(campus.address);
        } else {
            // Any request and result pair not matched above is treated as a child selection
            // carrying SELECTED_CHILD.
            StudentsResponse.Student selectStudent = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
            if (selectStudent != null) {
                student = selectStudent;
                // Campuses are re-requested for the newly picked child, and fillCampus may then
                // clear the campus chosen earlier.
                _presenter.getOtoCampus(resultBean.oto_id, student.id);
                initChildView(student);
            }
        }
    }

    public void initView() {
        resultBean = getIntent().getParcelableExtra(OTOSUBMITBEAN);
        if (resultBean != null) {
            GlideUtil.load(ParentApplication.getContext(), resultBean.small_photo, courseOtoImg,
                    new RequestOptions().placeholder(R.mipmap.oto_default).error(R.mipmap.oto_default));
            courseName.setText(resultBean.oto_name);
            courseModel.setText("授课模式：" + resultBean.oto_teaching_mode);
            courseHour.setText("购买课时：" + resultBean.class_hour);
            // Both prices go through the mall_cost format string. The bottom bar shows
            // real_amount, which is also the amount later sent with the order.
            coursePrice.setText(getString(R.string.mall_cost, resultBean.unit_price));
            realCost.setText(getString(R.string.mall_cost, resultBean.real_amount));
        }
        // The children load runs even when no bean arrived.
        getChildDefault();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Checks run in order: child first, then the campus list, then the chosen campus. A null or
     * empty campus list opens the call-support dialog instead of a toast.
     */
    public void addOrder() {
        if (student == null) {
            toastMsg("请先添加您的孩子");
        } else if (campuses == null || campuses.isEmpty()) {
            callPhoneDialog();
        } else if (campus == null) {
            toastMsg("您尚未给孩子选择合适的校区，请选择校区");
        } else {
            if (resultBean != null) {
                // The eight arguments go in this fixed order. The two dialogs below that resend
                // the order repeat the same call.
                _presenter.addOtoOrder(resultBean.oto_id, resultBean.oto_son_id, resultBean.teaching_mode, resultBean.class_hour, student.id, resultBean.real_amount, student.name, campus.campus_id);
            }
        }
    }

    /**
     * Called from initView and after a child has been added.
     */
    public void getChildDefault() {
        _presenter.loadChildren();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order_onetomany;
    }

    /**
     * Builds the message for a failed order-list check. For 429 and 431 each listed course name is
     * formatted with course_name and appended; two names give two formatted pieces followed by the
     * suffix. For 430 the text embeds max_number, and any other code shows code_user_msg.
     */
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
        // Showing content here undoes displayErrorPage, which also hid the bottom bar.
        statusLayoutManager.showContent();
        ll_sub_order_bottom.setVisibility(View.VISIBLE);
        if (students != null && !students.isEmpty()) {
            student = students.get(0);
            // Only the first child in the list is used. Its id drives the campus request for this
            // package.
            _presenter.getOtoCampus(resultBean.oto_id, student.id);
            initChildView(student);
        } else {
            // An empty list leaves student as it was and sends no campus request.
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        }
    }

    @Override
    public void fillCampus(OtoCampusResponse.ResultBean response) {
        // The list is stored before the type check, so the picker can offer every campus even when
        // none is preselected.
        campuses = response.data;
        // With type "1" and three campuses, the first becomes campus and its name and address are
        // shown. With any other type and three campuses, campus is null, a prompt is shown, and
        // the user must pick one.
        if (TextUtils.equals("1", response.type)) {
            if (response.data.isEmpty()) {
                campus = null;
                textCampus.setText("当前孩子暂未绑定校区");
                textCampusDetails.setVisibility(View.GONE);
            } else {
                campus = response.data.get(0);
                textCampus.setText(campus.name);
                textCampusDetails.setVisibility(View.VISIBLE);
                textCampusDetails.setText(campus.address);
            }
        } else {
            campus = null;
            textCampus.setText("校区选择");
            textCampusDetails.setVisibility(View.VISIBLE);
            textCampusDetails.setText("请选择方便您孩子上课的校区");
        }
    }

    @Override
    public void displayErrorPage() {
        // The bottom bar is hidden so nothing can be submitted while the error page is up;
        // fillChildren shows it again.
        statusLayoutManager.showNetWorkError();
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    /**
     * Returns this activity; the rl_head handler passes it to the children list.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    protected SubOrderForOneToManyPresenter createPresenter() {
        return new SubOrderForOneToManyPresenter();
    }

    /**
     * Maps an addOtoOrder error code to feedback. 418 and 406 open dialogs that can resend the
     * same order. 432 begins with the student's name followed by each formatted course. 419 shows
     * only a toast, and unknown codes show code_user_msg.
     */
    @Override
    public void addOrderErrorCode(String msgCode, AddOrderResponse response) {
        if ("API_GOODS_431".equals(msgCode)) {
            List<String> repeatCourses = response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(String.format(getString(R.string.course_name), courseName));
            }
            sb.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_432".equals(msgCode)) {
            StringBuilder sb = new StringBuilder();
            sb.append(response.result.student_name + "已报过");
            for (String courseName : response.result.goods_ids) {
                sb.append(String.format(getString(R.string.course_name), courseName));
            }
            sb.append("无需重新报名,请返回重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_430".equals(msgCode)) {
            String max_number = response.result.max_number;
            String msg = "亲爱的家长，孩子精力有限，一次性最多可给孩子报" + max_number + "门课程";
            displayErrorStateDialog(msg);
        } else if ("API_ORDER_417".equals(msgCode) || "API_ORDER_420".equals(msgCode)) {
            displayErrorStateDialog(response.result.msg);
        } else if ("API_ORDER_418".equals(msgCode)) {
            displayPayDialog(response);
        } else if ("API_ORDER_406".equals(msgCode)) {
            displayDiffAmountPayDialog(response.result.msg);
        } else if ("API_GOODS_606".equals(msgCode)) {
            checkScoreDialog(response.result.msg, response.result.telephone);
        } else if ("API_ORDER_419".equals(msgCode)) {
            toastMsg(response.code_user_msg);
        } else {
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    @Override
    public void refreshAddOrderState(AddOrderResponse response) {
        // Only a true status opens the payment confirmation, with "2" passed along. finish() drops
        // this form so Back does not return to it; a false status does nothing here.
        if (response.status) {
            PayOrderConfirmActivity.startFrom(getActivity(), response, true, "2");
            finish();
        }
    }

    @Override
    public void refreshGoodsOrderList(SubOrderListResponse response) {
        // The toast appears only when the response succeeds and no child has been selected.
        if (response.status && student == null) {
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        }
    }

    /**
     * Unlike callPhoneDialog, the right button opens the dialer through ACTION_DIAL with the
     * number supplied by the response, so no CALL_PHONE permission is requested.
     */
    public void checkScoreDialog(String response, final String telphone) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(response)
                .title("提示")
                .leftButtonText("我知道了")
                .rightButtonText("电话咨询")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {

                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    public void displayDiffAmountPayDialog(String response) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(response)
                .title("提示")
                .leftButtonText("返回重选")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // Choosing to reselect closes this screen as well as the dialog.
                        finish();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Resends the order with the same values, relying on student and campus
                        // still being set from the addOrder attempt.
                        _presenter.addOtoOrder(resultBean.oto_id, resultBean.oto_son_id, resultBean.teaching_mode, resultBean.class_hour, student.id, resultBean.real_amount, student.name, campus.campus_id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    public void callPhoneDialog() {
        // The dialog is built once and reused. Its message embeds initContactPhone() as read at
        // that first build.
        if (this.dialog == null) {
            this.dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                    .tipMsg("当前孩子未绑定校区，请求与机构确定校区后再来办理购买业务。客服电话：" + AppInitialize.initContactPhone())
                    .title("提示")
                    .leftButtonText("我知道了")
                    .rightButtonText("电话咨询")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // A call is placed either at once or after the permission result
                            // arrives in onRequestPermissionsResult.
                            requestPermission();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .create();
        }
        this.dialog.show();
    }

    public void displayPayDialog(AddOrderResponse response) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(response.result.msg)
                .title("提示")
                .leftButtonText("支付原单")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        // The left button leaves the new order unsent and opens MyOrdersActivity
                        // with both arguments set to 0.
                        MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        _presenter.addOtoOrder(resultBean.oto_id, resultBean.oto_son_id, resultBean.teaching_mode, resultBean.class_hour, student.id, resultBean.real_amount, student.name, campus.campus_id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    public void displayErrorStateDialog(String errorMsg) {
        // Single-button error dialog. Only the right button dismisses it, and touches outside are
        // ignored.
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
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
        return TAG;
    }

    private void requestPermission() {
        // Below API 23 permissions are granted at install, so the call proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous, and its outcome is handled in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, Constants.PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE:
                // an interrupted permission request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                // Request codes other than the phone one are passed to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * ACTION_CALL places the call without user confirmation and needs CALL_PHONE. That is why
     * every path reaches it only through requestPermission or a granted result.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + AppInitialize.initContactPhone()));
        startActivity(intent);
    }
}

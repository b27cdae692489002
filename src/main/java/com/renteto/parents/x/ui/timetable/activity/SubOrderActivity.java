/*
 * Shows an order confirmation list for shopping-cart items and submits the order. On creation it
 * reads the cart ids, parent id and sub type from the launch intent and asks the presenter for the
 * parent's children. fillChildren keeps the first child as the selected student and requests the
 * goods list. refreshGoodsOrderList flattens that response into typed rows for SubOrderAdapter and
 * collects the ids to submit. The submit click calls addOrder, which checks the child and, when
 * the signature model is on, the signature state before handing everything to the presenter; error
 * codes come back through addOrderErrorCode as dialogs, some of which resubmit in another
 * validation mode.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.SignatrueWebActivity;
import com.renteto.parents.x.ui.mine.presenter.SubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.SubOrderView;
import com.renteto.parents.x.ui.timetable.adapter.SubOrderAdapter;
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

public class SubOrderActivity extends BaseMvpActivity<SubOrderView, SubOrderPresenter> implements SubOrderView {
    /**
     * Returned by host() as this screen's identifier.
     */
    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * Intent extra keys shared by startFrom and initView; the parent id travels under the literal
     * key "parentID" instead of a constant.
     */
    public static final String SUBORDERTYPE = "subOrderType";
    public static final String SHOPCARIDS = "SHOPCARIDS";
    @Bind(R.id.rcv_sub_order)
    RecyclerView rcv_sub_order;
    @Bind(R.id.tv_sub_order)
    TextView tv_sub_order;
    @Bind(R.id.tv_real_cost)
    TextView tv_real_cost;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Set through provideSignatrue. With the signature model on, addOrder refuses to submit while
     * it is null; with the model off it is passed along as is, possibly null.
     */
    Bitmap signatrueBitmap;
    private String subType;
    private SubOrderAdapter adapter;
    private String parentID;
    /**
     * Flat row list given to the adapter. It is rebuilt on each successful goods response, and
     * after such a response index 0 is the head row, which onActivityResult edits in place.
     */
    private List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods = new ArrayList<>();
    /**
     * Ids sent with addOrder, gathered while flattening the goods response; which id field is
     * taken depends on subType and on each group's type.
     */
    private List<String> subOrderList = new ArrayList<>();
    /**
     * Cart ids from the launch intent, passed unchanged to every goods list request.
     */
    private List<String> shopCarIds;
    /**
     * Price string from the last successful goods response; shown formatted in tv_real_cost and
     * sent with the order.
     */
    private String order_actual_price;
    /**
     * Selected child. It stays null until fillChildren gets a non-empty list or a child is picked,
     * and every submit path stops while it is null.
     */
    private StudentsResponse.Student student;


    /**
     * The cart id list is cast to Serializable for the extra, so callers must pass a list type
     * that implements it, such as ArrayList; initView casts it back to a list.
     */
    public static void startFrom(Activity activity, String parentId, List<String> shopCarIds, String subType) {
        Intent intent = new Intent(activity, SubOrderActivity.class);
        intent.putExtra(SUBORDERTYPE, subType);
        intent.putExtra("parentID", parentId);
        intent.putExtra(SHOPCARIDS, ((Serializable) shopCarIds));
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // initView must run first, because it creates the adapter that setListener attaches its
        // listeners to.
        initView();
        setListener();
    }


    public void setListener() {
        // Clicks are throttled by RxExt.clickThrottle, and the subscription is handed to the base
        // activity through addViewSubscription. Each submit starts in Verification mode; the
        // dialogs below may resubmit in other modes.
        addViewSubscription(RxView.clicks(tv_sub_order).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addOrder(Constants.ValidateOrderMode.Verification);
            }
        }));
        adapter.setSignatrueViewListener(new SubOrderAdapter.SignatrueViewListener() {
            @Override
            public void onSignatrueClick() {
                // Opens the agreement page under Api.DOMAIN_XIAOHE; the bitmap that addOrder
                // checks is set separately through provideSignatrue.
                String url = Api.DOMAIN_XIAOHE+"view/Argement/argement.html";
                SignatrueWebActivity.startFrom(getActivity(), url);
            }
        });
        adapter.setOnHeadClickListener(new SubOrderAdapter.OnHeadClickListener() {
            @Override
            public void onHeadClick() {
                // With no child yet the head row leads to adding one; otherwise it opens the child
                // chooser with the current child passed in. Both return through onActivityResult.
                if (student == null) {
                    AddChildActivity.startForResultFrom(visitActivity());
                } else {
                    MyChildrenActivity.startForResultFrom(getActivity(),true,student);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry repeats the whole load chain: children first, then the goods list through
                // fillChildren.
                _presenter.loadChildren();
            }
        });
    }

    @Override
    public void provideSignatrue(Bitmap bitmap) {
        this.signatrueBitmap = bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. A successful add-child result reloads the children, which
        // selects the first child again and refetches the list. Any other non-cancelled result is
        // read as a child choice.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
                getChildDefault();
            } else {
                // Expects data to carry a SELECTED_CHILD extra. The chosen child's fields are
                // copied into the head row at subGoods index 0, and the list is fetched again for
                // that child's id.
                StudentsResponse.Student selectStudent = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
                if (selectStudent != null) {
                    student = selectStudent;
                    subGoods.get(0).birthday = student.birthday;
                    subGoods.get(0).relation = student.relation;
                    subGoods.get(0).child_name = student.name;
                    subGoods.get(0).is_default = student.is_default;
                    subGoods.get(0).avatar = student.avatar;
                    subGoods.get(0).child_id = student.id;
                    subGoods.get(0).sex = student.sex;
                    subGoods.get(0).is_new_old_student = student.is_new_old_student;
                    // The refetch rebuilds the head row from student, so once the response arrives
                    // these in-place edits are replaced by the same values.
                    getOrderList();
                    return;
                }

            }
        }
    }


    public void initView() {
        subType = getIntent().getStringExtra(SUBORDERTYPE);
        parentID = getIntent().getStringExtra("parentID");
        // Unchecked cast that mirrors the Serializable cast in startFrom.
        shopCarIds = (List<String>) getIntent().getSerializableExtra(SHOPCARIDS);
        rcv_sub_order.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubOrderAdapter(this);
        rcv_sub_order.setAdapter(adapter);
        // Starts the load chain: children, then the goods list.
        getChildDefault();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void getOrderList() {
        // Sends the child id when one is known and null otherwise, so the list still loads before
        // any child is bound.
        if (student != null) {
            _presenter.getGoodsOrderList(shopCarIds, parentID, student.id);
        }else{
            _presenter.getGoodsOrderList(shopCarIds,parentID,null);
        }


    }

    public void addOrder(Constants.ValidateOrderMode validateOrderMode) {
        // With the signature model on, three gates run in order. A child must exist. If the
        // adapter reports no written signature, the agreement must be checked. Then, because &&
        // binds tighter than ||, the submit is blocked when (written and not checked) or when
        // signatrueBitmap is null. Example: not written, checked, no bitmap passes the second gate
        // and is stopped by the third.
        if (SpsActions.getSignatureModel()) {
            if (student == null) {
                toastMsg("请先添加您的孩子");
                return;
            } else if (!adapter.getWriteSign() && !adapter.getSignatrueChecked()) {
                toastMsg("请签署购买协议,才能提交哦~");
                return;
            } else if (adapter.getWriteSign() && !adapter.getSignatrueChecked() || signatrueBitmap == null) {
                toastMsg("请签署购买协议,才能提交哦~");
                return;
            }

            _presenter.addOrder(parentID, student.id,student.name,order_actual_price, subOrderList, subType,validateOrderMode,signatrueBitmap);
        } else {
            // Without the signature model only a child is required, and signatrueBitmap is passed
            // as is.
            if (student == null) {
                toastMsg("请先添加您的孩子");
                return;
            } else {
                _presenter.addOrder(parentID, student.id,student.name, order_actual_price, subOrderList, subType,validateOrderMode,signatrueBitmap);
            }
        }


    }

    @Override
    public void provideSignatureConfig(boolean isShowSignatrueView) {
        // The flag answers the config request made with the first item's campus id in
        // refreshGoodsOrderList; the adapter decides how to show the signature row.
        adapter.setSingatureView(isShowSignatrueView);
    }

    public void getChildDefault() {
        _presenter.loadChildren();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order;
    }

    @Override
    public void courseRepeat(String errorCode, SubOrderListResponse response) {

        // Each returned course name is formatted with the course_name string and appended, then a
        // fixed suffix follows. For example, two names give two formatted pieces plus the suffix.
        // Codes not matched here show the server's user message.
        if ("API_GOODS_429".equals(errorCode)) {
            List<String> goodsNames = response.result.repeat_course;
            StringBuilder stringBuilder = new StringBuilder();
            for (String goodsName : goodsNames) {
                stringBuilder.append(String.format(getString(R.string.course_name), goodsName));
            }
            stringBuilder.append("选择重复，请重新选择");
            displayErrorStateDialog(stringBuilder.toString());
        } else if ("API_GOODS_431".equals(errorCode)) {
            List<String> goodsNames = response.result.overdue_goods;
            StringBuilder stringBuilder = new StringBuilder();
            for (String goodsName : goodsNames) {
                stringBuilder.append(String.format(getString(R.string.course_name), goodsName));
            }
            stringBuilder.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(stringBuilder.toString());
        } else if ("API_GOODS_430".equals(errorCode)) {
            // max_number arrives as a string and is placed into the message unchanged.
            String maxGoodsCount = response.result.max_number;
            String errorMsg = "亲爱的家长，孩子精力有限，一次性最多可给孩子报" + maxGoodsCount + "门课程";
            displayErrorStateDialog(errorMsg);
        } else {
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {
        // Hides the empty page. Only the first child is taken; a null or empty list leaves student
        // as it was, and the goods list is still requested.
        emptyPage.setVisibility(View.GONE);
        if(students!=null&&!students.isEmpty()){
            this.student=students.get(0);
        }
        getOrderList();
    }

    @Override
    public void displayErrorPage() {
        // Hides the list and bottom bar so only the error page with its retry shows; a successful
        // refreshGoodsOrderList makes them visible again.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        rcv_sub_order.setVisibility(View.GONE);
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected SubOrderPresenter createPresenter() {
        return new SubOrderPresenter();
    }

    @Override
    public void addOrderErrorCode(String errorCode, AddOrderResponse addOrderResponse) {
        // Maps submit error codes to UI. Most show a one-button dialog; API_ORDER_418 and
        // API_ORDER_406 offer a resubmit; API_GOODS_606 offers a phone call; API_ORDER_419 only
        // toasts; unmatched codes show the server's user message.
        if ("API_GOODS_431".equals(errorCode)) {
            List<String> goodsNames = addOrderResponse.result.overdue_goods;
            StringBuilder stringBuilder = new StringBuilder();
            for (String goodsName : goodsNames) {
                stringBuilder.append(String.format(getString(R.string.course_name), goodsName));
            }
            stringBuilder.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(stringBuilder.toString());
        } else if ("API_GOODS_432".equals(errorCode)) {
            StringBuilder stringBuilder = new StringBuilder();
            // The student name comes first, then each goods_ids entry formatted with course_name,
            // then a fixed suffix.
            stringBuilder.append(addOrderResponse.result.student_name + "已报过");
            for (String goodsName : addOrderResponse.result.goods_ids) {
                stringBuilder.append(String.format(getString(R.string.course_name), goodsName));
            }
            stringBuilder.append("无需重新报名,请返回重新选择");
            displayErrorStateDialog(stringBuilder.toString());
        } else if ("API_GOODS_430".equals(errorCode)) {
            String maxGoodsCount = addOrderResponse.result.max_number;
            String errorMsg = "亲爱的家长，孩子精力有限，一次性最多可给孩子报" + maxGoodsCount + "门课程";
            displayErrorStateDialog(errorMsg);
        } else if ("API_ORDER_417".equals(errorCode) || "API_ORDER_420".equals(errorCode)) {
            displayErrorStateDialog(addOrderResponse.result.msg);
        } else if ("API_ORDER_418".equals(errorCode)) {
            displayPayDialog(addOrderResponse);
        } else if ("API_ORDER_406".equals(errorCode)) {
            displayDiffAmountPayDialog(addOrderResponse.result.msg);
        } else if("API_GOODS_606".equals(errorCode)){
            checkScoreDialog(addOrderResponse.result.msg,addOrderResponse.result.telephone);
        }else if ("API_ORDER_419".equals(errorCode)) {
            toastMsg(addOrderResponse.code_user_msg);
        }else{
            displayErrorStateDialog(addOrderResponse.code_user_msg);
        }
    }

    @Override
    public void refreshAddOrderState(AddOrderResponse addOrderResponse) {
        // Only a true status moves on: the confirm screen receives the whole response and this
        // screen finishes. A false status does nothing here.
        if (addOrderResponse.status) {
            PayOrderConfirmActivity.startFrom(getActivity(), addOrderResponse, true,"1");
            finish();
        }
    }

    @Override
    public void refreshGoodsOrderList(SubOrderListResponse subOrderListResponse) {
        // A false status skips the rebuild, but setData below still runs with the rows already
        // held.
        if (subOrderListResponse.status) {
           // The campus id is read from the first sub item of the first group, so a successful
           // response needs at least one group with at least one sub item.
           String campus_id  =subOrderListResponse.result.data.get(0).sub_goods.get(0).campus_id;
            _presenter.getSignatureConfig(campus_id);
            if(student==null){
                toastMsg("您还没有绑定孩子");
            }
            // Both lists are cleared before rebuilding, so a refresh after picking another child
            // does not duplicate rows or ids.
            subGoods.clear();
            subOrderList.clear();
            rcv_sub_order.setVisibility(View.VISIBLE);
            ll_sub_order_bottom.setVisibility(View.VISIBLE);
            order_actual_price = subOrderListResponse.result.order_actual_price;
            // The price is formatted to two decimals by DataConverter and placed into the
            // mall_cost string.
            tv_real_cost.setText(String.format(getString(R.string.mall_cost), DataConverter.toFloatString(order_actual_price, DataConverter.DotBit.BIT_2)));
            //头部数据
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsHead = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            // The head row always comes first: a placeholder name when there is no child,
            // otherwise the child's fields.
            if(student == null){
                subGoodsHead.itemType = SubOrderAdapter.HEAD;
                subGoodsHead.child_name="添加孩子";
            }else{
                subGoodsHead.itemType = SubOrderAdapter.HEAD;
                subGoodsHead.child_id = student.id;
                subGoodsHead.avatar = student.avatar;
                subGoodsHead.child_name = student.name;
                subGoodsHead.is_default = student.is_default;
                subGoodsHead.sex = student.sex;
                subGoodsHead.birthday = student.birthday;
                subGoodsHead.relation = student.relation;
                subGoodsHead.is_new_old_student = student.is_new_old_student;
            }
            //空白
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBlank = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            subGoodsBlank.itemType = SubOrderAdapter.BLANK;
            // Row order is head, blank, then each group's rows, then the order bottom. For
            // example, one type "1" package with two courses gives head, blank, item head, item,
            // item, item bottom, blank and order bottom, eight rows in all.
            subGoods.add(subGoodsHead);
            subGoods.add(subGoodsBlank);
            SubOrderListResponse.ResultBean resultBean = subOrderListResponse.result;
            List<SubOrderListResponse.ResultBean.DataBean> data = resultBean.data;
            for (SubOrderListResponse.ResultBean.DataBean course : data) {
                // A type "1" group adds one id for the whole group: package_id when subType is
                // "2", else the group's id. Its sub items are shown but their ids are not
                // submitted.
                if ("1".equals(course.type)) {
                    if (subType.equals("2")) {
                        subOrderList.add(course.package_id);
                    } else {
                        subOrderList.add(course.id);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsPackageHead = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    subGoodsPackageHead.itemType = SubOrderAdapter.ITEMHEAD;
                    subGoodsPackageHead.type = course.type;
                    subGoodsPackageHead.package_name = course.package_name;
                    subGoods.add(subGoodsPackageHead);
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean courseBean : course.sub_goods) {
                        courseBean.itemType = SubOrderAdapter.ITEM;
                        subGoods.add(courseBean);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean packageBottom = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    packageBottom.itemType = SubOrderAdapter.ITEMBOTTOM;
                    packageBottom.payment_price = course.payment_price;
                    packageBottom.discount_money = course.discount_money;
                    subGoods.add(packageBottom);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean packageBlank = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    packageBlank.itemType = SubOrderAdapter.BLANK;
                    subGoods.add(packageBlank);
                } else if ("2".equals(course.type)) {
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsDisPlanHead = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    subGoodsDisPlanHead.itemType = SubOrderAdapter.ITEMHEAD;
                    subGoodsDisPlanHead.type = course.type;
                    subGoodsDisPlanHead.discount_plans_name = course.discount_plans_name;
                    subGoods.add(subGoodsDisPlanHead);
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean courseBean : course.sub_goods) {
                        if (subType.equals("2")) {
                            subOrderList.add(courseBean.goods_id);
                        } else {
                            subOrderList.add(courseBean.id);
                        }
                        courseBean.itemType = SubOrderAdapter.ITEM;
                        subGoods.add(courseBean);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean disPlanBottom = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    disPlanBottom.itemType = SubOrderAdapter.ITEMBOTTOM;
                    disPlanBottom.discount_money = course.discount_money;
                    disPlanBottom.payment_price = course.payment_price;
                    subGoods.add(disPlanBottom);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean disPlanBlank = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    disPlanBlank.itemType = SubOrderAdapter.BLANK;
                    subGoods.add(disPlanBlank);

                } else if ("3".equals(course.type)) {
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean courseBean : course.sub_goods) {
                        if (subType.equals("2")) {
                            subOrderList.add(courseBean.goods_id);
                        } else {
                            subOrderList.add(courseBean.id);
                        }
                        courseBean.itemType = SubOrderAdapter.ITEM;
                        subGoods.add(courseBean);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean disPlanBlank = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    disPlanBlank.itemType = SubOrderAdapter.BLANK;
                    subGoods.add(disPlanBlank);
                }

            }
            // The last row holds the order-level original, books, discount and actual prices.
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean orderBottom = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            orderBottom.itemType = SubOrderAdapter.ORDERBOTTOM;
            orderBottom.order_original_price = subOrderListResponse.result.order_original_price;
            orderBottom.order_books_price = subOrderListResponse.result.order_books_price;
            orderBottom.order_discount_price = subOrderListResponse.result.order_discount_price;
            orderBottom.order_actual_price = subOrderListResponse.result.order_actual_price;
            subGoods.add(orderBottom);
        }
        // Also runs after a false status, handing the adapter the unchanged list.
        adapter.setData(subGoods);

    }


    /**
     * The right button opens the dialer with the given number through ACTION_DIAL, which places no
     * call itself; the dialog cannot be dismissed by an outside touch.
     */
    public void checkScoreDialog(String msg, final String telphone) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(msg).title("提示").leftButtonText("我知道了")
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
                }).create();
        dialog.show();
    }

    /**
     * The left button leaves this screen. The right button resubmits with the current state in
     * AmountDiffUnValidate mode.
     */
    public void displayDiffAmountPayDialog(String msg) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(msg).title("提示").leftButtonText("返回重选")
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
                }).create();
        dialog.show();

    }

    /**
     * The left button opens the orders list without finishing this screen. The right button
     * resubmits in NonVerification mode.
     */
    public void displayPayDialog(final AddOrderResponse addOrderResponse) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(addOrderResponse.result.msg).title("提示").leftButtonText("支付原单")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        addOrder(Constants.ValidateOrderMode.NonVerification);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        dialog.show();

    }

    /**
     * A single-button dialog whose button only dismisses it; touches outside do not close it.
     */
    public void displayErrorStateDialog(String errorMsg) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(errorMsg).title("提示").rightButtonText("我知道了")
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
        dialog.show();

    }

    @Override
    public String host() {
        return TAG;
    }
}

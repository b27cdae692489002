/*
 * Shows an order's number, amount and goods name, and lets the user pay it either as a zero-amount
 * order or with a selected saved bank card confirmed by a six-digit code. Launch data comes
 * through one of three startFrom overloads; initView reads it, fills the header through
 * initPayView and requests the card list. The pay button branches on payType: card payment calls
 * the presenter's getPayment, and zero payment calls orderZeroPay. provideWeChatParams, on a
 * successful response, stores thpinfo and opens the code dialog, whose confirm calls
 * payQuickConfirm with the selected card. refreshOrderPayStatus broadcasts an order change and
 * opens the result screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.BuyMembersPackageResponse;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.mine.activity.CodePayWebActivity;
import com.renteto.parents.x.ui.timetable.adapter.PayCardAdapter;
import com.renteto.parents.x.ui.timetable.presenter.HopePayOrderConfirmPresenter;
import com.renteto.parents.x.ui.timetable.view.HopePayOrderConfirmView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.inputdialog.InputDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.background.view.BLLinearLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

/**
 * Serves as both the view the presenter calls back into and the card adapter's item listener, so
 * server replies and card selection meet in the fields below.
 */
public class HopePayOrderConfirmActivity extends BaseMvpStatusActivity<HopePayOrderConfirmView, HopePayOrderConfirmPresenter> implements HopePayOrderConfirmView,PayCardAdapter.OnItemListener{

    @Bind(R.id.zeroPay)
    RelativeLayout zeroPay;
    @Bind(R.id.zeroChecker)
    CheckBox zeroChecker;
    @Bind(R.id.weChatChecker)
    CheckBox weChatChecker;
    @Bind(R.id.weChatPay)
    RelativeLayout weChatPay;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_pay_cost)
    TextView tv_pay_cost;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.goodsName)
    TextView goodsName;
    @Bind(R.id.cardView)
    RecyclerView cardView;
    @Bind(R.id.tvManager)
    TextView tvManager;
    @Bind(R.id.addNewCard)
    BLLinearLayout addNewCard;


    /**
     * Created on the first back-arrow tap and reused after that, so its builder and delegate run
     * only once per screen.
     */
    private SimpleTipDialog dialog;

    /**
     * Key for the OrderEnum in the extras; the orderID overload never sets it, so mOrderEnum is
     * null on that path.
     */
    public static final String ORDERENUM = "ORDERENUM";
    /**
     * Sent inside the FinishEvent posted when the pending-state dialog's button is pressed.
     */
    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * Key for the order response object, which initView casts to a class-order or member-package
     * type according to mOrderEnum.
     */
    public static final String PAYMENT = "PAYMENT";
    /**
     * Chooses in initView between reading the PAYMENT object and the plain orderID, GOODS_NAME and
     * PARAMS strings.
     */
    public static final String FROM_SUBORDER = "FROM_SUBORDER";
    private String orderID;
    /**
     * Amount text that is shown on screen, tested for zero by initZeroPay, and passed to the
     * result screen and the code dialog.
     */
    private String realMoney;
    private BuyMembersPackageResponse.ResultBean membersPayment;
    private HopeAddOrderResponse payMent;
    private boolean fromSubOrder = false;
    /**
     * Route the pay button acts on; starts as WeChatPay and is reset by openZeroPay or
     * closeZeroPay once the amount is known, or by onClickView.
     */
    PayType payType = PayType.WeChatPay;
    private String parentID;
    private OrderEnum mOrderEnum;
    /**
     * Set only by provideSerialNumber and sent with each status check; it is null until that
     * callback has run.
     */
    private String serial_number;
    private InputDialog inputDialog;
    //第三方支付流水号
    private String thpinfo;
    private PayCardAdapter payCardAdapter;
    /**
     * Card selected in the list; the card branch of the pay button and the code dialog's confirm
     * both read its agreeid.
     */
    PayCardResponse.ResultBean.PayCard current = null;
    /**
     * Last list passed to providePayCard, which the manage text hands to EditPayCardActivity.
     */
    private List<PayCardResponse.ResultBean.PayCard> cards;

    /**
     * Stores the money under PARAMS and the goods name under GOODS_NAME, which initView reads back
     * when FROM_SUBORDER is false.
     */
    public static void startFrom(Activity context,String orderID, String money , String goods_name, boolean fromSubOrder) {
        Intent intent = new Intent(context, HopePayOrderConfirmActivity.class);
        intent.putExtra("orderID", orderID);
        intent.putExtra("GOODS_NAME",goods_name);
        intent.putExtra("PARAMS", money);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * The OrderEnum is put in its own bundle and merged by putExtras, so it sits in the same
     * extras as PAYMENT and FROM_SUBORDER.
     */
    public static void startFrom(Activity context, BuyMembersPackageResponse.ResultBean response, boolean fromSubOrder , OrderEnum mOrderEnum) {
        Intent intent = new Intent(context, HopePayOrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERENUM, mOrderEnum);
        intent.putExtra(PAYMENT, response);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        intent.putExtras(bundle);
        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * Same layout as the member-package overload but carries a class-order response; initView
     * picks the cast from the OrderEnum passed here.
     */
    public static void startFrom(Activity context, HopeAddOrderResponse response, boolean fromSubOrder , OrderEnum mOrderEnum) {
        Intent intent = new Intent(context, HopePayOrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERENUM, mOrderEnum);
        intent.putExtra(PAYMENT, response);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        intent.putExtras(bundle);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("确认支付");
    }

    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    public void setListener(){
        //返回键拦截
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPayMentDialog();
            }
        });

        // Each click stream passes through clickThrottle before its action runs, and its
        // subscription is handed to addViewSubscription.
        addViewSubscription(RxView.clicks(addNewCard).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AddNewCardActivity.startFrom(visitActivity());
            }
        }));

        addViewSubscription(RxView.clicks(tvManager).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EditPayCardActivity.startFrom(visitActivity(),cards);
            }
        }));

        addViewSubscription(RxView.clicks(btn_pay).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // NoCheck only shows a toast; card payment needs a selected card or shows a toast,
                // and zero payment needs both IDs and otherwise does nothing.
                switch (payType) {
                    case NoCheck:
                        toastMsg("请先选择您的支付方式");
                        break;
                    case WeChatPay:
                        if(current!=null){
                            // Sends the order ID, the parent ID, the current student's ID and the
                            // selected card's agreeid.
                            _presenter.getPayment(orderID, parentID,SpsActions.getStudent().student_id, current.agreeid);
                        }else{
                            toastMsg("请您选择支付银行卡");
                        }
                        break;
                    case ZeroPay:
                        if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID))
                            _presenter.orderZeroPay(orderID, parentID);
                        break;
                }
            }
        }));
    }

    public void initView() {
        // With the string overload no OrderEnum is stored, so mOrderEnum stays null there and is
        // only passed on to the result screen later.
        mOrderEnum = (OrderEnum) getIntent().getExtras().getSerializable(ORDERENUM);
        // Defaults to true when the extra is missing, which sends the screen down the
        // PAYMENT-object branch.
        fromSubOrder = getIntent().getBooleanExtra(FROM_SUBORDER, true);
        parentID = RenteToParent.getParentId();

        //列表
        cardView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        // Turns off nested scrolling so the card list scrolls with its parent instead of on its
        // own.
        cardView.setNestedScrollingEnabled(false);
        payCardAdapter = new PayCardAdapter();
        cardView.setAdapter(payCardAdapter);
        // Item taps come back to onItemClickListener, which moves the selection.
        payCardAdapter.setOnClickListener(this);


        if (fromSubOrder) {
            switch (mOrderEnum) {
                case ClassOrder:
                    payMent= (HopeAddOrderResponse) getIntent().getParcelableExtra(PAYMENT);
                    orderID=payMent.result.order_id;
                    // For a class order only the first entry of goods_names is shown; the member
                    // package already supplies a single name string.
                    getPayOrderConfirm(payMent.result.order_id,payMent.result.money,payMent.result.goods_names.get(0));
                    break;
                case MemberPackage:
                    membersPayment = (BuyMembersPackageResponse.ResultBean) getIntent().getParcelableExtra(PAYMENT);
                    orderID = membersPayment.order_id;
                    getPayOrderConfirm(membersPayment.order_id, membersPayment.money, membersPayment.goods_names);
                    break;
            }
        } else {
            // Reads the three strings written by the first startFrom overload and fills the header
            // directly, without going through getPayOrderConfirm.
            orderID = getIntent().getStringExtra("orderID");
            String goods_name=getIntent().getStringExtra("GOODS_NAME");
            String money=getIntent().getStringExtra("PARAMS");
            initPayView(orderID, money, goods_name);
        }

        // The card list is requested on both branches, after the header is filled.
        _presenter.getPayCard();
    }

    @Override
    public void refreshCard(){
        _presenter.getPayCard();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected HopePayOrderConfirmPresenter createPresenter() {
        return new HopePayOrderConfirmPresenter();
    }

    //获取支付链接后的回调
    @Override
    public void codePayParams(String payUrl) {
        CodePayWebActivity.startFrom(visitActivity(),"订单支付",payUrl);
    }

    @Override
    protected void onRetryClick() {
    }


    //阿里支付返回结果状态回调
    @Override
    public void aLiPayResult(String resultCode,String resultSign) {
        // 9000 starts a status query using the stored serial number; 6001 and 8000 only show a
        // toast, and any other code is ignored.
        if (TextUtils.equals("9000", resultCode)) {
            //查询支付状态
            checkPayStatus();
        } else if (TextUtils.equals("6001", resultCode)) {
            toastMsg("支付取消");
        } else if (TextUtils.equals("8000", resultCode)) {
            toastMsg("支付异常");
        }
    }


    //第三方请求订单状态刷新的回调
    @Override
    public void refreshOrderPayStatus(boolean status) {
        // The order change is posted before either outcome; both branches then open the result
        // screen and finish, differing only in the state they pass.
        RxBus.post(new OrderStatusChangedEvent(1,orderID));
        if (status) {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYSUCCESS,mOrderEnum);
            finish();
        } else {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYINHAND,mOrderEnum);
            finish();
        }
    }

    @Override
    public void provideWeChatParams(YLPayOrderResponse response) {
        // A response whose status is false leaves thpinfo unchanged and opens no dialog.
        if(response.status){
            thpinfo=response.result.thpinfo;
            initInputDialog();
        }
    }

    @Override
    public void provideSerialNumber(String serialnumber) {
        serial_number=serialnumber;
    }


    @Override
    public void checkPayStatus() {
        // Passes serial_number as it stands, so if provideSerialNumber has not run yet the
        // presenter receives null.
        _presenter.checkPayStatus(serial_number);
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void getPayOrderConfirm(String orderId,String money, String name) {
        initPayView(orderId, money, name);
    }


    private void initPayView(String orderId, String money, String goods_name) {
        // Restores the content view, in case displayErrorPage had replaced it with the network
        // error view.
        statusLayoutManager.showContent();
        tv_order_num.setText(orderId);
        realMoney = money;
        // mall_cost is a format string with one slot, which is filled with the amount text as
        // given.
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost), realMoney));
        goodsName.setText(goods_name);
        // Called last, so the payment mode follows the amount that was just stored.
        initZeroPay(realMoney);
    }


    /**
     * 0元支付的按钮逻辑
     */
    private void initZeroPay(String money) {
        // Only a converted value of exactly 0 opens zero payment; any other value, such as 0.01,
        // keeps card payment.
        if (0F == DataConverter.toFloat(money))
            openZeroPay();
        else
            closeZeroPay();
    }

    @Override
    public void getpayMentError(String response) {
        toastMsg(response);
    }

    public Activity getActivity() {
        return HopePayOrderConfirmActivity.this;
    }


    public void displayPayMentDialog() {
        // Built only once; the left button finishes the screen, and the right button only
        // dismisses the dialog.
        if (dialog == null) {
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("订单会为您保留，可在“我的订单”中进行支付").title("您确定要放弃支付吗？").leftButtonText("确定放弃")
                    .rightButtonText("继续支付")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            finish();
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
        }
        dialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false marks the key-up as unhandled, and the superclass method is not called.
        return false;
    }

    //支付状态待确认时的提示弹框，关闭后结束页面
    public void displayErrorStateDialog() {
        // Built anew on every call; both the button and any dismissal finish the screen, and only
        // the button also posts a FinishEvent with TAG.
        SimpleTipDialog errorDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("支付成功,请稍候去我的订单查看订单状态")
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
                        RxBus.post(new FinishEvent(TAG));
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                }).create();
        errorDialog.show();
    }

    @OnClick({R.id.weChatPay})
    public void onClickView(View view) {
        // weChatPay is the only ID with a case here, so a tap selects card payment and ticks its
        // checkbox.
        switch (view.getId()){
            case R.id.weChatPay:
                payType=PayType.WeChatPay;
                weChatChecker.setChecked(true);
                break;
        }
    }

    /**
     * Hides the card row, the card list and the add-card row, and makes weChatPay unclickable, so
     * payType stays ZeroPay until closeZeroPay runs.
     */
    public void openZeroPay() {
        payType = PayType.ZeroPay;
        zeroPay.setVisibility(View.VISIBLE);
        weChatPay.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        addNewCard.setVisibility(View.GONE);
        weChatPay.setClickable(false);
        zeroChecker.setChecked(true);
        weChatChecker.setChecked(false);
    }

    /**
     * Reverses openZeroPay, making card payment the selected route again with its list and
     * add-card row visible.
     */
    public void closeZeroPay() {
        payType = PayType.WeChatPay;
        weChatChecker.setChecked(true);
        zeroPay.setVisibility(View.GONE);
        addNewCard.setVisibility(View.VISIBLE);
        weChatPay.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        weChatPay.setClickable(true);
        zeroChecker.setChecked(false);
    }

    @Override
    public void onItemClickListener(int pos, List<PayCardResponse.ResultBean.PayCard> mCards){
        // Sets isSelect on the tapped index and clears it on every other card; a pos outside the
        // list clears all flags but leaves current unchanged.
        for(int i = 0;i<mCards.size();i++){
            if(i==pos){
                 current=mCards.get(i);
                mCards.get(i).isSelect=true;
            }else{
                mCards.get(i).isSelect=false;
            }
        }
        // The whole list is refreshed, since a tap can change the flag on any row.
        payCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void providePayCard(List<PayCardResponse.ResultBean.PayCard> cards) {
        // Drops the earlier selection, because it came from the previous list; until the user taps
        // again, card payment asks for a card.
        current = null;
        this.cards=cards;
        payCardAdapter.notifyAdapter(cards);
        payCardAdapter.refresh(cards);
    }

    private void initInputDialog(){
        // The dialog shows the amount; thpinfo and current must already be set, because confirm
        // sends both.
        inputDialog=new InputDialog(this,realMoney);
        inputDialog.setOnCenterItemClickListener(new InputDialog.OnCenterItemClickListener() {
            @Override
            public void OnSureClick(String count) {
                // An entry that is empty or not exactly six characters long only shows a toast and
                // leaves the dialog open.
                if(!TextUtils.isEmpty(count)&&count.length()==6){
                    _presenter.payQuickConfirm(orderID,count,thpinfo,current.agreeid);
                    inputDialog.dismiss();
                } else {
                    toastMsg("请输入6位验证码");
                }
            }

            @Override
            public void OnCancelClick() {

            }
        });
        inputDialog.show();
    }


    public enum PayType {

        /**
         * Each route keeps a fixed string code that getCode returns unchanged.
         */
        WeChatPay("4"), ZeroPay("3"), NoCheck("1");

        private String code;

        PayType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Tells initView which response type is stored under PAYMENT, and is passed on to the result
     * screen.
     */
    public enum OrderEnum {
        //套餐订单
        MemberPackage,
        //课程订单
        ClassOrder
    }

}

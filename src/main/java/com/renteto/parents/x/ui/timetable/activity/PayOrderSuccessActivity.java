/*
 * Shows the result screen after an order is paid. startFrom packs an order id, an amount, a status
 * type and an OrderEnum into the Intent, and onViewCreated reads them back to choose the status
 * text, the icon and whether the order-detail link shows. Each time the screen opens it posts a
 * FinishEvent carrying this class's TAG on RxBus. Both buttons close the screen, and the detail
 * link first opens the paid-orders list.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.timetable.presenter.PayOrderSuccessPresenter;
import com.renteto.parents.x.ui.timetable.view.PayOrderSuccessView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 订单支付成功，结果页
 */
public class PayOrderSuccessActivity extends BaseMvpActivity<PayOrderSuccessView, PayOrderSuccessPresenter> implements PayOrderSuccessView {
	public static final String TAG = "PayOrderSuccessActivity";

	/**
	 * These two strings are the activityType values callers pass. Only PAYSUCCESS is tested, so
	 * PAYINHAND or any other value, null included, shows the processing state.
	 */
	public static String PAYSUCCESS = "PAYSUCCESS";
	public static String PAYINHAND = "PAYINHAND";

	/**
	 * mOrderEnum goes in as a Serializable through a Bundle merged into the Intent, next to the
	 * three string extras that onViewCreated reads back by the same keys.
	 */
	public static void startFrom(Activity context, String orderID, String real_count, String activityType, HopePayOrderConfirmActivity.OrderEnum mOrderEnum) {
		Intent intent = new Intent(context, PayOrderSuccessActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ORDERENUM", mOrderEnum);
		intent.putExtra("orderID", orderID);
		intent.putExtra("realAmount", real_count);
		intent.putExtra("activityType", activityType);
		intent.putExtras(bundle);
		LauncherManager.launcher.launch(context, intent);
	}

	@Bind(R.id.payCoins)
	TextView payCoins;//实付价格

	@Bind(R.id.browserOrderDetail)
	TextView browserOrderDetail;
	@Bind(R.id.tvStatus)
	TextView tvStatus;
	@Bind(R.id.tvInHand)
	TextView tvInHand;
	@Bind(R.id.ivOrderStatus)
	ImageView ivOrderStatus;
	/**
	 * 订单类型
	 */
	private HopePayOrderConfirmActivity.OrderEnum mOrderEnum;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_order_success;
	}

	@Override
	protected void onViewCreated() {

		// The order screens pass no ORDERENUM; their orders are class orders.
		mOrderEnum = (HopePayOrderConfirmActivity.OrderEnum) getIntent().getExtras().getSerializable("ORDERENUM");
		if (mOrderEnum == null) mOrderEnum = HopePayOrderConfirmActivity.OrderEnum.ClassOrder;
		String orderID = getIntent().getStringExtra("orderID");

		String realAmount = getIntent().getStringExtra("realAmount");
		String activityType = getIntent().getStringExtra("activityType");
		// Posted every time the screen opens, with this screen's TAG as the event's argument,
		// before any view is set up.
		RxBus.post(new FinishEvent(TAG));
		// Only MemberPackage hides the order-detail link. ClassOrder, which a missing extra falls
		// back to, shows it, and any other enum value keeps the visibility set in the layout.
		switch (mOrderEnum) {
			case MemberPackage:
				browserOrderDetail.setVisibility(View.GONE);
				break;
			case ClassOrder:
				browserOrderDetail.setVisibility(View.VISIBLE);
				break;
		}

		if (PAYSUCCESS.equals(activityType)) {//支付成功显示实付价格
			tvStatus.setText("支付成功!");
			payCoins.setVisibility(View.VISIBLE);
			// realAmount is formatted by DataConverter.toFloatString with DotBit.BIT_2 and
			// appended after the label.
			payCoins.setText("实付金额 " + DataConverter.toFloatString(realAmount, DataConverter.DotBit.BIT_2));
		} else {//订单处理中状态
			tvStatus.setText("订单处理中!");
			// Only this branch changes the status icon; the success branch keeps the image from
			// the layout.
			ivOrderStatus.setImageResource(R.mipmap.ic_pay_inhand);
			tvInHand.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Both buttons close this screen with finish, and the detail link first opens
	 * PaiedOrdersActivity with 1 as its argument.
	 */
	@OnClick({R.id.comeBackMain, R.id.browserOrderDetail})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.browserOrderDetail:
				PaiedOrdersActivity.startFrom(visitActivity(), 1);
				finish();
				break;
			case R.id.comeBackMain:
				finish();
				break;
		}
	}


	@Override
	protected PayOrderSuccessPresenter createPresenter() {
		return new PayOrderSuccessPresenter();
	}

	/**
	 * Returns TAG, the same string posted in the FinishEvent when the screen opens.
	 */
	@Override
	public String host() {
		return PayOrderSuccessActivity.TAG;
	}

}

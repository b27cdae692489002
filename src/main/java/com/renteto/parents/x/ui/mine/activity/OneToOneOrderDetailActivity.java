/*
 * Shows the detail of one order, loaded from the order id and integer order type that start places
 * in the launching intent. onViewCreated reads both extras, asks the presenter to load the order
 * and registers the tap handler on cellLayout, so the bound views must already be in place when it
 * runs. The presenter answers through showRollingOrderDetail, showFullTimeOrderDetail,
 * showOrderDetail or showErrorPage. Each show method maps the numeric status to a label and banner
 * image, then fills the remaining views. ordreId and orderType are reused for retry, and
 * courses_id, written by whichever show method ran last, is what a tap on cellLayout sends to the
 * web detail page.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.OneToOneOrderDetailPresenter;
import com.renteto.parents.x.ui.mine.view.OneToOneOrderDetailView;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsWebActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：一对一订单详情的页面， 根据在订单界面传过来的 orderId 和 orderType 来加载页面
 */
public class OneToOneOrderDetailActivity extends BaseMvpStatusActivity<OneToOneOrderDetailView, OneToOneOrderDetailPresenter> implements OneToOneOrderDetailView {

    /**
     * Both keys are written by start and read back in onViewCreated, so the two sides stay
     * consistent only while they use these constants.
     */
    public static final String ORDERID = "orderId";
    public static final String ORDERTYPE = "order_type";
    enum OrderType {
        close,
        cancle,
        ok,
        waite
    }

    /**
     * Bound fields are assigned directly by the generated ViewBinder in the same package, so they
     * cannot be made private.
     */
    @Bind(R.id.one_to_one_title)
    TextView title;
    @Bind(R.id.jie)
    TextView jie;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.shouKeModel)
    TextView shouKeModel;
    @Bind(R.id.gouMaiKeShi)
    TextView gouMaiKeShi;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.order_num)
    TextView order_num;
    @Bind(R.id.order_time)
    TextView order_time;
    @Bind(R.id.order_type)
    TextView order_type;

    @Bind(R.id.jiaoYiState)
    TextView jiaoYiState;
    @Bind(R.id.jiaoYiBG)
    ImageView jiaoYiBG;
    @Bind(R.id.cancelTime)
    TextView cancelTime;
    @Bind(R.id.cellLayout)
    FrameLayout cellLayout;
    @Bind(R.id.campus)
    TextView campus;
    @Bind(R.id.child)
    TextView child;
    /**
     * viewLine and cancelTime are made visible only in the cancelled branch of each show method,
     * and no code in this class hides them again.
     */
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.ivOtoTips)
    ImageView ivOtoTips;

    /**
     * Kept so onRetryClick can repeat the same request.
     */
    private String ordreId;
    /**
     * Falls back to 1 when the intent has no type extra, and is compared against the Constants
     * order types to choose labels and to decide whether a tap opens the web page.
     */
    private int orderType;
    /**
     * Empty until a show method runs; rolling and full-time orders store their order_id here,
     * while one-to-one orders store the commodity's courses_id.
     */
    private String courses_id;

    /**
     * Holds the first commodity of the last order shown by showOrderDetail.
     */
    private OtoOrderDetailsResponse.ResultBean.DataBean.SubGoodsBean response;

    @Override
    protected OneToOneOrderDetailPresenter createPresenter() {
        return new OneToOneOrderDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Both extras must be read before the presenter call below, which uses them.
        ordreId = getIntent().getStringExtra(ORDERID);
        orderType = getIntent().getIntExtra(ORDERTYPE, 1);
        _presenter.getOrderDetails(ordreId, orderType);

        //跳转一对一详情
        cellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the order type is the one-to-one type, so other order
                // types never open the web page.
                if (Constants.OrderType.OtoType.getClassType() == orderType) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Sends a JSON string of the form {"oto_id": value}. If building it
                        // throws, the exception is only printed and no page opens.
                        jsonObject.put("oto_id", courses_id);
                        OneToOneDetailsWebActivity.startFrom(visitActivity(), jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_to_one_order_detail;
    }

    /**
     * 显示周期卡的状态
     */
    @Override
    public void showRollingOrderDetail(RollingDetailsResponse.RollingDetails rollingDetails) {
        // Swaps the status layout to the content view before the fields are filled.
        statusLayoutManager.showContent();
        // Statuses 1 and 5 share the success label and icon, 3 and 6 share the closed ones, 2 has
        // its own, and 4 also writes the cancel text; any other value leaves the label and icon as
        // they were.
        switch (rollingDetails.status) {
            case 1:
            case 5://交易成功
                jiaoYiState.setText("交易成功");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_ok);
                break;
            case 2://待付款
                jiaoYiState.setText("待付款");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_waite);
                break;
            case 3:
            case 6://交易关闭
                jiaoYiState.setText("交易关闭");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_close);
                break;
            case 4://已取消
                StringBuffer sb = new StringBuffer();
                // Only a cancel_type of exactly "1" picks the first message. Any other value,
                // including null, picks the timeout message; for example, "2" produces the timeout
                // line followed by the cancel time.
                if ("1".equals(rollingDetails.cancel_type)) {
                    sb.append("订单已取消\n");
                } else {
                    sb.append("超时已取消\n");
                }
                sb.append("取消时间  " + rollingDetails.modified);
                cancelTime.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                cancelTime.setText(sb.toString());
                jiaoYiState.setText("交易取消");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_cancle);
                break;
        }
        title.setText(rollingDetails.course_name);
        // Here the order_id, not a course id, becomes the value sent when cellLayout is tapped.
        courses_id = rollingDetails.order_id;
        // Placeholder and error image are both oto_default, so a missing or failed photo still
        // shows the default picture.
        GlideUtil.load(ParentApplication.getContext(), rollingDetails.photo, image, new RequestOptions().placeholder(R.mipmap.oto_default).error(R.mipmap.oto_default));
        shouKeModel.setVisibility(View.GONE);
        // The unit-price and hour strings depend on the order type; if the type matches neither
        // constant, both views keep their layout text.
        if (Constants.OrderType.OtoType.getClassType() == orderType) {
            jie.setText(getString(R.string.one_to_one_jie, rollingDetails.unit_price));
            gouMaiKeShi.setText(getString(R.string.text_goumaikeshi_show, rollingDetails.buy_class_hour));
        } else if (Constants.OrderType.RollingType.getClassType() == orderType) {
            jie.setText(getString(R.string.rolling_keshi, rollingDetails.unit_price));
            gouMaiKeShi.setText(getString(R.string.text_buyrolling_show, rollingDetails.buy_class_hour));
        }
        // Amount, trade number, creation time and payment method are each formatted through a
        // string resource that takes one argument.
        money.setText(getString(R.string.mall_cost, rollingDetails.real_amount));
        order_num.setText(getString(R.string.order_trade_number, rollingDetails.trade_no));
        order_time.setText(getString(R.string.order_create_date, rollingDetails.created));
        order_type.setText(getString(R.string.order_pay_method, rollingDetails.payment_method));
        campus.setText("上课校区：" + rollingDetails.campus_name);
        child.setText("上课孩子：" + rollingDetails.student_name);
    }


    @Override
    public void showFullTimeOrderDetail(FullTimeOrderDetailsResponse.FullTimeOrderDetail data) {
        // Uses the same status mapping as showRollingOrderDetail, but hides both shouKeModel and
        // jie, leaving only the purchased-hours text.
        statusLayoutManager.showContent();
        switch (data.status) {
            case 1:
            case 5://交易成功
                jiaoYiState.setText("交易成功");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_ok);
                break;
            case 2://待付款
                jiaoYiState.setText("待付款");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_waite);
                break;
            case 3:
            case 6://交易关闭
                jiaoYiState.setText("交易关闭");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_close);
                break;
            case 4://已取消
                StringBuffer sb = new StringBuffer();
                if ("1".equals(data.cancel_type)) {
                    sb.append("订单已取消\n");
                } else {
                    sb.append("超时已取消\n");
                }
                sb.append("取消时间  " + data.modified);
                cancelTime.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                cancelTime.setText(sb.toString());
                jiaoYiState.setText("交易取消");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_cancle);
                break;
        }
        title.setText(data.course_name);
        // As in the rolling case, order_id is stored for the tap handler.
        courses_id = data.order_id;
        GlideUtil.load(ParentApplication.getContext(), data.photo, image, new RequestOptions().placeholder(R.mipmap.oto_default).error(R.mipmap.oto_default));
        shouKeModel.setVisibility(View.GONE);
        jie.setVisibility(View.GONE);
        gouMaiKeShi.setText(getString(R.string.text_goumaikeshi_show, data.buy_class_hour));
        money.setText(getString(R.string.mall_cost, data.real_amount));
        order_num.setText(getString(R.string.order_trade_number, data.trade_no));
        order_time.setText(getString(R.string.order_create_date, data.created));
        order_type.setText(getString(R.string.order_pay_method, data.payment_method));
        campus.setText("上课校区：" + data.campus_name);
        child.setText("上课孩子：" + data.student_name);
    }


    /**
     * 显示订单详情
     */
    @Override
    public void showOrderDetail(OtoOrderDetailsResponse.ResultBean result) {
        // Status comes from result.order, while the course fields below come from the order's
        // first commodity.
        statusLayoutManager.showContent();
        switch (result.order.status) {
            case 1:
            case 5://交易成功
                jiaoYiState.setText("交易成功");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_ok);
                break;
            case 2://待付款
                jiaoYiState.setText("待付款");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_waite);
                break;
            case 3:
            case 6://交易关闭
                jiaoYiState.setText("交易关闭");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_close);
                break;
            case 4://已取消
                StringBuffer sb = new StringBuffer();
                if ("1".equals(result.order.cancel_type)) {
                    sb.append("订单已取消\n");
                } else {
                    sb.append("超时已取消\n");
                }
                sb.append("取消时间  " + result.order.modified);
                cancelTime.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                cancelTime.setText(sb.toString());
                jiaoYiState.setText("交易取消");
                jiaoYiBG.setImageResource(R.mipmap.one_to_one_order_cancle);
                break;
        }
        // Only the first commodity is shown, and get(0) throws if the commodity list is empty.
        response = result.order.commodity.get(0);
        // ivOtoTips is shown only for this kind of order; the other show methods leave it as the
        // layout set it.
        ivOtoTips.setVisibility(View.VISIBLE);
        title.setText(response.name);
        courses_id = response.courses_id;
        // Always uses the one-to-one unit-price string, whatever orderType holds.
        jie.setText(getString(R.string.one_to_one_jie, response.unit_price));
        GlideUtil.load(ParentApplication.getContext(), response.photo, image, new RequestOptions().placeholder(R.mipmap.oto_default).error(R.mipmap.oto_default));
        shouKeModel.setText(getString(R.string.text_shoukemoshi_show, response.student_num));
        gouMaiKeShi.setText(getString(R.string.text_goumaikeshi_show, response.buy_class_hour));
        // The amount comes from the commodity, but the trade number, creation time and pay_type
        // come from the order itself.
        money.setText(getString(R.string.mall_cost, response.real_amount));
        order_num.setText(getString(R.string.order_trade_number, result.order.trade_no));
        order_time.setText(getString(R.string.order_create_date, result.order.created));
        order_type.setText(getString(R.string.order_pay_method, result.order.pay_type));
        campus.setText("上课校区：" + response.campus_name);
        child.setText("上课孩子：" + response.student_name);
    }

    @Override
    public void showErrorPage() {
        // Shows the network error layout, whose retry action reaches onRetryClick.
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("订单详情");
    }

    @Override
    protected void onRetryClick() {
        // Repeats the first request with the id and type read in onViewCreated.
        _presenter.getOrderDetails(ordreId, orderType);
    }

    /**
     * The order type passed here is the value later compared against the Constants order types, so
     * callers must use those values.
     */
    public static void start(Activity context, String orderId, int order_type) {
        Intent intents = new Intent(context, OneToOneOrderDetailActivity.class);
        intents.putExtra(ORDERID, orderId);
        intents.putExtra(ORDERTYPE, order_type);
        // The intent is launched through LauncherManager rather than startActivity.
        LauncherManager.launcher.launch(context, intents);
    }
}

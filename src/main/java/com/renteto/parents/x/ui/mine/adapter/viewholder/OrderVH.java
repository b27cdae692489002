/*
 * Binds one parent order to a list row: a total line, a nested list of sub-orders, and one of
 * several panels (paying, paid or commentable, cancelled) chosen by the order's status, with
 * buttons that forward to a ParentOrdersAdapter.OrderActions callback. Callers use the
 * four-argument bind, which runs the basic bind, stores the callback, derives a title from
 * signup_type and then picks a status handler. Because rows are recycled, every status handler
 * sets each panel's visibility itself and either starts or stops the pay timer. The paying
 * countdown subtracts the shared TimeElapseBuffer clock, which counts time since it was last
 * started.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ParentOrdersAdapter;
import com.renteto.parents.x.ui.mine.adapter.ParentSubOrdersAdapter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderVH extends SimpleViewHolder<ParentOrdersResponse.Result.ParentOrder> {

    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.totalCoinsTag)
    TextView totalCoinsTag;
    @Bind(R.id.totalCoins)
    TextView totalCoins;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.pay)
    CountDownTimerView pay;
    @Bind(R.id.paying)
    LinearLayout paying;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.payedVRetracted)
    LinearLayout payedVRetracted;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.canceled)
    LinearLayout canceled;

    /**
     * Kept across binds only on API 23 and below, where the same adapter is refreshed; on newer
     * versions it is replaced on each bind.
     */
    private ParentSubOrdersAdapter subOrdersAdapter;
    private static final String TAG = "OrderVH";



    public OrderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Read at click time by the listeners set in bind(order, position), so the callback stored
     * afterwards by the four-argument bind still reaches them; null until that bind runs.
     */
    private ParentOrdersAdapter.OrderActions action;

    @Override
    public void bind(final ParentOrdersResponse.Result.ParentOrder order, int position) {
        createTime.setText("校区：" + order.campus_name);
        //报名类型（1报名, 2转班, 3升班, 4转校, 5续费）,如果为空不显示
        ViewUtils.setVisible(status, !TextUtils.isEmpty(order.signup_type));
        createTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored for orders without a campus id or before any callback is
                // stored.
                if (TextUtils.isEmpty(order.campus_id)) return;
                if (action != null)
                    action.onCampusActivityStart(order.campus_id);
            }
        });
        // On API 23 and below the first adapter is kept and refreshed with order.sub; above that,
        // every bind builds a new adapter for order.sub.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (subOrdersAdapter == null) {
                subOrdersAdapter = new ParentSubOrdersAdapter(order.sub);
                orders.setAdapter(subOrdersAdapter);
            } else {
                subOrdersAdapter.refresh(order.sub);
            }
        } else {
            subOrdersAdapter = new ParentSubOrdersAdapter(order.sub);
            orders.setAdapter(subOrdersAdapter);
        }
        // With is_pay_back equal to 1 the row shows pay_back_amount under the make-up label; any
        // other value shows real_amount as the total. The pay button in paying() picks the amount
        // with the same test.
        if (1 == order.is_pay_back) {
            totalCoinsTag.setText("需补缴:");
            totalCoins.setText("￥" + order.pay_back_amount);
        } else {
            totalCoinsTag.setText("合计:");
            totalCoins.setText("￥" + order.real_amount);
        }
    }

    /**
     * 在线订单是否可以评论
     */
    public boolean canComment(ParentOrdersResponse.Result.ParentOrder order) {
        boolean isCommnet = false;
        // Only course-type orders can return true, and only when some sub_goods entry has
        // is_finished "1". The one-to-one, rolling and full-time types, like any other type, yield
        // false.
        if (Constants.OrderType.CourseType.getClassType() == order.order_type) {
            // 课程
            if (order.sub_goods == null) return false;
            for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : order.sub_goods) {
                if ("1".equals(subOrder.is_finished)) {
                    isCommnet = true;
                    break;
                }
            }
        } else if (Constants.OrderType.OtoType.getClassType() == order.order_type
                || Constants.OrderType.RollingType.getClassType() == order.order_type
                || Constants.OrderType.FullTimeClassType.getClassType() == order.order_type) {
            // 一对一、滚动课程、全时段
            isCommnet = false;
        }
        return isCommnet;
    }


    /**
     * The entry point for callers. The callback is stored right after the basic bind, before any
     * status handler attaches listeners that capture it.
     */
    public void bind(final ParentOrdersResponse.Result.ParentOrder order, int position, int orderTimeOut, ParentOrdersAdapter.OrderActions actions) {
        bind(order, position);
        action = actions;

        //条目点击
        orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on any sub-order opens the whole order's detail, using the order id and
                // type rather than the tapped entry.
                action.onOrderDetail(order.order_id, order.order_type);
            }
        });
        String msgTitle = null;
        // Codes 1 to 5 map to a title; any other value leaves msgTitle null. For code 1 the
        // purchased layout is applied here, and the status switch below then applies its own
        // handler on top of it.
        switch (DataConverter.toInt(order.signup_type)) {//报名类型（1报名, 2转班, 3升班, 4转校, 5续费）
            case 1:
                msgTitle = "新报";
                Successed(order, action, msgTitle);
                break;
            case 2:
                msgTitle = "转班";
                break;
            case 3:
                msgTitle = "升班";
                break;
            case 4:
                msgTitle = "转校";
                break;
            case 5:
                msgTitle = "续费";
                break;
        }
        // Status codes 1, 3 and 5 show the purchased layout, 2 the countdown, 4 the cancelled
        // panel and 6 the closed one. Any other code runs no handler, leaving the panels and timer
        // as the previous order bound to this row set them.
        switch (DataConverter.toInt(order.status)) {
            case 1:
                Successed(order, action, msgTitle);
                break;
            case 2:
                paying(order, orderTimeOut, action, msgTitle);
                break;
            case 3:
                Successed(order, action, msgTitle);
                break;
            case 4:
                canceled(order, action, msgTitle);
                break;
            case 5:
                Successed(order, action, msgTitle);
                break;
            case 6:
                Closed(order, action, msgTitle);
                break;
        }
    }



    /**
     * 等待付款
     */
    private void paying(final ParentOrdersResponse.Result.ParentOrder order, int orderTimeOut, final ParentOrdersAdapter.OrderActions actions, String msgTitle) {
        status.setText(msgTitle);
        // Gives the title tag a rounded solid background. Successed builds the same drawable,
        // while canceled and Closed keep whatever background the tag last had.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0), DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0))
                .setSolidColor(Color.parseColor("#00b38a"))
                .build();
        status.setBackground(drawable);
        paying.setVisibility(View.VISIBLE);

        payedVRetracted.setVisibility(View.GONE);
        canceled.setVisibility(View.GONE);
        // The cancel button is shown only when is_pay_back is 2.
        ViewUtils.setVisible(cancel, 2 == order.is_pay_back);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions != null) {
                    actions.onCancelOrder(order.order_id);
                }
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions != null) {
                    String real_money;
                    if (1 == order.is_pay_back) {
                        real_money = order.pay_back_amount;
                    } else {
                        real_money = order.real_amount;
                    }
                    // Needs at least one entry in order.sub. The first entry's course_name, or its
                    // goods_name when course_name is empty, is passed to onPay as the item name.
                    String s = TextUtils.isEmpty(order.sub.get(0).course_name) ? order.sub.get(0).goods_name : order.sub.get(0).course_name;
                    actions.onPay(order.order_id, order.is_online, order.order_type, real_money, s);
                }
            }
        });
        pay.setText("立即支付");
        // Time left to pay: created plus orderTimeOut minutes, less the server's system_time
        // (seconds) and the time elapsed since the list came (TimeElapseBuffer). When it runs out
        // the row shows the order as cancelled, as the order's details do.
        pay.setCountDownDelegate(new CountDownTimerView.DefaultDelegateImpl() {
            @Override
            public void onStop() {
                // When the countdown ends, the row switches to the cancelled panel with the same
                // title and delete action.
                canceled(order, actions, msgTitle);
            }
        });
        Calendar deadline = Calendar.getInstance();
        deadline.setTime(DateFormatter.format(order.created, DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss));
        deadline.add(Calendar.MINUTE, orderTimeOut);
        // Example: created at 10:00:00 with orderTimeOut 30 gives a 10:30:00 deadline. If
        // system_time is 10:20:00 and the buffer holds 5000 ms, start receives 600000 − 5000 =
        // 595000 ms, about 9 min 55 s.
        pay.start(deadline.getTimeInMillis() - DataConverter.toLong(order.system_time) * 1000 - TimeElapseBuffer.getElapseTime());
    }

    /**
     * 已付款
     */
    private void paid(final ParentOrdersResponse.Result.ParentOrder order, final ParentOrdersAdapter.OrderActions actions) {
        status.setText("已付款");

        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.VISIBLE);
        // Scans sub_goods for a retreat_rule of "1".
        retractEnable(order);

        // The comment button stays disabled unless some sub_goods entry has is_finished "1", and
        // its listener is attached only in that case.
        boolean isCommentEnable = commentEnable(order);
        if (isCommentEnable) {
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actions != null) {
                        actions.onComment(order);
                    }
                }
            });
        }
        comment.setEnabled(isCommentEnable);
    }

    /**
     * 是否可退课
     */
    private boolean retractEnable(ParentOrdersResponse.Result.ParentOrder order) {
        // Returns true at the first sub_goods entry whose retreat_rule is "1"; a null or empty
        // list gives false.
        if (order.sub_goods == null) return false;
        for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : order.sub_goods) {
            if ("1".equals(subOrder.retreat_rule)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否可评价
     */
    private boolean commentEnable(ParentOrdersResponse.Result.ParentOrder order) {
        // The same scan as canComment's course branch but with no order-type check, so an order of
        // any type with a finished entry qualifies.
        if (order.sub_goods == null) return false;
        for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : order.sub_goods) {
            if ("1".equals(subOrder.is_finished)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 订单取消
     */
    private void canceled(final ParentOrdersResponse.Result.ParentOrder order, final ParentOrdersAdapter.OrderActions actions, String msgTitle) {
        // Reached from status 4 and from the paying countdown's onStop. Only the title text is
        // set, so the tag keeps its previous background.
        status.setText(msgTitle);
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.VISIBLE);
        payedVRetracted.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions != null) {
                    actions.onDelete(order.order_id);
                }
            }
        });
    }

    /**
     * 订单失效
     */
    private void Closed(final ParentOrdersResponse.Result.ParentOrder order, final ParentOrdersAdapter.OrderActions actions, String msgTitle) {
        // Unlike canceled, this also shows the paid panel alongside the cancelled one when
        // canComment holds, and it wires the comment button as well as delete.
        status.setText(msgTitle);
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.VISIBLE);
        ViewUtils.setVisible(payedVRetracted, canComment(order));

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions != null) {
                    actions.onComment(order);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions != null) {
                    actions.onDelete(order.order_id);
                }
            }
        });
    }

    /**
     * 处理中
     */
    private void inHand(final ParentOrdersResponse.Result.ParentOrder order, final ParentOrdersAdapter.OrderActions actions) {
        // Sets a fixed title, hides every panel and stops the timer, attaching no listener.
        status.setText("处理中");

        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.GONE);
    }

    /**
     * 已购买
     */
    private void Successed(final ParentOrdersResponse.Result.ParentOrder order, final ParentOrdersAdapter.OrderActions actions, String msgTitle) {
        // The panel holding the comment button is shown only when canComment is true. The button's
        // enabled state is left as it was.
        status.setText(msgTitle);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0), DisplayUtil.dip2px(ParentApplication.getContext(), 20), DisplayUtil.dip2px(ParentApplication.getContext(), 0))
                .setSolidColor(Color.parseColor("#00b38a"))
                .build();
        status.setBackground(drawable);
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        ViewUtils.setVisible(payedVRetracted, canComment(order));


        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actions != null) {
                    actions.onComment(order);
                }
            }
        });
    }

    /**
     * 已退班
     */
    private void exited(final ParentOrdersResponse.Result.ParentOrder order, final ParentOrdersAdapter.OrderActions actions) {
        // Like paid apart from the title and the refund scan: the panel is always shown, and the
        // comment button is enabled only when a sub_goods entry is finished.
        status.setText("已退班");
        paying.setVisibility(View.GONE);
        pay.stopOnly();
        canceled.setVisibility(View.GONE);
        payedVRetracted.setVisibility(View.VISIBLE);

        boolean isCommentEnable = commentEnable(order);
        if (isCommentEnable) {
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actions != null) {
                        actions.onComment(order);
                    }
                }
            });
        }
        comment.setEnabled(isCommentEnable);
    }

    /**
     * A process-wide millisecond counter shared by all rows. start sets it to 0 and a Handler adds
     * 1000 every second, so it grows in whole-second steps: 3000 after three ticks. paying()
     * subtracts it from each countdown.
     */
    public static class TimeElapseBuffer {
        private static final String TAG = "TimeElapseBuffer";
        private static Map<String, Long> buffer;
        private static final Object syncLock = new Object();
        private static Handler handler;
        private static Runnable runnable;

        /**
         * The Handler and map are created once, on the first call, on the calling thread's Looper;
         * the no-argument Handler constructor throws on a thread without one. A repeat call while
         * the key exists does nothing, so no second tick loop is scheduled.
         */
        public static void start() {
            synchronized (syncLock) {
                if (buffer == null) {
                    handler = new Handler();
                    buffer = new HashMap<>();
                }
                if (!buffer.containsKey(TAG)) {
                    buffer.put(TAG, 0L);
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each tick runs on the handler's thread, outside syncLock.
                            for (String s : buffer.keySet()) {
                                buffer.put(s, buffer.get(s) + 1000L);
                            }
                            // Reposts itself, so ticking continues until stop removes the
                            // callback.
                            handler.postDelayed(runnable, 1000L);
                        }
                    };
                    handler.postDelayed(runnable, 1000L);
                }
            }
        }

        /**
         * Resets the counter to 0. stop removes the key, so start re-adds it and schedules a fresh
         * runnable.
         */
        public static void reStart() {
            stop();
            start();
        }

        public static long getElapseTime() {
            // Returns 0 before the first start and after stop, since the map then lacks the key.
            if (buffer != null && buffer.containsKey(TAG)) {
                Logger.BnhLogger.logger.i(TAG, "%s", buffer.get(TAG));
                return buffer.get(TAG);
            }
            Logger.BnhLogger.logger.i(TAG, "0L");
            return 0L;
        }

        /**
         * Cancels pending ticks and empties the map but keeps the handler, which start reuses. The
         * empty catch also absorbs the NullPointerException thrown when stop runs before any
         * start, while handler and buffer are still null.
         */
        public static void stop() {
            try {
                handler.removeCallbacks(runnable);
                buffer.clear();
                runnable = null;
            } catch (Exception e) {
            }

        }
    }
}

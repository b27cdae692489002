/*
 * Shows the parent's orders in a tabbed, pull-to-refresh list and turns user actions into
 * presenter calls or navigation. A tab position, a filter choice or the launch arguments sets a
 * status code in the static RequestOrderStatusHolder, together with the lesson type. Refresh,
 * load-more, delete and cancel all re-read that holder plus the selected child, so the holder must
 * be set before any request. The presenter reports back through the MyOrdersView methods:
 * fillParentOrders, displayEmptyPage, displayErrorPage, displayFilterWindows and the notify
 * callbacks. List rows report their buttons through the actions object, which opens detail,
 * payment, comment and campus screens or confirmation dialogs.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.mine.adapter.ParentOrdersAdapter;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;
import com.renteto.parents.x.ui.mine.presenter.MyOrdersPresenter;
import com.renteto.parents.x.ui.mine.source.RequestOrderStatusHolder;
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.ui.mine.widget.EvaluationCoursesPopupWindow;
import com.renteto.parents.x.ui.mine.widget.OrderStatusFilterPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.MyOrderDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyOrdersActivity extends BaseMvpActivity<MyOrdersView, MyOrdersPresenter> implements MyOrdersView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.tabIndicator)
    TabLayout tabIndicator;
    /**
     * Public constant that host() returns as this activity's host value.
     */
    public static final String FINISHTAG = "PayOrderSuccessActivity";
    private static final String TAG = "MyOrdersActivity";
    private SimpleTipDialog deleteOrderTipDialog;
    private OrderStatusFilterPopupWindow orderStatusFilterPopupWindow;
    private StudentsResponse.Student child;
    private ParentOrdersAdapter ordersAdapter;
    private SimpleTipDialog cancelOrderTipDialog;
    private EvaluationCoursesPopupWindow evaluationCoursesPopupWindow;
    /**
     * Holds the order id awaiting confirmation. The delete dialog and its delegate are built once
     * and reused, so the delegate reads this field instead of capturing the first id it was built
     * with.
     */
    private String tmpDeleteOrderId;
    /**
     * Plays the same role as tmpDeleteOrderId, for the reused cancel dialog.
     */
    private String tmpCancelOrderId;
    private SimpleTipDialog stopEvaluatingTipDialog;
    private SimpleTipDialog stopRetractCourseTipDialog;
    /**
     * Becomes true only after displayFilterWindows receives a non-null child list. Until then a
     * toolbar click loads the children instead of opening the filter window.
     */
    boolean isChildrenLoaded = false;
    private SimpleTipDialog simpleTipDialog;
    /**
     * Takes the arguments as (initPosition, status) but builds Arguments as (status,
     * initPosition), so callers pass the tab index first. When the user is logged in, the
     * Arguments go straight into the intent. Otherwise the same Arguments and this class go to
     * LoginActivity as the target to open after login.
     */
    public static void startFrom(Activity source, int initPosition, int status) {
        Arguments arguments = new Arguments(status, initPosition);
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(source, MyOrdersActivity.class);
            // This key must match the one initViews reads back with getSerializableExtra.
            intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
            source.startActivity(intent);
        } else {
            LoginActivity.Target<Arguments> target = new LoginActivity.Target<>();
            target.arguments = arguments;
            target.target = MyOrdersActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }


    @Override
    protected MyOrdersPresenter createPresenter() {
        return new MyOrdersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    /**
     * Receives button and row callbacks from ParentOrdersAdapter. Each one either navigates or
     * routes through the presenter and the dialogs below.
     */
    private ParentOrdersAdapter.OrderActions actions = new ParentOrdersAdapter.OrderActions() {

        @Override
        public void onOrderDetail(String orderId,int order_type) {
            // Course orders open MyOrderDetailsActivity. Full-time, one-to-one and rolling orders
            // open OneToOneOrderDetailActivity with their type. Any other type does nothing.
            if (Constants.OrderType.CourseType.getClassType() == order_type){
                MyOrderDetailsActivity.startFrom(visitActivity(),orderId);
            }else if (Constants.OrderType.FullTimeClassType.getClassType() == order_type
                    || Constants.OrderType.OtoType.getClassType() == order_type
                    || Constants.OrderType.RollingType.getClassType() == order_type) {
                OneToOneOrderDetailActivity.start(visitActivity(),orderId,order_type);
            }
        }

        @Override
        public void onReferRetractDetail(ParentOrdersResponse.Result.ParentOrder order) {
            _presenter.queryRetractCoursesDetail(order.order_id,order.student_id);
        }

        @Override
        public void onRetractExtraInfo() {
            displayStopRetractCourseTipDialog();
        }

        // Only sub-orders whose is_finished equals "1" can be evaluated. With none, a tip dialog
        // shows. With exactly one, its comment screen opens directly. With several, for example 3,
        // a popup lists them to choose from.
        @Override
        public void onComment(ParentOrdersResponse.Result.ParentOrder order) {
            if (order.sub_goods == null || order.sub_goods.size() == 0) {
                displayStopEvaluatingTipDialog();
                return;
            }
            List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> evaluatingOrder = new ArrayList<>();
            for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : order.sub_goods) {
                if ("1".equals(subOrder.is_finished)) {
                    evaluatingOrder.add(subOrder);
                }
            }
            if (evaluatingOrder.size() == 0) {
                displayStopEvaluatingTipDialog();
                return;
            }
            if (evaluatingOrder.size() == 1) {
                CommentCourseSelectActivity.startFrom(visitActivity(), evaluatingOrder.get(0).sub_order_id);
                return;
            }
            displayEvaluatingCoursesWindow(evaluatingOrder);
        }

        @Override
        public void onDelete(String orderId) {
            displayDeleteOrderTipDialog(orderId);
        }

        @Override
        public void onPay(String orderId, String is_online, int classType,String real_money,String goods_name) {
            // An is_online value of "2" marks an order that cannot be paid in the app, so only the
            // explanatory dialog shows.
            if("2".equals(is_online)) {
                displayErrorStateDialog();
                return;
            }
            // Maps the class type to the string PayOrderConfirmActivity receives: course → "1",
            // one-to-one → "2", rolling → "3", full-time → "4". Any other class type leaves it
            // null.
            String type = null;
            if (Constants.OrderType.CourseType.getClassType() == classType){
                type = "1";
            }else if (Constants.OrderType.OtoType.getClassType() == classType){
                type = "2";
            }else  if (Constants.OrderType.RollingType.getClassType() == classType){
                type = "3";
            }else if (Constants.OrderType.FullTimeClassType.getClassType() == classType){
                type = "4";
            }
            PayOrderConfirmActivity.startFrom(visitActivity(),orderId,false,type);
        }

        @Override
        public void onCancelOrder(String orderId) {
            displayCancelOrderTipDialog(orderId);
        }

        @Override
        public void onRefresh() {
            // Shows the processing dialog before a full refresh with the current status, child and
            // lesson type.
            processingDialog();
            _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
        }

        @Override
        public void onCampusActivityStart(String campusId) {
            CampusDetailActivity.startFrom(visitActivity(), campusId);
        }
    };

    private void initViews() {
        // A missing extra, for example when launched without startFrom, falls back to status 0 at
        // tab 0.
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments == null) {
            arguments = new Arguments(0, 0);
        }
        // Resets the static holder for this screen. It keeps the launch status and clears any
        // lesson type left over from an earlier visit.
        RequestOrderStatusHolder.currentStatus = arguments.status;
        RequestOrderStatusHolder.lessonType = 0;
        // Tabs are added in a fixed order whose positions the listeners below map to status codes.
        // Only the tab whose index equals initPosition is added as selected.
        TabLayout.Tab tab0 = tabIndicator.newTab();
        tab0.setText(R.string.text_order_all);
        tabIndicator.addTab(tab0, 0, arguments.initPosition == 0);
        TabLayout.Tab tab1 = tabIndicator.newTab();
        tab1.setText(R.string.text_order_paying);
        tabIndicator.addTab(tab1, 1, arguments.initPosition == 1);
        TabLayout.Tab tab6 = tabIndicator.newTab();
        tab6.setText(R.string.text_order_evaluating);
        tabIndicator.addTab(tab6, 2, arguments.initPosition == 2);
        TabLayout.Tab tab2 = tabIndicator.newTab();
        tab2.setText(R.string.text_order_paid);
        tabIndicator.addTab(tab2, 3, arguments.initPosition == 3);
        TabLayout.Tab tab3 = tabIndicator.newTab();
        tab3.setText(R.string.text_order_canceled);
        tabIndicator.addTab(tab3, 4, arguments.initPosition == 4);
        tabIndicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int newStatus = RequestOrderStatusHolder.currentStatus;
                // Tab position to status: 0 → 0, 1 → 2, 2 → 7, 3 → 1, 4 → 4. For example, picking
                // tab 2 loads status 7. An unknown position keeps the current status.
                switch (tab.getPosition()) {
                    case 0:
                        newStatus = 0;
                        break;
                    case 1:
                        newStatus = 2;
                        break;
                    case 4:
                        newStatus = 4;
                        break;
                    case 3:
                        newStatus = 1;
                        break;
                    case 2:
                        newStatus = 7;
                        break;
                }
                RequestOrderStatusHolder.currentStatus = newStatus;
                _presenter.loadOrders(newStatus, child, RequestOrderStatusHolder.lessonType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting uses the same position-to-status mapping as selection. It also moves
                // the indicator back onto the tab and forces a refresh with the processing dialog
                // rather than a plain load.
                int newStatus = RequestOrderStatusHolder.currentStatus;
                switch (tab.getPosition()) {
                    case 0:
                        newStatus = 0;
                        tabIndicator.setScrollPosition(0,0f,true);
                        break;
                    case 1:
                        newStatus = 2;
                        tabIndicator.setScrollPosition(1,0f,true);
                        break;
                    case 2:
                        newStatus = 7;
                        tabIndicator.setScrollPosition(2,0f,true);
                        break;
                    case 3:
                        newStatus = 1;
                        tabIndicator.setScrollPosition(3,0f,true);
                        break;
                    case 4:
                        newStatus = 4;
                        tabIndicator.setScrollPosition(4,0f,true);
                        break;

                }
                RequestOrderStatusHolder.currentStatus = newStatus;
                processingDialog();
                _presenter.refresh(newStatus, child, RequestOrderStatusHolder.lessonType);
            }
        });
        // Clicks on the toolbar's right text button are throttled. The first click asks the
        // presenter for the children; later clicks reopen the filter window that
        // displayFilterWindows already built.
        addViewSubscription(RxView.clicks(((ToolbarWrapper) toolbar).getRightTextButton())
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!isChildrenLoaded) {
                            _presenter.loadChildren();
                        } else {
                            displayFilterPopupWindow();
                        }
                    }
                }));

        // Pull-to-refresh and load-more both reuse whatever status, child and lesson type the
        // holder and field hold at that moment.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(
                        RequestOrderStatusHolder.currentStatus,
                        child,
                        RequestOrderStatusHolder.lessonType);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
            }
        });
        // Scrolling near the end only puts the swipe layout into its loading-more state instead of
        // calling the presenter directly.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // The first load uses the launch status with no child and lesson type 0, matching the
        // holder reset above.
        _presenter.loadOrders(arguments.status,null,0);
        reflectFieldToReLayout();
    }
    /**
     * 重新计算tablayout的indicator的宽度
     */
    private void reflectFieldToReLayout() {
        // Posting delays the remeasure until the tab layout has been laid out and its tab views
        // have widths.
        tabIndicator.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabIndicator);
            }
        });
    }

    @Override
    public void provideSingatrueInfo(String subOrderId) {
        // Appends the sub-order id as the order_id query parameter to a path on Api.DOMAIN_XIAOHE
        // and opens the result in SignatrueWebActivity.
        String url = Api.DOMAIN_XIAOHE+"view/Argement/argement.html?order_id="+subOrderId;
        Log.d("argement",url);
        SignatrueWebActivity.startFrom(visitActivity(),url);
    }

    /**
     * Called with the loaded children. A null list keeps isChildrenLoaded false, so the next
     * toolbar click loads again. The popup is created on the first call and only refreshed with
     * the new list afterwards.
     */
    @Override
    public void displayFilterWindows(List<StudentsResponse.Student> children) {
        if (children == null) {
            isChildrenLoaded = false;
        } else {
            isChildrenLoaded = true;
        }
        if (orderStatusFilterPopupWindow == null) {
            orderStatusFilterPopupWindow = new OrderStatusFilterPopupWindow(this, children, new OrderStatusFilterPopupWindow.FilterOkDelegate() {
                @Override
                public void onFilter(StudentsResponse.Student child, int status, int selectedLessonType) {
                    RequestOrderStatusHolder.currentStatus = status;
                    RequestOrderStatusHolder.lessonType = selectedLessonType;
                    MyOrdersActivity.this.child = child;
                    switch (status) {
                        case 0:
                            tabIndicator.setScrollPosition(0, 0f, true);
                            break;
                        case 2:
                            tabIndicator.setScrollPosition(1, 0f, true);
                            break;
                        case 4:
                            tabIndicator.setScrollPosition(4, 0f, true);
                            break;
                        case 1:
                            tabIndicator.setScrollPosition(3, 0f, true);
                            break;
                        case 6:
                            tabIndicator.setScrollPosition(0, 0f, true);
                            break;
                        case 8:
                            tabIndicator.setScrollPosition(0, 0f, true);
                            break;
                        case 7:
                            tabIndicator.setScrollPosition(2, 0f, true);
                            break;
                    }
                    processingDialog();
                    _presenter.refresh(status, child, selectedLessonType);
                }
            });
        } else {
            orderStatusFilterPopupWindow.refresh(children);
        }
        displayFilterPopupWindow();
    }

    /**
     * Assumes the popup exists. The only path here with isChildrenLoaded true goes through
     * displayFilterWindows, which creates it.
     */
    private void displayFilterPopupWindow() {
        orderStatusFilterPopupWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * With no adapter yet, or when clear is true, a new adapter replaces the list's contents.
     * Otherwise the page is appended to the existing adapter. The shared timer in
     * OrderVH.TimeElapseBuffer is started on first use and restarted on every later fill, so each
     * fill works from a fresh elapsed-time baseline.
     */
    @Override
    public void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders, int orderTimeOut, boolean clear) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (ordersAdapter == null || clear) {
            if (ordersAdapter == null) {
                OrderVH.TimeElapseBuffer.start();
            }
            if (clear) {
                OrderVH.TimeElapseBuffer.reStart();
            }
            ordersAdapter = new ParentOrdersAdapter(parentOrders, orderTimeOut, actions);
            swipeTarget.setAdapter(ordersAdapter);
        } else {
            OrderVH.TimeElapseBuffer.reStart();
            ordersAdapter.appendRefresh(parentOrders);
        }
    }
        /**
         * Builds a new single-button dialog on each call. It cannot be dismissed by touching
         * outside; the right button closes it.
         */
        public  void displayErrorStateDialog(){
           SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                   .attach(visitActivity())
                   .tipMsg("校区报名的订单不能在APP支付哦~")
                   .title("温馨提示")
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
            dialog.show();
        }

    /**
     * Created once with a callback that closes the popup and opens the comment screen for the
     * picked sub-order. Each call reloads the list before showing it centred over the toolbar.
     */
    private void displayEvaluatingCoursesWindow(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> orders) {
        if (evaluationCoursesPopupWindow == null) {
            evaluationCoursesPopupWindow = new EvaluationCoursesPopupWindow(this, new EvaluationCoursesPopupWindow.Callback() {
                @Override
                public void onEvaluateCourse(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder order) {
                    evaluationCoursesPopupWindow.dismiss();
                    CommentCourseSelectActivity.startFrom(visitActivity(), order.sub_order_id);
                }
            });
        }
        evaluationCoursesPopupWindow.refresh(orders);
        evaluationCoursesPopupWindow.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
    }

    /**
     * Ends both the refresh and load-more indicators, whichever request has finished.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
        switch (RequestOrderStatusHolder.currentStatus) {
            case 4:
                emptyPage.openEmptyPage(R.string.text_empty_order_canceled);
                break;
            case 1:
                emptyPage.openEmptyPage(R.string.text_empty_order_paied);
                break;
            case 7:
                emptyPage.openEmptyPage(R.string.text_empty_order_evaluating);
                break;
            case 2:
                emptyPage.openEmptyPage(R.string.text_empty_order_paying);
                break;
            default:
                emptyPage.openEmptyPage(R.string.text_empty_order_all);
                break;
        }
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_orders, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Records the id first, because the reused delegate reads tmpDeleteOrderId when the user
     * confirms. The dialog itself is built only once.
     */
    private void displayDeleteOrderTipDialog(String orderId) {
        tmpDeleteOrderId = orderId;
        if (deleteOrderTipDialog == null) {
            deleteOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_delete_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_delete))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            _presenter.deleteOrder(tmpDeleteOrderId);
                        }
                    })
                    .create();
        }
        deleteOrderTipDialog.show();
    }

    /**
     * Follows the same pattern as the delete dialog, confirming through tmpCancelOrderId.
     */
    private void displayCancelOrderTipDialog(String orderId) {
        tmpCancelOrderId = orderId;
        if (cancelOrderTipDialog == null) {
            cancelOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            _presenter.cancelOrder(tmpCancelOrderId);
                        }
                    })
                    .create();
        }
        cancelOrderTipDialog.show();
    }

    /**
     * Built on first use and reused afterwards, as a single-button tip with no action on click.
     */
    private void displayStopEvaluatingTipDialog() {
        if (stopEvaluatingTipDialog == null) {
            stopEvaluatingTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_no_audition_course))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        stopEvaluatingTipDialog.show();
    }
    /**
     * Built on first use and reused afterwards, like the evaluating tip above.
     */
    private void displayStopRetractCourseTipDialog() {
        if (stopRetractCourseTipDialog == null) {
            stopRetractCourseTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_no_retract_course_detail_information))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        stopRetractCourseTipDialog.show();
    }

    /**
     * A successful delete or cancel reloads the current filter from the first page with the
     * processing dialog shown.
     */
    @Override
    public void notifyOrderDeleteSuccess() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
    }

    @Override
    public void notifyOrderCancelSuccess() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
    }

    @Override
    public void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> result, String total) {
        // The tip dialog is built once and then shown again on later calls.
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(this)
                    .tipMsg(getString(R.string.tip_retract_course_message))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        simpleTipDialog.show();
    }

    @Override
    public void refreshOrder() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning successfully from the comment screen switches the swipe layout into its
        // refreshing state.
        if (requestCode == Constants.REQUEST_CODE_COMMENT_COURSE &&resultCode == Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }


    @Override
    public String host() {
        return FINISHTAG;
    }

    @Override
    protected void onDestroy() {
        OrderVH.TimeElapseBuffer.stop();
        super.onDestroy();
    }

    /**
     * Carries the launch status and initial tab index through the intent extra or the login
     * hand-off; it is Serializable so it can go into the intent.
     */
    public static class Arguments implements Serializable {
        public int status;
        public int initPosition;

        public Arguments(int status, int initPosition) {
            this.status = status;
            this.initPosition = initPosition;
        }
    }

}

/*
 * Shopping-cart screen that loads the parent's cart through ShopCarDetailPresenter and shows it as
 * an expandable list of campus groups. An extra group at the end collects expired items. Each
 * onResume calls getShopCarDetail. That first runs initLoding to reset the lists and totals, then
 * asks the presenter to load, and the presenter answers through refreshShopCarDetails or
 * displayErrorPage. ShopCarAdapter reports selection, edit and checkout events back through
 * onShopCarListener. Checkout goes through the presenter's verification, which ends in
 * subOrderVerifySuccess or subOrderVerifyError. Deletions finish in editShopCarState, which
 * reloads the cart. initView must run before setListener because setListener uses the adapter that
 * initView creates.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.EditShopcarEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.timetable.adapter.ShopCarAdapter;
import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;
import com.renteto.parents.x.ui.timetable.entity.ShopCarHeadBean;
import com.renteto.parents.x.ui.timetable.listener.OnShopCarListener;
import com.renteto.parents.x.ui.timetable.presenter.ShopCarDetailPresenter;
import com.renteto.parents.x.ui.timetable.view.ShopCarDetailView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.adapter.SimpleAdapter;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;
import com.renteto.parents.x.widget.dialogplus.Holder;
import com.renteto.parents.x.widget.dialogplus.ListHolder;
import com.renteto.parents.x.widget.dialogplus.OnItemClickListener;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseMvpActivity<ShopCarDetailView, ShopCarDetailPresenter> implements ShopCarDetailView {
    /**
     * The view fields are filled by the generated binder before onViewCreated runs, which is why
     * the code here uses them without null checks.
     */
    @Bind(R.id.swipe_target)
    ExpandableListView swipe_target;
    //编辑页面
    @Bind(R.id.tv_shop_car_edit)
    TextView tv_shop_car_edit;

    @Bind(R.id.id_cb_select_all)
    CheckBox id_cb_select_all;
    @Bind(R.id.id_tv_delete_all)
    TextView id_tv_delete_all;
    //    编辑页面底框
    @Bind(R.id.id_ll_normal_all_state)
    LinearLayout id_ll_normal_all_state;
    @Bind(R.id.id_ll_editing_all_state)
    LinearLayout id_ll_editing_all_state;
    @Bind(R.id.id_tv_totalCount_jiesuan)
    TextView id_tv_totalCount_jiesuan;
    @Bind(R.id.id_tv_totalPrice)
    TextView id_tv_totalPrice;
    @Bind(R.id.id_rl_foot)
    RelativeLayout id_rl_foot;

    //    购物车为空的时候
    @Bind(R.id.id_rl_cart_is_empty)
    RelativeLayout id_rl_cart_is_empty;
    @Bind(R.id.id_rl_normal_all_state)
    RelativeLayout id_rl_normal_all_state;
    @Bind(R.id.tv_course_select_count)
    TextView tv_course_select_count;
    @Bind(R.id.tv_course_detail)
    TextView tv_course_detail;

    @Bind(R.id.tv_go_select)
    TextView tv_go_select;
    //显示错误页面提示
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;

    /**
     * The merchant-choice dialog, built once by showMerchantOrderDialog and reused for later
     * checkouts. initLoding dismisses it when the cart reloads.
     */
    private DialogPlus dialog;

    /**
     * Created in initView. Both setListener and every adapter call here depend on initView having
     * run first.
     */
    private ShopCarAdapter shopCarAdapter;

    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * IDs of the expired sub-goods found in the last loaded cart. The field is assigned only when
     * refreshShopCarDetails receives a non-null result.
     */
    private List<String> overdueListIds;
    private boolean hasGoods = false;
    //    父布局适配器数据集合
    List<Map<String, Object>> parentMapList = new ArrayList<>();
    //    子布局适配器数据集合
    List<List<Map<String, Object>>> childMapList_list = new ArrayList<>();

    /**
     * 从指定Activity来到这里
     *
     * @param context
     */
    public static void startFrom(Activity context) {
        // A logged-in user opens the cart directly. Otherwise the login screen opens, with this
        // class passed as its target.
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(context, ShopCarActivity.class);
            LauncherManager.launcher.launch(context, intent);
        } else {
            LoginActivity.Target<String> targetDefault = new LoginActivity.Target<>();
            targetDefault.target = ShopCarActivity.class;
            LoginActivity.startFrom(context, targetDefault);
        }

    }

    /**
     * Sub-goods IDs sent for verification when the checkout covers only one merchant.
     */
    private List<String> selectSubOrderList = new ArrayList<>();
    private SimpleAdapter adapter;
    private Holder holder;
    /**
     * The merchant list behind the open merchant dialog, replaced on every multi-merchant
     * checkout. The dialog's submit callback indexes into it by position.
     */
    private List<MerchantOrderEntity> currentMerchantOrderList;
    /**
     * Callbacks from ShopCarAdapter that translate list events into footer updates, navigation and
     * presenter calls.
     */
    private OnShopCarListener onShopCarListener = new OnShopCarListener() {
        @Override
        public void onCheckedBoxNeedChange(boolean allParentIsChecked) {
            // The adapter works out whether every group is checked, and the footer checkbox simply
            // mirrors that.
            id_cb_select_all.setChecked(allParentIsChecked);
        }

        @Override
        public void onCampusClick(String campusId) {
            CampusDetailActivity.startFrom(visitActivity(), campusId);

        }

        @Override
        public void subOrder(final List<MerchantOrderEntity> merchantOrderList, List<String> repeatCourses) {
            // A non-empty repeatCourses list blocks checkout. Each name is formatted with the
            // course_name string, the names are joined, and an expired-course notice is shown
            // instead of placing the order.
            if (!repeatCourses.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (String courseName : repeatCourses) {
                    sb.append(getString(R.string.course_name, courseName));
                }
                sb.append("已失效，暂不能报名，请重新选择");
                displayErrorStateDialog(sb.toString());
            } else {
                if (merchantOrderList.size() > 0) {
                    // With exactly one merchant the order can go straight to verification. With
                    // two or more, the user first picks which merchant's order to submit.
                    if (merchantOrderList.size() == 1) {
                        MerchantOrderEntity merchantOrderEntity = merchantOrderList.get(0);
                        ShopCarActivity.this.selectSubOrderList = merchantOrderEntity.subGoodsIDList;
                        _presenter.getGoodsOrderListVerification(RenteToParent.getParentId(), selectSubOrderList);
                    } else {
                        // The holder and adapter are created once. The submit callback reads
                        // currentMerchantOrderList when it fires, not when it is built, so it
                        // always indexes the list from the latest checkout.
                        if (adapter == null || holder == null) {
                            holder = new ListHolder();
                            adapter = new SimpleAdapter(getActivity(), new SimpleAdapter.OnItemSubmitClickListener() {
                                @Override
                                public void onSubmit(int position) {
                                    // The position is the row the user tapped, and its
                                    // subGoodsIDList is what gets verified. For example, tapping
                                    // row 1 of a two-merchant list verifies the second merchant's
                                    // sub-goods.
                                    _presenter.getGoodsOrderListVerification(RenteToParent.getParentId(), currentMerchantOrderList.get(position).subGoodsIDList);
                                }
                            });
                        }
                        // Assigned before setData and show, so a submit from the shown dialog
                        // resolves against this list.
                        currentMerchantOrderList = merchantOrderList;
                        adapter.setData(merchantOrderList);
                        showMerchantOrderDialog(holder, 80, adapter, false);
                    }
                } else {
                    toastMsg("您还没有选择结算商品");
                }
            }
        }

        // DialogPlus receives the holder, adapter, gravity and expanded flag only the first time
        // this runs. Later calls just show the existing dialog, whose adapter content setData has
        // already refreshed.
        private void showMerchantOrderDialog(Holder holder, int gravity, BaseAdapter adapter, boolean expanded) {
            if (dialog == null) {
                View footView = View.inflate(getActivity(), R.layout.merchant_dialog_foot, null);
                dialog = DialogPlus.newDialog(getActivity())
                        .setContentHolder(holder)
                        .setFooter(footView)
                        .setHeader(R.layout.merchant_dialog_head)
                        .setCancelable(false)
                        .setGravity(gravity)
                        .setAdapter(adapter)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                            }
                        })
                        .setExpanded(expanded)
                        .create();
                // The dialog cannot be cancelled by touching outside it, so this footer button is
                // the way to close it without submitting.
                footView.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.show();
        }

        @Override
        public void onShopCarEdit(List<String> deleteIDs) {
            // An empty selection only shows a toast. Otherwise the presenter deletes the items,
            // and the result arrives in editShopCarState.
            if (deleteIDs.isEmpty()) {
                toastMsg("请先选择删除的课程");
            } else {
                _presenter.editParentShoppingCart(deleteIDs);
            }
        }

        @Override
        public void onItemClick(String goods_id) {
            HybridUtils.toCourseDetailsWeb(visitActivity(), goods_id);
        }

        @Override
        public void onSelectCourse(String discountPlanId) {
            CourseListWebViewActivity.startFrom(visitActivity(), new SearchFilter.Builder().buildToCourse());
        }

        @Override
        public void onEditingTvChange(boolean allIsEditing) {//是否是编辑状态切换
            changeFootShowDeleteView(allIsEditing);
        }

        @Override
        public void onGoodsCheckedChange(int totalCount, String totalPrice, double books_sum) {
            tv_course_select_count.setText(getString(R.string.course_select_count, "" + totalCount));
            id_tv_totalPrice.setText(getString(R.string.total, totalPrice));
        }

        @Override
        public void onHeadItemClick(String disPlanID) {
            // The discount-rule page address is the DISCOUNT_RULE_URL constant with the plan ID
            // appended.
            WebClientActivity.startFrom(visitActivity(), "优惠规则", Constants.DISCOUNT_RULE_URL + disPlanID, false);
        }

        @Override
        public void onCheckHasGoods(boolean isHasGoods) {
            setupViewsShow(isHasGoods);
        }

        @Override
        public void onDeleteOverdueGoodsClick() {
            // Reads the IDs collected by the last successful load. An empty list sends no request.
            if (!overdueListIds.isEmpty()) {
                _presenter.editParentShoppingCart(overdueListIds);
            }
        }
    };

    @Override
    protected void onViewCreated() {
        // Order matters here: setListener registers on shopCarAdapter, which initView creates.
        initView();
        setListener();

    }




    /**
     * 设置点击监听
     */
    public void setListener() {
        // Hands the adapter its callback, then wires pull-to-refresh and the error page's retry
        // action to reload the cart.
        shopCarAdapter.setOnShopCarListener(onShopCarListener);
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, and getShopCarDetail then resets the list
                // through initLoding while the request is running.
                stl_load_more.setRefreshing(false);
                getShopCarDetail();
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopCarDetail();
            }
        });
    }

    /**
     * 错误页面需要控制的控件
     */
    private void ctrlViewError() {
        // Hides everything except the error page: the list, the empty-cart panel, the footer and
        // the edit button.
        swipe_target.setVisibility(View.GONE);
        id_rl_cart_is_empty.setVisibility(View.GONE);
        id_rl_foot.setVisibility(View.GONE);
        tv_shop_car_edit.setVisibility(View.GONE);
    }

    /**
     * 设置所需要显示的控件
     */
    private void setupViewsShow(boolean isHasGoods) {
        // With goods, the list, footer and edit button are shown and the empty-cart panel is
        // hidden. Without goods it is the reverse.
        if (isHasGoods) {
            swipe_target.setVisibility(View.VISIBLE);
            id_rl_cart_is_empty.setVisibility(View.GONE);
            id_rl_foot.setVisibility(View.VISIBLE);
            tv_shop_car_edit.setVisibility(View.VISIBLE);
            id_rl_foot.setVisibility(View.VISIBLE);
        } else {
            swipe_target.setVisibility(View.GONE);
            id_rl_cart_is_empty.setVisibility(View.VISIBLE);
            id_rl_foot.setVisibility(View.GONE);
            tv_shop_car_edit.setVisibility(View.GONE);
            id_rl_foot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is reloaded every time the screen becomes visible, so changes made on other
        // screens show up when the user returns.
        getShopCarDetail();
    }

    /**
     * 获取当前购物车的内容
     */
    public void getShopCarDetail() {
        // Does nothing when the user is not logged in. Otherwise it resets the screen and then
        // requests the cart using the saved latitude and longitude.
        if (RenteToParent.hasLogined()) {
            initLoding();

            String lat = SpsActions.lat();
            String lng = SpsActions.lng();
            _presenter.getParentShoppingCartLIst(RenteToParent.getParentId(), lat, lng);
        }
    }

    /**
     * 初始化刷新购物车需要执行的逻辑
     */
    public void initLoding() {
        //将对话框关闭
        if (dialog != null && dialog.isShowing()) {
            // Closes the merchant dialog so that a reload cannot leave it showing merchants from
            // the old cart.
            dialog.dismiss();
        }
        //初始化加载的数据，集合
        parentMapList = new ArrayList<>();
        // New list objects are assigned here, and refreshShopCarDetails appends to them and then
        // passes them to the adapter through setData.
        childMapList_list = new ArrayList<>();
        shopCarAdapter.notifyDataSetChanged();
        //初始化全选部分的UI
        id_cb_select_all.setChecked(false);
        // Count and total go back to zero until the adapter reports a new selection through
        // onGoodsCheckedChange.
        tv_course_select_count.setText(getString(R.string.course_select_count, "0"));
        id_tv_totalPrice.setText(getString(R.string.total, "0.00"));
    }

    /**
     * 初始化列表
     */
    public void initView() {
        //设定扩展列表的适配器类
        shopCarAdapter = new ShopCarAdapter(this, parentMapList, childMapList_list);
        // The adapter starts with the empty lists that exist at this point. Data arrives later
        // through setData.
        swipe_target.setAdapter(shopCarAdapter);
        //列表的点击事件
        swipe_target.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_shop_car_edit, R.id.tv_go_select, R.id.id_cb_select_all, R.id.id_tv_totalCount_jiesuan, R.id.id_tv_delete_all})
    public void onViewClick(View view) {
        // Dispatches the five views the binder wired to this method, using the clicked view's id.
        switch (view.getId()) {
            //编辑状态点击
            case R.id.tv_shop_car_edit:
                // The label text doubles as the mode flag. A label of "编辑" means the screen is in
                // normal mode, so the tap enters editing. Any other label leaves editing.
                // changeFootShowDeleteView then switches the label between the two values.
                if (view instanceof TextView) {
//                    左上角编辑
                    TextView tv = (TextView) view;
                    //                有可能在中间编辑完成
                    if ("编辑".equals(tv.getText())) {
                        //让adapter中队数据进行编辑状态切换
                        shopCarAdapter.setupEditingAll(true);
                        changeFootShowDeleteView(true);
                    } else {
                        shopCarAdapter.setupEditingAll(false);
                        changeFootShowDeleteView(false);
                    }
                }
                break;
            //            点击去选课
            case R.id.tv_go_select:
                //                进入到课程搜索页面
                CourseListWebViewActivity.startFrom(visitActivity(), new SearchFilter.Builder().buildToCourse());
                break;
//            点击底下全选框的时候
            case R.id.id_cb_select_all:
                if (view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    // CheckBox toggles itself before its click listener runs, so isChecked here is
                    // the state after the tap, and every item is set to match it.
                    shopCarAdapter.setupAllChecked(checkBox.isChecked());
                }
                break;
            case R.id.id_tv_totalCount_jiesuan:
                // The adapter collects the selection and answers through
                // onShopCarListener.subOrder.
                shopCarAdapter.subOrder();
                break;
//            底框删除
            case R.id.id_tv_delete_all:
                // The adapter gathers the checked IDs and answers through onShopCarEdit.
                shopCarAdapter.removeGoods();
            default:
                break;
        }
    }

    /**
     * 编辑切换之后需要控制的空间
     */
    public void changeFootShowDeleteView(boolean showDeleteView) {
        // In editing mode the label reads "完成" and the delete footer shows. The checkout footer
        // goes INVISIBLE, so it keeps its space, while the summary views go GONE. Normal mode
        // reverses all four.
        if (showDeleteView) {
            tv_shop_car_edit.setText("完成");
//                  底部删除
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
            id_ll_editing_all_state.setVisibility(View.VISIBLE);
            //                            中间部分的布局-上面显示商品信息
            id_rl_normal_all_state.setVisibility(View.GONE);
//                            中间部分的布局-下面显示结算信息
            tv_course_detail.setVisibility(View.GONE);
        } else {
            tv_shop_car_edit.setText("编辑");
//                  底部结算布局显示
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
            id_ll_editing_all_state.setVisibility(View.INVISIBLE);
//                            中间部分的布局-上面显示商品信息
            id_rl_normal_all_state.setVisibility(View.VISIBLE);
//                            中间部分的布局-下面显示结算信息
            tv_course_detail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ShopCarDetailPresenter createPresenter() {
        return new ShopCarDetailPresenter();
    }


    @Override
    public void editShopCarState(EditShopCarStateResponse resultBean) {

        // A successful delete reloads the cart from the server and then posts an RxBus event so
        // that other cart views can refresh.
        getShopCarDetail();
        //发送了一个事件,更新浮动的购物车
        RxBus.post(new EditShopcarEvent());
    }


    @Override
    public void displayErrorPage() {
        // The error page appears and the cart views are hidden. The retry action registered in
        // setListener reloads from here.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        ctrlViewError();
    }

    /**
     * 处理已经获取到的商品信息数据
     *
     * @param result -> list
     */
    @Override
    public void refreshShopCarDetails(List<ShopCarDetailResponse.ResultBean> result) {
        // Every load ends in normal, non-editing mode, whatever mode the user was in before.
        emptyPage.setVisibility(View.GONE);
        id_rl_foot.setVisibility(View.VISIBLE);
        shopCarAdapter.setupEditingAll(false);
        changeFootShowDeleteView(false);
        int shop_car_count = 0;
        //首次加载购物车是否为空
        if (result == null) {
            //                加载购物车为空的页面
            setupViewsShow(false);
        } else {
            //                加载原来的带商品页面
            setupViewsShow(true);
            // Groups are built into parallel lists: entry i of parentMapList holds a
            // ShopCarHeadBean under "parentName", and childMapList_list[i] holds that group's
            // items under "childName". Expired items from all campuses go into one trailing group.
            // For example, campus A holds a type "2" merchant with [expired, live1, live2], and
            // campus B holds only one expired item. The result is parents [A, expired-header] and
            // children [[live1, live2], [A-expired, B-expired]], with live1 marked isHead. B is
            // dropped because it has no live items.
            overdueListIds = new ArrayList<>();
            //子中过期布局适配器数据集合
            List<Map<String, Object>> childIsOverdueMapList = new ArrayList<>();

            // The loop appends to the lists that initLoding created, so it assumes a reset
            // happened before the request.
            for (int i = 0; i < result.size(); i++) {
                //头布局解析
                ShopCarHeadBean shopCarHeadBean = new ShopCarHeadBean();
                ShopCarDetailResponse.ResultBean resultBean = result.get(i);
                Map<String, Object> parentMap = new HashMap<>();
                shopCarHeadBean.campus_id = resultBean.campus_id;
                shopCarHeadBean.setName(resultBean.campus_name);
                shopCarHeadBean.campus_name = resultBean.campus_name;
                parentMap.put("parentName", shopCarHeadBean);
                List<Map<String, Object>> childMapList = new ArrayList<>();
                for (int j = 0; j < resultBean.campus_sub_goods.size(); j++) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean merchantBean = resultBean.campus_sub_goods.get(j);
                    //                    遍历进入到子商品中
                    boolean headMarked = false;
                    // headMarked starts false for each merchant, so each merchant marks at most
                    // one of its live items as head.
                    for (int index = 0; index < merchantBean.sub_goods.size(); index++) {
                        shop_car_count++;
                        Map<String, Object> childMap = new HashMap<>();
                        ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean _subGoodsBean = merchantBean.sub_goods.get(index);
                        // An expired item keeps its own id and its fields are not merged with the
                        // merchant's. It goes to the trailing group and to overdueListIds, never
                        // to its campus's list.
                        if ("1".equals(_subGoodsBean.is_overdue)) {
                            overdueListIds.add(_subGoodsBean.id);
                            childMap.put("childName", _subGoodsBean);
                            childIsOverdueMapList.add(childMap);
                        } else {
                            // For type "2", only the first live item gets isHead, but every live
                            // item takes the merchant's discount plan ID and name.
                            if ("2".equals(merchantBean.type)) {
                                // The first live sub-good of a bundle gets isHead.
                                if (!headMarked) {
                                    _subGoodsBean.isHead = true;
                                    headMarked = true;
                                }
                                _subGoodsBean.discount_plans_id = merchantBean.discount_plans_id;
                                _subGoodsBean.discount_plans_name = merchantBean.discount_plans_name;
                            } else if ("1".equals(merchantBean.type)) {
                                if (!headMarked) {
                                    _subGoodsBean.isHead = true;
                                    headMarked = true;
                                }
                                // For type "1", the merchant's package fields, including id and
                                // is_overdue, overwrite the item's own, so each live item carries
                                // the package's values. Types "3", "4" and any other type leave
                                // the item unchanged.
                                _subGoodsBean.id = merchantBean.id;
                                _subGoodsBean.original_price = merchantBean.original_price;
                                _subGoodsBean.package_price = merchantBean.package_price;
                                _subGoodsBean.books_money_sum = merchantBean.books_money_sum;
                                _subGoodsBean.discount_money = merchantBean.discount_money;
                                _subGoodsBean.package_id = merchantBean.package_id;
                                _subGoodsBean.is_overdue = merchantBean.is_overdue;
                                _subGoodsBean.payment_price = merchantBean.payment_price;
                                _subGoodsBean.package_name = merchantBean.package_name;

                            } else if ("3".equals(merchantBean.type)) {

                            } else if ("4".equals(merchantBean.type)) {

                            }
                            childMap.put("childName", _subGoodsBean);
                            childMapList.add(childMap);
                        }

                    }
                }

//                针对一个校区中所有的数据都是过期的，该校区不显示
                if (!childMapList.isEmpty()) {
                    // A campus is added only if it has at least one live item, which keeps the two
                    // lists the same length.
                    parentMapList.add(parentMap);
                    childMapList_list.add(childMapList);
                }

            }
            // The expired group's header is a bare ShopCarHeadBean with is_overdue "1" and no
            // campus data. It is always added last.
            if (!childIsOverdueMapList.isEmpty()) {
                ShopCarHeadBean shopCarisOverdueBean = new ShopCarHeadBean();
                shopCarisOverdueBean.is_overdue = "1";
                Map<String, Object> parentIsOverMap = new HashMap<>();
                parentIsOverMap.put("parentName", shopCarisOverdueBean);
                parentMapList.add(parentIsOverMap);
                childMapList_list.add(childIsOverdueMapList);
            }
            //设置适配器
            shopCarAdapter.setData(parentMapList, childMapList_list);
            //让适配器中数据展开
            for (int i = 0; i < parentMapList.size(); i++) {
                // Every group is expanded, including the expired one, so no item starts out
                // hidden.
                swipe_target.expandGroup(i);
            }
        }

    }

    @Override
    public void subOrderVerifySuccess(String parent_id, List<String> ids) {
        // Verification passed, so the order screen opens with the parent ID, the verified
        // sub-goods IDs and "1".
        SubOrderActivity.startFrom(this, parent_id, ids, "1");
    }

    @Override
    public void subOrderVerifyError(String msgCode, OrderVerificationResponse response) {

        // Each known error code is turned into a dialog message: 429 lists repeated courses, 431
        // lists expired goods, 430 states the course limit, and 436 reports that the order spans
        // several merchants. Any other code shows nothing.
        if ("API_GOODS_429".equals(msgCode)) {
            List<String> repeatCourses = response.result.repeat_course;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(getString(R.string.course_name, courseName));
            }
            sb.append("选择重复，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_431".equals(msgCode)) {
            List<String> repeatCourses = response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String courseName : repeatCourses) {
                sb.append(getString(R.string.course_name, courseName));
            }
            sb.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_430".equals(msgCode)) {
            // The limit comes from the response's max_number and is inserted into the message as
            // text.
            String max_number = response.result.max_number;
            String msg = "亲爱的家长，孩子精力有限，一次性最多可给孩子报" + max_number + "门课程";
            displayErrorStateDialog(msg);
        } else if ("API_GOODS_436".equals(msgCode)) {
            String msg = "一个订单中有多个商家";
            displayErrorStateDialog(msg);
        }

    }

    /**
     * Shows a one-button notice titled "提示" that cannot be dismissed by touching outside it. Each
     * call builds a new dialog.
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
                        // The single button is the right one, and tapping it closes the notice.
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

    /**
     * Lets the anonymous listeners reach the activity, since this inside them refers to the
     * listener instead.
     */
    public Activity getActivity() {
        return this;
    }

}

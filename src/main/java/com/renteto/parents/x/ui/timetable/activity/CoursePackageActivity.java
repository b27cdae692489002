/*
 * Lists a goods item's course packages in a paged RecyclerView, with pull-to-refresh, load-more
 * and a shopping-cart badge. Every resume and every refresh resets paging and asks
 * CoursePackagePresenter for one page of five. The presenter answers through the CoursePackageView
 * methods. Each package is flattened into a head row, its course rows and a foot row for the
 * adapter. currentPage and loadingMore are shared between request and response. A load-more
 * request asks for currentPage + 1, and only the appending response advances currentPage.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.adapter.CoursePackageAdapter;
import com.renteto.parents.x.ui.timetable.presenter.CoursePackagePresenter;
import com.renteto.parents.x.ui.timetable.view.CoursePackageView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.BadgeView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageActivity extends BaseMvpActivity<CoursePackageView, CoursePackagePresenter> implements CoursePackageView {

    @Bind(R.id.swipe_target)
    RecyclerView rcv_course_package;
    @Bind(R.id.iv_shopping_car)
    ImageView iv_shopping_car;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private static final String TAG = "CoursePackageActivity_log";
    private CoursePackageAdapter adapter;
    /**
     * 1-based page index; resume and both refresh paths reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Both counts are re-parsed from every successful response; total_page decides whether
     * load-more sends a request.
     */
    private int total;
    private int total_page;
    private String parentId;
    /**
     * Flat adapter rows in head, course, foot order; cleared on each refresh.
     */
    private List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList = new ArrayList<>();
    private BadgeView bv_shopping_cart_count;
    /**
     * Taken from the first-page response, then incremented locally on each successful add-to-cart.
     */
    private int shopCarCount;
    private TranslateAnimation anim;
    private String goods_id;
    /**
     * True while a next-page request is pending; it selects both the page number sent and the
     * append branch of the response.
     */
    private boolean loadingMore;

    public static void startFrom(Activity context, String good_id) {
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra("goodsID", good_id);
        LauncherManager.launcher.launch(context, intent);
    }

    public static void startFrom(Fragment context, String good_id) {
        Intent intent = new Intent(context.getActivity(), CoursePackageActivity.class);
        intent.putExtra("goodsID", good_id);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        goods_id = getIntent().getStringExtra("goodsID");
        initView();
        setListener();
    }

    /**
     * Reloads from page 1 on every resume, so returning from the cart, order or login screens
     * shows current cart and purchase state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadingMore = false;
        currentPage = 1;
        getCoursePackageList();
    }

    /**
     * 获取课程包列表
     */
    public void getCoursePackageList() {
        parentId = RenteToParent.getParentId();
        String lat = SpsActions.lat();
        String lng = SpsActions.lng();
        // Example: currentPage 2 with loadingMore true requests page 3 at five per page, passing
        // the stored latitude and longitude.
        _presenter.getGoodsPackagesList(goods_id, parentId, loadingMore ? currentPage + 1 : currentPage, 5, lat, lng);
    }

    public void initView() {
        // The badge is attached to the cart icon and centred on it; refreshCoursePackageList and
        // addShopCarState set its text.
        bv_shopping_cart_count = new BadgeView(this, iv_shopping_car);
        bv_shopping_cart_count.setBadgePosition(BadgeView.POSITION_CENTER);
        bv_shopping_cart_count.setBadgeBackgroundColor(Color.parseColor("#ff514c"));
        bv_shopping_cart_count.setTextSize(10);
        rcv_course_package.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoursePackageAdapter(this);
        rcv_course_package.setAdapter(adapter);
    }

    public void setListener() {
        //设置空页面刷新事件
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                currentPage = 1;
                getCoursePackageList();
            }
        });

        //设置下拉刷新加载事件
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once, before the request returns.
                stl_load_more.setRefreshing(false);
                loadingMore = false;
                currentPage = 1;
                getCoursePackageList();
            }
        });


        //设置上拉加载事件
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total_page 3 and currentPage 3 means no request; a toast is shown and
                // the load-more spinner stops.
                if (total_page > currentPage) {
                    loadingMore = true;
                    getCoursePackageList();
                } else {
                    toastMsg("没有更多了");
                    stl_load_more.setLoadingMore(false);
                }
            }
        });

        adapter.setItemOnClick(new CoursePackageAdapter.ItemClickListeren() {
            /**
             * 套餐详情（包含里面的课程列表）
             */
            @Override
            public void itemClick(String goods_id) {
                HybridUtils.toCourseDetailsWeb(visitActivity(),goods_id);
            }

            /**
             * 购买套餐
             */
            @Override
            public void addShoppingCar(String packageID, int position) {
                // When logged in, the single package id goes to the order screen. Otherwise the
                // login screen opens, and onResume reloads the list on return.
                if (RenteToParent.hasLogined()) {
                    //若已登录则跳转至提交订单界面
                    parentId = RenteToParent.getParentId();
                    List<String> idList = new ArrayList<>();
                    idList.add(packageID);
                    SubOrderActivity.startFrom(CoursePackageActivity.this, parentId, idList, "2");
                }else {
                    //若还未登录，则跳转至登录界面
                    LoginActivity.startFrom(CoursePackageActivity.this.getActivity(),null);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_package;
    }

    @Override
    protected CoursePackagePresenter createPresenter() {
        return new CoursePackagePresenter();
    }

    @OnClick({R.id.iv_shopping_car})
    public void viewOnclick(View view) {
        // Only the cart icon is routed here, through the binder's click listener.
        switch (view.getId()) {
            /**
             * 点击购物车
             */
            case R.id.iv_shopping_car:
                ShopCarActivity.startFrom(getActivity());
                break;
        }
    }

    /**
     * 加载空页面
     */
    @Override
    public void displayEmptyPage() {
        // Hides the swipe layout so only the empty page is visible.
        stl_load_more.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    /**
     * 刷新套餐课程列表
     */
    @Override
    public void refreshCoursePackageList(GoodsPackagesListResponse response) {
        // A false status leaves the list, badge and views as they are.
        if (response.status) {
            stl_load_more.setVisibility(View.VISIBLE);
            //移除空页面
            emptyPage.setVisibility(View.GONE);

            // A refresh clears the rows so page one replaces the list rather than appending to it.
            if (!loadingMore) {
                subGoodsList.clear();
            }

            // After a refresh the list is always empty, so this branch rebuilds the rows and the
            // badge. When loading more onto existing rows, the else branch appends instead.
            if (subGoodsList.isEmpty()) {
                GoodsPackagesListResponse.ResultBean resultBean = response.result;

                // Only the rebuild branch updates the badge; with zero items the badge is hidden.
                shopCarCount = resultBean.shiopping_cart_num;
                if (shopCarCount > 0) {
                    bv_shopping_cart_count.setText(shopCarCount + "");
                    bv_shopping_cart_count.show();
                } else {
                    bv_shopping_cart_count.hide(true);
                }
                // parseInt throws NumberFormatException if the server sends a non-numeric total or
                // total_page.
                total = Integer.parseInt(resultBean.total);
                total_page = Integer.parseInt(resultBean.total_page);

                List<GoodsPackagesListResponse.ResultBean.DataBean> dataList = resultBean.data;
                // Example: a package with two courses adds four rows: one head, two course rows
                // and one foot.
                for (GoodsPackagesListResponse.ResultBean.DataBean dataBean : dataList) {
                    GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean subGoodsHead =
                            new GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean();
                    subGoodsHead.itemType = CoursePackageAdapter.HEAD;
                    subGoodsHead.package_name = dataBean.package_name;
                    subGoodsHead.end_date = dataBean.end_date;
                    subGoodsHead.start_date = dataBean.start_date;
                    subGoodsList.add(subGoodsHead);
                    for (GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean courseBean : dataBean.sub_goods) {
                        // The response's own course beans are reused as rows, only tagged as ITEM.
                        courseBean.itemType = CoursePackageAdapter.ITEM;
                        subGoodsList.add(courseBean);
                    }
                    // The foot row carries the package id and the price, cart and purchase fields
                    // the adapter uses for the buy action.
                    GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean subGoodsFoot =
                            new GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean();
                    subGoodsFoot.itemType = CoursePackageAdapter.FOOT;
                    subGoodsFoot.package_id = dataBean.package_id;
                    subGoodsFoot.is_shiopping_cart = dataBean.is_shiopping_cart;
                    subGoodsFoot.payment_price = dataBean.payment_price;
                    subGoodsFoot.discount_money = dataBean.discount_money;
                    subGoodsFoot.is_buy = dataBean.is_buy;
                    subGoodsList.add(subGoodsFoot);
                }

                // setData receives the full rebuilt list.
                adapter.setData(subGoodsList);
            } else {
                // currentPage advances only when a next page actually arrives, so it always names
                // the last loaded page.
                currentPage++;
                loadingMore = false;
                stl_load_more.setLoadingMore(false);

                List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> addBeanList = new ArrayList<>();

                GoodsPackagesListResponse.ResultBean resultBean = response.result;
                total = Integer.parseInt(resultBean.total);
                total_page = Integer.parseInt(resultBean.total_page);

                List<GoodsPackagesListResponse.ResultBean.DataBean> dataList = resultBean.data;
                for (GoodsPackagesListResponse.ResultBean.DataBean dataBean : dataList) {
                    GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean subGoodsHead =
                            new GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean();
                    subGoodsHead.itemType = CoursePackageAdapter.HEAD;
                    subGoodsHead.package_name = dataBean.package_name;
                    subGoodsHead.end_date = dataBean.end_date;
                    subGoodsHead.start_date = dataBean.start_date;
                    addBeanList.add(subGoodsHead);
                    for (GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean courseBean : dataBean.sub_goods) {
                        courseBean.itemType = CoursePackageAdapter.ITEM;
                        addBeanList.add(courseBean);
                    }
                    GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean subGoodsFoot =
                            new GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean();
                    subGoodsFoot.itemType = CoursePackageAdapter.FOOT;
                    subGoodsFoot.package_id = dataBean.package_id;
                    subGoodsFoot.is_shiopping_cart = dataBean.is_shiopping_cart;
                    subGoodsFoot.payment_price = dataBean.payment_price;
                    subGoodsFoot.discount_money = dataBean.discount_money;
                    subGoodsFoot.is_buy = dataBean.is_buy;
                    addBeanList.add(subGoodsFoot);
                }

                // setAddData receives only the new rows, built in the same head, course, foot
                // shape as the rebuild branch.
                adapter.setAddData(addBeanList);
            }
        }
    }

    @Override
    public void addShopCarState(AddShopCarStateResponse response, int position) {
        // On success the count rises by one, the badge replays its bounce animation, and the row
        // at position is marked as in the cart and redrawn. position indexes subGoodsList.
        if (response.status) {
            toastMsg("加入购物车成功");
            shopCarCount++;
            bv_shopping_cart_count.setText(String.valueOf(shopCarCount));
            bv_shopping_cart_count.toggle(getAnima(), null);
            bv_shopping_cart_count.show();

            subGoodsList.get(position).is_shiopping_cart = "1";
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 加入购物失败
     */
    @Override
    public void refreshAddShopCarStatus(String error) {
        //显示网络异常的页面
        emptyPage.setVisibility(View.VISIBLE);
        // Shows the error page over the screen; the swipe layout's visibility is left unchanged.
        emptyPage.openErrorPage();
    }

    public TranslateAnimation getAnima() {
        // Built once and reused: a 1000 ms bounce that slides the badge from 40 px left back to
        // its place.
        if (anim == null) {
            anim = new TranslateAnimation(-40, 0, 0, 0);
            anim.setInterpolator(new BounceInterpolator());
            anim.setDuration(1000);
            return anim;
        }
        return anim;
    }

    public Activity getActivity() {
        // Returns this activity; the startFrom calls for the cart and login screens use it as
        // their source.
        return this;
    }
}

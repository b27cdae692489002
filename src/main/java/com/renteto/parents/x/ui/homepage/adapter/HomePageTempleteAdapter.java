/*
 * Drives the home page as a RecyclerView of exactly three rows. Position 0 is a banner plus a
 * 4-column function grid, position 1 holds the attendance marquee and a pager of student lessons,
 * and position 2 shows the hot-goods list. The setters and update methods replace the stored lists
 * or the banner size and call notifyDataSetChanged; onBindViewHolder then rebuilds each row from
 * that state, dispatching on the holder class. Taps on banners, marquee entries and hot goods go
 * to the listener set with setHomePageTempleteClickListener, which is called without a null check,
 * while function-grid taps go to Actions.doAction.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.listener.OnHomePageTempleteClickListener;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.transformer.ScaleInTransformer;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageTempleteAdapter extends RecyclerView.Adapter implements OnBannerListener{

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder picks a layout and a holder
     * class from them, and an unknown type falls back to the hot-goods holder.
     */
    private int TYPE_TOP = 1;
    private int TYPE_CATEGORY = 2;
    private int TYPE_REFRESH = 3;
    private Context mContext;
    /**
     * Adapter for the function shortcut grid, created on the first top-row bind and reused by
     * every later bind.
     */
    private HomeFunction001Adapter adapter;
    private HomeFunctionAdapter homeFunctionAdapter;
    /**
     * Fixed row count for the top, center and hot-goods rows; nothing changes it, so the sizes of
     * the data lists never alter the number of rows.
     */
    private int count = 3;
    private LayoutInflater inflater;
    OnHomePageTempleteClickListener clickListener;
    /**
     * Adapter for the hot-goods list, created together with its header, so the header view is
     * inflated only once.
     */
    private HotGoodsAdapter centerAdapter;
    private List<HomeMessageResponse.ResultBean> marquees;
    private List<StudentLessonResponse.ResultBean> attendStudents;
    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoods;
    /**
     * The last bound banner, kept so that startBanner and stopBanner can control autoplay from
     * outside; it stays null until the top row is first bound, and until then both methods do
     * nothing.
     */
    private Banner convenientBanner;
    private View header;
    /**
     * Image size used for the banner's aspect ratio; initslider resets both values to the defaults
     * when their product is zero, so the height calculation never divides by zero.
     */
    private int bannerWidth = Constants.BannerWidthDefault;
    private int bannerHeight = Constants.BannerHeightDefault;
    private List<HomePageImgResponse.ResultBean.BannerBean> urls = new ArrayList<>();
    private List<FunctionSetResponse.ResultBean.PageFunction> actions = new ArrayList<>();
    /**
     * Starts with empty lists so the bind methods can run before any data arrives.
     */
    public HomePageTempleteAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        marquees = new ArrayList<>();
        attendStudents = new ArrayList<>();
        hotGoods = new ArrayList<>();
    }

    public void startBanner() {
        if (convenientBanner != null){
            convenientBanner.startAutoPlay();
        }
    }

    public void stopBanner() {
        if (convenientBanner != null){
            convenientBanner.stopAutoPlay();
        }
    }

    public void setHomePageTempleteClickListener(OnHomePageTempleteClickListener homePageTempleteClickListener){
        clickListener = homePageTempleteClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_TOP) {
            View viewtop = inflater.inflate(R.layout.homepage_templete_first_top, parent, false);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewtop.setLayoutParams(lp);
            holder = new TypeTopHolder(viewtop);
        }else if (viewType == TYPE_CATEGORY) {
            View viewCenter = inflater.inflate(R.layout.homepage_templete_first_center, parent, false);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewCenter.setLayoutParams(lp);
            holder = new TypeCenterHolder(viewCenter);
        }else if (viewType == TYPE_REFRESH){
            // The refresh type and the fallback branch inflate the same layout and create the same
            // holder type.
            View view2 = inflater.inflate(R.layout.recyclerview_layout, parent, false);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view2.setLayoutParams(lp);
            holder = new TypetypeHolder(view2);
        }else {
            View view2 = inflater.inflate(R.layout.recyclerview_layout, parent, false);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view2.setLayoutParams(lp);
            holder = new TypetypeHolder(view2);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the position, so each holder always gets the
        // initializer that matches the layout it was created with.
        if (holder instanceof TypeTopHolder) {
            initslider((TypeTopHolder) holder);
        }else if (holder instanceof TypeCenterHolder){
            initAttendMessage((TypeCenterHolder) holder);
            initStudentLesson((TypeCenterHolder) holder);
        } else if (holder instanceof TypetypeHolder) {
            initHotGoods((TypetypeHolder) holder);
        }
    }

    private void initHotGoods(TypetypeHolder holder) {
        if (hotGoods.isEmpty()){
            holder.rvtype.setVisibility(View.GONE);
        }else {
            holder.rvtype.setVisibility(View.VISIBLE);
            // A new LinearLayoutManager is set on every bind; setAdapter below reattaches the same
            // centerAdapter, and refresh then fills it with the current hot goods.
            holder.rvtype.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            if (centerAdapter == null) {
                header = LayoutInflater.from(mContext).inflate(R.layout.recommended_courses_head_templete, holder.rvtype, false);
                centerAdapter = new HotGoodsAdapter();
                centerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean hotGoodsBean = (DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean)data;
                        // The tapped item's data is cast to HotGoodsBean, and its id is passed to
                        // the page listener.
                        clickListener.onCourseClick(hotGoodsBean.id);
                    }
                });
                centerAdapter.setHeaderView(header);
            }
            holder.rvtype.setAdapter(centerAdapter);
            centerAdapter.refresh(hotGoods);
        }
    }

    /**
     * Stores the caller's list reference and rebinds all rows; the next bind of the center row
     * rebuilds the flipper from this list.
     */
    public void setAttendMessage(List<HomeMessageResponse.ResultBean> response){
        this.marquees = response;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list; the next bind of the hot-goods row hides the list if it is empty
     * and refreshes it otherwise.
     */
    public void setHotGoods(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> response){
        this.hotGoods = response;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list; the next center-row bind builds a new lesson pager and a new
     * HomePageLessonAdapter from it.
     */
    public void setStudentLesson(List<StudentLessonResponse.ResultBean> response){
        this.attendStudents = response;
        notifyDataSetChanged();
    }
    private void initStudentLesson(TypeCenterHolder holder) {
        // Old pager views are removed first because this row is rebuilt from scratch on every
        // bind.
        holder.llGroupBuy.removeAllViews();
        // The whole lesson block is shown only while a user is logged in.
        ViewUtils.setVisible(holder.llGroupBuy, RenteToParent.hasLogined());
        View discountView = LayoutInflater.from(mContext).inflate(R.layout.home_page_lesson, null, false);
        final LinearLayout llGrabDiscount = (LinearLayout) discountView.findViewById(R.id.llGrabDiscount);
        final ViewPager vpGrabDiscount = (ViewPager) discountView.findViewById(R.id.vpGrabDiscount);

        // Uses a 40-pixel margin between pages; the true flag makes ViewPager draw pages in
        // reverse order while ScaleInTransformer scales them.
        vpGrabDiscount.setPageMargin(40);
        vpGrabDiscount.setPageTransformer(true, new ScaleInTransformer());

        // With no lessons, the adapter still receives the empty or null list and shows its single
        // empty page; no page listener is attached here, so the background stays at
        // grab_discount_bg1.
        if (attendStudents == null || attendStudents.isEmpty()){
            vpGrabDiscount.setAdapter(new HomePageLessonAdapter(attendStudents, mContext));
            llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg1);
        }else {
            // Keeps every page alive offscreen (3 lessons give a limit of 3), so pages are not
            // destroyed and rebuilt while the user swipes.
            vpGrabDiscount.setOffscreenPageLimit(attendStudents.size());
            vpGrabDiscount.setAdapter(new HomePageLessonAdapter(attendStudents, mContext));
            // With two or more lessons the pager opens on index 1 with background bg1, and a
            // single lesson stays on index 0 with bg0. For example, with 3 lessons, swiping to
            // index 2 makes the listener below load grab_discount_bg2.
            if (attendStudents.size() > 1) {
                vpGrabDiscount.setCurrentItem(1);
                llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg1);
            }else {
                llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg0);
            }

            vpGrabDiscount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // The background resource is looked up by the selected page index
                @Override
                public void onPageSelected(int position) {
                    llGrabDiscount.setBackgroundResource(ViewUtils.getResource(mContext, "grab_discount_bg" + position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // The newly built pager block becomes the only child of llGroupBuy.
        holder.llGroupBuy.addView(discountView);
    }

    private void initAttendMessage(TypeCenterHolder holder) {
        // Marquee visibility follows the login state, but the flipper below is refilled either
        // way.
        ViewUtils.setVisible(holder.marqueeLayout, RenteToParent.hasLogined());
        // Old entries are cleared first so that repeated binds do not stack duplicates.
        holder.viewFlipper.removeAllViews();
        boolean hasMarquee = marquees != null && !marquees.isEmpty();
        if (hasMarquee) {
            // Adds one flipper child per message, with the title in tvTips and the push_alert text
            // in tvInfos; a tap passes that message's goods name, student id and goods id to the
            // page listener.
            for (final HomeMessageResponse.ResultBean resultBean: marquees) {
                View marqueeView = View.inflate(mContext, R.layout.view_kaoqin_tips, null);
                TextView tvTips = (TextView) marqueeView.findViewById(R.id.tvTips);
                TextView tvInfos = (TextView) marqueeView.findViewById(R.id.tvInfos);
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(resultBean.title);
                tvInfos.setText(resultBean.push_alert);
                holder.viewFlipper.addView(marqueeView);
                marqueeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onAttendClick(resultBean.goods_name, resultBean.student_id, resultBean.goods_id);
                    }
                });
            }
        } else {
            // With no messages, a single placeholder entry shows a fixed no-data text; tvTips is
            // left unset and no click listener is attached.
            View marqueeView = View.inflate(mContext, R.layout.view_kaoqin_tips, null);
            TextView noData = ((TextView) marqueeView.findViewById(R.id.tvInfos));
            noData.setText("暂时还无考勤信息哟~");
            holder.viewFlipper.addView(marqueeView);
        }
    }

    /**
     * Replaces the banner URL list and the image size used for the aspect ratio, then rebinds so
     * initslider applies them.
     */
    public void updatebanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int width, int height) {
        this.urls = urlList;
        bannerWidth = width;
        bannerHeight = height;
        notifyDataSetChanged();
    }
    /**
     * Replaces the function list; the next top-row bind passes it to the grid adapter.
     */
    public void updateActions(List<FunctionSetResponse.ResultBean.PageFunction> homeFunctions) {
        actions = homeFunctions;
        notifyDataSetChanged();
    }
    private void initslider(TypeTopHolder holder) {
        // Remembered so that startBanner and stopBanner act on the banner that is currently bound.
        convenientBanner = holder.convenientBanner;
        ViewGroup.LayoutParams bannerParams = holder.convenientBanner.getLayoutParams();
        if(bannerWidth*bannerHeight == 0){
            bannerHeight = Constants.BannerHeightDefault;
            bannerWidth = Constants.BannerWidthDefault;
        }
        // The banner takes the full screen width and keeps the image ratio, e.g. a width of 1080
        // with a 750x300 image gives 1080*300/750 = 432; the integer division truncates any
        // fraction.
        bannerParams.width = Utils.getWidth(mContext);
        bannerParams.height = (bannerParams.width * bannerHeight) / bannerWidth;
        holder.convenientBanner.setLayoutParams(bannerParams);
        // The banner always starts with the images from AppInitialize.initHomePageBannerResource
        // and is switched to the stored server banners only when that list is non-empty.
        holder.convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        if (urls != null && !urls.isEmpty())
        holder.convenientBanner.update(urls);

        // The 4-column grid is set up once per grid view. The click listener and the action list
        // are reapplied on every bind.
        if (adapter == null) {
            adapter = new HomeFunction001Adapter();
        }
        if (holder.featuredCategories.getAdapter() != adapter) {
            holder.featuredCategories.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Nested scrolling is turned off so that the grid does not scroll by itself inside the
            // outer list.
            holder.featuredCategories.setNestedScrollingEnabled(false);
            holder.featuredCategories.setItemAnimator(new DefaultItemAnimator());
            holder.featuredCategories.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                FunctionSetResponse.ResultBean.PageFunction function = (FunctionSetResponse.ResultBean.PageFunction) data;
                // mContext is cast to Activity here, so the adapter must be built with an Activity
                // context.
                Actions.doAction((Activity) mContext, function);
            }
        });
        adapter.refresh(actions);
        // Autoplay is restarted on every top-row bind, separately from startBanner.
        holder.convenientBanner.startAutoPlay();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the top row, 1 is the center row, and any other position (only 2, given
        // count 3) is the hot-goods row.
        return position == 0 ? TYPE_TOP : position == 1 ? TYPE_CATEGORY : TYPE_REFRESH;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bannerBean) {
        // Null banner entries are ignored; any other entry is passed to the page listener.
        if (bannerBean != null)
        clickListener.onBannerClick(bannerBean);
    }

    /**
     * Holder for row 0; ButterKnife.bind in the constructor fills the banner and grid fields from
     * the view.
     */
    public class TypeTopHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.convenientBanner)
        Banner convenientBanner;
        @Bind(R.id.featuredCategories)
        RecyclerView featuredCategories;

        public TypeTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for row 1; its three views are filled by ButterKnife.bind in the constructor.
     */
    public class TypeCenterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.llGroupBuy)
        LinearLayout llGroupBuy;
        @Bind(R.id.marqueeLayout)
        LinearLayout marqueeLayout;
        @Bind(R.id.viewFlipper)
        ViewFlipper viewFlipper;

        public TypeCenterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for the hot-goods row and the fallback type; rvtype is filled by ButterKnife.bind in
     * the constructor.
     */
    public class TypetypeHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rv_homepageradapter_artist)
        RecyclerView rvtype;

        public TypetypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

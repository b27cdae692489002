/*
 * Shows the detail page of one course, identified by a goods ID passed in the launching intent.
 * onViewCreated sizes the header and cart badge, fills a status-to-class map, wires the scroll and
 * Rx click listeners and asks the presenter for comments. Each onResume disables the three action
 * buttons and requests the details again. The presenter answers through refreshCourseDetails,
 * fillCampusComments and the two cart callbacks. refreshCourseDetails stores the IDs, URLs, phone
 * number and coordinates that onViewClick reads later, so several handlers check those fields
 * before acting. Scrolling fades the header from transparent to opaque white.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.ui.timetable.entity.CourseAllow;
import com.renteto.parents.x.ui.timetable.entity.CourseBeging;
import com.renteto.parents.x.ui.timetable.entity.CourseFull;
import com.renteto.parents.x.ui.timetable.entity.CourseItem;
import com.renteto.parents.x.ui.timetable.entity.CourseLose;
import com.renteto.parents.x.ui.timetable.entity.CourseOver;
import com.renteto.parents.x.ui.timetable.entity.CourseUnOpen;
import com.renteto.parents.x.ui.timetable.presenter.CourseDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.CourseDetailsView;
import com.renteto.parents.x.ui.timetable.widget.CoursePlanPopupWindow;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.BadgeView;
import com.renteto.parents.x.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.widget.adapter.LessonsPlanAdapter;
import com.renteto.parents.x.widget.dialog.ActiveDialog;
import com.renteto.parents.x.widget.dialog.DisCountRuleDialog;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;
import com.renteto.parents.x.widget.dialogplus.Holder;
import com.renteto.parents.x.widget.dialogplus.ListHolder;
import com.renteto.parents.x.widget.dialogplus.OnItemClickListener;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CourseDetailsActivity extends BaseMvpActivity<CourseDetailsView, CourseDetailsPresenter> implements CourseDetailsView, GradationScrollView.ScrollViewListener {
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    /**
     * Intent extra key shared by both startFrom overloads, initView and onNewIntent. Its value is
     * the goods ID sent with every presenter request.
     */
    public static final String GOODSID = "goodsID";
    @Bind(R.id.rl_recruitment_program)
    RelativeLayout rl_recruitment_program;
    @Bind(R.id.rl_teaching_program)
    RelativeLayout rl_teaching_program;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    @Bind(R.id.tv_course_order_detail)
    TextView tv_course_order_detail;
    @Bind(R.id.tv_course_address_detail)
    TextView tv_course_address_detail;
    @Bind(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @Bind(R.id.tv_course_highlight)
    TextView tv_course_highlight;
    @Bind(R.id.tv_adaptive_population)
    TextView tv_adaptive_population;
    @Bind(R.id.tv_campus_name)
    TextView tv_campus_name;
    @Bind(R.id.tv_browse_count)
    TextView tv_browse_count;
    @Bind(R.id.tv_signup_count)
    TextView tv_signup_count;
    @Bind(R.id.tv_moment_quit)
    TextView tv_moment_quit;
    @Bind(R.id.tv_moment_join)
    TextView tv_moment_join;
    @Bind(R.id.tv_course_price)
    TextView tv_course_price;
    @Bind(R.id.tv_course_school_price)
    TextView tv_course_school_price;
    @Bind(R.id.tv_teaching_target)
    TextView tv_teaching_target;
    @Bind(R.id.tv_course_name)
    TextView tv_course_name;
    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.iv_scroll_top)
    ImageView iv_scroll_top;
    @Bind(R.id.rl_watch_comment)
    RelativeLayout rl_watch_comment;
    @Bind(R.id.iv_shopping_car)
    ImageView iv_shopping_car;
    @Bind(R.id.tv_free_listen)
    TextView tv_free_listen;
    @Bind(R.id.tv_watch_comment)
    TextView tv_watch_comment;
    @Bind(R.id.rl_comment1)
    RelativeLayout rl_comment1;
    @Bind(R.id.rl_belone_campus)
    RelativeLayout rl_belone_campus;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_comment2)
    RelativeLayout rl_comment2;
    @Bind(R.id.tv_comment_count)
    TextView tv_comment_count;
    @Bind(R.id.rl_add_shoppingcar)
    RelativeLayout rl_add_shoppingcar;
    @Bind(R.id.rl_sign_up)
    RelativeLayout rl_sign_up;
    @Bind(R.id.iv_course_state)
    ImageView iv_course_state;
    @Bind(R.id.tv_add_shopcar)
    TextView tv_add_shopcar;
    @Bind(R.id.rl_subscribe)
    RelativeLayout rl_subscribe;
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.commentContent)
    ExpandableTextView commentContent;
    @Bind(R.id.reviewerHead2)
    CircleImageView reviewerHead2;
    @Bind(R.id.reviewerName2)
    TextView reviewerName2;
    @Bind(R.id.commentDate2)
    TextView commentDate2;
    @Bind(R.id.starLevelBar2)
    StarLevelBar starLevelBar2;
    @Bind(R.id.commentContent2)
    ExpandableTextView commentContent2;
    @Bind(R.id.rlDisCountPlan)
    LinearLayout rlDisCountPlan;
    @Bind(R.id.rlLessonPlan)
    RelativeLayout rlLessonPlan;

    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;
    private ImageView ivDown;
    private View footView;
    /**
     * Scroll distance over which the header fades in, set in initView to 200/750 of the screen
     * width.
     */
    private int height;
    private String goodsID;
    private String parent_is_audition;
    /**
     * Campus number dialled by callPhone. While it is empty, the menu button only shows a toast.
     */
    public String telephone;
    private String parentID;
    /**
     * The strings from here through teaching_program are copied from the last details result and
     * read by onViewClick, so they are null until the first refresh.
     */
    private String teacher_id;
    private String campus_id;
    private String course_name;
    private String campus_address;
    private String admissions;
    private String teacher_name;
    private String teaching_program;
    private FastEntryPopupWindow fastEntryPopupWindow;
    private CoursePlanPopupWindow timePlanPopupWindow;
    /**
     * Being static, this count is shared by every instance of the activity. refreshCourseDetails
     * sets it from the server count, and addShopCarState increments it after each successful add.
     */
    public static int shopcar_count;
    private BadgeView bv_shopping_cart_count;
    private TranslateAnimation anim;
    /**
     * Coordinates are kept as the result's strings and passed unchanged to the location screen.
     */
    private String lng;
    private String lat;

    /**
     * Launches the page for one goods ID through LauncherManager; initView reads the ID back under
     * GOODSID.
     */
    public static void startFrom(Activity context, String good_id) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(GOODSID, good_id);
        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * Same as the Activity overload, but the fragment's host activity serves as both the intent
     * context and the launcher.
     */
    public static void startFrom(Fragment source, String good_id) {
        Intent intent = new Intent(source.getActivity(), CourseDetailsActivity.class);
        intent.putExtra(GOODSID, good_id);
        LauncherManager.launcher.launch(source.getActivity(), intent);
    }

    @Override
    protected CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter();
    }

    /**
     * The order matters here. initView reads goodsID from the intent before loadCampusComments
     * uses it, and init fills map before any details result reaches createShareItem. Details are
     * requested in onResume rather than here.
     */
    @Override
    protected void onViewCreated() {
        initView();
        init();
        setListener();
        _presenter.loadCampusComments(goodsID);
    }


    /**
     * Maps each course status code from Constants to the CourseItem subclass that styles the
     * buttons for that status. createShareItem instantiates classes from this map, and a code
     * without an entry gets no CourseItem.
     */
    public void init() {
        map.put(Constants.CourseUnOpen, CourseUnOpen.class);   //未开课
        map.put(Constants.CourseLose, CourseLose.class);     //已失效
        map.put(Constants.CourseOver, CourseOver.class);     //已结课
        map.put(Constants.CourseFull, CourseFull.class);
        map.put(Constants.CourseBeging, CourseBeging.class);   //上课中
        map.put(Constants.CourseAllow, CourseAllow.class);    //允许报名
    }

    public void initView() {
        StatusBarUtil.setTranslucentStatusColor(this, R.color.black);
        // Forces the header image to full screen width at a 750:420 ratio. For a 1080-pixel-wide
        // screen the height is 1080 * 420 / 750 = 604 pixels after integer division.
        ViewGroup.LayoutParams layoutParams = iv_head_img.getLayoutParams();
        layoutParams.width = Utils.getWidth(visitActivity());
        layoutParams.height = layoutParams.width * 420 / 750;
        iv_head_img.setLayoutParams(layoutParams);
        // Same width scaled by 200/750. For example, 1080 * 200 / 750 = 288 pixels, so the header
        // becomes fully opaque after that much scrolling.
        height = layoutParams.width * 200 / 750;
        goodsID = getIntent().getStringExtra(GOODSID);
        footView = getLayoutInflater().inflate(R.layout.parent_score_foot, null);
        ivDown = (ImageView) footView.findViewById(R.id.iv_down);

        // The badge is attached to iv_shopping_car and stays hidden until refreshCourseDetails or
        // addShopCarState shows it.
        bv_shopping_cart_count = new BadgeView(this, iv_shopping_car);
        bv_shopping_cart_count.setBadgePosition(BadgeView.POSITION_CENTER);
        bv_shopping_cart_count.setBadgeBackgroundColor(Color.parseColor("#ff514c"));
        bv_shopping_cart_count.setTextSize(8);
        parentID = RenteToParent.getParentId();
        // mutate gives this view its own copy of the drawable's state, so setting alpha to 0 does
        // not change other views that use the same drawable resource.
        rl_head_menu.getBackground().mutate().setAlpha(0);
    }

    /**
     * The binder attaches this handler to the fourteen listed IDs through debouncing listeners,
     * and the handler dispatches on the view's ID. IDs not in the list never reach it.
     */
    @OnClick({R.id.tv_watch_comment, R.id.tv_course_address_detail, R.id.rl_belone_campus, R.id.rlLessonPlan, R.id.rl_teaching_program, R.id.rl_recruitment_program, R.id.iv_back, R.id.iv_scroll_top, R.id.iv_menu, R.id.rl_sign_up, R.id.rl_subscribe, R.id.tv_teacher_name, R.id.rlDisCountPlan,R.id.rlPackage})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_teacher_name: {
                // teacher_id stays null until the first details result arrives, so an earlier tap
                // does nothing.
                if (!TextUtils.isEmpty(teacher_id)) {
                    TeacherDetailActivity.startFrom(getActivity(), teacher_id, campus_id);
                }
            }
            break;
            case R.id.rlPackage:
                // The dialog is built on the first tap from the discount_info list and the parent
                // of rlRootLayout as they are at that moment. Later taps show the same instance.
                if (activeDialog == null) {
                    activeDialog = new ActiveDialog(visitActivity(), ((View) rlRootLayout.getParent()), discount_info);
                    activeDialog.setListener(new ActiveDialog.OnPackageListener() {
                        @Override
                        public void onPackageClick() {
                            // The dialog is dismissed before the package screen for this goods ID
                            // is opened.
                            activeDialog.dismiss();
                            CoursePackageActivity.startFrom(visitActivity(), goodsID);
                        }
                    });
                }
                activeDialog.show();
                break;
            case R.id.rlDisCountPlan:
                // discountPlanID is set only when a result carries at least one discount plan, and
                // rlDisCountPlan is hidden otherwise.
                if (!TextUtils.isEmpty(discountPlanID)) {
                    if (disCountRuleDialog == null) {
                        // The fragment dialog is created once and receives the plan ID current at
                        // that time as its DISCOUNTID argument.
                        disCountRuleDialog = new DisCountRuleDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("DISCOUNTID", discountPlanID);
                        disCountRuleDialog.setArguments(bundle);
                        disCountRuleDialog.setListener(new DisCountRuleDialog.OnDisCountListener() {
                            @Override
                            public void onDiscountPlanClick(String disCountID) {
                                // Tapping a plan in the dialog opens a course-only search filtered
                                // by that plan ID.
                                SearchFilter filter = new SearchFilter.Builder().discountPlanId(disCountID).courseListOnly(true).buildToCourse();
                                SearchListActivity.startFrom(CourseDetailsActivity.this, filter);
                                disCountRuleDialog.dismiss();
                            }
                        });
                    }
                    disCountRuleDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.rlLessonPlan:
                // The holder and adapter are created together on the first tap and then reused.
                // Both are recreated if either one is null.
                if (adapter == null || holder == null) {
                    holder = new ListHolder();
                    adapter = new LessonsPlanAdapter(getActivity());
                }
                // A tap with no loaded lessons is ignored. Otherwise the adapter is refilled with
                // the current list before every show.
                if (DataUtils.getSize(lessons) > 0) {
                    adapter.setData(lessons);
                    showLessonOrderDialog(holder, Gravity.BOTTOM, adapter, lessonsMinutesBean);
                }
                break;
            case R.id.tv_course_address_detail:
                // All four values come from refreshCourseDetails, and the location screen opens
                // only when none of them is empty.
                if (!TextUtils.isEmpty(campus_id) && !TextUtils.isEmpty(campus_address) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat))
                    CampusLocationActivity.startFrom(getActivity(), campus_id, campus_address, lng, lat);
                break;
            case R.id.rl_recruitment_program:
                // admissions and teaching_program are handed to the web screen as its content.
                // refreshCourseDetails hides their rows when the value is empty.
                WebClientActivity.startFrom(getActivity(), "招生简章", admissions, false, false);
                break;
            case R.id.rl_teaching_program:
                WebClientActivity.startFrom(getActivity(), "课程大纲", teaching_program, false, false);
                break;
            case R.id.rl_belone_campus:
                CampusDetailActivity.startFrom(getActivity(), campus_id);
                break;
            case R.id.tv_watch_comment:
                CommentsActivity.startFrom(this, "评论", campus_id, goodsID);
                break;
            case R.id.iv_scroll_top:
                sv_course_detail.scrollTo(0, 0);
                break;
            case R.id.rl_subscribe: {
                AddAuditionActivity.startFrom(this, goodsID, course_name);
            }
            break;
            case R.id.rl_sign_up: {
                // The parent ID is reread at tap time so that the order uses the current login.
                if (RenteToParent.hasLogined()) {
                    parentID = RenteToParent.getParentId();
                    List<String> goods_ids = new ArrayList<>();
                    goods_ids.add(goodsID);
                    // Order submission receives a one-item list holding this goods ID, plus the
                    // literal "2".
                    SubOrderActivity.startFrom(this, parentID, goods_ids, "2");
                } else {
                    LoginActivity.startFrom(this, null);
                }
            }
            break;
            case R.id.iv_menu:
                // An empty telephone, which includes the time before details arrive, only produces
                // a toast. Otherwise dialling goes through the permission check.
                if (TextUtils.isEmpty(telephone)) {
                    toastMsg("暂无校区电话");
                } else
                    requestPermission();
                break;
        }
    }


    /**
     * Filled in init. Keys are autoboxed Integers, so the int passed to createShareItem matches
     * them by value.
     */
    private Map<Integer, Class<? extends CourseItem>> map = new HashMap<>();

    /**
     * The lesson dialog is built once by showLessonOrderDialog. holder and adapter are the lazily
     * created parts handed to it.
     */
    private DialogPlus dialog;
    private Holder holder;
    private LessonsPlanAdapter adapter;

    /**
     * Builds the dialog on the first call only, formatting the header's lesson count and minutes
     * from the lessonsMinutesBean passed in that call. Later calls show the same dialog, whose
     * adapter the caller has just refilled. Content height is half the screen height.
     * lessonsMinutesBean must be non-null on the first call.
     */
    private void showLessonOrderDialog(Holder holder, int gravity, BaseAdapter adapter, GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutesBean) {
        if (dialog == null) {
            View view = View.inflate(getActivity(), R.layout.lessonorder_dialog_head, null);
            TextView lessonOrder = (TextView) view.findViewById(R.id.lessonOrder);
            lessonOrder.setText(getString(R.string.text_lesson_order, lessonsMinutesBean.lessons_count, lessonsMinutesBean.minutes));
            dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(holder)
                    .setHeader(view)
                    .setCancelable(true)
                    .setGravity(gravity)
                    .setAdapter(adapter)
                    .setContentHeight(Utils.getHeight(getActivity()) / 2)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                        }
                    })
                    .setExpanded(true)
                    .create();
            // The close button in the header dismisses the dialog through the field assigned just
            // above.
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }



    /**
     * These two views are handled here rather than in onViewClick. Their click streams pass
     * through RxExt.clickThrottle and are registered with addViewSubscription.
     */
    public void setListener() {
        sv_course_detail.setScrollViewListener(this);
        addViewSubscription(RxView.clicks(iv_shopping_car).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ShopCarActivity.startFrom(CourseDetailsActivity.this);
            }
        }));
        addViewSubscription(RxView.clicks(rl_add_shoppingcar).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Adding to the cart needs a parent ID, so a logged-out user is sent to login
                // instead. The next onResume reloads the details.
                if (RenteToParent.hasLogined()) {
                    addShopCar();
                } else {
                    LoginActivity.startFrom(CourseDetailsActivity.this, null);
                }
            }
        }));
    }

    /**
     * Sends the current parent ID, the goods ID and the literal "1". The presenter answers through
     * addShopCarState or addShopCarError.
     */
    public void addShopCar() {
        parentID = RenteToParent.getParentId();
        _presenter.addParentShoppingCart(parentID, goodsID, "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * Looks up the class for a status and creates it through its no-argument constructor. For an
     * unmapped status, shareItemClass is null and the call throws NullPointerException. That
     * exception, like any instantiation failure, is caught, and the method returns null.
     */
    public CourseItem createShareItem(int type) {
        CourseItem item = null;
        try {
            Class<? extends CourseItem> shareItemClass = map.get(type);
            item = shareItemClass.newInstance();
        } catch (Exception ignored) {
        }
        return item;
    }

    /**
     * Survives across refreshes and is overwritten only when a result carries a plan.
     */
    private String discountPlanID;
    private DisCountRuleDialog disCountRuleDialog;
    private ActiveDialog activeDialog;
    /**
     * Lists from the latest result: discount_info feeds the activity dialog, and lessons feeds the
     * lesson dialog.
     */
    private List<GoodsDetailResponse.Result.DiscountActive> discount_info;
    private GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutesBean;
    private List<GoodsDetailResponse.Result.LessonPlan> lessons;
    @Bind(R.id.tvActiveTime)
    TextView tvActiveTime;
    @Bind(R.id.tvDisCountIcon)
    TextView tvDisCountIcon;
    @Bind(R.id.ivDiscountTip)
    ImageView ivDiscountTip;
    @Bind(R.id.tvDiscountMsg)
    TextView tvDiscountMsg;
    @Bind(R.id.rlRootLayout)
    RelativeLayout rlRootLayout;
    @Bind(R.id.llActivies)
    LinearLayout llActivies;
    @Bind(R.id.rlPackage)
    LinearLayout rlPackage;
    @Bind(R.id.llActiveTime)
    LinearLayout llActiveTime;

    /**
     * Handles each details result. It assumes goods_imgs, discount_plans, discount_info, lessons
     * and lession_arrange are non-null and that lessons is non-empty. It fills the views and
     * stores the values the click handlers read later.
     */
    @Override
    public void refreshCourseDetails(GoodsDetailResponse.Result result) {
        // Loads the first image, with the default lesson picture as placeholder and error image.
        // When there are no images, the default is loaded directly.
        if (!result.goods_imgs.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), result.goods_imgs.get(0).url, iv_head_img, new RequestOptions().placeholder(R.mipmap.ic_default_lesson_detail).error(R.mipmap.ic_default_lesson_detail));
        } else {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.ic_default_lesson_detail).into(iv_head_img);
        }
        tv_course_title.setText(result.name);
        parent_is_audition = result.parent_is_audition;
        discount_info = result.discount_info;
        telephone = result.telephone;
        // The item of a status registered in init receives the state icon, the labels and the
        // three buttons that onResume disabled; a status without one (6) leaves them disabled.
        CourseItem courseItem = createShareItem(result.status);
        if (courseItem != null)
            courseItem.doShare(iv_course_state, tv_sign_up, tv_add_shopcar, rl_add_shoppingcar, rl_sign_up, rl_subscribe, parent_is_audition, result.parent_is_transfer, result.is_shiopping_cart);

        // For example, total "20" and saled "7" give 13 remaining places. If either field is not a
        // decimal integer, NumberFormatException is thrown.
        if ("1".equals(result.is_full_class)) {
            tv_signup_count.setText("暂无可报名额");
        } else
            tv_signup_count.setText("剩余" + (Integer.parseInt(result.total) - Integer.parseInt(result.saled)) + "个名额");

        // Only the first plan's ID is kept. When the list is empty the row is hidden, but
        // discountPlanID keeps any earlier value.
        if (!result.discount_plans.isEmpty()) {
            discountPlanID = result.discount_plans.get(0).id;
            rlDisCountPlan.setVisibility(View.VISIBLE);
        } else
            rlDisCountPlan.setVisibility(View.GONE);
        // An empty count leaves both the badge and shopcar_count unchanged. A count of 0 sets the
        // text to "0" and hides the badge.
        if (!TextUtils.isEmpty(result.shiopping_cart_num)) {
            shopcar_count = Integer.parseInt(result.shiopping_cart_num);
            if (shopcar_count > 0) {
                bv_shopping_cart_count.setText(result.shiopping_cart_num);
                bv_shopping_cart_count.show();
            } else {
                bv_shopping_cart_count.setText("0");
                bv_shopping_cart_count.hide(true);
            }
        }
        teacher_id = result.teacher_id;
        campus_id = result.campus_id;
        course_name = result.name;
        campus_address = result.address;
        admissions = result.admissions;
        teacher_name = result.teacher_name;
        teaching_program = result.teaching_program;
        lessonsMinutesBean = result.lessons_minutes;
        lng = result.lng;
        lat = result.lat;
        tv_course_name.setText(result.name);
        tv_course_price.setText(String.format(getString(R.string.mall_cost), result.mall_cost));
        tv_course_school_price.setText(result.cost);
        // OR-ing keeps the paint's existing flags and adds strike-through, so repeated refreshes
        // leave the flag set exactly once.
        tv_course_school_price.getPaint().setFlags(tv_course_school_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_browse_count.setText("浏览量" + result.browse_number);
        //初始化活动数据
        if (TextUtils.isEmpty(result.panic_buying)) {
            llActiveTime.setVisibility(View.GONE);
            ivDiscountTip.setVisibility(View.GONE);
        } else {
            tvActiveTime.setText(result.panic_buying);
            ivDiscountTip.setVisibility(View.VISIBLE);
            llActiveTime.setVisibility(View.VISIBLE);
        }
        // An empty list hides the package row. With two or more entries, the entry at index 1
        // supplies the icon tag, colour and message. With exactly one entry, the row's visibility
        // is left as it was.
        if (result.discount_info.isEmpty()) {
            rlPackage.setVisibility(View.GONE);
        } else if (result.discount_info.size() > 1) {
            GoodsDetailResponse.Result.DiscountActive item = result.discount_info.get(1);
            ViewUtils.setViewStyle(tvDisCountIcon, item.tag, item.colour, 4);
            tvDiscountMsg.setText(item.msg);
            rlPackage.setVisibility(View.VISIBLE);
        }
        // teacher_name was copied from result above, so this tests the same value that the else
        // branch shows.
        if (TextUtils.isEmpty(teacher_name)) {
            tv_teacher_name.setText("待定");
        } else
            tv_teacher_name.setText(result.teacher_name);
        tv_course_address_detail.setText(Utils.toDBC(result.address));
        lessons = result.lessons;
        StringBuffer sb = new StringBuffer();
        // Joins the first and last lessons' open_date with the separator in the literal. For
        // lessons dated A, B, C this gives A, separator, C, followed by one line per
        // lession_arrange entry. An empty lessons list throws IndexOutOfBoundsException here.
        sb.append(result.lessons.get(0).open_date + "至" + result.lessons.get(result.lessons.size() - 1).open_date);
        for (String s : result.lession_arrange) {
            sb.append("\n" + s);
        }
        tv_course_order_detail.setText(sb.toString());
        if (TextUtils.isEmpty(result.campus_name)) {
            tv_campus_name.setText("");
        } else
            tv_campus_name.setText(result.campus_name);
        if (TextUtils.isEmpty(result.adaptive_population)) {
            tv_adaptive_population.setText("太忙了，还没来得及录入~");
        } else
            tv_adaptive_population.setText(result.adaptive_population);
        if (TextUtils.isEmpty(result.teaching_target)) {
            tv_teaching_target.setText("太忙了，还没来得及录入~");
        } else
            tv_teaching_target.setText(result.teaching_target);
        if (TextUtils.isEmpty(result.course_highlight)) {
            tv_course_highlight.setText("太忙了，还没来得及录入~");
        } else
            tv_course_highlight.setText(result.course_highlight);
        // Both program rows are visible only when their text is non-empty, so onViewClick's web
        // pages always get a value from this refresh.
        if (TextUtils.isEmpty(teaching_program))
            rl_teaching_program.setVisibility(View.GONE);
        else
            rl_teaching_program.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(admissions))
            rl_recruitment_program.setVisibility(View.GONE);
        else
            rl_recruitment_program.setVisibility(View.VISIBLE);
        boolean moment_quit;
        boolean moment_join;
        boolean free_listen;
        // Each flag is on only for the string "1"; any other value, including null, turns it off.
        // With all three off, llActivies is hidden; otherwise each label is shown or hidden on its
        // own.
        if ("1".equals(result.retreat_rule)) {
            moment_quit = true;
        } else moment_quit = false;
        if ("1".equals(result.is_transfer)) {
            moment_join = true;
        } else moment_join = false;
        if ("1".equals(result.is_audition)) {
            free_listen = true;
        } else free_listen = false;
        if (!moment_quit && !moment_join && !free_listen) {
            llActivies.setVisibility(View.GONE);
        } else {
            llActivies.setVisibility(View.VISIBLE);
            if (moment_quit) {
                tv_moment_quit.setVisibility(View.VISIBLE);
            } else
                tv_moment_quit.setVisibility(View.GONE);
            if (moment_join) {
                tv_moment_join.setVisibility(View.VISIBLE);
            } else
                tv_moment_join.setVisibility(View.GONE);
            if (free_listen) {
                tv_free_listen.setVisibility(View.VISIBLE);
            } else
                tv_free_listen.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the message the presenter supplies.
     */
    @Override
    public void addShopCarError(String response) {
        toastMsg(response);
    }

    @Override
    public void addShopCarState(AddShopCarStateResponse response) {
        // Only a true status changes anything. For example, a count of 3 becomes 4, and the badge
        // shows "4" after the bounce-in animation. The add button stays disabled and relabelled
        // until the next onResume resets it and hands it to the new CourseItem.
        if (response.status) {
            toastMsg("添加成功");
            ViewUtils.setEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
            tv_add_shopcar.setText("已加入购物车");
            shopcar_count++;
            bv_shopping_cart_count.setText(String.valueOf(shopcar_count));
            bv_shopping_cart_count.toggle(getAnima(), null);
            bv_shopping_cart_count.show();
        }
    }

    /**
     * Creates one animation lazily and reuses it. TranslateAnimation takes pixel deltas, so the
     * badge slides in from 40 pixels to the left over 1000 ms with a bounce.
     */
    public TranslateAnimation getAnima() {
        if (anim == null) {
            anim = new TranslateAnimation(-40, 0, 0, 0);
            anim.setInterpolator(new BounceInterpolator());
            anim.setDuration(1000);

        }
        return anim;
    }

    /**
     * Runs on every return to the page, so details, login state and cart count are reloaded each
     * time. The three action buttons are disabled before the request, and the title is hidden to
     * match an unscrolled header.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tv_course_title.setVisibility(View.GONE);
        ViewUtils.setEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
        ViewUtils.setEnabled(rl_sign_up, false, ContextCompat.getColor(this, R.color.themeColor), Color.parseColor("#c1c1c1"));
        ViewUtils.setEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
        parentID = RenteToParent.getParentId();
        _presenter.getCourseDetails(goodsID, parentID);
    }

    /**
     * Only goodsID changes here. The onResume that follows fetches details for the new ID. The
     * comments loaded in onViewCreated are not reloaded, and getIntent still returns the earlier
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goodsID = intent.getStringExtra(GOODSID);
    }

    /**
     * 加载校区评论
     *
     * @param comments_total
     * @param rows
     */
    @Override
    public void fillCampusComments(String comments_total, List<GoodsCommentsResponse.Result.GoodsComment> rows) {

        // An empty comments_total leaves the whole section untouched. The count label uses
        // rows.size() while the link uses comments_total, so 2 rows out of 15 in total show 2 and
        // 15.
        if (!TextUtils.isEmpty(comments_total)) {
            int dataTotal = rows.size();
            tv_comment_count.setText("共" + dataTotal + "条评价");
            tv_watch_comment.setText("查看全部" + comments_total + "条评论");
            // Only 0, 1 or 2 rows are handled. With more rows no case matches, and both comment
            // rows keep their previous visibility and content.
            switch (dataTotal) {
                case 0:
                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.GONE);
                    rl_watch_comment.setVisibility(View.GONE);
                    break;
                case 1: {
                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment comment1 = rows.get(0);
                    //加载图片
                    GlideUtil.load(ParentApplication.getContext(), comment1.avatar, reviewerHead, new RequestOptions().error(R.mipmap.ic_default_child));
                    // The reviewer name view shows the comment's phone field.
                    reviewerName.setText(comment1.phone);
                    commentDate.setText(comment1.modified);
                    // comment_score must parse as a double: null throws NullPointerException, and
                    // other non-numeric text throws NumberFormatException.
                    starLevelBar.setScore(Double.parseDouble(comment1.comment_score));
                    commentContent.setText(comment1.curriculum_evaluation);
                }
                break;
                case 2: {
                    rl_comment2.setVisibility(View.VISIBLE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment comment1 = rows.get(0);
                    GlideUtil.load(ParentApplication.getContext(), comment1.avatar, reviewerHead, new RequestOptions().error(R.mipmap.ic_default_child));
                    reviewerName.setText(comment1.phone);
                    commentDate.setText(comment1.modified);
                    starLevelBar.setScore(Double.parseDouble(comment1.comment_score));
                    commentContent.setText(comment1.curriculum_evaluation);

                    GoodsCommentsResponse.Result.GoodsComment comment2 = rows.get(1);
                    GlideUtil.load(ParentApplication.getContext(), comment2.avatar, reviewerHead2, new RequestOptions().error(R.mipmap.ic_default_child));
                    reviewerName2.setText(comment2.phone);
                    commentDate2.setText(comment2.modified);
                    starLevelBar2.setScore(Double.parseDouble(comment2.comment_score));
                    commentContent2.setText(comment2.curriculum_evaluation);
                }
                break;
            }
        }
    }


    private void displayFastEntryWindow() {
        ShareEntity se = new ShareEntity();
        if (fastEntryPopupWindow == null)
            fastEntryPopupWindow = new FastEntryPopupWindow(this, iv_menu, se);
        fastEntryPopupWindow.showAsDropDown(iv_menu, 0, 0);
    }


    /**
     * Header styling falls into three bands by scroll offset y. At or below 0 the header is
     * transparent with white icons. With height 288, y 144 gives scale 0.5 and an alpha of 127
     * after the int cast. From y 289 on the header is opaque white, the icons turn dark and the
     * title is visible.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        float alpha;
        if (y <= 0) {   //设置标题的背景颜色
            //完全透明
            rl_head_menu.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);
            iv_menu.setImageResource(R.mipmap.consult_white);
        } else if (y > 0 && y <= height) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
            float scale = (float) y / height;//算出滑动距离比上banner图的高度，如果这里不强转（float），表示要么是0，要么是1
            alpha = (255 * scale);
            // 只是layout背景透明
            rl_head_menu.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);
            iv_menu.setImageResource(R.mipmap.consult_white);
        } else {
            rl_head_menu.setBackgroundColor(Color.argb(255, 255, 255, 255));
            iv_shopping_car.setImageResource(R.mipmap.shopcar_black_icon);
            iv_menu.setImageResource(R.mipmap.consult_black);
            iv_back.setImageResource(R.mipmap.back_black);
            tv_course_title.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns this activity for the startFrom helpers and the adapter that need an Activity.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * From API 23 on, CALL_PHONE is granted at run time. If it is missing, the request is made and
     * dialling waits for onRequestPermissionsResult. On earlier versions the call is placed
     * immediately.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, Constants.PERMISSIONS_REQUEST_CALL_PHONE);
            } else callPhone();
        } else {
            callPhone();
        }
    }

    /**
     * A denied request leads to nothing further. Other request codes are passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE:
                // grantResults is empty when the request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why CALL_PHONE
     * is needed. The number is the telephone from the last details result.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telephone));
        startActivity(intent);
    }

}

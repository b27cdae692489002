/*
 * Drives the parent's "mine" screen, switching it between a visitor layout and a logged-in layout
 * and opening the order, course, child, invoice and settings screens. The bound views come from
 * MineFragment$$ViewBinder, which also sends every row click into onClick(View). That method reads
 * the login state from RenteToParent and either opens a screen or sends the user to LoginActivity
 * with a follow-up target. onResume and fillParentInfo redraw the header whenever the fragment
 * returns, and they use the head view's tag as a cache key so the avatar is downloaded only when
 * its URL changes. setUserVisibleHint hides or shows the root view and asks the presenter for
 * details when a logged-in user sees the page.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.PullToZoomScrollView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

/**
 * Serves as both the MVP view and the host of its presenter; the base class builds the presenter
 * through createPresenter(), and setUserVisibleHint later reaches it as _presenter.
 */
public class MineFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.visitorHead)
    ImageView visitorHead;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.visitorArea)
    LinearLayout visitorArea;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.scroller)
    PullToZoomScrollView scroller;
    @Bind(R.id.rl_manage_invoice)
    RelativeLayout rl_manage_invoice;
    @Bind(R.id.cancel)
    TextView cancel;

    /**
     * Comes from the "navBarHeight" argument (0 when absent) and is added into scrollAbleHeight.
     */
    private int navBarHeight;
    /**
     * Set once in onViewCreated; it chooses both the label and icon of the cancel entry and what a
     * tv_cancle click does.
     */
    private boolean canApplyRefund = false;

    @Override
    public void showAlliedSchool() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes arguments were supplied when the fragment was created, because getArguments() is
        // dereferenced without a null check.
        navBarHeight = getArguments().getInt("navBarHeight", 0);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized from the
     * drawable's minimum width and height before it is placed above the text.
     */
    public void setIconView(TextView view,int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        view.setCompoundDrawables(null,drawable,null,null);
    }
    @Override
      public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
          super.onViewCreated(view, savedInstanceState);
          // Only the row is hidden; its onClick case and binder listener stay wired, so making it
          // visible again restores the invoice flow.
          rl_manage_invoice.setVisibility(View.GONE);

        canApplyRefund = AppInitialize.initRefundVisible();

        // The same flag drives the tv_cancle case in onClick, so the label and the click behaviour
        // stay consistent.
        if (canApplyRefund){
            cancel.setText("退班");
            setIconView(cancel, R.mipmap.mine_quit);
        } else {
            cancel.setText("已取消");
            setIconView(cancel, R.mipmap.mine_cancel);
        }

        rl_manage_invoice.setVisibility(View.GONE);

        // Measure toolbar and scroll content once the layout has been drawn
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Runs after the decor view's pending layout, when the heights are real; reading
                // them directly in onViewCreated would give 0.
                titleBarHeight = toolbar.getHeight();
                int[] location = new int[2];
                toolbar.getLocationInWindow(location);
                // Assumes the scroller has at least one child, the content whose full height is
                // measured.
                scrollerHeight = scroller.getChildAt(0).getHeight();
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The scroll range is content height minus screen height, plus the nav bar and the
                // status area at rect.top; for example 2000 - 1920 + 96 + 72 = 248 pixels.
                scrollAbleHeight = scrollerHeight - Utils.getHeight(getActivity()) + navBarHeight + rect.top;
            }
        });

        // Each Rx click stream goes through RxExt.clickThrottle and is handed to
        // addViewSubscription, so the base class keeps the subscription.
        addViewSubscription(RxView.clicks(login).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LoginActivity.startFrom(MineFragment.this, null);
                    }
                }));
        // The toolbar's right image button opens the app settings screen through the shared
        // LauncherManager.
        addViewSubscription(RxView.clicks(toolbar.getRightImageButton())
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LauncherManager.launcher.launch(MineFragment.this, AppSettingActivity.class);
                    }
                }));

        addViewSubscription(RxView.clicks(head).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the profile screen from a tap on the avatar; head is visible only
                        // in logged-in mode, so visitors cannot reach it.
                        PersonInfoActivity.startFrom(visitActivity());
                    }
                }));


        scroller.setOnScrollChangedDelegate(new PullToZoomScrollView.OnScrollChangedDelegate() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (scrollAbleHeight > titleBarHeight) {
                    int alpha = t * 255 / scrollAbleHeight * 2;
                    if (alpha > 255) {
                        alpha = 255;
                    }
                }
            }
        });
    }

    /**
     * Remain 0 until the posted runnable has run.
     */
    private int titleBarHeight = 0;
    private int scrollerHeight = 0;
    private int scrollAbleHeight = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so logging in or out on another screen is reflected when the
        // user returns.
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            // Resetting the image and clearing the tag makes the next fillParentInfo call download
            // the avatar again.
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    public void fillParentInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // Falls back to the phone number when the user name is null or empty.
        if(!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        }else {
            userName.setText(RenteToParent.phone());
        }
        // The tag holds the avatar URL already shown, so the download runs only when the tag is
        // null or empty or differs from RenteToParent.avatar(); tag "a.png" with avatar "a.png"
        // skips the request.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(RenteToParent.avatar())) {
            // Shows the default avatar while the request is in flight, so a stale picture never
            // stays up next to a new user's name.
            head.setImageResource(R.mipmap.user_avatar);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide is given the application context, so the request is not tied to this
            // fragment's lifecycle and its callbacks can arrive after unbind has nulled head.
            Glide.with(ParentApplication.getContext())
                    .asBitmap()
                    .load(RenteToParent.avatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>(){
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                           if (head!=null) {
                             head.setImageBitmap(resource);
                             // The tag is set only on success, so it always names the image
                             // actually shown.
                             head.setTag(RenteToParent.avatar());
                           }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (head!=null) {
                              // Clearing the tag on failure makes the next resume retry the
                              // download.
                              head.setTag("");
                            }
                        }
                    });
        }
    }

    @Override
    public void setBalances(String balances) {
        balance.setText(balances);
    }

    @OnClick({R.id.tv_wait_pay, R.id.rl_all_order,R.id.tv_cancle,
            R.id.tv_normal_class,R.id.tv_complete_class,R.id.tv_wait_judge,
            R.id.rl_shopping_car,R.id.rl_child_class,R.id.rl_manage_child,
            R.id.rl_audition_class, R.id.rl_manage_judge, R.id.rl_child_work,
            R.id.rl_manage_invoice})
    public void onClick(View view) {
        // Each id opens one screen; the two integers passed to MyOrdersActivity differ by entry
        // point: (1,2) pending payment, (0,0) all orders, (3,1) pending review, (4,4) the cancel
        // entry when refunds are off.
        switch (view.getId()) {
            case R.id.tv_wait_pay:
                MyOrdersActivity.startFrom(visitActivity(), 1,2);
                break;
            case R.id.rl_all_order:
                MyOrdersActivity.startFrom(visitActivity(), 0,0);
                break;
            case R.id.tv_cancle:
                // When refunds are enabled, this entry opens customer service, and a logged-out
                // user goes through login first.
                if (canApplyRefund) {
                    if (RenteToParent.hasLogined()) {
                        Intent intent = new Intent(visitActivity(), CustomerServiceActivity.class);
                        startActivity(intent);
                    } else {
                        // The Target tells LoginActivity which activity to open after login and
                        // carries this fragment's class name as its argument.
                        LoginActivity.Target<String> target0 = new LoginActivity.Target<>();
                        target0.arguments = getClass().getName();
                        target0.target = CustomerServiceActivity.class;
                        LoginActivity.startFrom(visitActivity(), target0);
                    }
                } else {
                    MyOrdersActivity.startFrom(visitActivity(), 4,4);
                }
                break;
            case R.id.tv_normal_class:
                // The course screen receives "1", "3" or null depending on the entry tapped.
                ChildrenCoursesActivity.startFrom(this, "1");
                break;
            case R.id.tv_complete_class:
                ChildrenCoursesActivity.startFrom(this, "3");
                break;
            case R.id.tv_wait_judge:
                MyOrdersActivity.startFrom(visitActivity(), 3,1);
                break;
            case R.id.rl_shopping_car:
                ShopCarActivity.startFrom(visitActivity());
                break;
            case R.id.rl_child_class:
                ChildrenCoursesActivity.startFrom(this, null);
                break;
            case R.id.rl_manage_child:
                if (RenteToParent.hasLogined()) {
                    Intent intent = new Intent(visitActivity(), MyChildrenActivity.class);
                    startActivity(intent);
                }else {
                    LoginActivity.Target<String> target0 = new LoginActivity.Target<>();
                    target0.arguments = getClass().getName();
                    target0.target = MyChildrenActivity.class;
                    LoginActivity.startFrom(visitActivity(), target0);
                }
                break;
            case R.id.rl_audition_class:
                MyAuditionsActivity.startFrom(visitActivity());
                break;
            case R.id.rl_manage_judge:
                MyEvaluationsActivity.startFrom(visitActivity());
                break;
            case R.id.rl_child_work:
                // Unlike the other cases, this one starts from getActivity() rather than
                // visitActivity().
                MyChildWorkActivity.startFrom(getActivity(), 0);
                break;
            case R.id.rl_manage_invoice:
            // Both branches pass the same fixed argument to MyInvoicesActivity, either directly or
            // through the login Target.
            if (RenteToParent.hasLogined()) {
                MyInvoicesActivity.startFrom(visitActivity(),"000-000-0000");
            }else {
                LoginActivity.Target<String> target = new LoginActivity.Target<>();
                target.target = MyInvoicesActivity.class;
                target.arguments = "000-000-0000";
                LoginActivity.startFrom(visitActivity(), target);
            }
            break;
        }
    }

    @Override
    public void refreshConfig( List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            // The null check skips calls made before the view exists; otherwise the whole root
            // view is shown only while the page is visible.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                // Details are requested only for a logged-in user each time the page becomes
                // visible, which can happen several times without a resume.
                if (RenteToParent.hasLogined())
                    _presenter.loadDetail();
            }
        }
    }
}

/*
 * Compound LinearLayout that inflates view_elson_tag into itself and turns taps on nine text
 * entries into screen launches. The host passes in the fragment and the leave count through
 * setters. onClick starts each target screen from that fragment's activity. The leave entry
 * instead calls back into HopeArtMineFragment, either to show tips or to start a leave request,
 * depending on the count.
 */
package com.renteto.parents.x.ui.mine.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ArtCollectionActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtCommentActivity;
import com.renteto.parents.x.ui.homepage.activity.FeedBackActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtAHandActivity;
import com.renteto.parents.x.ui.mine.activity.AddPayCardActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.MyCouponActivity;
import com.renteto.parents.x.ui.mine.fragment.HopeArtMineFragment;
import com.renteto.parents.x.ui.timetable.activity.AccountWebActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ElsonMineTagView extends LinearLayout {
    /**
     * Host fragment used as the launch source. It must be set before any entry other than leave is
     * tapped, since those cases call mFragment.getActivity() without a null check.
     */
    private BaseMvpFragment mFragment;
    private BasePresenter mBasePresenter;
    /**
     * Leave count pushed in by the host. Above 0, a leave tap shows the tips dialog; at 0 or
     * below, including the default 0 when never set, it starts a leave request.
     */
    private int leaveCount;

    public void setLeave(int leave) {
        this.leaveCount = leave;
    }

    public void setmFragment(BaseMvpFragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setmBasePresenter(BasePresenter mBasePresenter) {
        this.mBasePresenter = mBasePresenter;
    }

    @Bind(R.id.aHand)
    TextView aHand;
    @Bind(R.id.artList)
    TextView artList;
    @Bind(R.id.leave)
    TextView leave;
    @Bind(R.id.myCoupon)
    TextView myCoupon;
    @Bind(R.id.classArt)
    TextView classArt;
    @Bind(R.id.payCard)
    TextView payCard;
    @Bind(R.id.appSetting)
    TextView appSetting;
    @Bind(R.id.feedBack)
    TextView feedBack;
    @Bind(R.id.account)
    TextView account;

    public ElsonMineTagView(Context context) {
        this(context, null);
    }

    public ElsonMineTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with a null attribute set and default style 0.
     */
    public ElsonMineTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so the bind call finds all nine ids among its children.
        View mView = View.inflate(context, R.layout.view_elson_tag, this);
        ButterKnife.bind(this, mView);
    }

    @OnClick({R.id.aHand, R.id.artList, R.id.leave, R.id.classArt, R.id.myCoupon,
            R.id.feedBack, R.id.appSetting, R.id.payCard, R.id.account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aHand:
                HopeArtAHandActivity.startFrom(mFragment.getActivity());
                break;
            case R.id.artList:
                ArtCommentActivity.startFrom(mFragment.getActivity());
                break;
            case R.id.account:
                AccountWebActivity.startFrom(mFragment.getActivity());
                break;
            case R.id.leave:
                if (leaveCount > 0) {
                    // Both branches act only when the host is a HopeArtMineFragment; with any
                    // other host, or none, the tap does nothing.
                    if (mFragment != null && mFragment instanceof HopeArtMineFragment) {
                        ((HopeArtMineFragment) mFragment).displayTipsDialog();
                    }
                } else {
                    if (mFragment != null && mFragment instanceof HopeArtMineFragment) {
                        ((HopeArtMineFragment) mFragment).askLeave();
                    }
                }
                break;
            case R.id.myCoupon:
                MyCouponActivity.startFrom(mFragment.getActivity());
                break;
            case R.id.classArt:
                ArtCollectionActivity.startFrom(mFragment.getActivity(), "2");
                break;
            case R.id.appSetting:
                LauncherManager.launcher.launch(mFragment.getActivity(), AppSettingActivity.class);
                break;
            case R.id.feedBack:
                FeedBackActivity.startFrom(mFragment.getActivity());
                break;
            case R.id.payCard:
                AddPayCardActivity.startFrom(mFragment.getActivity());
                break;

        }
    }
}

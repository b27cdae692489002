/*
 * Shows live stream pages in a swipeable pager with a scrolling tab indicator and opens on the
 * page passed to startFrom. When nobody is logged in, startFrom sends the user to the login screen
 * with this class as the target. Once the view is created, the indicator, pager and adapter are
 * wired together and the back image closes the screen.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.LiveStreamPagerAdapter;
import com.renteto.parents.x.ui.homepage.presenter.LiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.ILiveStreamView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class LiveStreamActivity extends BaseMvpActivity<ILiveStreamView, LiveStreamPresenter> implements ILiveStreamView {
    private static final String TAG = "LiveStreamActivity";
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    private int currentPage;

    private IndicatorViewPager indicatorViewPager;
    private LiveStreamPagerAdapter liveStreamPagerAdapter;
    public static void startFrom(Activity activity, int startPage) {
        if(RenteToParent.hasLogined()){
            Intent intent = new Intent(activity, LiveStreamActivity.class);
            intent.putExtra("CURRENTPAGE",startPage);
            activity.startActivity(intent);
        }else{
            LoginActivity.Target<String> target = new LoginActivity.Target<String>();
            // Only the class name is passed as arguments, so startPage is not carried through this
            // path.
            target.arguments = "LiveStreamActivity";
            target.target = LiveStreamActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    @Override
    protected LiveStreamPresenter createPresenter() {
        return new LiveStreamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_stream;
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        // Defaults to 0, the first page, when the extra is absent.
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // while swiping.
        myChildWorkPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        // The selected tab's text uses themeColor and the other tabs use color_333333.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        liveStreamPagerAdapter = new LiveStreamPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(liveStreamPagerAdapter);
        // This is set after the adapter is attached, so the pager has pages to select. An index
        // past the last page is clamped by ViewPager.
        myChildWorkPager.setCurrentItem(currentPage);
        ivBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Runs full screen with the dark status bar setting and shows four bundled guide images in a
 * ViewPager, with a FixedIndicatorView tied to it through IndicatorViewPager. The only way on is
 * the adapter's experience callback; a page-change listener hides the dots on the final image.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.adapter.IndicatorPageAdapter;
import com.renteto.parents.x.ui.enter.presenter.IndicatorPresenter;
import com.renteto.parents.x.ui.enter.view.IndicatorView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 首次启动的引导页: the guide pages of IndicatorActivity. Its last page marks the app booted, so
 * the guide shows once, and goes on to login (or to main for a restored session).
 */
public class GuideActivity extends BaseMvpActivity<IndicatorView, IndicatorPresenter> implements IndicatorView {

    private FixedIndicatorView indicator;

    /**
     * false keeps light status bar mode off while the guide images are shown.
     */
    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected IndicatorPresenter createPresenter() {
        return new IndicatorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indicator;
    }

    @Override
    protected void onViewCreated() {
        // Full screen is set in onViewCreated, before the pager and its pages are built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        indicator = (FixedIndicatorView) findViewById(R.id.indicator);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, (ViewPager) findViewById(R.id.indicatorPage));

        // The array order is the page order; with four images the last page has index 3.
        Integer[] imgs = new Integer[]{R.mipmap.guide_img_1, R.mipmap.guide_img_2, R.mipmap.guide_img_3, R.mipmap.guide_img_4};
        final IndicatorPageAdapter adapter = new IndicatorPageAdapter(imgs, new IndicatorPageAdapter.ExperienceDelegate() {
            @Override
            public void experience() {
                // markBooted comes before either launch, so the guide is marked seen whichever
                // screen follows.
                SpsActions.markBooted();
                // The login check picks the next screen; launchThenExit also leaves the guide.
                if (!RenteToParent.hasLogined()) {
                    LauncherManager.launcher.launchThenExit(visitActivity(), HopeArtPwdLoginActivity.class);
                } else {
                    LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
                }
            }
        });
        // The dots are hidden on the last page, which shows the experience button instead.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // For example, with 4 pages, currentItem 3 hides the dots and 0 to 2 show them.
                indicator.setVisibility(currentItem == adapter.getCount() - 1 ? View.GONE : View.VISIBLE);
            }
        });
        indicatorViewPager.setAdapter(adapter);
    }
}

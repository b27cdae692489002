/*
 * Shows the user's auditions as swipeable pages with a scrolling tab strip on top. startFrom opens
 * the screen directly when the user is logged in; otherwise it routes through LoginActivity with a
 * target naming this screen. onViewCreated joins the ScrollIndicatorView and ViewPager in an
 * IndicatorViewPager and fills it from AuditionsPagerAdapter over the support fragment manager.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.AuditionsPagerAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyAuditionsPresenter;
import com.renteto.parents.x.ui.mine.view.MyAuditionsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyAuditionsActivity extends BaseMvpActivity<MyAuditionsView,MyAuditionsPresenter> implements MyAuditionsView {

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;
    private IndicatorViewPager indicatorViewPager;
    private AuditionsPagerAdapter auditionsPagerAdapter;
    /**
     * Sent as the login target's arguments, together with this class as the target.
     */
    private static final String TAG = "MyAuditionsActivity";

    public static void startFrom(Activity activity) {
        // When the user is not logged in, nothing is started here; LoginActivity receives a Target
        // naming this class instead.
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity,MyAuditionsActivity.class);
            activity.startActivity(intent);
        }else {
            //登陆
            LoginActivity.Target<String> target = new LoginActivity.Target<String>();
            target.arguments = TAG;
            target.target = MyAuditionsActivity.class;
            LoginActivity.startFrom(activity,target);
        }
    }

    @Override
    protected MyAuditionsPresenter createPresenter() {
        return new MyAuditionsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_auditions;
    }

    @Override
    protected void onViewCreated() {
        // The slide bar under the selected tab is drawn in the theme colour.
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor
                (visitActivity(), R.color.themeColor), 5));
        // Keeps two pages on each side of the current one alive, so switching among nearby tabs
        // does not recreate their fragments.
        myEvaluationsPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, myEvaluationsPager);
        // Tab text turns themeColor when selected and color_333333 otherwise.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        auditionsPagerAdapter = new AuditionsPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(auditionsPagerAdapter);

    }
}

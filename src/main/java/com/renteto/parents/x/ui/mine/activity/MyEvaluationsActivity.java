/*
 * Shows the user's evaluations as pages of a ViewPager under a scrolling tab indicator, and only
 * after login. startFrom either opens the screen directly or hands this class and TAG to
 * LoginActivity. Once the views are bound, initViews joins the indicator, the pager and
 * EvaluationsPagerAdapter, then jumps to the page index passed in the intent. The presenter
 * reports comment counts through refreshCommentsAmount, which forwards them to the adapter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.EvaluationsPagerAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyEvaluationsPresenter;
import com.renteto.parents.x.ui.mine.view.MyEvaluationsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyEvaluationsActivity extends BaseMvpActivity<MyEvaluationsView, MyEvaluationsPresenter> implements MyEvaluationsView {


    private static final String TAG = "MyEvaluationsActivity";
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myEvaluationsPager)
    ViewPager myEvaluationsPager;
    private IndicatorViewPager indicatorViewPager;
    private EvaluationsPagerAdapter evaluationsPagerAdapter;
    private int currentPage;

    public static void startFrom(Activity source) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(source, MyEvaluationsActivity.class);
            source.startActivity(intent);
        } else {
            // When the user is not logged in, LoginActivity receives a target naming this class,
            // with TAG as its argument, in place of this screen being started.
            LoginActivity.Target<String> target = new LoginActivity.Target<>();
            target.arguments = TAG;
            target.target = MyEvaluationsActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }

    public static void startFrom(Activity source,int currentIndex) {
        if (RenteToParent.hasLogined()) {
            // Only this overload stores CURRENTPAGE; without it, initViews falls back to page 0.
            Intent intent = new Intent(source, MyEvaluationsActivity.class);
            intent.putExtra("CURRENTPAGE", currentIndex);
            source.startActivity(intent);
        } else {
            LoginActivity.Target<String> target = new LoginActivity.Target<>();
            target.arguments = TAG;
            target.target = MyEvaluationsActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }

    @Override
    protected MyEvaluationsPresenter createPresenter() {
        return new MyEvaluationsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluations;
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        currentPage=getIntent().getIntExtra("CURRENTPAGE",0);
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        // Keeps two pages on each side of the current one alive, so nearby tabs are not torn down
        // while swiping.
        myEvaluationsPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator,myEvaluationsPager);
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {}.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        evaluationsPagerAdapter=new EvaluationsPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(evaluationsPagerAdapter);
        // Must come after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter or no pages.
        myEvaluationsPager.setCurrentItem(currentPage);

    }

    @Override
    public void refreshCommentsAmount(int type, int amount) {
        // Valid only after initViews has run, since evaluationsPagerAdapter is null until then.
        evaluationsPagerAdapter.refresh(type,amount);
    }
}

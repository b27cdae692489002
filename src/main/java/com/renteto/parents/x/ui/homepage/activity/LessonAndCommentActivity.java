/*
 * Shows fragment pages from LessonAndCommentAdapter in a ViewPager tied to a scroll indicator.
 * startFrom opens the screen at a given tab only for a logged-in user, and otherwise sends the
 * user to LoginActivity with this screen as the target. onViewCreated then builds the indicator,
 * pager and adapter and selects the requested tab, and the toolbar's right button leads to
 * ParentCommentsActivity.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.LessonAndCommentAdapter;
import com.renteto.parents.x.ui.homepage.presenter.LessonAndCommentPresenter;
import com.renteto.parents.x.ui.homepage.view.LessonAndCommentView;
import com.renteto.parents.x.ui.mine.activity.ParentCommentsActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class LessonAndCommentActivity extends BaseMvpActivity<LessonAndCommentView, LessonAndCommentPresenter>
        implements LessonAndCommentView {

    private static final String TAG = "LessonAndCommentActivity";
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    private LessonAndCommentAdapter adapter;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    /**
     * The tab index, taken from the "CURRENTPAGE" extra, or 0 when that extra is absent.
     */
    private int currentPage;

    private IndicatorViewPager indicatorViewPager;

    public static void startFrom(Activity currentClass, int currentIndex) {
        // A logged-in user starts the screen directly through startActivity, with the tab index as
        // an extra; anyone else gets the login screen with a target that names this class.
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(currentClass, LessonAndCommentActivity.class);
            intent.putExtra("CURRENTPAGE", currentIndex);
            currentClass.startActivity(intent);
        } else {
            LoginActivity.Target<String> loginTarget = new LoginActivity.Target<>();
            loginTarget.arguments = "LessonAndCommentActivity";
            loginTarget.target = LessonAndCommentActivity.class;
            LoginActivity.startFrom(currentClass, loginTarget);
        }
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        //初始化顶部导航栏
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));

        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        myChildWorkPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        // Tab titles take themeColor and color_333333 as the indicator's transition colors.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));

        adapter = new LessonAndCommentAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // Runs after the adapter is set, so the requested page exists when it is selected.
        myChildWorkPager.setCurrentItem(currentPage);

        toolbar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParentCommentsActivity.startFrom(visitActivity());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_comment;
    }

    @Override
    protected LessonAndCommentPresenter createPresenter() {
        return new LessonAndCommentPresenter();
    }
}

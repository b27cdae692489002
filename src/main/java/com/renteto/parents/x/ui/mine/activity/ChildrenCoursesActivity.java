/*
 * Shows the logged-in user's children as tabs, with pages built by ChildrenCoursesAdapter from the
 * student list and an optional course status. startFrom either opens the screen directly with the
 * status wrapped in Arguments, or, when no one is logged in, routes to LoginActivity with a Target
 * naming this screen and the same Arguments. onViewCreated wires the indicator to the pager, reads
 * the status and asks the presenter to load the children. The presenter answers through
 * fillChildren, displayEmptyPage or displayErrorPage, which switch visibility between the pager
 * container and the empty page.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.ChildrenCoursesAdapter;
import com.renteto.parents.x.ui.mine.presenter.ChildrenCoursesPresenter;
import com.renteto.parents.x.ui.mine.view.ChildrenCoursesView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.io.Serializable;
import java.util.List;

public class ChildrenCoursesActivity extends BaseMvpActivity<ChildrenCoursesView, ChildrenCoursesPresenter> implements ChildrenCoursesView {


    /**
     * Both overloads use the "PARCELABLE_ARGUMENTS" key, which onViewCreated reads. The login
     * branch stores the same Arguments in LoginActivity.Target together with this class.
     */
    public static void startFrom(Activity source, @Nullable String status) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(source, ChildrenCoursesActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(status));
            source.startActivity(intent);
        } else {
            LoginActivity.Target<ChildrenCoursesActivity.Arguments> target = new LoginActivity.Target<>();
            target.arguments = new Arguments(status);
            target.target = ChildrenCoursesActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }

    /**
     * Same flow as the Activity overload, except the intent is built from the fragment's host
     * activity and started through the fragment.
     */
    public static void startFrom(Fragment source, @Nullable String status) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(source.getActivity(), ChildrenCoursesActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(status));
            source.startActivity(intent);
        } else {
            LoginActivity.Target<ChildrenCoursesActivity.Arguments> target = new LoginActivity.Target<>();
            target.arguments = new Arguments(status);
            target.target = ChildrenCoursesActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }

    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.childrenCourses)
    ViewPager childrenCourses;
    @Bind(R.id.childrenPager)
    LinearLayout childrenPager;
    private ChildrenCoursesAdapter childTimeTablePagerAdapter;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private IndicatorViewPager indicatorViewPager;
    private String courseStatus;

    /**
     * Serializable so the status can travel as an intent extra and be held in LoginActivity.Target
     * on the login path.
     */
    public static class Arguments implements Serializable {
        public String status;

        public Arguments(String status) {
            this.status = status;
        }
    }

    @Override
    protected ChildrenCoursesPresenter createPresenter() {
        return new ChildrenCoursesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_children_courses;
    }

    @Override
    protected void onViewCreated() {
        // Keeps one page on each side of the current page alive off-screen.
        childrenCourses.setOffscreenPageLimit(1);
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        indicatorViewPager = new IndicatorViewPager(indicator, childrenCourses);
        // Selected tab text takes themeColor and the other tabs take color_333333. The override
        // only delegates to the superclass.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float selectPercent) {
                super.onTransition(view, position, selectPercent);
            }
        }.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        Arguments args = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        // Without arguments, courseStatus stays null and is handed to the adapter as null.
        if (args != null) {
            courseStatus = args.status;
        }
        // The first load and every refresh call the same loadChildren, so retrying from the empty
        // or error page repeats the initial request.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadChildren();
            }
        });
        _presenter.loadChildren();
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {
        emptyPage.setVisibility(View.GONE);
        childrenPager.setVisibility(View.VISIBLE);
        // The adapter is built only on the first successful load. Later fillChildren calls, such
        // as after a refresh, only toggle visibility and keep the original student list and
        // status.
        if (childTimeTablePagerAdapter == null) {
            childTimeTablePagerAdapter = new ChildrenCoursesAdapter(getSupportFragmentManager(), students, courseStatus);
            indicatorViewPager.setAdapter(childTimeTablePagerAdapter);
        }
    }


    @Override
    public void displayEmptyPage() {
        emptyPage.openEmptyPage();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }

    /**
     * Same visibility switch as displayEmptyPage; the only difference is that the empty layout
     * opens its error page.
     */
    @Override
    public void displayErrorPage() {
        emptyPage.openErrorPage();
        emptyPage.setVisibility(View.VISIBLE);
        childrenPager.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

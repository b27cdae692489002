/*
 * Shows one campus: a collapsing header with an auto-scrolling image banner, course and student
 * counters and a search box, above tabs that page through content for the campus id passed in the
 * CAMPUS_ID extra. onViewCreated reads that id, builds the tab pager, and wires the back, phone,
 * search and apply clicks and the header collapse handler. onDetailLoaded, the view callback,
 * stores the detail, fills the texts and sets up the banner. onResume restarts the banner's
 * auto-scroll and onStop halts it.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.ext.actions.ApplyIntroduceAction;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.adapter.CampusBannerAdapter;
import com.renteto.parents.x.ui.homepage.adapter.CampusDetailAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.presenter.CampusDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusDetailView;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.widget.callback.AppBarStateChangedCallback;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class CampusDetailActivity extends BaseMvpActivity<CampusDetailView, CampusDetailPresenter> implements CampusDetailView, CampusHomePageFragment.CampusDetailCallback {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.contents)
    ViewPager contents;
    @Bind(R.id.campusDefaultBanner)
    ImageView campusDefaultBanner;
    @Bind(R.id.campusBanner)
    AutoScrollViewPager campusBanner;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.studentCounter)
    TextView studentCounter;
    @Bind(R.id.pageIndicator)
    TextView pageIndicator;
    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.menuArea)
    View menuArea;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;

    private String campusId;
    private CampusDetailResponse.Result detail;
    private CampusDetailAdapter detailAdapter;
    private FastEntryPopupWindow fastEntryPopupWindow;

    /**
     * Both launchers put the id under the same CAMPUS_ID key that onViewCreated reads; a null or
     * empty id is passed through and later disables search.
     */
    public static void startFrom(Activity from, String campusId) {
        Intent intent = new Intent(from, CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        LauncherManager.launcher.launch(from, intent);
    }

    /**
     * The Intent context is the fragment's activity, so the fragment must be attached when this is
     * called.
     */
    public static void startFrom(Fragment from, String campusId) {
        Intent intent = new Intent(from.getActivity(), CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected CampusDetailPresenter createPresenter() {
        return new CampusDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_detail;
    }

    @Override
    protected void onViewCreated() {
        // The hint starts with an empty name and is refilled with the campus name in
        // onDetailLoaded.
        search.setHint(getString(R.string.hint_campus_search, ""));
        campusBanner.setDirection(AutoScrollViewPager.RIGHT);
        campusBanner.setInterval(4000L);
        // campusId must be read before the adapter is built, since CampusDetailAdapter receives
        // it.
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        // Keeps three pages on each side of the current tab alive, so switching between nearby
        // tabs does not rebuild them.
        contents.setOffscreenPageLimit(3);
        detailAdapter = new CampusDetailAdapter(getSupportFragmentManager(), getResources(), campusId);
        contents.setAdapter(detailAdapter);
        // Called after setAdapter so the tab strip is filled from the adapter's pages.
        tabs.setupWithViewPager(contents);
        addViewSubscription(
                RxView.clicks(findViewById(R.id.navigation))
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                onBack();
                            }
                        })
        );

        addViewSubscription(
                RxView.clicks(menuArea)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The menu area opens the dialer pre-filled with the app's contact
                                // phone; ACTION_DIAL shows the number without placing the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInitialize.initContactPhone()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
        );


        // On collapse and expand the navigation and menu icons swap between two image sets. The
        // search box's selected state is toggled so its state-dependent drawables can follow.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangedCallback() {
            @Override
            public void onCollapsed(AppBarLayout appBarLayout, int offset) {
                navigationIcon.setImageResource(R.mipmap.back);
                menu.setImageResource(R.mipmap.consult_black);
                search.setSelected(true);
            }

            @Override
            public void onExpanded(AppBarLayout appBarLayout, int offset) {
                navigationIcon.setImageResource(R.mipmap.org_back);
                menu.setImageResource(R.mipmap.consult_white);
                search.setSelected(false);
            }
        });

        addViewSubscription(
                RxView.clicks(search)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Search opens only when a campus id arrived. The campus name is
                                // passed as an empty string until onDetailLoaded has set detail.
                                if (!TextUtils.isEmpty(campusId)) {
                                    SearchActivity.startForCampusSearch(visitActivity(),
                                            new SearchFilter.Builder().buildToCampusCourseSearch(campusId),
                                            detail == null ? "" : detail.name);
                                }
                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(toApplyIntroduce)
                        .subscribe(new ApplyIntroduceAction(this))
        );
        reflectFieldToReLayout();

    }

    /**
     * Defers the tab indicator remeasure with post, so it runs on a later pass of the main thread
     * after the tabs built in onViewCreated have been laid out.
     */
    private void reflectFieldToReLayout() {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabs);
            }
        });
    }

    private void displayFastEntryWindow() {
        if (fastEntryPopupWindow == null) {
            fastEntryPopupWindow = new FastEntryPopupWindow(this, menu, ShareEntity.DEFAULT);
        }
        fastEntryPopupWindow.showAtLocation(menu, Gravity.RIGHT, 16,
                -appbarLayout.getHeight());
    }

    @Override
    public void onDetailLoaded(CampusDetailResponse.Result detail) {
        // Stored so the search click can pass the campus name.
        this.detail = detail;
        search.setHint(getString(R.string.hint_campus_search, detail.name));
        courseCounter.setText(getString(R.string.text_campus_detail_course_counter,
                TextUtils.isEmpty(detail.goods_number) ? "0" : detail.goods_number));
        studentCounter.setText(getString(R.string.text_campus_detail_student_counter, detail.student_number));
        // The adapter is kept in a field because the page listener and onResume read its real
        // image count.
        campusBannerAdapter = new CampusBannerAdapter(detail.campus_imgs);
        campusBanner.setAdapter(campusBannerAdapter);
        campusBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    pageIndicator.setVisibility(View.VISIBLE);
                    // The position wraps by the real image count: with three images, position 4
                    // gives 4 % 3 + 1 = 2 and shows 2/3. If the count is zero the modulo throws,
                    // and the catch hides the indicator instead.
                    pageIndicator.setText((position % campusBannerAdapter.getFactCount() + 1) + "/" + campusBannerAdapter.getFactCount());
                } catch (Exception ex) {
                    pageIndicator.setVisibility(View.GONE);
                }
            }
        });
        // Auto-scroll starts only with more than one image, so a single image stays still.
        if (campusBannerAdapter.getFactCount() > 1)
            campusBanner.startAutoScroll(2000);
    }

    /**
     * Null until the first detail load, which is why onResume checks it before restarting the
     * banner.
     */
    private CampusBannerAdapter campusBannerAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the banner when the screen returns, under the same more-than-one-image rule as
        // onDetailLoaded.
        if (null != campusBannerAdapter && campusBannerAdapter.getFactCount() > 1)
            campusBanner.startAutoScroll(2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Halts auto-scroll whenever the screen stops, and onResume starts it again.
        campusBanner.stopAutoScroll();
    }
}

/*
 * Shows one teacher's profile header above a tabbed pager of detail pages for that teacher at one
 * campus. The teacher and campus ids arrive as intent extras from either startFrom overload and
 * are passed into TeacherDetailAdapter, which feeds the ViewPager that the TabLayout mirrors.
 * TeacherDetailPresenter delivers the header data through onDetailLoaded. An app bar listener
 * swaps the toolbar title and icons as the header collapses or expands. Clicks go through Rx
 * subscriptions registered with addViewSubscription.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.ext.actions.ApplyIntroduceAction;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.adapter.TeacherDetailAdapter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.homepage.fragment.TeacherIntroduceFragment;
import com.renteto.parents.x.ui.homepage.presenter.TeacherDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherDetailView;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.callback.AppBarStateChangedCallback;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

/**
 * 功能：老师详情
 */

public class TeacherDetailActivity extends BaseMvpActivity<TeacherDetailView, TeacherDetailPresenter>
        implements TeacherDetailView, TeacherIntroduceFragment.TeacherDetailCallback {

    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.studentCounter)
    TextView studentCounter;
    @Bind(R.id.kindEvaluationCounter)
    TextView kindEvaluationCounter;
    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.menuArea)
    View menuArea;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.contents)
    ViewPager contents;
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.teachYear)
    TextView teachYear;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;

    /**
     * Created on first use by displayFastEntryWindow and reused for later shows.
     */
    private FastEntryPopupWindow fastEntryPopupWindow;
    private TeacherDetailAdapter detailAdapter;
    private String teacherId;
    private String campusId;

    /**
     * Both overloads write the ids under the same "TEACHER_ID" and "CAMPUS_ID" keys that
     * onViewCreated reads; renaming a key in only one place leaves that id null.
     */
    public static void startFrom(Activity source, String teacherId, String campusId) {
        Intent intent = new Intent(source, TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        source.startActivity(intent);
    }

    /**
     * The intent is built from the fragment's host activity but started through the fragment
     * itself.
     */
    public static void startFrom(Fragment source, String teacherId, String campusId) {
        Intent intent = new Intent(source.getActivity(), TeacherDetailActivity.class);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", campusId);
        source.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected TeacherDetailPresenter createPresenter() {
        return new TeacherDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The sex icon stays hidden until onDetailLoaded finds a recognised value, so no icon
        // shows while the data loads.
        sex.setVisibility(View.GONE);
        teacherId = getIntent().getStringExtra("TEACHER_ID");
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        // Keeps up to three pages on each side of the current one alive, so switching between tabs
        // does not rebuild their fragments.
        contents.setOffscreenPageLimit(3);
        detailAdapter = new TeacherDetailAdapter(getSupportFragmentManager(), getResources(), teacherId, campusId, true);
        contents.setAdapter(detailAdapter);
        // This call must come after setAdapter, because setupWithViewPager builds the tabs from
        // the adapter's pages.
        tabs.setupWithViewPager(contents);
        addViewSubscription(RxView.clicks(findViewById(R.id.navigation))
                .compose(RxExt.clickThrottle())
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                onBack();
                            }
                        }
                )
        );
        addViewSubscription(RxView.clicks(menuArea)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dial action only fills the number into the dialer, so no call
                        // permission is requested. The number is read from AppInitialize at click
                        // time.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:" + AppInitialize.initContactPhone()));
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(phoneIntent);
                    }
                }));
        // ApplyIntroduceAction receives this activity and handles each click on the button itself.
        addViewSubscription(RxView.clicks(toApplyIntroduce).subscribe(new ApplyIntroduceAction(this))
        );
        // When the header collapses, the toolbar shows the title with the back and consult_black
        // icons. When it expands, the title is hidden and the org_back and consult_white icons are
        // used.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangedCallback() {
            @Override
            public void onCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
                title.setVisibility(View.VISIBLE);
                navigationIcon.setImageResource(R.mipmap.back);
                menu.setImageResource(R.mipmap.consult_black);
            }

            @Override
            public void onExpanded(AppBarLayout appBarLayout, int verticalOffset) {
                title.setVisibility(View.GONE);
                navigationIcon.setImageResource(R.mipmap.org_back);
                menu.setImageResource(R.mipmap.consult_white);
            }
        });
        reflectFieldToReLayout();

    }

    private void reflectFieldToReLayout() {
        // Posting defers the remeasure until after the tabs have been attached and laid out, when
        // their widths are available.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabs);
            }
        });
    }

    @Override
    public void onDetailLoaded(TeacherDetailResponse.Result detail) {
        // A null result leaves the header unchanged.
        if (detail != null) {
            // The default teacher image is shown if the photo fails to load.
            GlideUtil.load(ParentApplication.getContext(), detail.photo, head, new RequestOptions()
                    .error(R.mipmap.ic_default_teacher));
            name.setText(detail.realname);
            teachYear.setText(getString(R.string.text_teacher_detail_teaching_years, detail.seniority));
            courseCounter.setText(getString(R.string.text_teacher_detail_course_counter, detail.goods_total));
            studentCounter.setText(getString(R.string.text_teacher_detail_teacher_counter, detail.student_total));
            kindEvaluationCounter.setText(getString(R.string.text_teacher_detail_good_comment_rate_counter, detail.good_comment_rate));
            title.setText(detail.realname);
            // A sex value of "1" shows the male icon with selected set to false, and "2" shows the
            // female icon with selected set to true. Any other value, including null, hides the
            // icon.
            if ("1".equals(detail.sex)) {
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(false);
                sex.setImageResource(R.mipmap.ic_sex_male);
            } else if ("2".equals(detail.sex)) {
                sex.setVisibility(View.VISIBLE);
                sex.setSelected(true);
                sex.setImageResource(R.mipmap.ic_sex_female);
            } else {
                sex.setVisibility(View.GONE);
            }
        }
    }


    private void displayFastEntryWindow() {
        // A fresh ShareEntity is built on each call, but only the first one reaches the window,
        // because later calls reuse the existing window.
        ShareEntity se = new ShareEntity();
        if (fastEntryPopupWindow == null) {
            fastEntryPopupWindow = new FastEntryPopupWindow(this, menu, se);
        }
        // The window is placed at the right edge, offset 16 horizontally and moved up by the app
        // bar's current height.
        fastEntryPopupWindow.showAtLocation(menu, Gravity.RIGHT, 16, -appbarLayout.getHeight());
    }
}

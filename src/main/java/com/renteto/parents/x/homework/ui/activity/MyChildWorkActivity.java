/*
 * Activity that shows a child's homework pages in a ViewPager linked to a scrolling tab indicator,
 * with a top-right button that opens a child picker. startFrom either launches it with a starting
 * page index or, when nobody is logged in, hands the launch to LoginActivity with this class as
 * the target. onViewCreated builds the views and then asks the presenter to load the children,
 * which come back through fillChildren and are later read by the picker. Picking a different child
 * posts a ChildRefreshEvent on RxBus carrying that child's id, and studentId keeps the current
 * choice.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.event.ChildRefreshEvent;
import com.renteto.parents.x.homework.presenter.MyChildWorkPresenter;
import com.renteto.parents.x.homework.ui.adapter.ChildWorkPagerAdapter;
import com.renteto.parents.x.homework.view.MyChildWorkView;
import com.renteto.parents.x.homework.widget.ChildSelectPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MyChildWorkActivity extends BaseMvpActivity<MyChildWorkView, MyChildWorkPresenter> implements MyChildWorkView {
    private static final String TAG = "MyChildWorkActivity";
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvRightButton)
    TextView tvRightButton;
    /**
     * Starts empty, so the picker shows nothing until fillChildren replaces it; fillChildren keeps
     * the presenter's list reference rather than copying it.
     */
    private List<StudentsResponse.Student> children = new ArrayList<>();
    /**
     * Id of the selected child, null before the first pick; TextUtils.equals treats two nulls as
     * equal, so a first pick whose id is null posts no refresh.
     */
    private String studentId;
    /**
     * Starting tab index, read from the CURRENTPAGE extra, default 0.
     */
    private int currentPage;

    private ChildSelectPopupWindow childSelectPopupWindow;
    private IndicatorViewPager indicatorViewPager;
    private ChildWorkPagerAdapter childWorkPagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_childwork;
    }


    /**
     * When logged in, currentIndex travels as the CURRENTPAGE extra that initViews reads back;
     * otherwise currentIndex is not passed on, and LoginActivity gets a target holding this class
     * and its name as the argument.
     */
    public static void startFrom(Activity source, int currentIndex) {
        if (RenteToParent.hasLogined()) {
            Intent mIntent = new Intent(source, MyChildWorkActivity.class);
            mIntent.putExtra("CURRENTPAGE", currentIndex);
            source.startActivity(mIntent);
        } else {
            LoginActivity.Target<String> target = new LoginActivity.Target<>();
            target.arguments = "MyChildWorkActivity";
            target.target = MyChildWorkActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }

    @Override
    protected MyChildWorkPresenter createPresenter() {
        return new MyChildWorkPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Views are set up before the presenter is asked for children, so the pager and buttons
        // exist first.
        initViews();
        _presenter.loadChildren();
    }

    private void initViews() {
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);
        //设置滚动条
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));
        //指示器与ViewPager联动
        //设置预加载界面数
        myChildWorkPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        // Tab text takes themeColor on the selected tab and color_333333 on the others as the
        // pager moves.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {}.setColorId(
                visitActivity(),
                R.color.themeColor,
                R.color.color_333333
        ));
        childWorkPagerAdapter = new ChildWorkPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(childWorkPagerAdapter);
        // Called after the adapter is attached, so the index from the intent selects one of the
        // adapter's pages.
        myChildWorkPager.setCurrentItem(currentPage);
        tvRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayChildWindow();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> result) {
        this.children = result;
    }

    /**
     * The popup is built on first use only, so its anchor and listener stay fixed; later calls
     * only pass it the current list and selection.
     */
    private void displayChildWindow() {
        if (childSelectPopupWindow == null) {
            childSelectPopupWindow = new ChildSelectPopupWindow(this, tvRightButton,new ChildSelectPopupWindow.OnChildSelectListener() {
                @Override
                public void onSelect(StudentsResponse.Student student) {
                    // Posts only when the id changes, so picking the child already selected
                    // triggers no refresh.
                    if(!TextUtils.equals(student.id,studentId)){
                        RxBus.post(new ChildRefreshEvent(student.id));
                    }
                    // A student without a name is shown as 全部 (all).
                    String s = TextUtils.isEmpty(student.name) ? "全部" : student.name;
                    tvRightButton.setText(s);
                    studentId = student.id;
                }
            });
        }
        // While the list is empty, for example before the presenter has delivered children, a tap
        // shows nothing.
        if (!children.isEmpty()) {
            childSelectPopupWindow.setData(children, studentId);
            childSelectPopupWindow.showAsDropDown(tvRightButton, 0, 0);
        }
    }


    /**
     * Required by MyChildWorkView; this screen does nothing with comment counts.
     */
    @Override
    public void refreshCommentsAmount(int type, int amount) {

    }
}

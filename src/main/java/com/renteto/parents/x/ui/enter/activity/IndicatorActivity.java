/*
 * Shows a full-screen guide of four images in a ViewPager with a FixedIndicatorView, and hides the
 * indicator on the last page. An IndicatorViewPager joins the two views, and its page-change
 * listener compares each new page with lastPage. onViewCreated sets lastPage from the adapter
 * count before attaching the adapter. The adapter's experience callback opens MainActivity on its
 * home page and finishes this screen.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.enter.adapter.IndicatorPageAdapter;
import com.renteto.parents.x.ui.enter.presenter.IndicatorPresenter;
import com.renteto.parents.x.ui.enter.view.IndicatorView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class IndicatorActivity extends BaseMvpActivity<IndicatorView, IndicatorPresenter> implements IndicatorView {


    @Bind(R.id.indicatorPage)
    ViewPager indicatorPage;

    @Bind(R.id.indicator)
    FixedIndicatorView indicator;


    private IndicatorViewPager indicatorViewPager;
    private IndicatorPageAdapter indicatorPageAdapter;

    /**
     * Index of the final page, the count minus one; with four images it is 3.
     */
    private int lastPage;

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

        // setFlags with the same value and mask turns on only the full-screen bit, leaving the
        // other window flags as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        indicatorViewPager = new IndicatorViewPager(indicator, indicatorPage);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Moving from page 2 to page 3 hides the indicator, and swiping back to page 2
                // shows it again.
                if (currentItem == lastPage) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        });


        Integer[] imgs = new Integer[]{R.mipmap.guide_img_1, R.mipmap.guide_img_2, R.mipmap.guide_img_3, R.mipmap.guide_img_4};

        indicatorPageAdapter =new IndicatorPageAdapter(imgs, new IndicatorPageAdapter.ExperienceDelegate() {
            @Override
            public void experience() {
              // Opens the main screen on MainAdapter.HOME_PAGE and then finishes, so back does not
              // return to the guide.
              MainActivity.startFrom(visitActivity(), MainAdapter.HOME_PAGE);
                finish();
            }
        });

        // Set before the adapter is attached, so the listener already compares against the final
        // index once pages can change.
        lastPage=indicatorPageAdapter.getCount();

        lastPage--;

        indicatorViewPager.setAdapter(indicatorPageAdapter);

    }


}

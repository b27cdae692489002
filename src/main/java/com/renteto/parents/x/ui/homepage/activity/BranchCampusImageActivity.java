/*
 * A full-screen pager over one campus's media images, with a text indicator built from
 * R.string.viewpager_indicator using the current page and the total. The caller passes the media
 * list and the starting index as intent extras. onViewCreated builds the adapter, sets the
 * indicator for page 1, listens for page changes to keep it current, and then moves to the
 * requested index.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.BranchCampusImageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusImagePagerPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusImageView;
import com.renteto.parents.x.widget.FixedViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

public class BranchCampusImageActivity extends BaseMvpActivity<BranchCampusImageView, BranchCampusImagePagerPresenter> implements BranchCampusImageView {

    @Bind(R.id.pager)
    FixedViewPager pager;
    @Bind(R.id.indicator)
    TextView indicator;

    private BranchCampusImageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_campus_image;
    }

    @Override
    protected BranchCampusImagePagerPresenter createPresenter() {
        return new BranchCampusImagePagerPresenter();
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        StatusBarUtil.setTranslucentStatusColor(this, R.color.black);
        // These keys must match the ones the caller puts in the intent. If the index extra is
        // missing, the first image is used.
        List<CampusDetailResponse.Result.Media> medias = getIntent().getParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES");
        int defaultImage = getIntent().getIntExtra("CAMPUS_MEDIA_IMAGES_INDEX", 0);

        mAdapter = new BranchCampusImageAdapter(medias, this);
        pager.setAdapter(mAdapter);

        // Set once by hand because the listener only fires on a change: with 5 images this shows
        // the string formatted with 1 and 5.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so position 2 of 5 images shows 3 and 5.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // Called after the listener is attached so that a non-zero start index updates the
        // indicator. With index 0 no page change happens and the page-1 text stays.
        pager.setCurrentItem(defaultImage);
    }

}

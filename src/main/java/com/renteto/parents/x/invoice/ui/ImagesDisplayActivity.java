/*
 * Full-screen pager that shows the invoice image passed in through the intent. onViewCreated reads
 * the serialized InvoiceImage under the image key and decodes its base64 content into one Bitmap.
 * That single-item list goes to the BranchCampusImageAdapter shared with the branch campus
 * screens. A page listener keeps the indicator text in step with the selected page, and the pager
 * then moves to the page index read from the intent.
 */
package com.renteto.parents.x.invoice.ui;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.utils.InvoiceImage;
import com.renteto.parents.x.ui.homepage.adapter.BranchCampusImageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusImagePagerPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusImageView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.widget.FixedViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;

public class ImagesDisplayActivity extends BaseMvpActivity<BranchCampusImageView, BranchCampusImagePagerPresenter>
        implements BranchCampusImageView {


    private static final String IMAGE = "image";
    private static final String INDEX = "index";


    private FixedViewPager pager;
    private TextView indicator;
    private BranchCampusImageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_images_display;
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
        pager = (FixedViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);

        // A missing index extra defaults to the first page.
        int currentIndex = getIntent().getIntExtra(INDEX, 0);

        InvoiceImage image = (InvoiceImage) getIntent().getSerializableExtra(IMAGE);
        if (image != null) {
            ArrayList<Bitmap> images = new ArrayList<>();
            images.add(PhotoFormatter.base64ToBitmap(image.getImg()));
            mAdapter = new BranchCampusImageAdapter<>(images, this);
        }

        pager.setAdapter(mAdapter);
        // The indicator starts at page 1 of the adapter's count, so a single image reads as page 1
        // of 1 through the viewpager_indicator format.
        CharSequence charSequence = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(charSequence);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are zero-based, hence the +1 for display.
                CharSequence charSequence = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
                indicator.setText(charSequence);
            }
        });

        // Runs after the listener is attached, so moving to another page also updates the
        // indicator. An index of 0 leaves the text set above.
        pager.setCurrentItem(currentIndex);
    }
}

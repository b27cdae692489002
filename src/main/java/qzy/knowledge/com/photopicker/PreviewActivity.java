/*
 * Shows a list of Image entries as swipeable full-screen pages, starting at a given position.
 * openActivityShowImage passes the list as a Serializable extra, and onCreate reads it back,
 * falling back to an empty list. ImagePagerAdapter makes one ImageView per page, loading a URL for
 * network images and a File for local ones. A page listener keeps the position label current.
 */
package qzy.knowledge.com.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renteto.parents.x.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qzy.knowledge.com.photopicker.entry.Image;

/**
 * 图片预览：左右滑动查看一组图片（本地文件或网络地址），顶部显示“当前/总数”。
 */
public class PreviewActivity extends Activity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";

    private List<Image> images;
    private TextView indicator;

    public static void openActivityShowImage(Activity activity, ArrayList<Image> images, int position) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        // The list goes in as a Serializable extra, which works because Image implements
        // Serializable.
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_preview);
        images = (List<Image>) getIntent().getSerializableExtra(KEY_IMAGES);
        // With no list passed, the pager has no pages and the label stays empty.
        if (images == null) {
            images = new ArrayList<>();
        }
        findViewById(R.id.picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        indicator = (TextView) findViewById(R.id.picker_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.picker_pager);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // false jumps to the page without animation, and ViewPager clamps the position to the
        // list, so 5 with three images opens the third page.
        pager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0), false);
        // The label is set here for the starting page, while the listener covers later swipes.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are zero-based, so position 0 of 3 reads 1/3.
        indicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The ImageView returned by instantiateItem is itself the page key, so identity
            // comparison suffices.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Image image = images.get(position);
            // A network image loads from its address string; a local one loads from a File on its
            // path.
            if (image.isNet()) {
                Glide.with(PreviewActivity.this).load(image.getPath()).into(imageView);
            } else {
                Glide.with(PreviewActivity.this).load(new File(image.getPath())).into(imageView);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }
}

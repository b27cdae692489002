/*
 * Full-screen gallery that pages through image URLs passed in the intent, starting at a chosen
 * index and showing a 1-based position counter such as 3/7. URLs containing the
 * x-oss-process=video/snapshot marker are treated as video frames: they show a play button that
 * opens the URL cut before the marker, and they cannot be zoomed or saved. Other images can be
 * zoomed, and a long press asks whether to save them, after which Glide fetches the bitmap and
 * FileUtil writes it as a JPEG into an album folder.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.presenter.WorkPhotoPresenter;
import com.renteto.parents.x.homework.util.FileUtil;
import com.renteto.parents.x.homework.view.WorkPhotoView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.PictureSelector;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class WorkPhotoViewActivity extends BaseMvpActivity<WorkPhotoView, WorkPhotoPresenter> implements BaseView {


    @Bind(R.id.pointTips)
    TextView pointTips;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.photoLayout)
    RelativeLayout photoLayout;

    /**
     * Set once in onViewCreated from the PHOTOES extra and must be non-null, since getCount and
     * the counter both call size() on it.
     */
    private List<String> photoList;

    private int selectIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_photoview;
    }

    /**
     * The list is cast to Serializable, so a List that isn't serializable throws
     * ClassCastException here; ArrayList works. The launch goes through LauncherManager rather
     * than startActivity.
     */
    public static void startFrom(Activity context, List<String> photoes, int selectIndex) {
        Intent intent = new Intent(context, WorkPhotoViewActivity.class);
        intent.putExtra("PHOTOES", (Serializable) photoes);
        intent.putExtra("CURRENTPAGE", selectIndex);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected WorkPhotoPresenter createPresenter() {
        return new WorkPhotoPresenter();
    }

    @Override
    protected void onViewCreated() {
        photoList = (List<String>) getIntent().getSerializableExtra("PHOTOES");
        selectIndex = getIntent().getIntExtra("CURRENTPAGE", 0);
        float density = getResources().getDisplayMetrics().density;
        // Gap between pages is 15 dp in pixels, e.g. 15 × 3.0 = 45 px on a density 3.0 screen.
        mPager.setPageMargin((int) (15 * density));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the inflated view itself, because instantiateItem returns
                // the view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = View.inflate(visitActivity(), R.layout.item_photo_view, null);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
                ImageView ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
                String photoUrl = photoList.get(position);
                // The marker identifies a video frame, so the page disables zoom and shows the
                // play button.
                if (photoUrl.contains("x-oss-process=video/snapshot")) {
                    //显示播放按钮
                    ivPlay.setVisibility(View.VISIBLE);
                    photoView.setZoomable(false);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    ivPlay.setVisibility(View.GONE);
                    photoView.setZoomable(true);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // Attached on every page, but the button is only visible on video frames.
                ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Splits on the literal ?x-oss-process=video/snapshot and keeps what comes
                        // before, e.g. a/v.mp4?x-oss-process=video/snapshot gives a/v.mp4; if the
                        // marker follows & instead of ?, the whole URL is kept.
                        String playURL = photoList.get(position).split("[?]x-oss-process=video/snapshot")[0];
                        PictureSelector.create(visitActivity()).externalPictureVideo(playURL);
                    }
                });
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Video frames ignore the long press, so only plain images can be saved.
                        if (!photoList.get(position).contains("x-oss-process=video/snapshot")) {
                            displayDialog(photoList.get(position));
                        }
                        // Returning false does not report the long press as handled.
                        return false;
                    }
                });
                // homework_default is shown while loading and again if the load fails.
                GlideUtil.load(ParentApplication.getContext(), photoList.get(position), photoView, new RequestOptions().placeholder(R.mipmap.homework_default).error(R.mipmap.homework_default));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position to the 1-based counter, e.g. position 0 of 5 shows
                // 1/5.
                pointTips.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The counter is set up front rather than left to onPageSelected for the starting page.
        pointTips.setText((selectIndex + 1) + "/" + photoList.size());
        mPager.setCurrentItem(selectIndex);
    }

    /**
     * Only the Save button starts a download; Cancel just closes the dialog, and touches outside
     * do not close it.
     */
    public void displayDialog(final String photoUrl) {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg("是否保存图片？")
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("保存")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        Glide.with(visitActivity())
                                .asBitmap()
                                .load(photoUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    // The name carries the current time in milliseconds,
                                    // Signature_<millis>.jpg, so repeated saves get separate files
                                    // unless they land in the same millisecond.
                                    File outputFile = new File(FileUtil.getAlbumStorageDir("xiaohe"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
                                    FileUtil.saveBitmapToJPG(resource, outputFile);
                                    FileUtil.scanMediaFile(outputFile, visitActivity());
                                    toastMsg("保存成功");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    toastMsg("保存失败");
                                }
                            }
                        });
                        // The dialog closes at once while the download continues, and the result
                        // toast comes later when the bitmap is ready.
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        dialog.show();
    }

}

/*
 * Page adapter whose pages are PhotoView instances created in instantiateItem and removed in
 * destroyItem. Each page's view is its own key object, so isViewFromObject compares by identity.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Full-screen pager of images, one zoomable page each. An item is a campus medium (its url is
 * loaded), a bitmap (shown as it is), or anything else Glide loads (a path, a url).
 */
public class BranchCampusImageAdapter<T> extends PagerAdapter {

    private final List<T> images;
    private final Context context;

    public BranchCampusImageAdapter(List<T> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        T image = images.get(position);
        // A Bitmap is set directly; any other item goes through Glide.
        if (image instanceof Bitmap) {
            photoView.setImageBitmap((Bitmap) image);
        } else {
            // For a Media item only its url is handed to Glide; any other item is passed on
            // unchanged as the model.
            Object model = image instanceof CampusDetailResponse.Result.Media ? ((CampusDetailResponse.Result.Media) image).url : image;
            GlideUtil.load(context, model, photoView);
        }
        // Each page fills the pager in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView returned by instantiateItem, so removing it undoes that
        // method.
        container.removeView((View) object);
    }
}

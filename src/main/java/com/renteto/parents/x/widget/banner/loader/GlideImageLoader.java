/*
 * Banner image loader that passes each path to GlideUtil and shows the banner_default drawable
 * both while loading and when the load fails.
 */
package com.renteto.parents.x.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The context argument is not used; the application context is passed to GlideUtil
        // instead.
        GlideUtil.load(ParentApplication.getContext(), path, imageView,
                new RequestOptions().placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default));
    }
}

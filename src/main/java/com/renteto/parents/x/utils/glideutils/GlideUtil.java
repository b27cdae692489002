/*
 * Static helpers that pass any Glide model straight to Glide and load it into the given view.
 */
package com.renteto.parents.x.utils.glideutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载统一入口:url、文件路径、资源 id 都交给 Glide
 */
public class GlideUtil {

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * Applies the caller's options before the target is set.
     */
    public static void load(Context context, Object model, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}

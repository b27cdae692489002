/*
 * Subclasses load a path into a view. Banner calls createImageView for each page; by default it
 * returns a center-cropped ImageView, and subclasses may override it.
 */
package com.renteto.parents.x.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载方式;path 可以是图片地址或资源 id
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}

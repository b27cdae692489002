/*
 * Decodes an image file at reduced size in two passes: a bounds-only decode reads the dimensions,
 * then a sampled decode loads the pixels.
 */
package com.renteto.parents.x.homework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * 图片解码
 */
public class UBitmap {

    /**
     * 长边上限,解码时按 2 的幂缩小到不超过它
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 先只读尺寸,再按长边不超过 MAX_SIDE 的采样率解码;路径为空或不是图片时返回 null
     */
    public static Bitmap decodeBound(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Zero or negative sizes mean the file could not be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. For a 4000x3000 image, 4000/1 = 4000
        // and 4000/2 = 2000 are too large, while 4000/4 = 1000 fits, so the sample size is 4 and
        // the bitmap is about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}

/*
 * Renders a View into a bitmap, saves it as a JPEG file and asks the media scanner to index it,
 * returning the file or null.
 */
package com.renteto.parents.x.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视图相关的工具
 */
public class UView {

    /**
     * 把 view 当前的样子画成图片,存入系统相册目录,并通知媒体库;返回保存的文件,失败时为 null
     */
    public static File saveImage(View view, Activity activity) {
        // A null view, or one with zero width or height such as a view not yet laid out, gives
        // null, since a bitmap cannot have a zero size.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view's current state, children included, into the bitmap at the view's
        // own size.
        view.draw(new Canvas(bitmap));
        // Saves under the app-specific external Pictures directory, falling back to the internal
        // files directory when external storage is unavailable.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = activity.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        // The file is named by the current time in milliseconds plus .jpg.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and JPEG stores no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure null is returned, and finally still recycles the bitmap and
            // closes the stream.
            return null;
        } finally {
            // Recycled on every path, after compress has already written its pixels out.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after a successful write; the scan request names the saved file by a file
        // Uri.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}

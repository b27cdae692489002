/*
 * File helpers for saving homework pictures where the gallery can see them. getAlbumStorageDir
 * gives a folder under the public pictures directory, saveBitmapToJPG writes a flattened copy of a
 * bitmap to a file, and scanMediaFile asks the media scanner to index that file.
 */
package com.renteto.parents.x.homework.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 作业图片的文件工具:扩展名、相册文件夹、存 JPG、通知媒体库
 */
public class FileUtil {

    /**
     * 路径最后一个点之后的扩展名,没有时返回空串,例如 "a/b.jpg" 得 "jpg"
     */
    public static String getExtensionName(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the file name is checked, so a dot in a folder name is ignored. A trailing dot or
        // no dot gives an empty string: "a/b." and "a.b/c" both give "". A leading dot counts, so
        // ".hidden" gives "hidden".
        return dot > -1 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    /**
     * 公共图片目录下名为 albumName 的文件夹,不存在时建好
     */
    public static File getAlbumStorageDir(String albumName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the returned folder may still be missing.
            dir.mkdirs();
        }
        return dir;
    }

    public static void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // 先画到白底上,透明处存成 JPG 后是白色而不是黑色
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(newBitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Opened only after drawing and closed in finally even if compress throws; a failure to
        // open is thrown to the caller as IOException.
        OutputStream stream = new FileOutputStream(photo);
        try {
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            stream.close();
        }
    }

    /**
     * 让媒体库扫描新文件,相册里就能看到
     */
    public static void scanMediaFile(File photo, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(photo));
        context.sendBroadcast(mediaScanIntent);
    }
}

/*
 * Static helpers that write attachment files. create prepares an empty file along with its folders
 * and is the first step of both save, which copies a stream, and saveBitmap, which writes a JPEG.
 * Each reports failure with null, -1 or false rather than throwing. close swallows errors, so
 * cleanup does not replace the result.
 */
package com.renteto.parents.x.homework.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 附件文件的读写:建文件、存流、存图片
 */
public class AttachmentStore {

    public static boolean isFileExist(String path) {
        // True only for an existing regular file; a folder at the path gives false.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 建出 path 处的空文件(连同上级文件夹),已有的文件被清空;失败时返回 null
     */
    public static File create(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, createNewFile throws and create
            // returns null.
            parent.mkdirs();
        }
        try {
            if (file.exists()) {
                // Deleting first means callers always write into a fresh, empty file.
                file.delete();
            }
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把流写进 path 处的文件并关闭流,返回写入的字节数,失败时返回 -1
     */
    public static long save(InputStream inputStream, String path) {
        File file = create(path);
        if (file == null || inputStream == null) {
            // The stream is closed even on this early exit, because save takes over closing it.
            close(inputStream);
            return -1;
        }
        OutputStream out = null;
        long length = 0;
        try {
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks and counts the bytes actually read. For example, a 20000-byte
            // stream is written as 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                length += n;
            }
            return length;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Both streams are closed on success and on failure; after a failure, the partly
            // written file stays on disk.
            close(out);
            close(inputStream);
        }
    }

    /**
     * 以 JPEG 存图片,recycle 为 true 时存完即回收;bitmap 为空或写入失败时返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File file = create(path);
        if (file == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Uses quality 90; the return value is compress's own success flag.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
            if (recycle) {
                // The bitmap is recycled even when writing failed, so callers passing true must
                // not use it afterwards.
                bitmap.recycle();
            }
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

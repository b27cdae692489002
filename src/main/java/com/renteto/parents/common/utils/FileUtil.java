/*
 * Builds paths under the external storage root. The app's hidden .jiayischool/files tree, with
 * crash, temp, cache and voice folders, is created on demand before each path is returned. It also
 * creates and deletes files and directories, generates timestamped file names, and saves bitmaps
 * as PNG with a media-scan broadcast so galleries see them.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {

    public static final String FILE_PATH = ".jiayischool";


    /**
     * The directory is resolved relative to the storage root. mkdirs also creates missing parents,
     * and its result is not checked.
     */
    public static void checkDir(String dir) {
        File file = new File(getDocumentPath() + "/" + dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Creates missing parent directories first, because createNewFile fails without them. The file
     * is created empty; an IOException is only printed.
     */
    public static void checkFile(String filePath) {
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are deleted before their directory, because File.delete fails on a non-empty
     * directory. listFiles returns null on an I/O error, in which case only the delete of the
     * directory itself is attempted.
     */
    public static void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                }
                file.delete();
            }
        }
    }

    public static void deleteFile(String filePath) {
        deleteFile(new File(filePath));
    }

    public static boolean isSdCardExist() {
        boolean result = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        return result;
    }

    public static String getDocumentPath() {
        boolean flag = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File file = null;
        if (flag) {
            file = Environment.getExternalStorageDirectory();
        }

        return file.toString();
    }

    /**
     * For example, this returns "<storage root>/.jiayischool/files" after making sure that folder
     * exists.
     */
    public static String getLocalFileRootPath() {
        FileUtil.checkDir(FILE_PATH + "/files");
        return FileUtil.getDocumentPath() + "/" + FILE_PATH + "/files";
    }

    public static String getLocalFileCrashPath() {
        FileUtil.checkDir(FILE_PATH + "/files/crash");
        return FileUtil.getDocumentPath() + "/" + FILE_PATH + "/files/crash";
    }

    public static String getLocalFileTempPath() {
        FileUtil.checkDir(FILE_PATH + "/files/temp");
        return FileUtil.getDocumentPath() + "/" + FILE_PATH + "/files/temp";
    }

    public static String getLocalFileCachePath() {
        FileUtil.checkDir(FILE_PATH + "/files/cache");
        return FileUtil.getDocumentPath() + "/" + FILE_PATH + "/files/cache";
    }

    public static String getPackageFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getLocalFileVoicePath() {
        FileUtil.checkDir(FILE_PATH + "/files/voice");
        return FileUtil.getDocumentPath() + "/" + FILE_PATH + "/files/voice";
    }

    /**
     * Unlike the .jiayischool paths, this folder is not created here.
     */
    public static String getCameraPath() {
        return getDocumentPath() + "/DCIM/Camera";
    }

    public static boolean isDirExist(String dir) {
        File file = new File(getDocumentPath() + "/" + dir);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rolling counter shared by every call to createFileName; it cycles through 0 to 99.
     */
    private static int cnt = 0;

    /**
     * Appends a two-digit counter to a millisecond timestamp: cnt 7 gives "00007", deleting all
     * but the last two characters gives "07", and the name becomes "yyyyMMddHHmmssSSS_07".
     * Synchronization keeps the counter increments from colliding. Names repeat only after 100
     * calls within the same millisecond.
     */
    public synchronized static String createFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String fileName = formatter.format(date);
        cnt = (cnt + 1) % 100;
        StringBuffer cntStr = new StringBuffer("0000").append(cnt);
        cntStr.delete(0, cntStr.length() - 2);
        fileName += "_" + cntStr.toString();
        return fileName;
    }

    /**
     * The name has only second precision, so two saves to the same folder within one second write
     * to the same file. The scan broadcast makes the new file visible to media apps. Any failure
     * is printed, and then no toast is shown.
     */
    public static void savePicture(Activity activity, Bitmap bitmap, String targetPath) {
        File file = new File(targetPath, DateUtil.getStringByFormat(new Date(), "yyyyMMdd_HHmmss") + ".png");
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(Bitmap2Bytes(bitmap));
            } finally {
                outStream.close();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            activity.sendBroadcast(intent);
            TipToast.shortTip("已保存至" + targetPath + "中");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 is ignored by compress.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}

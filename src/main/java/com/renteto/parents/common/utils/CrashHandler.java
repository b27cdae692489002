/*
 * init must run before crashes are recorded. It picks the folder and installs the single instance
 * as the default handler, keeping the previous one. On a crash, save writes a timestamped log,
 * then the previous handler runs, so the earlier handling still happens.
 */
package com.renteto.parents.common.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception with the device and app version to a file under getFilePath(),
 * then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getSimpleName();
    private static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * This is the handler present before init. If it is null, nothing runs after the file is
     * written.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String filePath;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        try {
            filePath = FileUtil.getLocalFileCrashPath();
        } catch (Exception e) {
            // No external storage: the crash files go to the app's own files.
            filePath = new File(context.getFilesDir(), "crash").getAbsolutePath();
        }
        // It is read before this instance is set, so the crash is passed on to the earlier
        // handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The file is written first, since the earlier handler may end the process.
        save(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void save(Throwable ex) {
        // The time, to the second, names the file and heads its text.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        File dir = new File(filePath);
        // This creates the folder and any missing parents. If it fails, the write below throws and
        // the exception is only logged.
        if (!dir.exists()) dir.mkdirs();
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            writer.println("time: " + time);
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", android " + Build.VERSION.RELEASE);
            writer.println("app: " + Utils.currentApkVersionName() + " (" + Utils.currentApkVersionCode() + ")");
            ex.printStackTrace(writer);
        } catch (Exception e) {
            // A failed write is only logged, so the crash still reaches the earlier handler.
            Logger.BnhLogger.logger.w(TAG, "Crash log not written: %s", e.getMessage());
        } finally {
            // Closing flushes the lines written so far, even after a partial failure.
            if (writer != null) writer.close();
        }
    }
}

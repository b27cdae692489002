/*
 * Downloads a URL into a local file on a background thread and reports start, progress and result
 * to a TaskDelegate. doInBackground returns one of three result codes. AsyncTask hands that code
 * to onPostExecute, or to onCancelled if cancel was called, and both run on the main thread.
 * execute takes the URL first and the target path second.
 */
package com.renteto.parents.x.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Result codes returned by doInBackground and switched on in onPostExecute.
     */
    public static final int DOWNLOAD_CODE_FAIL = 0;
    public static final int DOWNLOAD_CODE_COMPLETED = 1;
    public static final int DOWNLOAD_CODE_CANCELLED = 2;

    public interface TaskDelegate {
        void downloadStarted();
        void downloadCancelled();
        void downloadCompleted();
        void downloadFailed();
        void downloadProgressReported(int percent);
    }

    private TaskDelegate taskDelegate;

    public DownLoadTask(TaskDelegate taskDelegate) {
        this.taskDelegate = taskDelegate;
    }

    @Override
    protected Integer doInBackground(String... params) {
        if (params == null || params.length == 0) {
            return DOWNLOAD_CODE_FAIL;
        }
        // Both the URL and the target path are required.
        if (params.length<2){
            return DOWNLOAD_CODE_FAIL;
        }
        String url = params[0];
        String path = params[1];
        // A path made only of spaces counts as empty.
        if (TextUtils.isEmpty(path.replaceAll(" ",""))){
            return DOWNLOAD_CODE_FAIL;
        }

        if (taskDelegate != null) {
            // doInBackground runs off the main thread, so the start callback is posted to the main
            // looper and reaches the delegate there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    taskDelegate.downloadStarted();
                }
            });
        }

        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Creates the Constants.BASE_APK_CACHE directory whether or not the target path lies
            // inside it.
            File apkCachePath = new File(Constants.BASE_APK_CACHE);
            if (!apkCachePath.exists()){
                apkCachePath.mkdirs();
            }
            File apkTargetFile = new File(path);
            // Any earlier file at the path is replaced by a new empty file before the connection
            // opens.
            if(apkTargetFile.exists()){
                apkTargetFile.delete();
            }
            apkTargetFile.createNewFile();
            URL urlLocation = new URL(url);
            httpURLConnection = (HttpURLConnection) urlLocation.openConnection();
            httpURLConnection.setConnectTimeout(10 * 1000);
            httpURLConnection.connect();

            int responseCode = httpURLConnection.getResponseCode();
            // Any status other than 200 counts as a failure.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return DOWNLOAD_CODE_FAIL;
            }

            // getContentLength returns -1 when the server sends no length, and then no progress is
            // ever published.
            int length = httpURLConnection.getContentLength();
            inputStream = httpURLConnection.getInputStream();
            //创建文件，开始下载
            outputStream = new FileOutputStream(path);
            byte[] bytes = new byte[1024];
            int numRead;

            long total = 0;

            while ((numRead = inputStream.read(bytes)) != -1) {
                // Checked once per chunk of up to 1024 bytes. After a cancel, AsyncTask sends the
                // returned code to onCancelled instead of onPostExecute.
                if (isCancelled()) {
                    return DOWNLOAD_CODE_CANCELLED;
                }
                total += numRead;
                if (length > 0) {
                    // total is a long, so the product cannot overflow an int: 524,288 of 2,097,152
                    // bytes gives 25.
                    publishProgress((int) (total * 100 / length));
                }
                outputStream.write(bytes, 0, numRead);
            }
            return DOWNLOAD_CODE_COMPLETED;
        } catch (Exception e) {
            e.printStackTrace();
            return DOWNLOAD_CODE_FAIL;
        } finally {
            // Runs on every return path, including the early failure on a non-200 status.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (taskDelegate != null) {
            taskDelegate.downloadProgressReported(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Integer integer) {
        if (taskDelegate != null) {
            switch (integer) {
                case DOWNLOAD_CODE_CANCELLED:
                    taskDelegate.downloadCancelled();
                    break;
                case DOWNLOAD_CODE_COMPLETED:
                    taskDelegate.downloadCompleted();
                    break;
                case DOWNLOAD_CODE_FAIL:
                    taskDelegate.downloadFailed();
                    break;
            }
        }
    }

    /**
     * Called on the main thread in place of onPostExecute once cancel has been called, whatever
     * code doInBackground returned.
     */
    @Override
    protected void onCancelled(Integer integer) {
        if (taskDelegate != null) {
            taskDelegate.downloadCancelled();
        }
    }
}

/*
 * Downloads a URL into app storage with OkHttp and uses the URL's MD5 as the file name, so a URL
 * already on disk is not fetched again. downloadFile asks UStorage for a readable file under that
 * name and, if it finds one, reports it at once. Otherwise it queues an asynchronous request,
 * streams the body into the write path and reports success or failure to the DownloadLinstener.
 * getInstance hands out one lazily created instance.
 */
package com.renteto.parents.x.utils.download;

import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class UDownload {
    /**
     * Only the starting client: the constructor replaces it with one built from it that has
     * timeouts set.
     */
    OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object; the
     * field and the constructor are public, so other instances can still be created.
     */
    public static volatile UDownload instance;

    public static UDownload getInstance() {
        if (instance == null) {
            synchronized (UDownload.class) {
                if (instance == null)
                    instance = new UDownload();
            }
        }
        return instance;
    }

    public UDownload() {
        //设置超时
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // Connect and read time out after 10 seconds, write after 30.
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    /**
     * Returns null when the file is already stored. The listener is then called synchronously on
     * the caller's thread; otherwise it is called later on OkHttp's background thread, not the
     * main thread.
     */
    public Call downloadFile(final String url, final StorageType storageType, final DownloadLinstener downloadLinstener) {
        Call call = null;
        // The same URL and storage type always give the same name; a non-empty path means the file
        // is already there.
        String file = UStorage.getReadPath(MD5Util.MD5Encode(url, "utf-8"), storageType);
        if (file != null && !file.equals("")) {
            downloadLinstener.onSuccess(file);
        } else {
            long startTime = System.currentTimeMillis();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
             call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    downloadLinstener.onFailure();
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink bufferedSink = null;
                    File dest = null;
                    try {
                        // A non-2xx status reports failure; the finally block still closes the
                        // body.
                        if (!response.isSuccessful()) {
                            downloadLinstener.onFailure();
                            return;
                        }
                        // Writes under the same MD5 name that the read lookup uses.
                        String file = UStorage.getWritePath(MD5Util.MD5Encode(url, "utf-8"), storageType);
                        dest = AttachmentStore.create(file);
                        bufferedSink = Okio.buffer(Okio.sink(dest));
                        bufferedSink.writeAll(response.body().source());
                        // The sink is closed before onSuccess so that the bytes are on disk when
                        // the listener opens the file; the finally block closes it again.
                        bufferedSink.close();
                        downloadLinstener.onSuccess(file);
                    } catch (Exception e) {
                        // The partial file is removed on any failure during the write, so it is
                        // not later taken for a complete download.
                        if (dest != null) {
                            dest.delete();
                        }
                        downloadLinstener.onFailure();
                        e.printStackTrace();
                    } finally {
                        response.body().close();
                        if (bufferedSink != null) {
                            bufferedSink.close();
                        }
                    }
                }
            });
        }
        return call;
    }


    /**
     * onSuccess receives the local path; onFailure carries no cause.
     */
    public interface DownloadLinstener {
        public void onSuccess(String filePath);

        public void onFailure();
    }
}

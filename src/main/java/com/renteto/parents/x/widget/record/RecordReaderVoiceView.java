/*
 * Voice bubble that shows a duration label and plays audio from a local file path once a download
 * has supplied one. setPath starts the download through UDownload. onSuccess stores the file path
 * and onFailure shows an error, both moved to the UI thread through the Activity given to setPath.
 * A tap starts playback when idle and stops it while playing; completion, stopPlay and destory
 * each release the MediaPlayer.
 */
package com.renteto.parents.x.widget.record;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.utils.download.UDownload;

import java.io.IOException;

/**
 * 语音条:显示时长,点击播放、再点停止。setPath 先把网络音频下载到本地(已下载过直接用),
 * 下载结果通过 DownloadLinstener 回到本控件。
 */
public class RecordReaderVoiceView extends TextView implements UDownload.DownloadLinstener {
    /**
     * Set only by onSuccess and cleared by setPath; until it is set, a tap shows the loading text
     * instead of playing.
     */
    private String localPath;
    private MediaPlayer player;
    /**
     * Used to post download callbacks to the UI thread; after destory it is null, so onSuccess
     * runs on the calling thread and onFailure does nothing.
     */
    private Activity activity;
    /**
     * Duration text in seconds, never null, appended to the idle and playing labels.
     */
    private String length = "";

    public RecordReaderVoiceView(Context context) {
        this(context, null);
    }

    public RecordReaderVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordReaderVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.WHITE);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(padding);
        bubble.setColor(Color.parseColor("#f99630"));
        setBackgroundDrawable(bubble);
        showIdle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while playing stops playback; any other tap, including one after
                // completion, starts again from the beginning with a fresh player.
                if (player != null && player.isPlaying()) {
                    stopPlay();
                } else {
                    startPlay();
                }
            }
        });
    }

    /**
     * 时长(秒)
     */
    public void setLength(String length) {
        this.length = length == null ? "" : length;
        showIdle();
    }

    public void setPath(String url, StorageType storageType, UDownload.DownloadLinstener listener, Activity activity) {
        this.activity = activity;
        // Clears the previous file so a new url never plays the old audio; with an empty url
        // nothing is downloaded and playback stays unavailable.
        localPath = null;
        if (!TextUtils.isEmpty(url)) {
            // downloadFile receives the listener argument, not this view, so localPath is filled
            // only when the caller passes this view or forwards its callbacks to it.
            UDownload.getInstance().downloadFile(url, storageType, listener);
        }
    }

    @Override
    public void onSuccess(final String filePath) {
        Runnable setPath = new Runnable() {
            @Override
            public void run() {
                localPath = filePath;
            }
        };
        // The path is written on the UI thread, where the click handler reads it.
        if (activity != null) activity.runOnUiThread(setPath);
        else setPath.run();
    }

    @Override
    public void onFailure() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setText("语音加载失败");
                }
            });
        }
    }

    private void startPlay() {
        if (TextUtils.isEmpty(localPath)) {
            setText("语音加载中…");
            return;
        }
        // Releases any earlier player before creating a new one, so at most one player is held at
        // a time.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(localPath);
            player.prepare();
            // On completion, stopPlay releases the player and restores the idle label.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            player.start();
            setText("播放中 " + length + "''");
        } catch (IOException e) {
            e.printStackTrace();
            release();
            setText("语音播放失败");
        }
    }

    public void stopPlay() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        release();
        showIdle();
    }

    /**
     * Releases the player and drops the Activity, so later download callbacks no longer go through
     * runOnUiThread.
     */
    public void destory() {
        release();
        activity = null;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void showIdle() {
        setText("▶ " + length + "''");
    }
}

/*
 * Tap-driven voice recorder with three states: IDLE, RECORDING and RECORDED. A tap in IDLE starts
 * MediaRecorder writing AAC to a timestamped cache file. A tap while RECORDING stops it, computes
 * whole seconds and reports the duration, label and path to the listener. After that, taps play or
 * stop the recording with MediaPlayer. Recorder and player are held in fields and released as soon
 * as each finishes, and detaching the view ends a recording in progress.
 */
package com.renteto.parents.x.widget.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * 录音按钮:点一下开始录音,再点一下结束并回调录音文件与时长(秒);录好后点击试听,再点停止。
 */
public class RecordVoiceView extends TextView {
    /**
     * State returns to IDLE only when stopping the recorder fails or the view is detached
     * mid-recording; otherwise RECORDED is final.
     */
    private static final int IDLE = 0, RECORDING = 1, RECORDED = 2;
    private int state = IDLE;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String path;
    /**
     * elapsedRealtime at the moment recording began, so changes to the wall clock do not affect
     * the duration.
     */
    private long startTime;
    private long audioDuration;
    private RecordVoiceListener recordVoiceListener;

    public RecordVoiceView(Context context) {
        this(context, null);
    }

    public RecordVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding);
        background.setColor(Color.parseColor("#f99630"));
        setBackgroundDrawable(background);
        setText("点击开始录音");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on state: the first two states drive recording, and RECORDED toggles
                // playback.
                if (state == IDLE) {
                    startRecord();
                } else if (state == RECORDING) {
                    finishRecord();
                } else if (player != null && player.isPlaying()) {
                    stopPlay();
                } else {
                    play();
                }
            }
        });
    }

    public void setRecordVoiceListener(RecordVoiceListener recordVoiceListener) {
        this.recordVoiceListener = recordVoiceListener;
    }

    /**
     * True only between a successful start and the end of that recording.
     */
    public boolean isRecoreing() {
        return state == RECORDING;
    }

    private void startRecord() {
        // Prefers the external cache directory and falls back to the internal one when it is
        // unavailable.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        // The timestamp in the name gives each recording its own file.
        path = new File(dir, "voice_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file,
            // prepare, then start; another order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            setText("无法录音,请检查录音权限");
            return;
        }
        // Timing and state change only after start has succeeded.
        startTime = SystemClock.elapsedRealtime();
        state = RECORDING;
        setText("录音中,点击结束");
    }

    private void finishRecord() {
        try {
            // stop throws RuntimeException when no usable audio was captured, for example after a
            // tap right after starting; the file is then deleted, the view returns to IDLE and no
            // callback runs.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            new File(path).delete();
            state = IDLE;
            setText("点击开始录音");
            return;
        }
        recorder.release();
        recorder = null;
        // Floors to whole seconds with a minimum of 1: 0.4s gives 1, 2.9s gives 2 and 61.2s gives
        // 61.
        audioDuration = Math.max(1, (SystemClock.elapsedRealtime() - startTime) / 1000);
        state = RECORDED;
        String audioLength = audioDuration + "''";
        setText("▶ " + audioLength);
        if (recordVoiceListener != null) {
            // audioLength is the same number followed by two single quotes, for example 61 and
            // 61''.
            recordVoiceListener.onFinishRecord(audioDuration, audioLength, path);
        }
    }

    private void play() {
        // Drops any earlier player so each replay starts from the beginning.
        releasePlayer();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            player.start();
            setText("播放中 " + audioDuration + "''");
        } catch (IOException e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * 停止试听;正在录音时不受影响
     */
    public void stopPlay() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        releasePlayer();
        // The label is reset only once a recording exists; in IDLE or RECORDING the current text
        // stays.
        if (state == RECORDED) {
            setText("▶ " + audioDuration + "''");
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window mid-recording stops and releases the recorder without calling
        // onFinishRecord and sets the view back to IDLE; a failed stop is only logged.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
            state = IDLE;
            setText("点击开始录音");
        }
    }

    public interface RecordVoiceListener {
        void onFinishRecord(long audioDuration, String audioLength, String path);
    }
}

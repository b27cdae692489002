/*
 * Mutable data holder with no logic: three String lists and two numbers, each read and written
 * only through its getter and setter.
 */
package com.renteto.parents.x.utils;

import java.util.List;

/**
 * 上传到 OSS 后的远端路径:图片、视频、音频,以及视频时长与音频长度
 */
public class UploadEntity {
    /**
     * The lists start null, and the getters hand back the stored list itself, so edits made
     * through a getter change this object.
     */
    private List<String> imgs;
    private List<String> videos;
    private List<String> audios;
    /**
     * duration and audioLength are 0 until set.
     */
    private int duration;
    private long audioLength;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public List<String> getAudios() {
        return audios;
    }

    public void setAudios(List<String> audios) {
        this.audios = audios;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(long audioLength) {
        this.audioLength = audioLength;
    }
}

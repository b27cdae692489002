// Stand-in for LuckSiege's PictureSelector (2.x) LocalMedia: one picked file. Media sort in the
// order they were picked.
package com.luck.picture.lib.entity;

import android.support.annotation.NonNull;

public class LocalMedia implements Comparable<LocalMedia> {
    private final String path;
    private String compressPath;
    private final String pictureType;
    private final int mediaType;
    private final long duration;
    private int num;

    public LocalMedia(String path, long duration, int mediaType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mediaType = mediaType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    /** 1 image, 2 video, 3 audio. */
    public int getMediaType() {
        return mediaType;
    }

    /** Length of a video or audio in milliseconds; 0 for an image. */
    public long getDuration() {
        return duration;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int compareTo(@NonNull LocalMedia other) {
        return num < other.num ? -1 : num == other.num ? 0 : 1;
    }
}

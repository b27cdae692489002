// Stand-in for LuckSiege's PictureSelector (2.x) media kinds: 0 all, 1 image, 2 video, 3 audio.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return ALL;
    }

    public static int ofImage() {
        return IMAGE;
    }

    /** The media kind of a MIME type such as "image/jpeg" or "video/mp4". */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) return VIDEO;
        if (pictureType != null && pictureType.startsWith("audio")) return AUDIO;
        return IMAGE;
    }
}

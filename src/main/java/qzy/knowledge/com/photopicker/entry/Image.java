/*
 * An immutable record set once by its constructor; Serializable lets lists of it travel in an
 * Intent extra to the preview screen.
 */
package qzy.knowledge.com.photopicker.entry;

import java.io.Serializable;

/**
 * 一张图片：本地文件路径或网络地址（net 为 true），拍摄时间，文件名。
 */
public class Image implements Serializable {

    private final String path;
    private final long time;
    private final String name;
    private final boolean net;

    public Image(String path, long time, String name, boolean net) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.net = net;
    }

    public String getPath() {
        return path;
    }

    public boolean isNet() {
        return net;
    }
}

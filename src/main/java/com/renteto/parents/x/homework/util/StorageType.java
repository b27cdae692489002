/*
 * Local storage categories, each mapped to the folder name that UStorage appends to its root;
 * adding a constant adds a folder that UStorage.init creates.
 */
package com.renteto.parents.x.homework.util;

/**
 * 本地存储的文件类别,每类在 UStorage 的根目录下有自己的文件夹
 */
public enum StorageType {
    /**
     * 临时文件,如下载后再处理的对象
     */
    TYPE_TEMP("temp"),
    /**
     * 图片
     */
    TYPE_IMAGE("image"),
    /**
     * 音频
     */
    TYPE_AUDIO("audio");

    private final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}

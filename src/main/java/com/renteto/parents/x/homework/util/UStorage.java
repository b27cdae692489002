/*
 * Keeps one static root path shared by all callers. getWritePath and getReadPath call ensureRoot
 * first, so using them before init falls back to the default root taken from the application
 * context.
 */
package com.renteto.parents.x.homework.util;

import android.content.Context;
import android.text.TextUtils;

import com.renteto.parents.x.wrapper.ParentApplication;

import java.io.File;

/**
 * 应用的本地文件仓库:init 定下根目录,各 StorageType 在根目录下有各自的文件夹。
 * getWritePath 给出要写入的文件路径,getReadPath 只在文件已存在时给出路径。
 */
public class UStorage {

    /**
     * Null until init runs; once set, it always ends with a slash.
     */
    private static String root;

    /**
     * rootPath 为空时用应用的外部文件目录,没有外部存储时用内部文件目录
     */
    public static void init(Context context, String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            rootPath = dir.getAbsolutePath();
        }
        // The trailing slash lets folder names be appended directly: "/data/files" becomes
        // "/data/files/" and then "/data/files/image".
        root = rootPath.endsWith("/") ? rootPath : rootPath + "/";
        for (StorageType type : StorageType.values()) {
            // mkdirs failures are ignored here; getWritePath tries again when the folder is
            // missing.
            new File(root + type.getFolder()).mkdirs();
        }
    }

    /**
     * 启动时的 init 还没跑时,按默认根目录初始化
     */
    private static void ensureRoot() {
        if (root == null) {
            init(ParentApplication.getContext(), null);
        }
    }

    /**
     * 类别文件夹下 fileName 的路径,文件夹不存在时先建好
     */
    public static String getWritePath(String fileName, StorageType type) {
        ensureRoot();
        File dir = new File(root + type.getFolder());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * 文件已存在时返回其路径,否则返回空串
     */
    public static String getReadPath(String fileName, StorageType type) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        ensureRoot();
        File file = new File(root + type.getFolder(), fileName);
        // A folder with that name counts as absent.
        return file.isFile() ? file.getAbsolutePath() : "";
    }
}

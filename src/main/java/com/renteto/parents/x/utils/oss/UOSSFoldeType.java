/*
 * Names the OSS folders for images, videos and audio, and builds the homework folder prefix and a
 * unique object key for a local file.
 */
package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.FileUtil;
import com.renteto.parents.x.utils.MD5Util;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class UOSSFoldeType {
    /**
     * 图片文件夹
     */
    public static final String IMAGES = "images";
    /**
     * 视频文件夹
     */
    public static final String VIDEOS = "videos";
    /**
     * 音频文件夹
     */
    public static final String AUDIOS = "audios";


    /**
     * Source-only marker for folder arguments; nothing checks the value passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FoldeType{}


    public static String getHomeWorkFolde(@FoldeType String folde){
        // For example, an apiNetStatus constant named S with IMAGES gives "S/images/homework/".
        return AppConfig.apiNetStatus.name()+"/"+folde+"/homework/";
    }

    /**
     * 根据文件路径,获得文件上传到服务器上的key
     */
    public static String getFileName(String filePath) {
        // A missing file throws NullPointerException instead of returning a key.
        if (!AttachmentStore.isFileExist(filePath)) throw new NullPointerException("文件不可为空");
        String extensionName = FileUtil.getExtensionName(filePath);
        String md5File = "";
        // If hashing fails, md5File stays empty and the key then depends only on the time.
        try {
            md5File = BinaryUtil.calculateBase64Md5(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String time = String.valueOf(new Date().getTime());
        // The key is the MD5Util hash of file MD5 plus milliseconds, followed by ".ext". A file
        // with no extension gets no dot.
        return MD5Util.MD5Encode(md5File + time, "utf-8") + (extensionName.equals("") ? "" : "." + extensionName);

    }
}

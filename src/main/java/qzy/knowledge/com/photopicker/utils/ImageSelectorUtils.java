package qzy.knowledge.com.photopicker.utils;

import android.app.Activity;

import qzy.knowledge.com.photopicker.ImageSelectorActivity;

/**
 * 打开图片选择页。选好的图片以文件路径列表 (ArrayList&lt;String&gt;) 放在结果 Intent 的
 * SELECT_RESULT 里，交给调用方的 onActivityResult(requestCode, RESULT_OK, data)。
 */
public class ImageSelectorUtils {

    public static final String SELECT_RESULT = "select_result";

    /**
     * @param isSingle       true: a tap picks one image and returns at once
     * @param maxSelectCount how many images may be picked at most when isSingle is false
     */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        ImageSelectorActivity.openActivity(activity, requestCode, isSingle, maxSelectCount);
    }
}

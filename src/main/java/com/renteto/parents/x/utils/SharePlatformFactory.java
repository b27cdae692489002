/*
 * Builds share parameters for WeChat, WeChat Moments, QQ and QZone and sends them through the
 * ShareSDK library, showing a toast with the outcome. A caller passes one of the four Share
 * strategies and a ShareEntity to share(). share() looks the platform up by the strategy's name(),
 * attaches a ShareListener and sends the params that the strategy's wrapper() builds. When the
 * entity has no image URL, each wrapper writes the launcher icon to a local file through
 * initAppImage and shares that path instead. APP_IMAGE_PATH is the static state they share, and it
 * is reset to an empty string if writing the icon fails.
 */
package com.renteto.parents.x.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qq.QQClientNotExistException;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.renteto.parents.common.utils.FileUtil;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class SharePlatformFactory {
    /**
     * Path of the local icon file; it is empty until initAppImage runs and again after a failed
     * write, and in that case wrappers pass the empty path on.
     */
    public static String APP_IMAGE_PATH = "";
    public static void initAppImage(Activity activity){
        // The path is recomputed on every call, so a later call can still set it after an earlier
        // one cleared it.
        APP_IMAGE_PATH = FileUtil.getPackageFilePath(activity)+ "/share_img.png";
        try {
            File file = new File(APP_IMAGE_PATH);
            // The icon is written only when the file is missing, so later shares reuse the file
            // written by an earlier call or an earlier run.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                // The finally block closes the stream even when compress throws.
                try {
                    pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            }
        } catch (Throwable t) {
            // Catching Throwable also covers a null bitmap from decodeResource; the partly written
            // file is deleted so the next call writes it again from scratch.
            t.printStackTrace();
            new File(APP_IMAGE_PATH).delete();
            APP_IMAGE_PATH="";
        }
    }
    public static void share(Activity context, Share shareType, ShareEntity shareEntity) {
        // The lookup key is the strategy's name(), which each implementation takes from its
        // platform's NAME constant.
        Platform platform = ShareSDK.getPlatform(shareType.name());
        // Each share gets a new listener, so results are never routed to a screen's own callback.
        platform.setPlatformActionListener(new ShareListener());
        platform.share(shareType.wrapper(context,shareEntity));
    }

    /**
     * Turns the three share outcomes into toasts; the action code and the result map are ignored.
     */
    private static class ShareListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            TipToast.shortTip("分享成功!");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            String tip = "分享失败";
            // The message is chosen by exception type: a missing or outdated WeChat client gives
            // the WeChat message, the client-missing exception from either QQ package gives the QQ
            // message, and anything else gives the generic failure text.
            if (throwable instanceof WechatClientNotExistException
                    || throwable instanceof WechatTimelineNotSupportedException) {
                tip = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
            } else if (throwable instanceof QQClientNotExistException
                    || throwable instanceof cn.sharesdk.tencent.qzone.QQClientNotExistException) {
                tip = "QQ 版本过低或者没有安装，需要升级或安装QQ才能使用";
            }
            TipToast.shortTip(tip);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            TipToast.shortTip("取消分享！");
        }
    }

    /**
     * Strategy for one platform: wrapper() fills the request from the entity, and name() is the
     * key that share() passes to ShareSDK.
     */
    public interface Share {
        Platform.ShareParams wrapper(Activity activity, ShareEntity shareEntity);
        String name();
    }

    /**
     * Sends a web-page share to a WeChat chat, using the entity's title, description and link.
     */
    public static class WxShare implements Share {
        @Override
        public Platform.ShareParams wrapper(Activity activity, ShareEntity shareEntity) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(shareEntity.getTitle());
            params.setText(shareEntity.getDescribe());
            // TextUtils.isEmpty treats null as empty, so both a null and an empty image URL fall
            // back to the local icon path.
            if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
                params.setImageUrl(shareEntity.getImageUrl());
            }else {
                initAppImage(activity);
                params.setImagePath(APP_IMAGE_PATH);
            }
            params.setUrl(shareEntity.getShareUrl());
            return params;
        }

        @Override
        public String name() {
            return Wechat.NAME;
        }
    }
    /**
     * Builds the same web-page params as WxShare; only name() differs, which sends the share to
     * Moments instead of a chat.
     */
    public static class WxMomentsShare implements Share {


        @Override
        public Platform.ShareParams wrapper(Activity activity, ShareEntity shareEntity) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(shareEntity.getTitle());
            params.setText(shareEntity.getDescribe());
            if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
                params.setImageUrl(shareEntity.getImageUrl());
            } else {
                initAppImage(activity);
                params.setImagePath(APP_IMAGE_PATH);
            }
            params.setUrl(shareEntity.getShareUrl());
            return params;
        }

        @Override
        public String name() {
            return WechatMoments.NAME;
        }
    }

    /**
     * Sets no share type. An empty title becomes "分享", and the share URL goes into both the title
     * link and the URL.
     */
    public static class QQShare implements Share {
        @Override
        public Platform.ShareParams wrapper(Activity activity, ShareEntity shareEntity) {
            Platform.ShareParams qq = new Platform.ShareParams();
            if (!TextUtils.isEmpty(shareEntity.getTitle())) {
                qq.setTitle(shareEntity.getTitle());
            } else {
                qq.setTitle("分享");
            }
            qq.setTitleUrl(shareEntity.getShareUrl());
            if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
                qq.setImageUrl(shareEntity.getImageUrl());
            } else {
                initAppImage(activity);
                qq.setImagePath(APP_IMAGE_PATH);
            }
            qq.setUrl(shareEntity.getShareUrl());
            qq.setText(shareEntity.getDescribe());
            return qq;
        }

        @Override
        public String name() {
            return QQ.NAME;
        }
    }

    /**
     * Puts the share URL into both the site URL and the title URL but, unlike QQShare, does not
     * call setUrl; an empty title also becomes "分享".
     */
    public static class QZoneShare implements Share {
        @Override
        public Platform.ShareParams wrapper(Activity activity, ShareEntity shareEntity) {
            Platform.ShareParams qZone = new Platform.ShareParams();
            if (!TextUtils.isEmpty(shareEntity.getTitle())) {
                qZone.setTitle(shareEntity.getTitle());
            } else {
                qZone.setTitle("分享");
            }
            qZone.setSiteUrl(shareEntity.getShareUrl());
            qZone.setTitleUrl(shareEntity.getShareUrl());
            qZone.setText(shareEntity.getDescribe());
            if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
                qZone.setImageUrl(shareEntity.getImageUrl());
            } else {
                initAppImage(activity);
                qZone.setImagePath(APP_IMAGE_PATH);
            }
            return qZone;
        }

        @Override
        public String name() {
            return QZone.NAME;
        }
    }

}

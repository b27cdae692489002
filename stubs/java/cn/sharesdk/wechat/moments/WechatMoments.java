// Stand-in for ShareSDK's WeChat Moments platform: its client is not installed here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientNotInstalled() {
        return new cn.sharesdk.wechat.utils.WechatClientNotExistException();
    }
}

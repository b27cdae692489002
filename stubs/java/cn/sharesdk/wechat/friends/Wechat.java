// Stand-in for ShareSDK's WeChat platform: its client is not installed here.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientNotInstalled() {
        return new cn.sharesdk.wechat.utils.WechatClientNotExistException();
    }
}

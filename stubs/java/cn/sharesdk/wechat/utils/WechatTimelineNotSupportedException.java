// Stand-in for ShareSDK's WechatTimelineNotSupportedException: the WeChat client does not support Moments.
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {
    public WechatTimelineNotSupportedException() {
        super("the WeChat client does not support Moments");
    }
}

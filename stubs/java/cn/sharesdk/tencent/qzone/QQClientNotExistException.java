// Stand-in for ShareSDK's QQClientNotExistException: the QQ client is not installed (QZone).
package cn.sharesdk.tencent.qzone;

public class QQClientNotExistException extends Exception {
    public QQClientNotExistException() {
        super("the QQ client is not installed (QZone)");
    }
}

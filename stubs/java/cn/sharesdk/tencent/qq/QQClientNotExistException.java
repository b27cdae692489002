// Stand-in for ShareSDK's QQClientNotExistException: the QQ client is not installed.
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Exception {
    public QQClientNotExistException() {
        super("the QQ client is not installed");
    }
}

// Stand-in for RongCloud IM (imlib) MessageContent: the body of a message. When the kit attaches
// the sender's info to messages, it is carried here.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

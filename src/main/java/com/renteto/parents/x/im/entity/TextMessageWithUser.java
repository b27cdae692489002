package com.renteto.parents.x.im.entity;

/**
 * A text message as it is posted to the server: the text and its sender.
 */
public class TextMessageWithUser {
    private String content;
    private UserDetail user;

    public TextMessageWithUser(String content, UserDetail user) {
        this.content = content;
        this.user = user;
    }
}

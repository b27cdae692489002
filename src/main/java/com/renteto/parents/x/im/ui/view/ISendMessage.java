package com.renteto.parents.x.im.ui.view;

/**
 * Told by the conversation fragment when the parent sends a text.
 */
public interface ISendMessage {
    void sendMessage();
}

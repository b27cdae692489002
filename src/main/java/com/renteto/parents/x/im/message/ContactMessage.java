/*
 * A custom content type for the IM library that carries a person's card. It holds the card's
 * person, merchant and sender as strings, all set once in the constructor. The getters read them;
 * extra has none.
 */
package com.renteto.parents.x.im.message;

import io.rong.imlib.model.MessageContent;

/**
 * 名片消息: a person's card, sent by sendUserId.
 */
public class ContactMessage extends MessageContent {
    /**
     * The type name that tells the library which kind of message content this is.
     */
    public static final String OBJECT_NAME = "XH:CardMsg";

    private String userId;
    private String name;
    private String portraitUri;
    private String sendUserId;
    private String sendUserName;
    private String merchantId;
    private String extra;

    /**
     * Each argument is stored as given, and nulls are kept as they are.
     */
    public ContactMessage(String userId, String name, String portraitUri, String sendUserId, String sendUserName, String merchantId, String extra) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.merchantId = merchantId;
        this.extra = extra;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getMerchantId() {
        return merchantId;
    }
}

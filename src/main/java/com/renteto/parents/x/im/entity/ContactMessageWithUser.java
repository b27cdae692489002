/*
 * Flattens a contact card and its sender into one object to post. The constructor copies the
 * card's id, name, avatar and merchant from a Friend, copies the sender's id and name from a
 * UserDetail, and also keeps that UserDetail. The getters return the copied values; merchantId and
 * user have no getter.
 */
package com.renteto.parents.x.im.entity;

import com.renteto.parents.api.dao.Friend;

/**
 * A contact card as it is posted to the server: the person on the card, who sends it, and the
 * sender's details.
 */
public class ContactMessageWithUser {
    private String userId;
    private String name;
    private String portraitUri;
    private String sendUserId;
    private String sendUserName;
    private String merchantId;
    private String extra;
    private UserDetail user;

    /**
     * The constructor reads both arguments at once, so a null card or user throws a
     * NullPointerException. The values are copied only here, so later changes to either object are
     * not seen.
     */
    public ContactMessageWithUser(Friend card, UserDetail user) {
        this.userId = card.getId();
        this.name = card.getName();
        this.portraitUri = card.getPortraitUri();
        this.merchantId = card.getMerchantId();
        this.sendUserId = user.getId();
        this.sendUserName = user.getName();
        this.extra = "";
        this.user = user;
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

    public String getExtra() {
        return extra;
    }
}

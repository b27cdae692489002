package com.renteto.parents.x.im.event;

/**
 * A contact was edited (is_delete "2": renamed) or removed; the contact list updates its row.
 */
public class EditContactsEvent {
    public String friendId;
    public String name;
    public String displayName;
    public String portraitUri;
    public String is_delete;

    public EditContactsEvent(String friendId, String name, String displayName, String portraitUri, String is_delete) {
        this.friendId = friendId;
        this.name = name;
        this.displayName = displayName;
        this.portraitUri = portraitUri;
        this.is_delete = is_delete;
    }
}

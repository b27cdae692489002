/*
 * Holds one shared static selection of Friend objects, matched by getId, plus a single static
 * friend. addFriend or isContained creates the list on first use, and clearAllFriend empties it
 * without replacing it.
 */
package com.renteto.parents.x.im.event;

import com.renteto.parents.api.dao.Friend;

import java.util.ArrayList;
import java.util.List;

public class OrganizationEvent {
    public static Friend friend;
    public static List<Friend> friendList;

    public void setFriend(Friend friend) {
        OrganizationEvent.friend = friend;
    }


    /**
     * Sets the friend's isSelect to "1" and appends it; no check is made for an entry with the
     * same id.
     */
    public static void addFriend(Friend friend) {
        if (friendList == null) {
            friendList = new ArrayList<>();
        }
        friend.setIsSelect("1");
        friendList.add(friend);
    }

    /**
     * Removes only the first entry with the same id. Nothing happens if the list was never
     * created.
     */
    public static void removeFriend(Friend friend) {
        if (friendList != null) {
            for (int i = 0; i < friendList.size(); i++) {
                if (friend.getId().equals(friendList.get(i).getId())) {
                    friendList.remove(i);
                    break;
                }
            }
        }
    }

    public static boolean isContained(Friend mFriend) {
        if (friendList == null) {
            friendList = new ArrayList<>();
        }
        for (Friend friend : friendList) {
            if (mFriend.getId().equals(friend.getId())) {

                return true;
            }

        }
        return false;
    }

    public static void clearAllFriend() {
        if (friendList != null) {
            friendList.clear();
        }
    }


}

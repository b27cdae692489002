/*
 * Keeps app-wide counters in static fields, where null means a counter has never been set. msgnum
 * is recomputed as the push count plus the conversation count whenever either of them changes.
 */
package com.renteto.parents.x.event.rx;

public class MessageEvent {
    public static Integer num = null;
    public static Integer coursenum = null;
    public static Integer msgnum = null;
    private static Integer conversationNum = null;
    public static Integer pushNum = null;

    public static void addCoursenum(int number) {
        if (coursenum == null) {
            coursenum = 0;
        }
        coursenum += number;

    }

    public static void addNum(int number) {
        if (num == null) {
            num = 0;
        }
        num += number;

    }

    /**
     * Resets only num and coursenum, and sets them to 0 rather than null.
     */
    public static void clear() {
        num = 0;
        coursenum = 0;
    }

    /**
     * Replaces the conversation count with number instead of adding to it, then recomputes msgnum.
     * With pushNum 2 and number 3, msgnum becomes 5.
     */
    public static void addConversationNum(int number){
        if(conversationNum == null){
            conversationNum = 0;
        }
        conversationNum = number;
        msgnum = (pushNum == null? 0:pushNum) + (conversationNum == null? 0:conversationNum);
    }

    public static void addPushNum(int number){
        if(pushNum == null){
            pushNum = 0;
        }

        // Adds to the push count. From pushNum 2 and conversationNum 3, addPushNum(1) gives
        // pushNum 3 and msgnum 6.
        pushNum = pushNum + number;
        msgnum = (pushNum == null? 0:pushNum) + (conversationNum == null? 0:conversationNum);
    }

    public static void clearPushNum(){
        pushNum = 0;
        msgnum = pushNum + (conversationNum == null? 0:conversationNum);
    }
}

package com.renteto.parents.x.im.utils;

import android.content.Context;

import com.renteto.parents.x.im.message.ContactMessageItemProvider;
import com.renteto.parents.x.im.message.CourseMessageItemProvider;
import com.renteto.parents.x.im.message.StudentDetailMessageItemProvider;

import io.rong.imkit.RongIM;

/**
 * The IM kit's tie to the app: set up once at start, after RongIM.init. It registers the providers
 * that draw the app's own messages (contact card, course, student detail).
 */
public class SealAppContext {
    private static SealAppContext instance;
    private final Context context;

    private SealAppContext(Context context) {
        this.context = context.getApplicationContext();
        RongIM.getInstance().registerMessageTemplate(new ContactMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new CourseMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new StudentDetailMessageItemProvider());
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new SealAppContext(context);
        }
    }
}

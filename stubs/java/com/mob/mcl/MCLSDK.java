// Stand-in for Mob's MCLSDK, the connection that delivers ELP push messages. The push service
// can't be had here: listeners are kept, and only what is handed to deliver() reaches them.
package com.mob.mcl;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MCLSDK {
    private static final List<ELPMessageListener> listeners = new ArrayList<>();

    public interface ELPMessageListener {
        boolean messageReceived(Bundle bundle);
    }

    public static synchronized void addELPMessageListener(ELPMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Hands a message to the listeners in turn until one of them consumes it. */
    public static boolean deliver(Bundle bundle) {
        List<ELPMessageListener> copy;
        synchronized (MCLSDK.class) {
            copy = new ArrayList<>(listeners);
        }
        for (ELPMessageListener l : copy) {
            if (l.messageReceived(bundle)) return true;
        }
        return false;
    }
}

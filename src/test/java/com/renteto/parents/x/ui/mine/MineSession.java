package com.renteto.parents.x.ui.mine;

import com.google.gson.JsonObject;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.StartScreens;

import org.junit.rules.TestRule;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The mine tests' session: the stand-in server and the seed parent logged in as LoginPresenter
 * leaves it (parent, token, brand and current child stored), and a wait for the main looper.
 */
final class MineSession extends StartScreens {
    /** The bus subscriptions of record, ended with the test. */
    private static final CompositeSubscription recorders = new CompositeSubscription();

    private MineSession() {
    }

    public static TestRule rule() {
        return rule(MineSession::login, MineSession::end);
    }

    public static void end() {
        recorders.clear();
        StartScreens.end();
    }

    /** The seed parent as the server holds it now. */
    static JsonObject serverParent() {
        return server.state.find("parents", "id", "1");
    }

    /** Posts of an event type on the bus from now on. */
    static <T> java.util.List<T> record(Class<T> type) {
        final java.util.List<T> posted = new java.util.ArrayList<>();
        recorders.add(RxBus.toObservable(type).subscribe(new Action1<T>() {
            @Override
            public void call(T event) {
                posted.add(event);
            }
        }));
        return posted;
    }
}

package com.renteto.parents.x.im;

import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.MainPresenter;

import org.junit.rules.TestRule;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The IM tests' session: the stand-in server, the seed parent (id "1") logged in as the login
 * screen leaves it, and connected to IM the way the main screen does it (MainPresenter).
 */
final class ImSession extends StartScreens {

    private ImSession() {
    }

    static void connect() {
        DbCoreManager.getDaoSession().getRongTokenDao().deleteAll();
        new MainPresenter().getRongToken();
        until(() -> "1".equals(RongIM.getInstance().getCurrentUserId()));
    }

    /** The session of the tests that start connected. */
    public static TestRule rule() {
        return rule(() -> {
            login();
            connect();
        }, ImSession::end);
    }

    public static void end() {
        RongIM.getInstance().logout();
        StartScreens.end();
    }

    /** The conversation as the IM client keeps it. */
    static Conversation conversation(Conversation.ConversationType type, String targetId) {
        final Conversation[] conversation = new Conversation[1];
        RongIM.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation c) {
                conversation[0] = c;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return conversation[0];
    }
}

/*
 * Checks how MainPresenter.getRongToken connects the parent to Rong IM: first with a token issued
 * by the stub server, then from the token kept in the local database while the server is stopped.
 * It also checks that nothing connects or is stored when another login has replaced the server
 * session.
 */
package com.renteto.parents.x.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.ui.MainPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import stubs.server.StubServer;

/**
 * The main screen connects the parent to IM, under its name, with the token the server issues for
 * it and keeps for the next connect.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectTest {

    /**
     * This rule is given login and end hooks, and the first test calls ImSession.connect itself.
     */
    @Rule
    public final TestRule session = ImSession.rule(ImSession::login, ImSession::end);

    @Test
    public void theParentIsConnectedUnderItsNameAndTheKeptTokenConnectsWithoutTheServer() {
        ImSession.connect();
        assertEquals("王芳", RongUserInfoManager.getInstance().getUserInfo("1").getName());

        // Logging out and stopping the server leave only the stored token, so being current user 1
        // again proves that token was reused.
        RongIM.getInstance().logout();
        StubServer.stop();
        new MainPresenter().getRongToken();
        assertEquals("1", RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void aSessionReplacedByAnotherLoginGetsNoToken() {
        // With no kept token and a fresh server login for user 1 taking over the session, the
        // token request fails. After idling, nobody is connected and no token has been saved.
        DbCoreManager.getDaoSession().getRongTokenDao().deleteAll();
        ImSession.server.state.login("1");
        new MainPresenter().getRongToken();
        ImSession.idle(500);
        assertNull(RongIM.getInstance().getCurrentUserId());
        assertTrue(DbCoreManager.getDaoSession().getRongTokenDao().loadAll().isEmpty());
    }
}

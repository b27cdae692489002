package com.renteto.parents.x.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.ui.MainPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imkit.RongIM;

/**
 * The main screen connects the parent to IM with the token the server issues for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectTest {

    @Rule
    public final TestRule session = ImSession.rule(ImSession::login, ImSession::end);

    @Test
    public void theParentIsConnectedWithTheTokenTheServerIssuesAndTheTokenIsKept() {
        ImSession.connect();
        List<RongToken> tokens = DbCoreManager.getDaoSession().getRongTokenDao().loadAll();
        assertEquals(1, tokens.size());
        assertEquals("1", tokens.get(0).getUserId());
        assertTrue(tokens.get(0).getRongToken().startsWith("1:"));
    }

    @Test
    public void aSessionReplacedByAnotherLoginGetsNoToken() {
        DbCoreManager.getDaoSession().getRongTokenDao().deleteAll();
        ImSession.server.state.login("1");
        new MainPresenter().getRongToken();
        ImSession.idle(500);
        assertNull(RongIM.getInstance().getCurrentUserId());
        assertTrue(DbCoreManager.getDaoSession().getRongTokenDao().loadAll().isEmpty());
    }
}

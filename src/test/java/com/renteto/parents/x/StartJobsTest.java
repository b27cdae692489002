package com.renteto.parents.x;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.dialogWith;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.opened;
import static com.renteto.parents.x.StartScreens.passwordLogin;
import static com.renteto.parents.x.StartScreens.waitFor;
import static com.renteto.parents.x.StartScreens.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.ReLoginHandler;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtLoginActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServer;

/**
 * The start jobs from the launcher screen on, against the stand-in server: password login to add
 * child or to the main screen with its tabs, the main screen's own requests, and the kicked
 * session. The first start through the guide is EnterJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * With password 123456 this account reaches MainActivity, and the server logs its login under
     * parent_id 1.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        // The returned handle is used to seed tables, such as releases, and to read back
        // login_logs and statistics.
        server = StubServer.start();
        // This runs before any activity is built, and loginFromTheStart expects FiringActivity to
        // lead straight to HopeArtPwdLoginActivity.
        SpsActions.markBooted();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failing one, so a handler or screen left by one
        // test does not reach the next.
        ReLoginHandler.unregister();
        StartScreens.end();
    }

    @Test
    public void aParentWithoutAChildGoesFromLoginToAddChildAndSoAtTheNextStart() {
        Activity add = next(loginFromTheStart("13700137000", "123456"), AddChildActivity.class);
        assertTrue(add.findViewById(R.id.addChild).isShown());

        // A fresh launcher screen after this login goes straight to AddChildActivity, which shows
        // the logged-in, childless state survives into the next start.
        Activity firing = Robolectric.setupActivity(FiringActivity.class);
        assertEquals(AddChildActivity.class.getName(), waitForStart(firing).getComponent().getClassName());
    }

    @Test
    public void aParentWithoutAChildLeavesNoLoginScreenBehindAddChild() {
        Activity login = loginFromTheStart("13700137000", "123456");
        // Reaching AddChildActivity must finish the login screen, which is what the assertion
        // below checks.
        next(login, AddChildActivity.class);
        // back from add child does not lead to the login screen of a logged-in parent
        assertTrue(login.isFinishing());
    }

    @Test
    public void aParentWithAChildReachesTheMainScreenAndTapsThroughItsThreeTabs() {
        MainActivity main = mainAfterLogin().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.mainPager);
        assertEquals(3, pager.getAdapter().getCount());

        click(main.findViewById(R.id.mine));
        assertEquals(MainAdapter.MINE, pager.getCurrentItem());
        assertTrue(((Checkable) main.findViewById(R.id.vectorCompatMine)).isChecked());
        click(main.findViewById(R.id.mall));
        assertEquals(MainAdapter.MALL, pager.getCurrentItem());
        assertTrue(((Checkable) main.findViewById(R.id.vectorCompatMall)).isChecked());
        assertFalse(((Checkable) main.findViewById(R.id.vectorCompatMine)).isChecked());
        click(main.findViewById(R.id.homePage));
        assertEquals(MainAdapter.HOME_PAGE, pager.getCurrentItem());
        assertTrue(((Checkable) main.findViewById(R.id.vectorCompatHomePage)).isChecked());
    }

    @Test
    public void theMainScreensOwnRequestsReachTheServer() {
        JsonObject release = new JsonObject();
        // A release one version code above the installed APK makes the main screen's update check
        // find a newer version, which the new-version dialog in the wait below depends on.
        release.addProperty("version_code", Utils.currentApkVersionCode() + 1);
        server.state.table("releases").add(release);
        ActivityController<MainActivity> controller = mainAfterLogin();
        final MainActivity main = controller.get();

        // These requests complete in no fixed order, so the test polls until every result has
        // arrived: a message count of 2, a stored Rong token, a statistics id, a login log, the
        // update dialog, the advert dialog and signature mode off.
        waitFor(() -> "2".equals(((TextView) main.findViewById(R.id.tv_message_count)).getText().toString())
                && !DbCoreManager.getDaoSession().getRongTokenDao().loadAll().isEmpty()
                && !SpsActions.getStatisticsId().isEmpty() && !server.state.table("login_logs").isEmpty()
                && dialogWith(main.getString(R.string.title_new_version)) != null && advert() != null
                // the merchant's signature setting (off), asked without a campus
                && !SpsActions.getSignatureModel());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message_count).getVisibility());
        RongToken token = DbCoreManager.getDaoSession().getRongTokenDao().loadAll().get(0);
        assertEquals("1", token.getUserId());
        // The token saved in the database for user 1 must equal the one RenteToParent hands out.
        assertEquals(token.getRongToken(), RenteToParent.getRongToken());
        JsonObject log = server.state.find("login_logs", "parent_id", "1");
        assertEquals(PHONE, log.get("phone").getAsString());
        JsonObject visit = server.state.find("statistics", "id", SpsActions.getStatisticsId());
        assertEquals("1", visit.get("is_login").getAsString());
        assertEquals("2026-06-01 00:00:00", SpsActions.getDialogShowTime());

        ((ViewGroup) advert().findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent advert = waitForStart(main);
        assertEquals(WebClientActivity.class.getName(), advert.getComponent().getClassName());
        assertTrue(advert.getStringExtra("WEB_PAGE_URL").endsWith("/Articles/winterCamp?id=1"));

        controller.pause().stop();
        // visit is the row object returned from the server state, so this passes only once the
        // server writes end_time into that same row after the screen stops.
        waitFor(() -> visit.has("end_time"));
    }

    @Test
    public void aSessionReplacedByALoginElsewhereGoesBackToLogin() {
        ActivityController<MainActivity> controller = mainAfterLogin();
        MainActivity main = controller.get();
        // The wait ensures this phone's login was recorded before the server moves the session to
        // another login.
        waitFor(() -> !server.state.table("login_logs").isEmpty());
        server.state.login("1"); // the same parent logs in on another phone

        controller.pause().resume(); // back on this one, the main screen asks for the message count
        Intent kicked = waitForStart(main);
        assertEquals(MainActivity.class.getName(), kicked.getComponent().getClassName());
        // The restart intent is delivered to the existing MainActivity, and that delivery brings
        // up the dialog titled 下线通知.
        controller.newIntent(kicked);
        Dialog dialog = dialogWith("下线通知");
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.rightButton));

        // each call still out answers API_COMM_007 and may start the main screen again first
        assertNotNull(opened(main, HopeArtLoginActivity.class));
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aWrongPasswordGetsTheServersMessage() {
        Activity login = loginFromTheStart(PHONE, "654321");

        // The toast carries the server's error text, no next screen is started and the app stays
        // logged out.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(RenteToParent.hasLogined());
    }

    /** The launcher screen leads to password login, where the parent logs in. */
    private Activity loginFromTheStart(String phone, String password) {
        Activity login = next(Robolectric.setupActivity(FiringActivity.class), HopeArtPwdLoginActivity.class);
        passwordLogin(login, phone, password);
        return login;
    }

    private ActivityController<MainActivity> mainAfterLogin() {
        Intent next = waitForStart(loginFromTheStart(PHONE, "123456"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity built from the intent that login started through create,
        // start and resume.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The home advert: a dialog showing just its picture. */
    private static Dialog advert() {
        // The first showing dialog whose content view holds exactly one ImageView counts as the
        // advert, and null means none is shown yet, which lets waitFor keep polling.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog dialog : dialogs) {
            ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && content.getChildCount() == 1 && content.getChildAt(0) instanceof ImageView) return dialog;
        }
        return null;
    }
}

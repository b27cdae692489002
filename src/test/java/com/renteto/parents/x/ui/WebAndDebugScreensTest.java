/*
 * Tests several screens that run on the shared session rule. Each test starts them from a bare
 * activity built in setUp. It covers the network environment switch, the URLs of the wallet and
 * framed pages, sharing from a web page when WeChat cannot be used, and whether a web screen shows
 * its title bar. The URLs are checked for the session's token, parent id and merchant id. The
 * switch is checked by recording the ChangeNetTypeEvent posts.
 */
package com.renteto.parents.x.ui;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.record;
import static com.renteto.parents.x.StartScreens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.event.rx.ChangeNetTypeEvent;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.timetable.activity.AccountWebActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The network debug switch, the wallet and framed web pages with the parent's session, and a page
 * shared to a client that is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndDebugScreensTest {
    /**
     * A plain activity that each screen is started from, so next(source, ...) can read the intent
     * it was given.
     */
    private Activity source;

    @Rule
    public final TestRule session = StartScreens.rule();

    @Before
    public void setUp() {
        // A new one per test, so intents started by one test are not seen by the next.
        source = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theEnvironmentPickedIsStoredAndAnnounced() {
        // Collects every ChangeNetTypeEvent posted during the test, and the assertions count them.
        List<ChangeNetTypeEvent> changes = record(ChangeNetTypeEvent.class);
        NetWorkDebugActivity.startFrom(source);
        NetWorkDebugActivity screen = next(source, NetWorkDebugActivity.class);
        // The online option is enabled when the screen opens, which marks it as the environment in
        // use.
        assertTrue(screen.rOnLine.isEnabled());

        // confirming the running environment changes nothing
        click(screen.findViewById(R.id.sure));
        assertTrue(changes.isEmpty());

        // Picking test enables its option and disables online, so only one option is ever enabled.
        click(screen.findViewById(R.id.test));
        assertTrue(screen.rTest.isEnabled());
        assertFalse(screen.rOnLine.isEnabled());
        click(screen.findViewById(R.id.sure));
        // (the restart it schedules a second later is not let run here)
        assertEquals("Test", SpsActions.getNetWorkType());
        // Confirming a different environment stores its name and posts exactly one change event.
        assertEquals(1, changes.size());
    }

    @Test
    public void theWalletAndFramedPagesOpenWithTheParentsSession() {
        MyWalletWebActivity.startFrom(source);
        String walletUrl = url(next(source, MyWalletWebActivity.class));
        // The wallet page carries the visitor token value and parent id 1 from the session in its
        // query.
        assertTrue(walletUrl.startsWith(Api.DOMAIN_XIAOHE + "view/Distribution/MyWallet.html?"));
        assertTrue(walletUrl.contains("token_val=" + ApiConfig.tokenVisitor.value() + "&parent_id=1&"));

        FrameWebActivity.startFrom(source, Api.DOMAIN_XIAOHE + "view/Activity/frame.html");
        String frameUrl = url(next(source, FrameWebActivity.class));
        // For a framed page the session arguments are appended after "?" to the URL it was started
        // with, and merchant_id comes last.
        assertTrue(frameUrl.startsWith(Api.DOMAIN_XIAOHE + "view/Activity/frame.html?token_key="));
        assertTrue(frameUrl.contains("&parent_id=1&"));
        assertTrue(frameUrl.endsWith("&merchant_id=" + ApiConfig.getMerchantId()));
    }

    @Test
    public void sharingAPageToWeChatReportsThatItIsNotInstalled() {
        AccountWebActivity.startFrom(source);
        // the page asks to share
        pageCalls(page(next(source, AccountWebActivity.class)), "lgShareActivityDetail", "");
        PopupWindow popup = popup();

        // WeChat is not available under the test runtime, so choosing it gives the not-installed
        // toast and closes the popup.
        click(popup.getContentView().findViewById(R.id.ll_wechat));
        assertEquals("目前您的微信版本过低或未安装微信，需要安装微信才能使用", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /** A web screen that sets up its own title bar in initTitleBar. */
    public static class TitledWebActivity extends MessageWebActivity {
        @Override
        protected void initTitleBar() {
            // Shows the bar and sets its centre title, which the test reads back from the toolbar.
            ShowTitle(true);
            setTitleCenter("消息");
        }
    }

    @Test
    public void aWebScreenShowsTheTitleBarItSetsUpAndOthersHideIt() {
        ToolbarWrapper titled = (ToolbarWrapper) Robolectric.buildActivity(TitledWebActivity.class).setup().get().findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, titled.getVisibility());
        assertEquals("消息", titled.getCenterTitle().getText().toString());

        // The same screen without the override leaves its toolbar GONE.
        View plain = Robolectric.buildActivity(MessageWebActivity.class).setup().get().findViewById(R.id.toolbar);
        assertEquals(View.GONE, plain.getVisibility());
    }
}

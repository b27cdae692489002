package com.renteto.parents.x.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeNetTypeEvent;
import com.renteto.parents.x.ui.homepage.HomeSession;
import com.renteto.parents.x.ui.timetable.activity.AccountWebActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The network debug switch, the wallet and framed web pages with the parent's session, and a page
 * shared to a client that is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndDebugScreensTest {
    private Activity source;

    @Before
    public void setUp() {
        HomeSession.login();
        source = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        HomeSession.end();
    }

    @Test
    public void theEnvironmentPickedIsStoredAndAnnounced() {
        final List<ChangeNetTypeEvent> changes = new ArrayList<>();
        RxBus.toObservable(ChangeNetTypeEvent.class).subscribe(new Action1<ChangeNetTypeEvent>() {
            @Override
            public void call(ChangeNetTypeEvent event) {
                changes.add(event);
            }
        });
        NetWorkDebugActivity.startFrom(source);
        NetWorkDebugActivity screen = Robolectric.buildActivity(NetWorkDebugActivity.class,
                shadowOf(source).getNextStartedActivity()).setup().get();
        assertTrue(screen.rOnLine.isEnabled());

        // confirming the running environment changes nothing
        click(screen.findViewById(R.id.sure));
        assertTrue(changes.isEmpty());

        click(screen.findViewById(R.id.test));
        assertTrue(screen.rTest.isEnabled());
        assertFalse(screen.rOnLine.isEnabled());
        click(screen.findViewById(R.id.sure));
        // (the restart it schedules a second later is not let run here)
        assertEquals("Test", SpsActions.getNetWorkType());
        assertEquals(1, changes.size());
    }

    @Test
    public void theWalletAndFramedPagesOpenWithTheParentsSession() {
        MyWalletWebActivity.startFrom(source);
        MyWalletWebActivity wallet = Robolectric.buildActivity(MyWalletWebActivity.class,
                shadowOf(source).getNextStartedActivity()).setup().get();
        String walletUrl = shadowOf(page(wallet)).getLastLoadedUrl();
        assertTrue(walletUrl.startsWith(Api.DOMAIN_XIAOHE + "view/Distribution/MyWallet.html?"));
        assertTrue(walletUrl.contains("token_val=" + ApiConfig.tokenVisitor.value() + "&parent_id=1&"));

        FrameWebActivity.startFrom(source, Api.DOMAIN_XIAOHE + "view/Activity/frame.html");
        FrameWebActivity frame = Robolectric.buildActivity(FrameWebActivity.class,
                shadowOf(source).getNextStartedActivity()).setup().get();
        String frameUrl = shadowOf(page(frame)).getLastLoadedUrl();
        assertTrue(frameUrl.startsWith(Api.DOMAIN_XIAOHE + "view/Activity/frame.html?token_key="));
        assertTrue(frameUrl.contains("&parent_id=1&"));
        assertTrue(frameUrl.endsWith("&merchant_id=" + ApiConfig.getMerchantId()));
    }

    @Test
    public void sharingAPageToWeChatReportsThatItIsNotInstalled() {
        AccountWebActivity.startFrom(source);
        AccountWebActivity account = Robolectric.buildActivity(AccountWebActivity.class,
                shadowOf(source).getNextStartedActivity()).setup().get();
        // the page asks to share
        BridgeWebView page = page(account);
        ((BridgeWebView.NativePort) shadowOf(page).getJavascriptInterface(BridgeWebView.NATIVE_NAME))
                .send("lgShareActivityDetail", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        click(popup.getContentView().findViewById(R.id.ll_wechat));
        assertEquals("目前您的微信版本过低或未安装微信，需要安装微信才能使用", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /**
     * A click once the click before it is let go (the binder drops a click right after another),
     * letting it go in turn (not advancing the clock, so the restart planned a second later waits).
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BridgeWebView page(Activity screen) {
        return (BridgeWebView) ((LinearLayout) screen.findViewById(R.id.container)).getChildAt(0);
    }
}

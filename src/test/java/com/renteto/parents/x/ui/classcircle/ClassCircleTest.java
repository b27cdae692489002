package com.renteto.parents.x.ui.classcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.HomeSession;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The class circle pages and their bridge: the circle's page opens a moment and the messages, a
 * comment typed under a moment goes to its page, and the messages page is asked to clear them.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassCircleTest {

    @Before
    public void setUp() {
        HomeSession.login();
    }

    @After
    public void tearDown() {
        HomeSession.end();
    }

    @Test
    public void theCircleOpensAMomentWhichIsCommentedAndItsMessagesWhichAreCleared() {
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        MonmentsActivity.startFrom(source);
        MonmentsActivity circle = Robolectric.buildActivity(MonmentsActivity.class,
                shadowOf(source).getNextStartedActivity()).setup().get();
        BridgeWebView circlePage = page(circle);
        assertTrue(shadowOf(circlePage).getLastLoadedUrl().contains("view/ClassCircle/ClassCircle.html?"));

        // the page calls goClassCicleDetail with the moment's id
        pageCalls(circlePage, "goClassCicleDetail", "{\"msg_id\":\"7\"}");
        Intent detailIntent = shadowOf(circle).getNextStartedActivity();
        assertEquals(MonmentsDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        MonmentsDetailActivity detail = Robolectric.buildActivity(MonmentsDetailActivity.class, detailIntent).setup().get();
        BridgeWebView detailPage = page(detail);
        assertTrue(shadowOf(detailPage).getLastLoadedUrl().contains("view/ClassCircle/ClassCircleDetail.html?"));
        assertTrue(shadowOf(detailPage).getLastLoadedUrl().contains("msg_id=7"));

        detail.text.setText("画得真好");
        detail.send.performClick();
        assertTrue(shadowOf(detailPage).getLastEvaluatedJavascript()
                .startsWith("WebViewJavascriptBridge._handleMessageFromNative(\"classCircleComments\",\"画得真好\""));

        pageCalls(circlePage, "goClassCicleComments", "");
        Intent messagesIntent = shadowOf(circle).getNextStartedActivity();
        assertEquals(MonmentsMessageActivity.class.getName(), messagesIntent.getComponent().getClassName());
        MonmentsMessageActivity messages = Robolectric.buildActivity(MonmentsMessageActivity.class, messagesIntent).setup().get();
        BridgeWebView messagesPage = page(messages);
        assertTrue(shadowOf(messagesPage).getLastLoadedUrl().contains("view/ClassCircle/message.html?"));
        ((ToolbarWrapper) messages.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        assertTrue(shadowOf(messagesPage).getLastEvaluatedJavascript()
                .startsWith("WebViewJavascriptBridge._handleMessageFromNative(\"classCircleMessageClear\""));
    }

    @Test
    public void aParentNotLoggedInIsSentToLogInInstead() {
        RenteToParent.clear();
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        MonmentsActivity.startFrom(source);
        assertEquals(LoginActivity.class.getName(), shadowOf(source).getNextStartedActivity().getComponent().getClassName());
    }

    private static BridgeWebView page(Activity screen) {
        return (BridgeWebView) ((LinearLayout) screen.findViewById(R.id.container)).getChildAt(0);
    }

    /** The page's JavaScript calling a handler registered on the bridge. */
    static void pageCalls(BridgeWebView page, String handler, String data) {
        ShadowWebView shadow = shadowOf(page);
        ((BridgeWebView.NativePort) shadow.getJavascriptInterface(BridgeWebView.NATIVE_NAME)).send(handler, data, "");
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Tests the class circle web screens and their JavaScript bridge under the shared session rule.
 * pageCalls simulates the circle page calling a bridge handler with its data. next then picks up
 * the screen that handler started, and url reads the page it loaded. Native actions on the detail
 * and messages screens are checked through the last JavaScript evaluated on their web views. That
 * script is the bridge call that hands a message to the page. A second test logs the parent out
 * first and expects the login screen in place of the circle.
 */
package com.renteto.parents.x.ui.classcircle;

import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The class circle pages and their bridge: the circle's page opens a moment and the messages, a
 * comment typed under a moment goes to its page, and the messages page is asked to clear them.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassCircleTest {

    /**
     * Gives each test the logged-in parent that the page URLs carry.
     */
    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void theCircleOpensAMomentWhichIsCommentedAndItsMessagesWhichAreCleared() {
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        MonmentsActivity.startFrom(source);
        MonmentsActivity circle = next(source, MonmentsActivity.class);
        assertTrue(url(circle).contains("view/ClassCircle/ClassCircle.html?"));

        // the page calls goClassCicleDetail with the moment's id
        pageCalls(page(circle), "goClassCicleDetail", "{\"msg_id\":\"7\"}");
        MonmentsDetailActivity detail = next(circle, MonmentsDetailActivity.class);
        BridgeWebView detailPage = page(detail);
        assertTrue(url(detail).contains("view/ClassCircle/ClassCircleDetail.html?"));
        assertTrue(url(detail).contains("msg_id=7"));

        // Sending the typed comment evaluates a bridge call to the page's classCircleComments
        // handler with the text as its data.
        detail.text.setText("画得真好");
        detail.send.performClick();
        assertTrue(shadowOf(detailPage).getLastEvaluatedJavascript()
                .startsWith("WebViewJavascriptBridge._handleMessageFromNative(\"classCircleComments\",\"画得真好\""));

        // The comments handler takes no data and opens the messages screen.
        pageCalls(page(circle), "goClassCicleComments", "");
        MonmentsMessageActivity messages = next(circle, MonmentsMessageActivity.class);
        BridgeWebView messagesPage = page(messages);
        assertTrue(url(messages).contains("view/ClassCircle/message.html?"));
        ((ToolbarWrapper) messages.findViewById(R.id.toolbar)).getRightTextButton().performClick();
        assertTrue(shadowOf(messagesPage).getLastEvaluatedJavascript()
                .startsWith("WebViewJavascriptBridge._handleMessageFromNative(\"classCircleMessageClear\""));
    }

    @Test
    public void aParentNotLoggedInIsSentToLogInInstead() {
        // Clears the stored parent, so startFrom sends the source to the login screen instead of
        // the circle.
        RenteToParent.clear();
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        MonmentsActivity.startFrom(source);
        assertEquals(LoginActivity.class.getName(), shadowOf(source).getNextStartedActivity().getComponent().getClassName());
    }
}

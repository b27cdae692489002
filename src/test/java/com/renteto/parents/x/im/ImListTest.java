/*
 * Drives the message screen end to end under the IM session rule. It waits for the helper's latest
 * message to load, switches to the contacts tab, and opens a conversation with one contact. There
 * it types a message and sends it, then goes back to the conversation tab. The list there must now
 * show both the contact and the sent text.
 */
package com.renteto.parents.x.im;

import static com.renteto.parents.x.im.ImSession.click;
import static com.renteto.parents.x.im.ImSession.holds;
import static com.renteto.parents.x.im.ImSession.layOut;
import static com.renteto.parents.x.im.ImSession.next;
import static com.renteto.parents.x.im.ImSession.until;
import static com.renteto.parents.x.im.ImSession.views;
import static com.renteto.parents.x.im.ImSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.ConversationActivity;
import com.renteto.parents.x.im.ui.activity.IMActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message screen: the school helper's latest message, the contacts tab, and the conversation
 * list that shows a conversation started from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ImListTest {

    /**
     * Before each test this rule logs the seed parent in and then connects to IM. After each test
     * it runs ImSession.end, which logs out of IM before StartScreens.end.
     */
    @Rule
    public final TestRule session = ImSession.rule();

    @Test
    public void aConversationStartedFromTheContactsTabShowsInTheConversationList() {
        final IMActivity im = Robolectric.buildActivity(IMActivity.class).setup().get();
        // The message text is empty until the screen has loaded it, so the test polls for a
        // non-empty value before asserting its content.
        until(() -> ((TextView) im.findViewById(R.id.tv_message_content)).getText().length() > 0);
        assertEquals("王小明本周六的少儿创意美术课改到10:00上课", ((TextView) im.findViewById(R.id.tv_message_content)).getText().toString());

        ((TabLayout) im.findViewById(R.id.tl_tab)).getTabAt(1).select();
        // Lets the work queued by the tab selection run before the contacts list is looked up.
        ImSession.idle(100);
        final ListView contacts = im.findViewById(R.id.swipe_target);
        // Waits until the contacts list holds two entries before searching it, since an empty or
        // partial list would not yet contain the contact.
        until(holds(contacts, 2));
        // A ListView builds its row views only during layout, so the screen is laid out before a
        // row is searched for by its text.
        layOut(im);
        click(withText(contacts, "李老师"));
        // Takes the conversation activity that the row click started from the message screen.
        ConversationActivity chat = next(im, ConversationActivity.class);
        layOut(chat);
        // The first EditText under the conversation content is the input box that the send button
        // reads.
        views(chat.findViewById(R.id.rong_content), EditText.class).get(0).setText("下课了吗");
        click(withText(chat.findViewById(R.id.rong_content), "发送"));

        ((TabLayout) im.findViewById(R.id.tl_tab)).getTabAt(0).select();
        // Gives the switch back to the conversation tab time to settle, then lays the screen out
        // so the new conversation row exists as a view.
        ImSession.idle(100);
        layOut(im);
        View list = im.findViewById(R.id.fragment_container);
        // Both the contact's name and the text just sent must appear in the conversation list.
        assertNotNull(withText(list, "李老师"));
        assertNotNull(withText(list, "下课了吗"));
    }
}

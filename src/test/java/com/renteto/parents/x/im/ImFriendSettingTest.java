/*
 * Exercises the private-chat settings of contact 301. Before each test, setUp stores one sent text
 * message locally and opens the settings screen, waiting until the contact's name shows. One test
 * switches on pin and do-not-disturb, clears the history, and reads the conversation back from the
 * Rong client. The other edits the remark name, which is refused when blank, and checks it on the
 * server and on the settings screen.
 */
package com.renteto.parents.x.im;

import static com.renteto.parents.x.im.ImSession.click;
import static com.renteto.parents.x.im.ImSession.shows;
import static com.renteto.parents.x.im.ImSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.FriendSettingActivity;
import com.renteto.parents.x.im.ui.activity.SetDisplayNameActivity;
import com.renteto.parents.x.im.widget.SwitchButton;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * A contact's chat settings: pin, do not disturb, clearing the history and the remark name.
 */
@RunWith(RobolectricTestRunner.class)
public class ImFriendSettingTest {
    /**
     * Set in setUp before each test and used by both tests.
     */
    private FriendSettingActivity settings;

    @Rule
    public final TestRule session = ImSession.rule();

    @Before
    public void setUp() {
        // A message exists before clearing, so an empty message list afterwards shows that
        // clearing removed it.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, "301", Message.SentStatus.SENT,
                new TextMessage("老师好"), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendSettingActivity.class).putExtra("TARGET_ID", "301");
        settings = ImSession.start(FriendSettingActivity.class, intent);
        until(shows(settings, R.id.tv_name, "李老师"));
    }

    @Test
    public void pinDoNotDisturbAndClearingTheHistory() {
        ((SwitchButton) settings.findViewById(R.id.sw_friend_top)).setChecked(true);
        ((SwitchButton) settings.findViewById(R.id.sw_friend_notification)).setChecked(true);
        click(settings.findViewById(R.id.tv_clear_history));

        // The conversation is read right after the switches change, with no wait, so their effect
        // is expected to apply at once.
        Conversation conversation = ImSession.conversation(Conversation.ConversationType.PRIVATE, "301");
        assertTrue(conversation.isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation.getNotificationStatus());
        assertTrue(RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "301").isEmpty());
    }

    @Test
    public void theRemarkNameIsSavedOnTheServerAndShown() {
        click(settings.findViewById(R.id.rl_display_name));
        final SetDisplayNameActivity edit = ImSession.next(settings, SetDisplayNameActivity.class);
        EditText name = edit.findViewById(R.id.et_display_name);
        TextView save = ((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton();

        // Whitespace alone counts as empty: after idling, the editor is still open.
        name.setText("   ");
        click(save);
        ImSession.idle(300);
        assertFalse(edit.isFinishing());

        name.setText("美术李老师");
        // The counter shows how many characters are left. The five typed characters leave 19, so
        // the limit is 24.
        assertEquals("19", ((TextView) edit.findViewById(R.id.tv_words_left)).getText().toString());
        click(save);
        // answer passes the editor's result back to the settings screen, which then shows the new
        // remark.
        ImSession.answer(settings, edit);
        assertEquals("美术李老师", ImSession.server.state.find("im_acquaintances", "toUserId", "301").get("toUserRemarkName").getAsString());
        assertEquals("美术李老师", ((TextView) settings.findViewById(R.id.tv_display_name)).getText().toString());
    }
}

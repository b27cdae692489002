/*
 * Sends the input bar's three custom cards from a private conversation. Each card is then checked
 * in the Rong client's local message store and in the stub server's im_messages table. open starts
 * a conversation the way the contacts list does, and waitSent polls until the given number of
 * messages to target 301 exist and the newest is SENT. Because of that wait, each card goes out
 * only after the previous one has settled, and local order matches send order. The contact card
 * passes through two organization screens and a confirm dialog, and its result is handed to the
 * chat by hand.
 */
package com.renteto.parents.x.im;

import static com.renteto.parents.x.im.ImSession.answer;
import static com.renteto.parents.x.im.ImSession.click;
import static com.renteto.parents.x.im.ImSession.finishing;
import static com.renteto.parents.x.im.ImSession.holds;
import static com.renteto.parents.x.im.ImSession.layOut;
import static com.renteto.parents.x.im.ImSession.next;
import static com.renteto.parents.x.im.ImSession.page;
import static com.renteto.parents.x.im.ImSession.pageCalls;
import static com.renteto.parents.x.im.ImSession.until;
import static com.renteto.parents.x.im.ImSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;

import com.renteto.parents.x.R;
import com.renteto.parents.x.im.message.ContactMessage;
import com.renteto.parents.x.im.message.CourseMessage;
import com.renteto.parents.x.im.message.StudentDetailMessage;
import com.renteto.parents.x.im.ui.activity.ConversationActivity;
import com.renteto.parents.x.im.ui.activity.OrganizationActivity;
import com.renteto.parents.x.im.ui.activity.SelectCourseWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The input bar's plugins send a contact card, a course and the child's card through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ImCardsTest {

    /**
     * Each test runs inside the session ImSession builds, and the server tables checked below
     * belong to it.
     */
    @Rule
    public final TestRule session = ImSession.rule();

    @Test
    public void theThreeCardsAreSentToTheTeacher() {
        final ConversationActivity chat = open("301", "李老师");
        // The "+" opens the plugin panel, and the test clicks it again before each plugin.
        click(withText(chat.findViewById(R.id.rong_content), "+"));

        // The student plugin sends the child's card at once, with no picker, so it becomes message
        // 1.
        click(withText(chat.findViewById(R.id.rong_content), "学员"));
        waitSent(1);

        click(withText(chat.findViewById(R.id.rong_content), "+"));
        click(withText(chat.findViewById(R.id.rong_content), "名片"));
        final OrganizationActivity organization = next(chat, OrganizationActivity.class);
        // The department screen's intent matches the picker's, so the result goes by the picker's request code.
        int picker = shadowOf(chat).getNextStartedActivityForResult().requestCode;
        // The root screen fills asynchronously, so the test waits for its four entries before
        // laying it out and clicking by text.
        until(holds(organization.findViewById(R.id.rv_organization), 4));
        layOut(organization);
        click(withText(organization.findViewById(R.id.rv_organization), "美术教研组"));
        final OrganizationActivity group = next(organization, OrganizationActivity.class);
        until(holds(group.findViewById(R.id.rv_organization), 3));
        layOut(group);
        // A declined card is not the one sent.
        click(withText(group.findViewById(R.id.rv_organization), "李老师"));
        // The dialog captured at the first pick is clicked again after the second pick, so the
        // test relies on the screen reusing one dialog instance: left declines, right accepts.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.leftButton));
        click(withText(group.findViewById(R.id.rv_organization), "王老师"));
        click(confirm.findViewById(R.id.rightButton));
        // Accepting finishes the root organization screen as well, and its result code and intent
        // are passed to the chat under the picker's request code.
        until(finishing(organization));
        shadowOf(chat).internalCallDispatchActivityResult(null, picker, shadowOf(organization).getResultCode(), shadowOf(organization).getResultIntent());
        waitSent(2);

        click(withText(chat.findViewById(R.id.rong_content), "+"));
        click(withText(chat.findViewById(R.id.rong_content), "课程"));
        SelectCourseWebActivity courses = next(chat, SelectCourseWebActivity.class);
        // pageCalls invokes the page's goSendTalk handler with course JSON, as the web page would.
        // answer then returns the course screen's result to the chat.
        pageCalls(page(courses), "goSendTalk", "{\"courseId\":\"501\",\"courseName\":\"少儿创意美术长期班\",\"title\":\"南山校区 每周六\"}");
        answer(chat, courses);
        waitSent(3);

        // Local order follows send order: the student card, then the contact card for user 303,
        // then course 501.
        List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "301");
        assertEquals("王小明", ((StudentDetailMessage) messages.get(0).getContent()).getStudentName());
        assertEquals("303", ((ContactMessage) messages.get(1).getContent()).getUserId());
        assertEquals("501", ((CourseMessage) messages.get(2).getContent()).getCourseId());
        // The third message stored on the server carries the course card's object name, so the
        // server received the custom type, not plain text.
        assertEquals("XH:CourseMsg", ImSession.server.state.table("im_messages").get(2).getAsJsonObject().get("objectName").getAsString());
        // The cards are drawn by the app's own providers.
        layOut(chat);
        assertNotNull(withText(chat.findViewById(R.id.rong_content), "王老师"));
        assertNotNull(withText(chat.findViewById(R.id.rong_content), "少儿创意美术长期班"));
    }

    @Test
    public void aCardToSomeoneTheServerDoesNotKnowIsMarkedFailed() {
        // Target 999 is unknown to the server. The send is rejected, the single local message ends
        // up FAILED, and the server stores nothing.
        ConversationActivity chat = open("999", "某人");
        click(withText(chat.findViewById(R.id.rong_content), "+"));
        click(withText(chat.findViewById(R.id.rong_content), "学员"));
        until(() -> {
            List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "999");
            return messages.size() == 1 && messages.get(0).getSentStatus() == Message.SentStatus.FAILED;
        });
        assertEquals(0, ImSession.server.state.table("im_messages").size());
    }

    /** The conversation as the contacts list opens it. */
    private static ConversationActivity open(String id, String name) {
        // The bundle keys are the ones the contacts list sets, and the avatar is left empty.
        Bundle bundle = new Bundle();
        bundle.putString("friend_id", id);
        bundle.putString("FRIEND_NAME", name);
        bundle.putString("FRIEND_AVATAR", "");
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, id, name, bundle);
        // startConversation only fires an intent. The test takes that intent from the
        // application's shadow and builds the activity from it.
        ConversationActivity chat = ImSession.start(ConversationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        layOut(chat);
        return chat;
    }

    /**
     * Passes only when exactly count messages to 301 exist and the newest is SENT. For example,
     * count 2 passes once the contact card, the second message, has gone out, and it never passes
     * if an extra message appears.
     */
    private static void waitSent(final int count) {
        until(() -> {
            List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "301");
            return messages.size() == count && messages.get(count - 1).getSentStatus() == Message.SentStatus.SENT;
        });
    }
}

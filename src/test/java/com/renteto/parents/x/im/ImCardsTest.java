package com.renteto.parents.x.im;

import static com.renteto.parents.x.im.ImSession.click;
import static com.renteto.parents.x.im.ImSession.finishing;
import static com.renteto.parents.x.im.ImSession.holds;
import static com.renteto.parents.x.im.ImSession.layout;
import static com.renteto.parents.x.im.ImSession.text;
import static com.renteto.parents.x.im.ImSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The input bar's plugins send a contact card, a course and the child's card through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ImCardsTest {

    @Rule
    public final TestRule session = ImSession.rule();

    @Test
    public void theThreeCardsAreSentToTheTeacher() {
        final ConversationActivity chat = open("301", "李老师");
        click(text(chat.findViewById(R.id.rong_content), "+"));

        click(text(chat.findViewById(R.id.rong_content), "学员"));
        waitSent(1);

        click(text(chat.findViewById(R.id.rong_content), "+"));
        click(text(chat.findViewById(R.id.rong_content), "名片"));
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        final OrganizationActivity organization = Robolectric.buildActivity(OrganizationActivity.class, picker.intent).setup().get();
        until(holds(organization.findViewById(R.id.rv_organization), 4));
        layout(organization);
        click(text(organization.findViewById(R.id.rv_organization), "赵校长"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.rightButton));
        answer(chat, picker, organization);
        waitSent(2);

        click(text(chat.findViewById(R.id.rong_content), "+"));
        click(text(chat.findViewById(R.id.rong_content), "课程"));
        picker = shadowOf(chat).getNextStartedActivityForResult();
        SelectCourseWebActivity courses = Robolectric.buildActivity(SelectCourseWebActivity.class, picker.intent).setup().get();
        BridgeWebView page = courses.findViewById(R.id.bwv_content);
        page.new NativePort().send("goSendTalk", "{\"courseId\":\"501\",\"courseName\":\"少儿创意美术长期班\",\"title\":\"南山校区 每周六\"}", "");
        ImSession.idle(100);
        answer(chat, picker, courses);
        waitSent(3);

        List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "301");
        assertEquals("王小明", ((StudentDetailMessage) messages.get(0).getContent()).getStudentName());
        assertEquals("305", ((ContactMessage) messages.get(1).getContent()).getUserId());
        assertEquals("501", ((CourseMessage) messages.get(2).getContent()).getCourseId());
        assertEquals("XH:CourseMsg", ImSession.server.state.table("im_messages").get(2).getAsJsonObject().get("objectName").getAsString());
        // The cards are drawn by the app's own providers.
        layout(chat);
        assertNotNull(text(chat.findViewById(R.id.rong_content), "赵校长"));
        assertNotNull(text(chat.findViewById(R.id.rong_content), "少儿创意美术长期班"));
    }

    @Test
    public void aCardToSomeoneTheServerDoesNotKnowIsMarkedFailed() {
        ConversationActivity chat = open("999", "某人");
        click(text(chat.findViewById(R.id.rong_content), "+"));
        click(text(chat.findViewById(R.id.rong_content), "学员"));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "999");
                return messages.size() == 1 && messages.get(0).getSentStatus() == Message.SentStatus.FAILED;
            }
        });
        assertEquals(0, ImSession.server.state.table("im_messages").size());
    }

    /** The conversation as the contacts list opens it. */
    private static ConversationActivity open(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("friend_id", id);
        bundle.putString("FRIEND_NAME", name);
        bundle.putString("FRIEND_AVATAR", "");
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, id, name, bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        layout(chat);
        return chat;
    }

    /** The picker's result goes back to the conversation, as the system hands it. */
    private static void answer(ConversationActivity chat, ShadowActivity.IntentForResult request, final Activity picker) {
        until(finishing(picker));
        shadowOf(chat).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void waitSent(final int count) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "301");
                return messages.size() == count && messages.get(count - 1).getSentStatus() == Message.SentStatus.SENT;
            }
        });
    }
}

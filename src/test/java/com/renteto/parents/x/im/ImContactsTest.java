/*
 * Covers the contact list loaded from the stub server and the organization tree opened one
 * department at a time. It also covers deleting a contact while IM is logged out, and writing to a
 * teacher found in the tree, which makes that teacher a server-side contact. Screens are built
 * directly with Robolectric, and each waits with holds for its list to fill before layOut and the
 * text lookups.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.ContactActivity;
import com.renteto.parents.x.im.ui.activity.ConversationActivity;
import com.renteto.parents.x.im.ui.activity.OrganizationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Contacts and the organization tree, and a conversation with a teacher found there.
 */
@RunWith(RobolectricTestRunner.class)
public class ImContactsTest {

    /**
     * Each test runs inside the session ImSession builds, and the acquaintance table read below
     * belongs to it.
     */
    @Rule
    public final TestRule session = ImSession.rule();

    @Test
    public void contactsComeFromTheServerAndTheOrganizationOpensDepartmentByDepartment() {
        final ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        final ListView list = contacts.findViewById(R.id.swipe_target);
        // Two contacts come back from the server, and the rows are looked up only after they
        // arrive and are laid out.
        until(holds(list, 2));
        layOut(contacts);
        assertNotNull(withText(list, "李老师"));

        click(contacts.findViewById(R.id.rl_organization));
        final OrganizationActivity root = next(contacts, OrganizationActivity.class);
        until(holds(root.findViewById(R.id.rv_organization), 4));
        layOut(root);
        // Three departments (美术 3 people with its 国画 group, 音乐 1, 后勤 none), then the principal.
        assertNotNull(withText(root.findViewById(R.id.rv_organization), "赵校长"));
        // The text 3 is expected as the art department's head count in its row.
        assertNotNull(withText(root.findViewById(R.id.rv_organization), "3"));
        // A department with nobody in it does not open.
        click(withText(root.findViewById(R.id.rv_organization), "后勤部"));
        // No activity was started, so a department with nobody in it does not open.
        assertNull(shadowOf(root).getNextStartedActivity());
        click(withText(root.findViewById(R.id.rv_organization), "美术教研组"));

        OrganizationActivity art = next(root, OrganizationActivity.class);
        layOut(art);
        RecyclerView rows = art.findViewById(R.id.rv_organization);
        // Three rows inside the art department, among them its painting group and a teacher.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertNotNull(withText(rows, "国画小组"));
        assertNotNull(withText(rows, "王老师"));
    }

    @Test
    public void aContactDeletedWhileTheImIsDownLeavesTheList() {
        final ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        final ListView list = contacts.findViewById(R.id.swipe_target);
        until(holds(list, 2));
        layOut(contacts);
        // IM is logged out before the delete, so the removal must reach the server and the local
        // friend table without the IM connection.
        RongIM.getInstance().logout();
        // withText returns the inner text view. The loop climbs to the list's direct child,
        // because the long-click listener is given that row and its position.
        View row = withText(list, "李老师");
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        // The long-click listener is called directly, and it is what asks for the confirmation
        // answered next.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        ImSession.confirm();

        // After confirming, one contact remains, and user 301 is gone both from the server's
        // acquaintances and from the local friend table.
        until(holds(list, 1));
        assertNull(ImSession.server.state.find("im_acquaintances", "toUserId", "301"));
        assertNull(DbTools.getFriendHelper().query("301"));
    }

    @Test
    public void aTeacherFoundInTheOrganizationIsWrittenToAndBecomesAContact() {
        final OrganizationActivity root = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        until(holds(root.findViewById(R.id.rv_organization), 4));
        layOut(root);
        click(withText(root.findViewById(R.id.rv_organization), "音乐教研组"));
        OrganizationActivity music = next(root, OrganizationActivity.class);
        layOut(music);
        click(withText(music.findViewById(R.id.rv_organization), "张老师"));

        ConversationActivity chat = next(music, ConversationActivity.class);
        layOut(chat);
        // The first EditText in the Rong content area is the message box.
        EditText input = views(chat.findViewById(R.id.rong_content), EditText.class).get(0);
        input.setText("张老师您好");
        click(withText(chat.findViewById(R.id.rong_content), "发送"));

        // The message to 302 is stored locally at once. The server's acquaintance row appears
        // later, so the test waits for it and then checks its name.
        List<Message> messages = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "302");
        assertEquals("张老师您好", ((TextMessage) messages.get(0).getContent()).getContent());
        until(() -> ImSession.server.state.find("im_acquaintances", "toUserId", "302") != null);
        assertEquals("张老师", ImSession.server.state.find("im_acquaintances", "toUserId", "302").get("toUserName").getAsString());
    }
}

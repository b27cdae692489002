/*
 * Tests group chats against the stub server's im_groups and im_group_members tables. The first
 * test picks one contact and one organization member, names the group, and follows it from
 * creation through the chat to its settings, where the creator dissolves it. The second shows that
 * a group without a name is not created. The third opens the listed group, pins it, opens a
 * member's private chat, and finds that the parent cannot dissolve a group it did not create.
 * members counts a group's member rows.
 */
package com.renteto.parents.x.im;

import static com.renteto.parents.x.im.ImSession.click;
import static com.renteto.parents.x.im.ImSession.finishing;
import static com.renteto.parents.x.im.ImSession.holds;
import static com.renteto.parents.x.im.ImSession.layOut;
import static com.renteto.parents.x.im.ImSession.next;
import static com.renteto.parents.x.im.ImSession.shows;
import static com.renteto.parents.x.im.ImSession.until;
import static com.renteto.parents.x.im.ImSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.AddGroupMembersActivity;
import com.renteto.parents.x.im.ui.activity.ConversationActivity;
import com.renteto.parents.x.im.ui.activity.CreateGroupActivity;
import com.renteto.parents.x.im.ui.activity.GroupListActivity;
import com.renteto.parents.x.im.ui.activity.GroupSettingActivity;
import com.renteto.parents.x.im.ui.activity.OrganizationSelectActivity;
import com.renteto.parents.x.im.widget.SwitchButton;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;

/**
 * Groups: one created with members picked from the contacts and the organization, then dissolved
 * from its settings; the group list and a group the parent did not create.
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupTest {

    /**
     * Each test runs inside the session ImSession builds, and the group tables read below belong
     * to it.
     */
    @Rule
    public final TestRule session = ImSession.rule();

    @Test
    public void aGroupIsCreatedWithThePickedMembersAndDissolvedByItsCreator() {
        final AddGroupMembersActivity pick = Robolectric.buildActivity(AddGroupMembersActivity.class).setup().get();
        final ListView contacts = pick.findViewById(R.id.lv_contacts);
        until(holds(contacts, 2));
        layOut(pick);
        // One contact is picked here, and the organization screen adds a second. The create screen
        // reports both.
        click(withText(contacts, "李老师"));
        click(pick.findViewById(R.id.rl_organization));
        final OrganizationSelectActivity organization = next(pick, OrganizationSelectActivity.class);
        until(holds(organization.findViewById(R.id.rv_organization), 4));
        layOut(organization);
        click(withText(organization.findViewById(R.id.rv_organization), "赵校长"));
        click(((ToolbarWrapper) organization.findViewById(R.id.toolbar)).getRightTextButton());

        CreateGroupActivity create = next(organization, CreateGroupActivity.class);
        // Two members were picked, yet the server later counts three member rows for the group,
        // one more than picked.
        assertEquals("群组成员：2", ((TextView) create.findViewById(R.id.tv_select_count)).getText().toString());
        ((EditText) create.findViewById(R.id.et_group_name)).setText("美术交流群");
        click(((ToolbarWrapper) create.findViewById(R.id.toolbar)).getRightTextButton());
        ConversationActivity chat = next(create, ConversationActivity.class);
        // Reaching the chat finishes every screen in the picking chain.
        assertTrue(pick.isFinishing() && organization.isFinishing() && create.isFinishing());
        JsonObject group = ImSession.server.state.find("im_groups", "group_name", "美术交流群");
        assertEquals(3, members(group.get("id").getAsString()));
        assertEquals("美术交流群", RongUserInfoManager.getInstance().getGroupInfo(group.get("id").getAsString()).getName());

        click(((ToolbarWrapper) chat.findViewById(R.id.toolbar)).getRightImageButton());
        final GroupSettingActivity settings = next(chat, GroupSettingActivity.class);
        // The test waits for the member grid to fill before dissolving.
        until(holds(settings.findViewById(R.id.rv_members), 4));
        click(settings.findViewById(R.id.tv_dissolve_group));
        until(finishing(settings));
        // After dissolving, the settings screen hands back result code 501. The group is flagged
        // deleted, and none of its member rows remain.
        assertEquals(501, shadowOf(settings).getResultCode());
        assertEquals("1", group.get("is_delete").getAsString());
        assertEquals(0, members(group.get("id").getAsString()));
    }

    @Test
    public void aGroupNeedsAName() {
        // A one-friend list is passed as FRIEND_LIST, so only the empty name can stop the
        // creation.
        ArrayList<Friend> friends = new ArrayList<>();
        friends.add(new Friend("301", "李老师", "", "", "2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class).putParcelableArrayListExtra("FRIEND_LIST", friends);
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, intent).setup().get();
        click(((ToolbarWrapper) create.findViewById(R.id.toolbar)).getRightTextButton());
        ImSession.idle(300);
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());
        // The group table still has its single row, so no group was created.
        assertEquals(1, ImSession.server.state.table("im_groups").size());
    }

    @Test
    public void theGroupListOpensAGroupWhoseSettingsPinItButOnlyItsCreatorMayDissolveIt() {
        final GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        until(holds(list.findViewById(R.id.rv_groups), 1));
        layOut(list);
        click(withText(list.findViewById(R.id.rv_groups), "二班家长群"));
        ConversationActivity chat = next(list, ConversationActivity.class);
        assertEquals("二班家长群", ((ToolbarWrapper) chat.findViewById(R.id.toolbar)).getCenterTitle().getText().toString());

        click(((ToolbarWrapper) chat.findViewById(R.id.toolbar)).getRightImageButton());
        final GroupSettingActivity settings = next(chat, GroupSettingActivity.class);
        until(shows(settings, R.id.tv_member_count, "2"));
        ((SwitchButton) settings.findViewById(R.id.sw_group_top)).setChecked(true);
        // Group 1 is the listed group, and switching its pin marks the conversation as top.
        Conversation conversation = ImSession.conversation(Conversation.ConversationType.GROUP, "1");
        assertTrue(conversation.isTop());
        // A member opens a private chat with the member's user.
        layOut(settings);
        click(withText(settings.findViewById(R.id.rv_members), "李老师"));
        // The private chat is addressed through the targetId query parameter of the started
        // intent's URI.
        assertEquals("301", next(settings, ConversationActivity.class).getIntent().getData().getQueryParameter("targetId"));

        click(settings.findViewById(R.id.tv_dissolve_group));
        // The parent did not create this group. After idling, settings stay open and the server
        // row keeps is_delete 0.
        ImSession.idle(500);
        assertFalse(settings.isFinishing());
        assertEquals("0", ImSession.server.state.find("im_groups", "id", "1").get("is_delete").getAsString());
    }

    /**
     * Counts the im_group_members rows whose group_id matches. A result of 0 after dissolving
     * means every row of that group was removed.
     */
    private static int members(String groupId) {
        int count = 0;
        for (com.google.gson.JsonElement member : ImSession.server.state.table("im_group_members")) {
            if (groupId.equals(member.getAsJsonObject().get("group_id").getAsString())) count++;
        }
        return count;
    }
}

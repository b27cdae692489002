/*
 * Builds the message screen with Robolectric and checks its rows against the messages table in
 * `StartScreens.server.state`. The first test reads the listed rows and their unread marks, taps
 * one row and long-presses another. It then confirms the dialog and reads the deletion flag back
 * from the table. The second test empties that table before the screen is built and expects the
 * empty page instead of the list.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.confirm;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.visible;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The parent's messages: listed newest first from the server with unread ones marked, a tapped
 * one shown read, a long-pressed one deleted on the server after the confirm; no messages show
 * the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    /**
     * Returns the row's unread mark. Its visibility is the only unread sign these tests check.
     */
    private static View red(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.red);
    }

    @Test
    public void messagesAreListedMarkedReadWhenTappedAndDeletedOnTheServer() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.swipe_target);
        // Waits until that title appears, so the rows are bound before the count and the first
        // row's texts are read.
        untilShown(list, "老师布置了作业");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("课表更新", texts(list.getChildAt(0)).get(1));
        assertEquals(View.VISIBLE, red(list, 0).getVisibility());
        assertEquals(View.GONE, red(list, 1).getVisibility());

        // The tap hides the mark at once; no wait stands between the click and the check.
        row(list, 0).performClick();
        assertEquals(View.GONE, red(list, 0).getVisibility());

        // The long press only asks for confirmation. After `confirm()` the list must shrink to two
        // rows. The row with id "803" must stay in the table with `is_delete` set to "1" rather
        // than being removed.
        row(list, 2).performLongClick();
        confirm();
        until(holds(list, 2));
        JsonElement deleted = StartScreens.server.state.find("messages", "id", "803").get("is_delete");
        assertEquals("1", deleted.getAsString());
    }

    @Test
    public void noMessagesShowTheEmptyPage() {
        // Three removals at index 0 empty the table that held the three messages of the first
        // test. This happens before the screen is built, so its first load finds nothing.
        StartScreens.server.state.table("messages").remove(0);
        StartScreens.server.state.table("messages").remove(0);
        StartScreens.server.state.table("messages").remove(0);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        until(visible(messages.findViewById(R.id.emptyPage)));
        assertEquals(View.GONE, messages.findViewById(R.id.stl_load_more).getVisibility());
    }
}

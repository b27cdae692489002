/*
 * Runs FeedBackActivity under Robolectric and checks the server's feedbacks table. Typed text goes
 * through tvCommit and the confirm dialog; the screen then finishes with a toast and one stored
 * row. Blank text gets a toast, with no dialog and no row.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.confirm;
import static com.renteto.parents.x.StartScreens.finishing;
import static com.renteto.parents.x.StartScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.FeedBackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: the typed text is sent after the confirm and kept by the server; empty text is refused
 * before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void typedFeedbackIsSentAndKept() {
        final FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.commentContentBox)).setText("希望增加周末的书法课");
        feedback.findViewById(R.id.tvCommit).performClick();
        // The commit click opens a confirmation, and confirm() answers it so the request goes out.
        confirm();

        // The activity finishing marks the request as done, so the toast and the table are read
        // only after it.
        until(finishing(feedback));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = StartScreens.server.state.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加周末的书法课", kept.get("content").getAsString());
        // Besides the content, the stored row carries parent_id 1.
        assertEquals("1", kept.get("parent_id").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.commentContentBox)).setText("   ");
        // Dialogs are reset first so none left from setup is counted; a null latest dialog then
        // proves none was opened.
        ShadowDialog.reset();
        feedback.findViewById(R.id.tvCommit).performClick();

        // Spaces alone count as empty, so the text is refused with a toast before any dialog or
        // request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, StartScreens.server.state.table("feedbacks").size());
    }
}

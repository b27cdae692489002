/*
 * Books an audition for course 501 through AddAuditionActivity and checks the fake server's
 * auditions table. The book helper starts the screen with a Parcelable Audition, waits for the
 * next lesson's date to load, checks that the lesson falls on a Saturday and taps the book button.
 * The test books twice. Between the two bookings, ShadowDialog.reset clears the first success
 * dialog, so successShown can tell whether the second booking produced a dialog of its own.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.dialogWith;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An audition booked on the course's next lesson; the same course can't be booked twice.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditionJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void anAuditionIsBookedOnceOnTheNextLesson() {
        AddAuditionActivity screen = book();
        // The wait needs both one stored audition and the success dialog, so neither is asserted
        // on its own before the other is in place.
        until(() -> TimetableSession.table("auditions").size() == 1 && successShown());
        JsonObject audition = TimetableSession.table("auditions").get(0).getAsJsonObject();
        assertEquals("501", audition.get("goods_id").getAsString());
        // The stored audition date must equal the date the screen displayed, so the test does not
        // fix a calendar day.
        assertEquals(((TextView) screen.findViewById(R.id.auditionDate)).getText().toString(), audition.get("audition_date").getAsString());
        assertEquals("14:00-15:30", audition.get("audition_time").getAsString());

        // Without this reset, the first booking's success dialog would still be found and would
        // hide a second one.
        ShadowDialog.reset();
        book();
        // After 500 ms idle, the table still holds one audition and no new success dialog appears,
        // which shows the duplicate booking was refused.
        TimetableSession.idle(500);
        assertEquals(1, TimetableSession.table("auditions").size());
        assertFalse(successShown());
    }

    /**
     * A success dialog is found by the localized success title string, so the check follows the
     * app's resources rather than fixed text.
     */
    private static boolean successShown() {
        return dialogWith(RuntimeEnvironment.getApplication().getString(R.string.text_title_add_audition_success)) != null;
    }

    /** Opens the booking for the course, waits for its next lesson and books it. */
    private static AddAuditionActivity book() {
        AddAuditionActivity.Audition audition = new AddAuditionActivity.Audition();
        audition.goodsId = "501";
        audition.goodsName = "少儿创意美术长期班";
        final AddAuditionActivity screen = TimetableSession.start(AddAuditionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAuditionActivity.class).putExtra("PARCELABLE_ARGUMENTS", audition));
        final TextView date = screen.findViewById(R.id.auditionDate);
        // Booking waits until the date text has the form yyyy-mm-dd, which is the sign that the
        // next lesson has loaded.
        until(() -> date.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("周六", ((TextView) screen.findViewById(R.id.auditionWeekDate)).getText().toString());
        screen.findViewById(R.id.audition).performClick();
        return screen;
    }
}

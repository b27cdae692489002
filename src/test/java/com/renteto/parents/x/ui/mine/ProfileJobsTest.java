/*
 * Drives each profile edit screen of the signed-in parent under Robolectric and checks that a save
 * lands in both places: the field on the server's parent record, read through serverParent, and
 * the matching RenteToParent getter. Every test shares the session from MineSession.rule(). The
 * edit screens are set up, filled in and tapped, and then the test polls until with a condition
 * such as finishing(screen) or shows(...) before it asserts. A test can therefore read results
 * only after the screen closes or the view updates. The real-name test also checks that blank
 * input is turned away before anything reaches the server.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.clickItem;
import static com.renteto.parents.x.StartScreens.pickDate;
import static com.renteto.parents.x.StartScreens.pickPhoto;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.ui.mine.MineSession.finishing;
import static com.renteto.parents.x.ui.mine.MineSession.serverParent;
import static com.renteto.parents.x.ui.mine.MineSession.shows;
import static com.renteto.parents.x.ui.mine.MineSession.text;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.activity.EditRealNameActivity;
import com.renteto.parents.x.ui.mine.activity.EditUserNameActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.activity.TradesActivity;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile jobs: each field of the parent edited on its screen and saved on the server and in
 * the app, and an empty name refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The rule gives every test a fresh MineSession, so the parent and server values asserted
     * below start from the same state in each test.
     */
    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theNicknameIsSavedAndTheScreenReturnsItsCode() {
        final EditUserNameActivity screen = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
        // Before any edit, the nickname field is pre-filled with the phone number shown here. This
        // proves the screen reads the current parent before the test overwrites the text.
        assertEquals("13800138000", ((TextView) screen.findViewById(R.id.userName)).getText().toString());

        ((TextView) screen.findViewById(R.id.userName)).setText("小明爸爸");
        screen.findViewById(R.id.save).performClick();
        // The result code and saved values exist only once the save round trip ends and the screen
        // finishes, so the test waits for that before asserting.
        until(finishing(screen));

        // 18 is the result code this screen sets when it closes. The real-name screen returns 20
        // and the trade list returns 22.
        assertEquals(18, shadowOf(screen).getResultCode());
        assertEquals("小明爸爸", RenteToParent.userName());
        assertEquals("小明爸爸", serverParent().get("username").getAsString());
    }

    @Test
    public void anEmptyRealNameIsRefusedAndANewOneSaved() throws Exception {
        final EditRealNameActivity screen = Robolectric.buildActivity(EditRealNameActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.realName)).setText("  ");
        screen.findViewById(R.id.save).performClick();
        // Idling 300 ms gives any request the tap might have started time to run, so the unchanged
        // server value below shows that none was sent.
        MineSession.idle(300);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // 王芳 is the name the server held before the test, so it still reading 王芳 means the refused
        // tap changed nothing.
        assertEquals("王芳", serverParent().get("name").getAsString());

        // 600 ms clears the 500 ms window by 100 ms. Without that margin, the second tap would
        // fall inside the window and the save would never run.
        Thread.sleep(600); // the save button takes one tap in 500 ms
        ((TextView) screen.findViewById(R.id.realName)).setText("王丽");
        screen.findViewById(R.id.save).performClick();
        until(finishing(screen));
        assertEquals(20, shadowOf(screen).getResultCode());
        assertEquals("王丽", serverParent().get("name").getAsString());
        assertEquals("王丽", RenteToParent.name());
    }

    @Test
    public void sexAndBirthdayArePickedOnTheProfile() {
        final PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("女", text(screen, R.id.personSex));

        // The sex row opens a popup window rather than a new screen, so its choices are found
        // inside popup().getContentView().
        click(screen.findViewById(R.id.personSexContainer));
        View sexWindow = popup().getContentView();
        click(sexWindow.findViewById(R.id.maleSelector));
        click(sexWindow.findViewById(R.id.ok));
        until(shows(screen, R.id.personSex, "男"));
        // The screen shows 男, but the server stores the choice as "1".
        assertEquals("1", serverParent().get("sex").getAsString());

        click(screen.findViewById(R.id.personBirthdayContainer));
        // The date 1990, 3, 8 must come out as 1990-03-08, with the month and day zero-padded,
        // both on screen and on the server.
        pickDate(1990, 3, 8);
        until(shows(screen, R.id.personBirthday, "1990-03-08"));
        assertEquals("1990-03-08", serverParent().get("birthday").getAsString());
    }

    @Test
    public void aTradeChosenFromTheListIsSavedAsTheIndustry() {
        final TradesActivity screen = Robolectric.buildActivity(TradesActivity.class).setup().get();
        ListView trades = screen.findViewById(R.id.tradesList);
        // The expected trade name is read from the adapter's third item before the tap, so the
        // test does not depend on the order or wording of the trade list.
        String chosen = ((Trade) trades.getAdapter().getItem(2)).getName();

        clickItem(trades, 2);
        until(finishing(screen));

        // The tap alone saves the choice and closes the list, with no save button. The trade list
        // returns result code 22.
        assertEquals(22, shadowOf(screen).getResultCode());
        assertEquals(chosen, serverParent().get("industry").getAsString());
        assertEquals(chosen, RenteToParent.industry());
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploaded() throws Exception {
        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        pickPhoto(screen, R.id.personHeadContainer);
        // The emptiness check stops a blank avatar on both sides from passing as uploaded. The
        // equality then requires that the server and the app agree on the same stored value.
        until(() -> !serverParent().get("avatar").getAsString().isEmpty()
                && serverParent().get("avatar").getAsString().equals(RenteToParent.avatar()));
    }
}

package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.ui.mine.MineSession.shows;
import static com.renteto.parents.x.ui.mine.MineSession.text;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine tab of the main screen: the current child, the membership level and bar from what was
 * spent on the child, the parent's details reloaded, and the leave count in the leave tip.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theMineTabShowsTheChildTheMembershipAndTheLeaveCount() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.findViewById(R.id.jindu) != null); // the tabs are laid out
        MineSession.serverParent().addProperty("name", "王芳芳");
        main.findViewById(R.id.mine).performClick();

        until(shows(main, R.id.jindu, "1500/5000"));
        assertEquals("银卡会员", text(main, R.id.membersInfo));
        assertEquals("王小明", text(main, R.id.userName));
        assertEquals("8岁", text(main, R.id.stuAge));
        assertEquals("ID：S0001", text(main, R.id.userPhone));
        until(() -> "王芳芳".equals(RenteToParent.name()));

        MineSession.idle(300);
        main.findViewById(R.id.leave).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("您已请假1次，确定继续请假吗？",
                ((TextView) tip.findViewById(R.id.tipMsg)).getText().toString());
    }
}

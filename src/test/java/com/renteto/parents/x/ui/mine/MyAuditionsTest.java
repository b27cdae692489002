/*
 * Seeds one audition booking for the logged-in parent in setUp, opens the auditions screen and
 * checks the first row of the list inside its pager. The test then cancels the booking through the
 * row's button and the confirm dialog. Before reading the row's status text again, it waits until
 * both the server record and the adapter's item carry status "4", since a change on the server
 * alone does not show that the list has reloaded.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.confirm;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.mine.MineSession.layOut;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My auditions: the booked audition listed as waiting, cancelled and then shown as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAuditionsTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Before
    public void setUp() {
        // a booking as the audition screen leaves it
        JsonObject audition = new JsonObject();
        // The booking belongs to parent 1, the logged-in parent, and to goods 501; campus 1 gives
        // the campus text shown on the row.
        audition.addProperty("id", "1");
        audition.addProperty("parent_id", "1");
        audition.addProperty("goods_id", "501");
        audition.addProperty("goods_name", "少儿创意美术长期班");
        audition.addProperty("campus_id", "1");
        audition.addProperty("audition_date", "2030-12-28");
        audition.addProperty("audition_time", "14:00-15:30");
        // Status "0" is shown as waiting, and cancelling changes it to "4".
        audition.addProperty("status", "0");
        MineSession.server.state.table("auditions").add(audition);
    }

    @Test
    public void aBookedAuditionIsListedAndCancelled() {
        final ViewPager pages = Robolectric.buildActivity(MyAuditionsActivity.class).setup().get()
                .findViewById(R.id.myEvaluationsPager);
        until(() -> {
            // The pager is laid out on every check so the page's list can be found before its size
            // is tested.
            layOut(pages);
            return pages.findViewById(R.id.swipe_target) != null && holds(pages.findViewById(R.id.swipe_target), 1).call();
        });
        final ListView list = pages.findViewById(R.id.swipe_target);
        assertEquals("待试听", text(list, R.id.status));
        assertEquals("所属校区:南山校区", text(list, R.id.campus));
        click(row(list, 0).findViewById(R.id.cancel));
        confirm();
        until(() -> "4".equals(MineSession.server.state.find("auditions", "id", "1").get("status").getAsString())
                && "4".equals(((ParentAuditionsResponse.Result.Audition) list.getAdapter().getItem(0)).status));
        assertEquals("已取消", text(list, R.id.status));
    }

    /**
     * Reads a view's text from row 0, the only row the list holds in this test.
     */
    private static String text(ListView list, int id) {
        return ((TextView) row(list, 0).findViewById(id)).getText().toString();
    }
}

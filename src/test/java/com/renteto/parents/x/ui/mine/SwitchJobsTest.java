/*
 * Covers the two picker screens. The brand picker loads the parent's brands from the session
 * server, and a tapped row becomes the stored brand in SpsActions before the screen finishes. The
 * campus picker builds no list of its own: it receives its campuses in the CAMPUS extra, and a
 * tapped row comes back to the caller as a serialized Campus under CAMPUS_ADDRESS with result code
 * 37.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.clickItem;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.mine.MineSession.finishing;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.CampusSelectActivity;
import com.renteto.parents.x.ui.mine.activity.SelectMerchatActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Switching: the brand picked among the parent's brands from the server, and the campus picked
 * from the campuses the order screen hands over.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchJobsTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theBrandPickedFromTheParentsBrandsBecomesTheCurrentOne() {
        SelectMerchatActivity screen = Robolectric.buildActivity(SelectMerchatActivity.class).setup().get();
        final ListView brands = screen.findViewById(R.id.merchantList);
        // The brand list must hold two rows before the assertions run, which means the server's
        // brands have arrived.
        until(holds(brands, 2));
        // Row 1 belongs to the brand 彩虹音乐, whose brand_id the next assertions expect to be "2".
        assertEquals("彩虹音乐", ((TextView) row(brands, 1).findViewById(R.id.tvMerchant)).getText().toString());

        clickItem(brands, 1);

        // No wait comes before this check, so the brand is stored and the screen finishing is
        // already set by the time the click returns.
        assertEquals("2", SpsActions.getBrand().brand_id);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCampusPickedIsHandedBackToTheOrderScreen() {
        ArrayList<OtoCampusResponse.ResultBean.Campus> campuses = new ArrayList<>();
        // Each triple holds a campus_id, a name and an address. The second campus, id "2", is the
        // one the test expects to be picked.
        for (String[] c : new String[][]{{"1", "南山校区", "深圳市南山区科技园路1号"}, {"2", "福田校区", "深圳市福田区深南大道2号"}}) {
            OtoCampusResponse.ResultBean.Campus campus = new OtoCampusResponse.ResultBean.Campus();
            campus.campus_id = c[0];
            campus.name = c[1];
            campus.address = c[2];
            campuses.add(campus);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampusSelectActivity.class)
                .putExtra(CampusSelectActivity.CAMPUS, campuses);
        CampusSelectActivity screen = Robolectric.buildActivity(CampusSelectActivity.class, intent).setup().get();
        // Row 1 is the second campus, so the returned campus_id must be "2".
        row((RecyclerView) screen.findViewById(R.id.campusRecyclerView), 1).performClick();

        until(finishing(screen));
        assertEquals(37, shadowOf(screen).getResultCode());
        OtoCampusResponse.ResultBean.Campus picked = (OtoCampusResponse.ResultBean.Campus)
                shadowOf(screen).getResultIntent().getSerializableExtra("CAMPUS_ADDRESS");
        assertEquals("2", picked.campus_id);
    }
}

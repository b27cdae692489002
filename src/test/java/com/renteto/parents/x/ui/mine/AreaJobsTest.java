/*
 * Drives two area-picking flows through Robolectric activities, with the session rule providing
 * the server state and the logged-in parent. The first walks the bundled province list into the
 * city list and hands the city screen's result back to the province screen. It then checks the
 * joined address both on the server's parent record and in the locally stored parent. The other
 * two tests start the picker over the server's area tree and record every AreaChangeEvent posted.
 * A full pick passes the province, city and county screens in turn and must close all three, while
 * a province without cities ends the pick at once with a null city.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.answer;
import static com.renteto.parents.x.StartScreens.clickRow;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.serverParent;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.ui.mine.activity.CitySelectorActivity;
import com.renteto.parents.x.ui.mine.activity.HopeArtCityActivity;
import com.renteto.parents.x.ui.mine.activity.HopeArtCountyActivity;
import com.renteto.parents.x.ui.mine.activity.HopeArtProvinceActivity;
import com.renteto.parents.x.ui.mine.activity.ProvinceSelectorActivity;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Areas: the parent's address picked as province and city from the bundled list and saved, and
 * the province / city / county picker over the server's area tree, which hands the choice on.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaJobsTest {

    /**
     * The rule sets up the server and the logged-in parent around each test, and every activity
     * built below relies on that being in place.
     */
    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theAddressIsPickedAsProvinceThenCityAndSaved() {
        ProvinceSelectorActivity provinces = Robolectric.buildActivity(ProvinceSelectorActivity.class).setup().get();
        clickRow((ListView) provinces.findViewById(R.id.provincesList), "广东省");
        CitySelectorActivity cities = next(provinces, CitySelectorActivity.class);
        clickRow((ListView) cities.findViewById(R.id.citiesList), "广州市");
        // The saved address is only checked after answer has handed the city screen's result to
        // the province screen, so the checks cover the address as it stands after that hand-over.
        answer(provinces, cities);
        assertEquals(24, shadowOf(cities).getResultCode());
        // The address is the province name and the city name joined by a hyphen, in the order of
        // the two clicks above.
        assertEquals("广东省-广州市", serverParent().get("address").getAsString());
        assertEquals("广东省-广州市", RenteToParent.address());
        assertTrue(provinces.isFinishing());
    }

    @Test
    public void provinceCityAndCountyArePickedFromTheServersTree() {
        // The recorder is created before the first picker screen is built, so that an event posted
        // at any point of the pick lands in the list.
        List<AreaChangeEvent> picked = MineSession.record(AreaChangeEvent.class);
        HopeArtProvinceActivity provinces = Robolectric.buildActivity(HopeArtProvinceActivity.class).setup().get();
        RecyclerView provinceList = provinces.findViewById(R.id.swipe_target);
        // The province list is filled from the server, so its rows are only clicked once it holds
        // three; the row at position 2 is the province without cities that the last test picks.
        until(holds(provinceList, 3));
        row(provinceList, 0).performClick();
        HopeArtCityActivity cities = next(provinces, HopeArtCityActivity.class);
        row((RecyclerView) cities.findViewById(R.id.swipe_target), 0).performClick();
        HopeArtCountyActivity counties = next(cities, HopeArtCountyActivity.class);
        RecyclerView countyList = counties.findViewById(R.id.swipe_target);
        // Picking row 0 at the province and city levels leads to a county list of exactly two
        // entries.
        assertEquals(2, countyList.getAdapter().getItemCount());
        row(countyList, 0).performClick();

        // The whole three-level pick posts a single event that carries all three names, not one
        // event per level.
        assertEquals(1, picked.size());
        assertEquals("广东省", picked.get(0).province.name);
        assertEquals("深圳市", picked.get(0).city.name);
        assertEquals("南山区", picked.get(0).county.name);
        assertTrue(counties.isFinishing());
        assertTrue(cities.isFinishing());
        assertTrue(provinces.isFinishing());
    }

    @Test
    public void aProvinceWithoutCitiesEndsThePickThere() {
        List<AreaChangeEvent> picked = MineSession.record(AreaChangeEvent.class);
        HopeArtProvinceActivity provinces = Robolectric.buildActivity(HopeArtProvinceActivity.class).setup().get();
        RecyclerView provinceList = provinces.findViewById(R.id.swipe_target);
        until(holds(provinceList, 3));
        // Position 2 is the province that has no cities, so the event carries no city and no city
        // screen is started.
        row(provinceList, 2).performClick();

        assertEquals("台湾省", picked.get(0).province.name);
        assertNull(picked.get(0).city);
        assertNull(shadowOf(provinces).getNextStartedActivity());
        assertTrue(provinces.isFinishing());
    }
}

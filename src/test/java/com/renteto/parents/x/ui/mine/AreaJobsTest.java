package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.ui.mine.MineSession.finishing;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.layOut;
import static com.renteto.parents.x.ui.mine.MineSession.serverParent;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Areas: the parent's address picked as province and city from the bundled list and saved, and
 * the province / city / county picker over the server's area tree, which hands the choice on.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaJobsTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theAddressIsPickedAsProvinceThenCityAndSaved() {
        ProvinceSelectorActivity provinces = Robolectric.buildActivity(ProvinceSelectorActivity.class).setup().get();
        ListView provinceList = provinces.findViewById(R.id.provincesList);
        until(rows(provinceList));
        clickRow(provinceList, "广东省");
        ShadowActivity.IntentForResult toCities = shadowOf(provinces).getNextStartedActivityForResult();
        assertEquals(23, toCities.requestCode);

        CitySelectorActivity cities = Robolectric.buildActivity(CitySelectorActivity.class, toCities.intent).setup().get();
        ListView cityList = cities.findViewById(R.id.citiesList);
        until(rows(cityList));
        clickRow(cityList, "广州市");
        until(finishing(cities));
        assertEquals(24, shadowOf(cities).getResultCode());
        assertEquals("广东省-广州市", serverParent().get("address").getAsString());
        assertEquals("广东省-广州市", RenteToParent.address());

        shadowOf(provinces).receiveResult(toCities.intent, 24, null);
        assertTrue(provinces.isFinishing());
    }

    @Test
    public void provinceCityAndCountyArePickedFromTheServersTree() {
        List<AreaChangeEvent> picked = MineSession.record(AreaChangeEvent.class);
        HopeArtProvinceActivity provinces = Robolectric.buildActivity(HopeArtProvinceActivity.class).setup().get();
        RecyclerView provinceList = provinces.findViewById(R.id.swipe_target);
        until(holds(provinceList, 3));
        tapItem(provinceList, 0);
        Intent toCities = shadowOf(provinces).getNextStartedActivity();

        HopeArtCityActivity cities = Robolectric.buildActivity(HopeArtCityActivity.class, toCities).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.swipe_target);
        tapItem(cityList, 0);
        HopeArtCountyActivity counties = Robolectric.buildActivity(HopeArtCountyActivity.class,
                shadowOf(cities).getNextStartedActivity()).setup().get();
        RecyclerView countyList = counties.findViewById(R.id.swipe_target);
        assertEquals(2, countyList.getAdapter().getItemCount());
        tapItem(countyList, 0);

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
        tapItem(provinceList, 2);

        assertEquals("台湾省", picked.get(0).province.name);
        assertNull(picked.get(0).city);
        assertNull(shadowOf(provinces).getNextStartedActivity());
        assertTrue(provinces.isFinishing());
    }

    private static Callable<Boolean> rows(final ListView list) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        };
    }

    private static void clickRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            if (name.contentEquals(row.getText())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the row the list shows at the position (lays the list out first). */
    private static void tapItem(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}

package com.renteto.parents.x.aixiaostart;

import static com.renteto.parents.x.StartScreens.answer;
import static com.renteto.parents.x.StartScreens.clickItem;
import static com.renteto.parents.x.StartScreens.finishing;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.record;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.aixiaostart.ui.activity.IXiaoStarMerchantActivity;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The merchant choice: the parent's merchants from the server; the one chosen becomes the
 * parent's merchant, and one without a city waits until the parent picks a city.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantChoiceTest {
    private IXiaoStarMerchantActivity screen;
    private GridView grid;

    @Rule
    public final TestRule session = StartScreens.rule();

    @Before
    public void setUp() {
        // The screen goes into the harness's list, so end() pauses, stops and destroys it after
        // each test; start() sets the empty intent's component.
        screen = start(IXiaoStarMerchantActivity.class, new Intent());
        grid = screen.findViewById(R.id.fgv_merchant);
        // The tests tap index 0 or 1, so both rows must be there before any test runs.
        until(holds(grid, 2));
    }

    @Test
    public void theMerchantChosenBecomesTheParentsMerchant() {
        // Recording starts before the tap, since a post made before subscribing would not land in
        // the list.
        List<ChangeMerchantEvent> changes = record(ChangeMerchantEvent.class);
        assertEquals("星光艺术学校", ((TextView) row(grid, 0).findViewById(R.id.tvMerchant)).getText().toString());

        clickItem(grid, 0);
        until(finishing(screen));
        // Exactly one change event; a second post of it would fail here.
        assertEquals(1, changes.size());
        assertEquals("1001", SpsActions.getMerchant().merchant_id);
    }

    @Test
    public void aMerchantWithoutACityIsChosenOnceTheParentPicksOne() {
        clickItem(grid, 1);

        ChangeCityActivity cities = next(screen, ChangeCityActivity.class);
        // The city screen gets the second merchant's id as an extra, while the choice screen stays
        // open for its result.
        assertEquals("1002", cities.getIntent().getStringExtra("IXiaoMerchantId"));
        assertFalse(screen.isFinishing());

        // the parent picks 广州市 on the city screen (after the current city and the heading of the cities)
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.cities);
        until(holds(list, 5));
        row(list, 4).performClick();
        // answer waits until the city screen finishes, then passes its result code and intent to
        // the choice screen; without it the choice screen never finishes.
        answer(screen, cities);
        until(finishing(screen));
        // The choice shows in three places: the API config, the server's parent record and the
        // stored current city.
        assertEquals("1002", ApiConfig.getMerchantId());
        assertEquals("1002", StartScreens.server.state.find("parents", "id", "1").get("merchant_id").getAsString());
        assertEquals("440100", SpsActions.getCurrentCity().getId());
    }

    @Test
    public void aChoiceScreenRebuiltWhileTheParentPicksACityStillOffersTheMerchants() {
        clickItem(grid, 1);
        ChangeCityActivity cities = next(screen, ChangeCityActivity.class);

        // the system rebuilds the merchant screen (turned, or reclaimed) while the city screen is up
        ActivityController<IXiaoStarMerchantActivity> rebuilt =
                Robolectric.buildActivity(IXiaoStarMerchantActivity.class, screen.getIntent()).setup(new Bundle());
        // The rebuilt screen is not in the harness's list, so the finally block closes it itself;
        // setup with an empty Bundle starts it as a restored screen.
        try {
            RecyclerView list = (RecyclerView) cities.findViewById(R.id.cities);
            until(holds(list, 5));
            row(list, 4).performClick();
            until(finishing(cities));
            // The city screen's result goes straight to the rebuilt copy, under request code 1,
            // not to the screen that opened it.
            shadowOf(rebuilt.get()).callOnActivityResult(1, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

            // the rebuilt screen still offers the merchants to choose from
            GridView merchants = rebuilt.get().findViewById(R.id.fgv_merchant);
            until(holds(merchants, 2));
            // The rebuilt screen must still be open after it receives the city result.
            assertFalse(rebuilt.get().isFinishing());
        } finally {
            rebuilt.pause().stop().destroy();
        }
    }
}

package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The city picker: the current city, then the cities that have campuses from the server; a chosen
 * city is stored and answered with result 2. Without the server it shows the error page, whose
 * retry loads the cities.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCityTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void theChosenCityIsStoredAndAnswered() {
        ChangeCityActivity picker = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        RecyclerView cities = (RecyclerView) picker.findViewById(R.id.cities);
        untilShown(cities, "广州市");
        // current-city heading, 南山校区 (the campus stored at login), campus-cities heading, 深圳市, 广州市
        assertEquals(5, cities.getAdapter().getItemCount());
        assertEquals("南山校区", texts(cities.getChildAt(1)).get(0));

        row(cities, 4).performClick();

        assertEquals("广州市", SpsActions.getCurrentCity().getName());
        assertEquals("440100", SpsActions.getCurrentCity().getId());
        assertTrue(picker.isFinishing());
        assertEquals(2, shadowOf(picker).getResultCode());
    }

    @Test
    public void withoutTheServerTheErrorPageOffersARetry() {
        StubServer.stop();
        ChangeCityActivity picker = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        View status = picker.findViewById(R.id.statusPage);
        until(visible(status));

        StartScreens.server = StubServer.start();
        picker.findViewById(R.id.refresh).performClick();
        untilShown(picker.findViewById(R.id.cities), "广州市");
        assertEquals(View.GONE, status.getVisibility());
    }
}

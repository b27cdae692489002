package com.renteto.parents.x.aixiaostart;

import static com.renteto.parents.x.ui.homepage.HomeSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.aixiaostart.ui.activity.IXiaoStarMerchantActivity;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.homepage.HomeSession;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.functions.Action1;

/**
 * The merchant choice: the parent's merchants from the server; the one chosen becomes the
 * parent's merchant, and one without a city waits until the parent picks a city.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantChoiceTest {
    private IXiaoStarMerchantActivity screen;
    private GridView grid;

    @Before
    public void setUp() {
        HomeSession.login();
        screen = Robolectric.buildActivity(IXiaoStarMerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IXiaoStarMerchantActivity.class)).setup().get();
        grid = screen.findViewById(R.id.fgv_merchant);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
    }

    @After
    public void tearDown() {
        HomeSession.end();
    }

    @Test
    public void theMerchantChosenBecomesTheParentsMerchant() {
        final List<ChangeMerchantEvent> changes = new ArrayList<>();
        RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent event) {
                changes.add(event);
            }
        });
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("星光艺术学校", ((TextView) first.findViewById(R.id.tvMerchant)).getText().toString());

        grid.performItemClick(first, 0, 0);
        untilFinishing();
        assertEquals(1, changes.size());
        assertEquals("1001", SpsActions.getMerchant().merchant_id);
    }

    @Test
    public void aMerchantWithoutACityIsChosenOnceTheParentPicksOne() {
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChangeCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("IXiaoMerchantId"));
        assertFalse(screen.isFinishing());

        // the parent picks 广州市 on the city screen (after the current city and the heading of the cities)
        ChangeCityActivity cities = HomeSession.start(ChangeCityActivity.class, next);
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.cities);
        until(HomeSession.holds(list, 5));
        HomeSession.layOut(list);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(screen).receiveResult(next, shadowOf(cities).getResultCode(), null);
        untilFinishing();
        assertEquals("1002", ApiConfig.getMerchantId());
        assertEquals("1002", HomeSession.server.state.find("parents", "id", "1").get("merchant_id").getAsString());
        assertEquals("440100", SpsActions.getCurrentCity().getId());
    }

    private void untilFinishing() {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }
}

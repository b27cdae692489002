package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.toasted;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.MyOrderDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * My orders: the orders of a state, an order's details, an unpaid order cancelled and then deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {
    private String unpaid;
    private String paid;

    @Rule
    public final TestRule session = MineSession.rule();

    @Before
    public void setUp() {
        unpaid = MineOrders.order("501").result.order_id;
        paid = MineOrders.paidOrder("502");
    }

    @Test
    public void ordersAreListedByStateAndOneOpensItsDetails() {
        ListView awaiting = orders(2);
        assertEquals(unpaid, order(awaiting, 0).order_id);

        PaiedOrdersActivity screen = screen(1);
        ListView paidOrders = list(screen, 1);
        assertEquals(paid, order(paidOrders, 0).order_id);
        // a course of the order opens the order's details
        ListView courses = row(paidOrders).findViewById(R.id.orders);
        courses.performItemClick(courses.getAdapter().getView(0, null, courses), 0, 0);
        MyOrderDetailsActivity details = MineOrders.start(MyOrderDetailsActivity.class,
                MineOrders.opened(screen, MyOrderDetailsActivity.class));
        until(MineSession.shows((TextView) details.findViewById(R.id.tv_order_tradeNo), "订单编号：" + paid));
        assertEquals("实付：¥1280.00", ((TextView) details.findViewById(R.id.tvRealPrice)).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsCancelledAndThenDeleted() throws Exception {
        ListView awaiting = orders(2);
        row(awaiting).findViewById(R.id.cancel).performClick();
        MineOrders.confirm();
        until(toasted("订单已取消"));
        assertTrue(state(unpaid, "4").call());

        ListView canceled = orders(4);
        row(canceled).findViewById(R.id.delete).performClick();
        MineOrders.confirm();
        until(toasted("订单已删除"));
        assertNull(MineSession.server.state.find("orders", "id", unpaid));
    }

    @Test
    public void anOrderCancelledMeanwhileCountsAsCancelled() {
        ListView awaiting = orders(2);
        MineSession.server.state.find("orders", "id", unpaid).addProperty("status", "4");
        row(awaiting).findViewById(R.id.cancel).performClick();
        MineOrders.confirm();
        until(toasted("订单已取消"));
    }

    private static PaiedOrdersActivity screen(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiedOrdersActivity.class)
                .putExtra("PARCELABLE_ARGUMENTS", new PaiedOrdersActivity.Arguments(status));
        return Robolectric.buildActivity(PaiedOrdersActivity.class, intent).setup().get();
    }

    private static ListView orders(int status) {
        return list(screen(status), 1);
    }

    private static ListView list(PaiedOrdersActivity screen, final int count) {
        final ListView list = screen.findViewById(R.id.swipe_target);
        until(holds(list, count));
        return list;
    }

    private static ParentOrdersResponse.Result.ParentOrder order(ListView list, int position) {
        return (ParentOrdersResponse.Result.ParentOrder) list.getAdapter().getItem(position);
    }

    private static View row(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }

    private static Callable<Boolean> state(final String orderId, final String status) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return status.equals(MineSession.server.state.find("orders", "id", orderId).get("status").getAsString());
            }
        };
    }
}

/*
 * Tests the order list screens and the order details against orders placed in the session's server
 * state. setUp places one unpaid order for goods 501 and one paid order for goods 502, so the
 * status lists start with known contents. The helpers build a PaiedOrdersActivity for a status
 * passed in through its Arguments, wait until a list holds a count, and read ParentOrder items
 * from its adapter. The tests cancel and delete orders through confirm dialogs and toasts, open
 * the details and a course page, follow the pay countdown and its expiry, and use the filter popup
 * to switch status or child. One test adds nine more orders to see the list paged ten at a time.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.clickItem;
import static com.renteto.parents.x.StartScreens.confirm;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.shows;
import static com.renteto.parents.x.StartScreens.url;
import static com.renteto.parents.x.StartScreens.visible;
import static com.renteto.parents.x.StartScreens.withText;
import static com.renteto.parents.x.ui.mine.MineSession.holds;
import static com.renteto.parents.x.ui.mine.MineSession.toasted;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.ui.timetable.activity.MyOrderDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * My orders: the orders of a state, an order's details, an unpaid order cancelled and then deleted,
 * one cancelled from its details, the time left to pay in an unpaid order's details and in the
 * list (shown cancelled once it ran out), a list filtered to another state or to another child,
 * a list paged ten orders at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {
    /**
     * Id of the order placed for goods 501 and never paid; the status 2 list shows it.
     */
    private String unpaid;
    /**
     * Id of the order paid for goods 502; the status 1 list shows it.
     */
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
        // Each of the two status lists holds exactly one order from setUp: status 2 the unpaid
        // order, status 1 the paid one.
        ListView awaiting = orders(2);
        assertEquals(unpaid, order(awaiting, 0).order_id);

        PaiedOrdersActivity screen = screen(1);
        ListView paidOrders = list(screen, 1);
        assertEquals(paid, order(paidOrders, 0).order_id);
        // a course of the order opens the order's details
        clickItem((ListView) row(paidOrders, 0).findViewById(R.id.orders), 0);
        MyOrderDetailsActivity details = MineOrders.next(screen, MyOrderDetailsActivity.class);
        // The details fill in from the server, so the order number is awaited before the price is
        // read.
        until(shows(details, R.id.tv_order_tradeNo, "订单编号：" + paid));
        assertEquals("实付：¥1280.00", ((TextView) details.findViewById(R.id.tvRealPrice)).getText().toString());
        // and the details' course row opens that course's page
        click(row((RecyclerView) details.findViewById(R.id.rcyCourseView), 0));
        // The course page's url carries the goods id, which is 502 for the paid order.
        assertTrue(url(MineOrders.next(details, CourseDetailWebActivity.class)).contains("&id=502"));
    }

    @Test
    public void anUnpaidOrderIsCancelledAndThenDeleted() throws Exception {
        ListView awaiting = orders(2);
        click(row(awaiting, 0).findViewById(R.id.cancel));
        confirm();
        until(toasted("订单已取消"));
        // Cancelling sets the order's status to "4" on the server, which is the status of the list
        // opened next.
        assertEquals("4", MineSession.server.state.find("orders", "id", unpaid).get("status").getAsString());

        ListView canceled = orders(4);
        click(row(canceled, 0).findViewById(R.id.delete));
        confirm();
        until(toasted("订单已删除"));
        // Deleting removes the order from the server altogether, so the lookup finds nothing.
        assertNull(MineSession.server.state.find("orders", "id", unpaid));
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetails() {
        PaiedOrdersActivity screen = screen(2);
        ListView awaiting = list(screen, 1);
        clickItem((ListView) row(awaiting, 0).findViewById(R.id.orders), 0);
        MyOrderDetailsActivity details = MineOrders.next(screen, MyOrderDetailsActivity.class);
        until(visible(details.findViewById(R.id.ll_actionBar)));
        click(withText(details.findViewById(R.id.ll_actionBar), "取消订单"));
        confirm();
        until(toasted("订单已取消"));
        // Back on the list, cancelling the only unpaid order leaves that list showing its empty
        // page.
        until(visible(screen.findViewById(R.id.emptyPage)));
        assertEquals("4", MineSession.server.state.find("orders", "id", unpaid).get("status").getAsString());
    }

    @Test
    public void anUnpaidOrdersDetailsCountDownTheTimeLeftToPay() {
        PaiedOrdersActivity screen = screen(2);
        ListView awaiting = list(screen, 1);
        clickItem((ListView) row(awaiting, 0).findViewById(R.id.orders), 0);
        MyOrderDetailsActivity details = MineOrders.next(screen, MyOrderDetailsActivity.class);
        until(visible(details.findViewById(R.id.ll_actionBar)));
        // the order was placed just now and may be paid within 30 minutes
        final TextView timeLeft = details.findViewById(R.id.orderCountDownTimer);
        // Any seconds value within the 29th minute passes, so the check holds however long the
        // details took to load.
        until(() -> timeLeft.getText().toString().matches("29:[0-5][0-9]"));
    }

    @Test
    public void anOrderCancelledMeanwhileCountsAsCancelled() {
        ListView awaiting = orders(2);
        // The order is cancelled on the server after its row has loaded, so the row still offers
        // cancel; pressing it must still end with the cancelled toast.
        MineSession.server.state.find("orders", "id", unpaid).addProperty("status", "4");
        click(row(awaiting, 0).findViewById(R.id.cancel));
        confirm();
        until(toasted("订单已取消"));
    }

    @Test
    public void theFilterReloadsTheListWithAnotherState() {
        PaiedOrdersActivity screen = screen(4);
        // No order has status 4 at the start, so the empty page is awaited before the filter is
        // used.
        until(visible(screen.findViewById(R.id.emptyPage)));
        click(withText(screen.getWindow().getDecorView(), "筛选"));
        View filter = popup().getContentView();
        click(filter.findViewById(R.id.paying));
        click(filter.findViewById(R.id.ok));
        // Choosing the paying filter reloads the same screen's list with the unpaid order.
        assertEquals(unpaid, order(list(screen, 1), 0).order_id);
    }

    @Test
    public void anUnpaidOrderInTheListCountsDownTheTimeLeftToPay() {
        // the order was placed just now and may be paid within 30 minutes
        final TextView pay = row(orders(2), 0).findViewById(R.id.pay);
        // The pay button carries the time left after its label, and any seconds within the 29th
        // minute are accepted.
        until(() -> pay.getText().toString().matches("立即支付 29:[0-5][0-9]"));
    }

    @Test
    public void anUnpaidOrderWhoseTimeRanOutShowsAsCancelledInTheList() {
        // The creation time is moved 31 minutes back, one minute past the pay window, in the same
        // date format as the stored field.
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 31 * 60_000L));
        MineSession.server.state.find("orders", "id", unpaid).addProperty("created", created);
        // The row shows as cancelled with its paying part hidden, while the order's status on the
        // server is left as it was.
        View row = row(orders(2), 0);
        until(visible(row.findViewById(R.id.canceled)));
        assertEquals(View.GONE, row.findViewById(R.id.paying).getVisibility());
    }

    @Test
    public void theFilterListsTheOrdersOfTheChosenChild() {
        // A second child of parent 1 is added, and the order placed next is moved to that child by
        // setting its student id to 2.
        JsonObject child = new JsonObject();
        child.addProperty("id", "2");
        child.addProperty("parent_id", "1");
        child.addProperty("student_name", "王小红");
        MineSession.server.state.table("students").add(child);
        String childsOrder = MineOrders.order("501").result.order_id;
        MineSession.server.state.find("orders", "id", childsOrder).addProperty("student_id", "2");
        MyOrdersActivity screen = MineOrders.start(MyOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class));
        // Before filtering, the screen lists the current child's two orders from setUp and leaves
        // out the added child's order.
        ListView list = list(screen, 2);

        click(withText(screen.getWindow().getDecorView(), "筛选"));
        View filter = popup().getContentView();
        // The grid lists both children, and position 1 is the one added above.
        until(holds(filter.findViewById(R.id.childrenGrid), 2));
        clickItem((GridView) filter.findViewById(R.id.childrenGrid), 1);
        click(filter.findViewById(R.id.ok));
        until(holds(list, 1));
        assertEquals(childsOrder, order(list, 0).order_id);
    }

    @Test
    public void myOrdersArePagedTenAtATime() {
        // Nine more orders plus the two from setUp make eleven, which is a first page of ten and
        // one more.
        for (int i = 0; i < 9; i++) {
            MineOrders.order("501");
        }
        MyOrdersActivity screen = MineOrders.start(MyOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class));
        // The first page is awaited at ten orders, and loading more must bring in the eleventh.
        ListView list = list(screen, 10);
        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        until(holds(list, 11));
    }

    /**
     * Starts the order list for one status through its PARCELABLE_ARGUMENTS extra; the tests use 1
     * for paid, 2 for unpaid and 4 for cancelled orders.
     */
    private static PaiedOrdersActivity screen(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiedOrdersActivity.class)
                .putExtra("PARCELABLE_ARGUMENTS", new PaiedOrdersActivity.Arguments(status));
        return MineOrders.start(PaiedOrdersActivity.class, intent);
    }

    /**
     * Opens a status screen and returns its list once it holds a single order.
     */
    private static ListView orders(int status) {
        return list(screen(status), 1);
    }

    /**
     * The list is returned only after it holds the given count, so callers can read its rows at
     * once.
     */
    private static ListView list(Activity screen, final int count) {
        final ListView list = screen.findViewById(R.id.swipe_target);
        until(holds(list, count));
        return list;
    }

    /**
     * Reads the adapter's item rather than the row's views, which gives the order's fields such as
     * its id.
     */
    private static ParentOrdersResponse.Result.ParentOrder order(ListView list, int position) {
        return (ParentOrdersResponse.Result.ParentOrder) list.getAdapter().getItem(position);
    }
}

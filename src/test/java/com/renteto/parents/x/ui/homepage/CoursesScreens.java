package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.ui.homepage.HomeSession.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the courses part's tests do on screens: the screen an activity opens next, the page of a
 * web screen calling its bridge handlers, a list's rows, and the orders the stand-in server keeps.
 */
final class CoursesScreens {

    private CoursesScreens() {
    }

    /** Waits until the activity starts another, checks which, and brings that one up. */
    static <T extends Activity> T next(final Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another, and gives its intent. */
    static Intent started(final Activity from) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** The web screen's page calls one of the screen's bridge handlers with the data. */
    static void pageCalls(Activity web, String handler, String data) {
        BridgeWebView page = (BridgeWebView) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        page.new NativePort().send(handler, data, "");
        HomeSession.idle(50);
    }

    /** Waits until the list holds the number of rows, then lays them out. */
    static RecyclerView rows(Activity activity, int id, final int count) {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The row of a list at the position. */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until a tip dialog shows, and gives it. */
    static Dialog tip() {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tipMsg) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The words of a tip dialog. */
    static String tipText(Dialog tip) {
        return ((TextView) tip.findViewById(R.id.tipMsg)).getText().toString();
    }

    /**
     * Closes the loading dialog a screen of the test left and runs what the last click posted
     * (ButterKnife's re-enabling of clicks), before the next test's screens.
     */
    static void closeLoading() {
        ProgressDialogUtils.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The orders the stand-in server holds, newest last. */
    static List<JsonObject> orders() {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : HomeSession.server.state.table("orders")) {
            orders.add(order.getAsJsonObject());
        }
        return orders;
    }
}

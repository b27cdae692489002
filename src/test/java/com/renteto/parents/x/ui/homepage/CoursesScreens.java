package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.ui.homepage.HomeSession.holds;
import static com.renteto.parents.x.ui.homepage.HomeSession.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renteto.parents.x.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the home part's tests do on screens: the screen an activity opens next, the page of a web
 * screen calling its bridge handlers, a list's rows, a page of a screen's pager, the popup and tip
 * shown, and the orders the stand-in server keeps.
 */
final class CoursesScreens {

    private CoursesScreens() {
    }

    /** Brings up the screen with the intent its opener gives it, holding the extras. */
    static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), type);
        return HomeSession.start(type, intent);
    }

    /** The page of a web screen. */
    private static BridgeWebView page(Activity web) {
        return (BridgeWebView) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
    }

    /** The address the web screen's page loaded last. */
    static String url(Activity web) {
        return shadowOf(page(web)).getLastLoadedUrl();
    }

    /** The web screen's page calls one of the screen's bridge handlers with the data. */
    static void pageCalls(Activity web, String handler, String data) {
        page(web).new NativePort().send(handler, data, "");
        HomeSession.idle(50);
    }

    /** Waits until the list holds the number of rows. */
    static void untilCount(View list, int count) {
        until(holds(list, count));
    }

    /** Waits until the list under the view holds the number of rows, then lays them out. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        untilCount(list, count);
        return layOut(list);
    }

    /** Waits until the activity's list holds the number of rows, then lays them out. */
    static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /** Lays out the rows of the list on a tall screen. */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** Waits until the list has laid out the row at the position, and gives it. */
    static View row(final RecyclerView list, final int position) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the screen's page of the kind has its view, and gives it. */
    static View page(final FragmentActivity screen, final Class<? extends Fragment> type) {
        final View[] view = new View[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(fragment)) {
                        view[0] = fragment.getView();
                    }
                }
                return view[0] != null;
            }
        });
        return view[0];
    }

    /** Waits until the list of the screen's page of the kind holds the number of rows. */
    static void untilRows(FragmentActivity screen, Class<? extends Fragment> type, int id, int rows) {
        untilCount(page(screen, type).findViewById(id), rows);
    }

    /** Waits until a popup window shows, and gives it. */
    static PopupWindow popup() {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return latest != null && latest.isShowing();
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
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

    /** The orders the stand-in server holds, newest last. */
    static List<JsonObject> orders() {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : HomeSession.server.state.table("orders")) {
            orders.add(order.getAsJsonObject());
        }
        return orders;
    }
}

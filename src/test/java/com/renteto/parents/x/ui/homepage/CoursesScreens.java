package com.renteto.parents.x.ui.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home part's tests do on screens besides the shared ones: a list once it holds its
 * rows, the tip shown, and the orders the stand-in server keeps.
 */
final class CoursesScreens extends StartScreens {

    private CoursesScreens() {
    }

    /** Waits until the list under the view holds the number of rows, and gives it. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        until(holds(list, count));
        return list;
    }

    /** Waits until the activity's list holds the number of rows, and gives it. */
    static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /** Waits until a tip dialog shows, and gives it. */
    static Dialog tip() {
        until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tipMsg) != null;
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
        for (JsonElement order : server.state.table("orders")) {
            orders.add(order.getAsJsonObject());
        }
        return orders;
    }
}

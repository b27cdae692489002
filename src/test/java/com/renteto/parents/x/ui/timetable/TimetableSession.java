package com.renteto.parents.x.ui.timetable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renteto.parents.x.StartScreens;

/**
 * The timetable tests' session: the stand-in server, the seed parent logged in as LoginPresenter
 * leaves it, the server's records, and the choice in a list dialog.
 */
final class TimetableSession extends StartScreens {

    private TimetableSession() {
    }

    static JsonObject record(String table, String field, String value) {
        return server.state.find(table, field, value);
    }

    static JsonArray table(String table) {
        return server.state.table(table);
    }

    /** Chooses an item of the list dialog on screen. */
    static void chooseItem(int position) {
        clickItem(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView(), position);
    }
}

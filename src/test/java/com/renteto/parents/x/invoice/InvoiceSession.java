package com.renteto.parents.x.invoice;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;

import org.robolectric.shadows.ShadowDialog;

/**
 * The invoice tests' session: the stand-in server, the seed parent logged in as LoginPresenter
 * leaves it, paid orders of the seed child (paid as the pay service would report it), the invoices
 * the server keeps and the tip dialogs shown one after another.
 */
final class InvoiceSession extends StartScreens {

    private InvoiceSession() {
    }

    static JsonObject invoice(String id) {
        return server.state.find("invoices", "id", id);
    }

    /** Waits for a tip dialog other than the one given, and gives it. */
    static Dialog dialogAfter(final Dialog before) {
        until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing() && latest.findViewById(R.id.rightButton) != null;
        });
        return ShadowDialog.getLatestDialog();
    }
}

package com.renteto.parents.x.ui.mine;

import com.google.gson.JsonObject;
import com.renteto.parents.x.StartScreens;

/**
 * The mine tests' session: the stand-in server and the seed parent logged in as LoginPresenter
 * leaves it (parent, token, brand and current child stored), as the server holds it.
 */
final class MineSession extends StartScreens {

    private MineSession() {
    }

    /** The seed parent as the server holds it now. */
    static JsonObject serverParent() {
        return server.state.find("parents", "id", "1");
    }
}

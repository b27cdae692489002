package stubs.server;

import com.google.gson.JsonObject;

/**
 * Stand-in for the school chain's HTTP API: one request as an endpoint sees it, its JSON body and
 * the server's state.
 */
public class Call {
    public final String path;
    public final JsonObject body;
    public final ServerState state;

    Call(String path, JsonObject body, ServerState state) {
        this.path = path;
        this.body = body;
        this.state = state;
    }

    /** A field of the body as text, or null when it is missing or empty. */
    public String str(String name) {
        return Records.value(body, name);
    }

    /** A field the request must carry; without it the request fails. */
    public String need(String name) {
        String value = str(name);
        if (value == null) {
            throw new Fail("API_COMM_002", "缺少参数 " + name);
        }
        return value;
    }

    /** The parent whose token the request carries (token_key, token_val). */
    public JsonObject parent() {
        return state.parentOf(str("token_key"), str("token_val"));
    }
}

package stubs.server;

/**
 * Stand-in for the school chain's HTTP API: a failure reply (status false) with the server's code
 * and the message for the user.
 */
public class Fail extends RuntimeException {
    public final String code;
    public final Object result;

    public Fail(String code, String message) {
        this(code, message, null);
    }

    /** A failure that still carries a result the app reads (for example which items clash). */
    public Fail(String code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }
}

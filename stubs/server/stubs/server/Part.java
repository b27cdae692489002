package stubs.server;

/**
 * Stand-in for the school chain's HTTP API: a part of the app registers the endpoints its screens
 * call, in a class of its own listed in {@link DispatchTable}.
 */
public interface Part {
    void register(DispatchTable table);
}

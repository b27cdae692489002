package stubs.server;

/**
 * Stand-in for the school chain's HTTP API: one endpoint of the stand-in server. It answers the
 * "result" of the reply, or throws {@link Fail} for a failure reply.
 */
public interface Endpoint {
    Object handle(Call call);
}

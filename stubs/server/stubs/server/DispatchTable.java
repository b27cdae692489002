package stubs.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the school chain's HTTP API: the dispatch table. Each part of the app adds one line
 * to PARTS with its own {@link Part} class, which registers its endpoints by the paths of
 * api/ApiService.java.
 */
public class DispatchTable {
    static Part[] parts() {
        return new Part[]{
                new AccountPart(),
                new EnterPart(),
                new StudentPart(),
                new MinePart(),
                new HomePart(),
                new MiscPart(),
        };
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();

    DispatchTable() {
        for (Part part : parts()) {
            part.register(this);
        }
    }

    /** Registers the endpoint of a path as ApiService names it, e.g. "ArtBase/getVerifyCode". */
    public void on(String path, Endpoint endpoint) {
        if (endpoints.put(path, endpoint) != null) {
            throw new IllegalStateException("two endpoints for " + path);
        }
    }

    Endpoint find(String path) {
        return endpoints.get(path);
    }
}

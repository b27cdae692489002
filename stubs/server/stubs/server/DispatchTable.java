package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
                new HomeworkPart(),
                new OssPart(),
                new ImPart(),
                new TimetablePart(),
                new OrdersPart(),
                new CampusPart(),
                new CoursesPart(),
                new InvoicePart(),
        };
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<Plain> plains = new ArrayList<>();

    /**
     * A handler of the plain HTTP requests that are not the app's JSON POSTs (such as the object
     * storage's PUT and GET), with the server's state; it answers true when it took the request.
     */
    public interface Plain {
        boolean handle(HttpExchange exchange, ServerState state) throws IOException;
    }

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

    /** Registers a handler that is asked first about every request. */
    public void onPlain(Plain plain) {
        plains.add(plain);
    }

    List<Plain> plains() {
        return plains;
    }

    Endpoint find(String path) {
        return endpoints.get(path);
    }
}

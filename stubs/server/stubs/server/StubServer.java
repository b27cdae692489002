package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the school chain's HTTP API (the real server can't be had). Started in-process by
 * the tests and the start harness; listens on 127.0.0.1 at the port of App_SERVER in
 * src/main/assets/app.properties, keeps its state in memory seeded from seed.json beside this
 * file, and answers POSTs with JSON bodies at the paths of api/ApiService.java. Web pages (GET)
 * get a plain HTML page naming the page.
 */
public class StubServer {
    private static StubServer running;

    private final HttpServer http;
    private final DispatchTable table = new DispatchTable();
    public final ServerState state;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /** Starts the server, or returns the one already running. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer(new File(root(), "stubs/server/stubs/server/seed.json"), port());
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server cannot start", e);
            }
            running.http.start();
            log("listening on 127.0.0.1:" + running.http.getAddress().getPort());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            log("stopped");
        }
    }

    private StubServer(File seed, int port) throws IOException {
        state = new ServerState(seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (Exception e) {
                    log("error on " + exchange.getRequestURI() + ": " + e);
                    send(exchange, 500, "text/plain", String.valueOf(e));
                } finally {
                    exchange.close();
                }
            }
        });
    }

    /** The SMS the gateway sent last to the phone: the verification code, as the log shows it. */
    public String sentCode(String phone) {
        ServerState.SmsCode code = state.lastSmsCode(phone);
        return code == null ? null : code.code;
    }

    static void log(String message) {
        System.out.println("[stub-server] " + message);
    }

    private void answer(HttpExchange exchange) throws IOException {
        for (DispatchTable.Plain plain : table.plains()) {
            if (plain.handle(exchange, state)) {
                return;
            }
        }
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Endpoint endpoint = table.find(path);
        if (!"POST".equals(exchange.getRequestMethod()) && path.matches("(?i).*\\.(png|jpe?g|gif)")) {
            send(exchange, 200, "image/png", placeholderPng(path));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>"
                    + path + "</h1><p>" + (exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery())
                    + "</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", page);
            return;
        }
        if (endpoint == null) {
            log("no endpoint for POST " + path);
            send(exchange, 404, "text/plain", "no endpoint " + path);
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = readBody(exchange.getRequestBody());
        JsonObject body;
        if (type != null && type.startsWith("multipart/form-data")) {
            body = multipart(text, type.substring(type.indexOf("boundary=") + 9));
        } else {
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        JsonObject reply = new JsonObject();
        try {
            Object result;
            synchronized (state) {
                result = endpoint.handle(new Call(path, body, state));
            }
            reply.addProperty("status", true);
            reply.addProperty("code", "API_COMM_001");
            reply.addProperty("code_msg", "success");
            reply.add("result", gson.toJsonTree(result));
        } catch (Fail fail) {
            reply.addProperty("status", false);
            reply.addProperty("code", fail.code);
            reply.addProperty("code_msg", fail.getMessage());
            reply.addProperty("code_user_msg", fail.getMessage());
            if (fail.result != null) {
                reply.add("result", gson.toJsonTree(fail.result));
            }
        }
        log("POST " + path + " " + body + " -> " + reply.get("status") + " " + reply.get("code").getAsString());
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply));
    }

    /**
     * The fields of a multipart form: a text part as its text, a file part as its file name; a
     * name sent several times gives an array.
     */
    private static JsonObject multipart(String text, String boundary) {
        JsonObject body = new JsonObject();
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = file.find() ? file.group(1) : part.substring(split + 4).replaceAll("\r\n$", "");
            JsonElement old = body.get(name.group(1));
            if (old == null) {
                body.addProperty(name.group(1), value);
            } else {
                JsonArray values = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) {
                    values.add(old);
                }
                values.add(value);
                body.add(name.group(1), values);
            }
        }
        return body;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The pictures the data names are placeholders: one solid colour, taken from the path. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(path.hashCode() & 0x7F7F7F | 0x404040));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The project directory: the working directory of Maven's test run. */
    static File root() {
        return new File(System.getProperty("user.dir"));
    }

    /** The port of App_SERVER in the app's settings file. */
    static int port() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new File(root(), "src/main/assets/app.properties"))) {
            properties.load(in);
        }
        return URI.create(properties.getProperty("App_SERVER").trim()).getPort();
    }
}

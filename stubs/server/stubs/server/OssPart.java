/*
 * Answers GET of ali_index.php with new random credentials that are valid for an hour and kept in
 * a static map, and handles object PUT and GET for a bucket taken from the Host header's first
 * label or else the path's first segment. A PUT must carry an OSS v1 signature made with those
 * credentials and their security token, plus a matching Content-MD5 when one is sent. It then
 * replaces any stored record for the bucket and key in the oss_objects table, holding the body
 * base64-encoded, under the state lock. GET returns the stored bytes with their ETag and needs no
 * signature.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Aliyun OSS object storage and the app's STS credential page, on the stand-in
 * server (the app's OSS SDK is pointed at App_OSS_SERVER). GET ali_index.php hands out temporary
 * credentials; PUT of an object (the bucket named by the Host header's first label, or the path's
 * first part) stores it when the request is signed with them (OSS v1 signature) and its
 * Content-MD5 matches; GET /bucket/key serves a stored object (public read).
 * Objects live in the server's state, table oss_objects; the credentials outlive a restart of the
 * server, as an STS token the app holds stays valid while the app runs.
 */
public class OssPart implements Part {
    static final String STS_PATH = "ali_index.php";
    private static final long VALID_MS = 60 * 60 * 1000;
    private static final Map<String, JsonObject> CREDENTIALS = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(DispatchTable table) {
        table.onPlain(new DispatchTable.Plain() {
            @Override
            public boolean handle(HttpExchange exchange, ServerState state) throws IOException {
                String method = exchange.getRequestMethod();
                String path = path(exchange);
                if ("GET".equals(method) && STS_PATH.equals(path)) {
                    JsonObject credentials = credentials();
                    send(exchange, 200, "application/json; charset=utf-8", credentials.toString().getBytes(StandardCharsets.UTF_8), null);
                    return true;
                }
                // The bucket is the first label of the Host header (the bucket's own domain, as
                // the SDK sends it to an address endpoint) or else the first part of the path.
                String host = exchange.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceAll(":\\d+$", "");
                String bucket;
                String key;
                if (host.indexOf('.') > 0 && !host.matches("[\\d.]+")) {
                    bucket = host.substring(0, host.indexOf('.'));
                    key = path;
                } else {
                    int slash = path.indexOf('/');
                    if (slash <= 0) {
                        return false;
                    }
                    bucket = path.substring(0, slash);
                    key = path.substring(slash + 1);
                }
                if (key.isEmpty()) {
                    return false;
                }
                if ("PUT".equals(method)) {
                    put(exchange, state, bucket, key);
                    return true;
                }
                if ("GET".equals(method)) {
                    JsonObject object;
                    synchronized (state) {
                        object = object(state, bucket, key);
                    }
                    if (object == null) {
                        // A key that is not stored makes this handler decline the request, where
                        // OSS itself answers 404 with a NoSuchKey error.
                        return false;
                    }
                    Headers headers = exchange.getResponseHeaders();
                    headers.set("ETag", "\"" + object.get("etag").getAsString() + "\"");
                    send(exchange, 200, object.get("content_type").getAsString(),
                            Base64.getDecoder().decode(object.get("data").getAsString()), null);
                    return true;
                }
                // Methods other than GET and PUT, such as DELETE, HEAD or the POST that starts a
                // multipart upload, are declined here, though OSS itself supports them on objects.
                return false;
            }
        });
    }

    /**
     * The decoded path of the request without its leading slashes. The SDK asks for "//key" of an
     * address endpoint, which a URI reads as an authority, so the path is cut from the raw target.
     */
    private static String path(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestURI().toString();
        int query = target.indexOf('?');
        if (query >= 0) {
            target = target.substring(0, query);
        }
        return URLDecoder.decode(target.replace("+", "%2B"), "UTF-8").replaceAll("^/+", "");
    }

    /** New temporary credentials, kept until they expire. */
    private JsonObject credentials() {
        long expires = System.currentTimeMillis() + VALID_MS;
        JsonObject record = new JsonObject();
        record.addProperty("id", "STS." + token(12));
        record.addProperty("secret", token(24));
        record.addProperty("token", token(32));
        record.addProperty("expires", expires);
        synchronized (CREDENTIALS) {
            CREDENTIALS.put(record.get("id").getAsString(), record);
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", 200);
        reply.addProperty("AccessKeyId", record.get("id").getAsString());
        reply.addProperty("AccessKeySecret", record.get("secret").getAsString());
        reply.addProperty("SecurityToken", record.get("token").getAsString());
        reply.addProperty("Expiration", iso.format(new Date(expires)));
        return reply;
    }

    private void put(HttpExchange exchange, ServerState state, String bucket, String key) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        Headers headers = exchange.getRequestHeaders();
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        synchronized (state) {
            String denied = checkSignature(exchange, bucket, key);
            if (denied != null) {
                error(exchange, 403, denied, "请求签名无效", requestId);
                return;
            }
            String contentMd5 = headers.getFirst("Content-MD5");
            byte[] md5 = md5(body);
            if (contentMd5 != null && !contentMd5.equals(Base64.getEncoder().encodeToString(md5))) {
                error(exchange, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.", requestId);
                return;
            }
            JsonArray objects = state.table("oss_objects");
            JsonObject old = object(state, bucket, key);
            if (old != null) {
                objects.remove(old);
            }
            JsonObject object = new JsonObject();
            object.addProperty("bucket", bucket);
            object.addProperty("key", key);
            String type = headers.getFirst("Content-Type");
            object.addProperty("content_type", type == null ? "application/octet-stream" : type);
            object.addProperty("etag", hex(md5));
            object.addProperty("size", body.length);
            object.addProperty("data", Base64.getEncoder().encodeToString(body));
            objects.add(object);
            StubServer.log("PUT " + bucket + "/" + key + " " + body.length + " bytes");
            exchange.getResponseHeaders().set("ETag", "\"" + hex(md5) + "\"");
            send(exchange, 200, "application/xml", new byte[0], requestId);
        }
    }

    /**
     * The OSS v1 signature: "OSS id:base64(hmac-sha1(secret, VERB\nContent-MD5\nContent-Type\nDate\n
     * x-oss-headers + /bucket/key))", by credentials handed out here that have not expired and
     * with their security token. Null when it holds, else the error code.
     */
    private static String checkSignature(HttpExchange exchange, String bucket, String key) {
        Headers headers = exchange.getRequestHeaders();
        String authorization = headers.getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || authorization.indexOf(':') < 0) {
            return "AccessDenied";
        }
        String id = authorization.substring(4, authorization.lastIndexOf(':'));
        String signature = authorization.substring(authorization.lastIndexOf(':') + 1);
        JsonObject credentials;
        synchronized (CREDENTIALS) {
            credentials = CREDENTIALS.get(id);
        }
        if (credentials == null || credentials.get("expires").getAsLong() < System.currentTimeMillis()) {
            return "InvalidAccessKeyId";
        }
        if (!credentials.get("token").getAsString().equals(headers.getFirst("x-oss-security-token"))) {
            return "InvalidSecurityToken";
        }
        List<String> ossHeaders = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String name = header.getKey().toLowerCase(Locale.US);
            if (name.startsWith("x-oss-")) {
                ossHeaders.add(name + ":" + header.getValue().get(0).trim());
            }
        }
        Collections.sort(ossHeaders);
        StringBuilder toSign = new StringBuilder();
        // The Date header only enters the signed text and its age is never checked, whereas OSS
        // rejects a request whose time is more than 15 minutes from its own with
        // RequestTimeTooSkewed.
        toSign.append(exchange.getRequestMethod()).append('\n')
                .append(nonNull(headers.getFirst("Content-MD5"))).append('\n')
                .append(nonNull(headers.getFirst("Content-Type"))).append('\n')
                .append(nonNull(headers.getFirst("Date"))).append('\n');
        for (String header : ossHeaders) {
            toSign.append(header).append('\n');
        }
        // The signed resource is always /bucket/key with no query subresources, while OSS appends
        // subresources such as acl or uploadId to the resource it signs.
        toSign.append('/').append(bucket).append('/').append(key);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentials.get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
            return expected.equals(signature) ? null : "SignatureDoesNotMatch";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored object of the bucket and key, or null. */
    static JsonObject object(ServerState state, String bucket, String key) {
        for (JsonElement element : state.table("oss_objects")) {
            JsonObject object = element.getAsJsonObject();
            if (object.get("key").getAsString().equals(key) && (bucket == null || object.get("bucket").getAsString().equals(bucket))) {
                return object;
            }
        }
        return null;
    }

    /** The address the stored object is read from. */
    static String url(JsonObject object) {
        return Records.onThisServer(object.get("bucket").getAsString() + "/" + object.get("key").getAsString());
    }

    private String token(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }

    private static void error(HttpExchange exchange, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        StubServer.log("OSS " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + code);
        send(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8), requestId);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes, String requestId) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (requestId != null) {
            exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] md5(byte[] body) {
        try {
            return MessageDigest.getInstance("MD5").digest(body);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the school chain's HTTP API: the server's data, in memory, seeded from seed.json
 * beside this file. Tables are JSON arrays of records under their name; sessions and SMS codes
 * live here too.
 */
public class ServerState {
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** token_val -> session */
    private final Map<String, Session> sessions = new HashMap<>();
    /** parent id -> token_val of its latest login */
    private final Map<String, String> latestToken = new HashMap<>();
    /** phone -> the code sent last */
    private final Map<String, SmsCode> smsCodes = new HashMap<>();

    static class Session {
        final String tokenKey;
        final String parentId;

        Session(String tokenKey, String parentId) {
            this.tokenKey = tokenKey;
            this.parentId = parentId;
        }
    }

    static class SmsCode {
        final String code;
        final String smsKey;

        SmsCode(String code, String smsKey) {
            this.code = code;
            this.smsKey = smsKey;
        }
    }

    ServerState(File seed) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The records of a table, made empty when the seed has none. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A single record of the seed, such as the app config. */
    public synchronized JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first record of the table whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : table(table)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull() && value.equals(record.get(field).getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** One more than the largest numeric id of the table. */
    public synchronized String nextId(String table) {
        return nextId(table, "id");
    }

    /** One more than the largest number in the field of the table's records. */
    public synchronized String nextId(String table, String field) {
        long max = 0;
        for (JsonElement element : table(table)) {
            JsonElement id = element.getAsJsonObject().get(field);
            if (id != null && !id.isJsonNull()) {
                try {
                    max = Math.max(max, Long.parseLong(id.getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return String.valueOf(max + 1);
    }

    /** Starts a session of the parent; older sessions of the same parent now count as kicked. */
    public synchronized JsonObject login(String parentId) {
        String tokenKey = "parent_" + parentId;
        String tokenVal = UUID.randomUUID().toString().replace("-", "");
        sessions.put(tokenVal, new Session(tokenKey, parentId));
        latestToken.put(parentId, tokenVal);
        JsonObject token = new JsonObject();
        token.addProperty("token_key", tokenKey);
        token.addProperty("token_val", tokenVal);
        return token;
    }

    /**
     * The parent of a valid token. An unknown token fails with API_COMM_008, one replaced by a
     * later login of the same parent with API_COMM_007.
     */
    public synchronized JsonObject parentOf(String tokenKey, String tokenVal) {
        Session session = tokenVal == null ? null : sessions.get(tokenVal);
        if (session == null || !session.tokenKey.equals(tokenKey)) {
            throw new Fail("API_COMM_008", "登录已失效，请重新登录");
        }
        if (!tokenVal.equals(latestToken.get(session.parentId))) {
            throw new Fail("API_COMM_007", "您的账号在其他设备登录,请重新登录");
        }
        JsonObject parent = find("parents", "id", session.parentId);
        if (parent == null) {
            throw new Fail("API_COMM_008", "登录已失效，请重新登录");
        }
        return parent;
    }

    /** A new random six-digit code for the phone; it replaces the one sent before. */
    public synchronized SmsCode newSmsCode(String phone) {
        SmsCode code = new SmsCode(String.format("%06d", random.nextInt(1000000)), UUID.randomUUID().toString());
        smsCodes.put(phone, code);
        return code;
    }

    synchronized SmsCode lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks the code sent to the phone last and uses it up; a wrong one fails. */
    public synchronized void useSmsCode(String phone, String code, String smsKey) {
        SmsCode sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || !sent.code.equals(code) || (smsKey != null && !sent.smsKey.equals(smsKey))) {
            throw new Fail("API_SMS_002", "验证码错误");
        }
        smsCodes.remove(phone);
    }
}

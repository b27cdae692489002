package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the school chain's HTTP API: the helpers the parts share, over the request, the
 * records of the tables and the replies.
 */
final class Records {

    private Records() {
    }

    // ---- the request and its parent

    /** A field of the request's conditions or page_infos, else of the body itself. */
    static String cond(Call call, String name) {
        for (String holder : new String[]{"conditions", "page_infos"}) {
            JsonElement map = call.body.get(holder);
            if (map != null && map.isJsonObject()) {
                JsonElement value = map.getAsJsonObject().get(name);
                if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                    return value.getAsString();
                }
            }
        }
        return call.str(name);
    }

    /**
     * The city code a request's place stands for. The app sends its current city's id, which is a
     * city code when picked from the cities and the campus's id when it was stored at login or
     * picked from the campuses: a campus id stands for the campus's city. Null stays null.
     */
    static String cityOf(Call call, String place) {
        JsonObject campus = call.state.find("campuses", "id", place);
        return campus == null ? place : text(campus, "city_id");
    }

    /** The parent of the token, who must be the one the request names (when it names one). */
    static JsonObject parentNamed(Call call, String named, String refusal) {
        JsonObject parent = call.parent();
        if (named != null && !named.equals(text(parent, "id"))) {
            throw new Fail("API_COMM_003", refusal);
        }
        return parent;
    }

    /** The parent of the token; a parent_id naming another parent is refused. */
    static JsonObject ownParent(Call call) {
        return parentNamed(call, call.str("parent_id"), "无权查看其他家长的信息");
    }

    /** The parent of the token; a parent_id (of the conditions too) naming another parent is refused. */
    static JsonObject condParent(Call call) {
        return parentNamed(call, cond(call, "parent_id"), "无权查看其他家长的信息");
    }

    /** The child of the id, which must be a child of the parent; without an id there is none yet. */
    static JsonObject ownStudent(Call call, JsonObject parent, String studentId) {
        if (studentId == null) {
            throw new Fail("API_STUDENT_003", "请先添加您的孩子");
        }
        return childOf(call, parent, studentId);
    }

    /** The child of the id, which must be a child of the parent. */
    static JsonObject childOf(Call call, JsonObject parent, String studentId) {
        JsonObject student = call.state.find("students", "id", studentId);
        if (student == null || !text(parent, "id").equals(text(student, "parent_id"))) {
            throw new Fail("API_STUDENT_002", "孩子不存在");
        }
        return student;
    }

    /** The class course of the id; an unknown one fails. */
    static JsonObject goods(Call call, String id) {
        JsonObject goods = call.state.find("goods", "id", id);
        if (goods == null) {
            throw new Fail("API_GOODS_001", "课程不存在");
        }
        return goods;
    }

    static List<JsonObject> records(Call call, String table) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : call.state.table(table)) {
            records.add(element.getAsJsonObject());
        }
        return records;
    }

    /** The records of the table whose field holds the value. */
    static List<JsonObject> records(Call call, String table, String field, String value) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : call.state.table(table)) {
            JsonObject record = element.getAsJsonObject();
            if (value != null && value.equals(text(record, field))) {
                records.add(record);
            }
        }
        return records;
    }

    /** The order of the id, which must be one of the parent's. */
    static JsonObject ownOrder(Call call, JsonObject parent, String orderId) {
        JsonObject order = call.state.find("orders", "id", orderId);
        if (order == null || !text(parent, "id").equals(text(order, "parent_id"))) {
            throw new Fail("API_ORDER_001", "订单不存在");
        }
        return order;
    }

    // ---- replies

    static JsonObject list(JsonArray data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** A list reply: {data, total_page}, the page of curr_page / page_size when both are set. */
    static JsonObject page(JsonArray all, String currPage, String pageSize) {
        int size = pageSize == null ? Math.max(all.size(), 1) : Math.max(Integer.parseInt(pageSize), 1);
        int from = currPage == null ? 0 : (Math.max(Integer.parseInt(currPage), 1) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            data.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("total_page", (all.size() + size - 1) / size);
        return result;
    }

    /** What the pay screens show of an unpaid order. */
    static JsonObject payInfo(JsonObject order) {
        JsonObject result = new JsonObject();
        result.add("order_id", order.get("id"));
        result.add("trade_no", order.get("trade_no"));
        result.add("money", order.get("money"));
        result.add("time_length", order.get("time_length"));
        result.add("created", order.get("created"));
        result.addProperty("system_time", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject payTypes = new JsonObject();
        payTypes.addProperty("wechat_pay", true);
        payTypes.addProperty("ali_pay", true);
        payTypes.addProperty("ccb", false);
        result.add("merchant_pay_type", payTypes);
        return result;
    }

    /** The fields of the record, copied; a missing one is null. */
    static JsonObject copy(JsonObject record, String[] fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            copy.add(field, record.has(field) ? record.get(field).deepCopy() : null);
        }
        return copy;
    }

    /** A path of this server made a full address; full addresses and empty values stay. */
    static String onThisServer(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        try {
            return "http://127.0.0.1:" + StubServer.port() + "/" + path;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- values

    /** A field of the object as text, or null when it is missing or empty. */
    static String value(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        return text.isEmpty() ? null : text;
    }

    /** A field of the record as text, or null when it is missing. */
    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static double number(JsonObject record, String field) {
        String value = text(record, field);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The strings of an array field, or of a comma list in a text field. */
    static List<String> strings(JsonElement value) {
        List<String> values = new ArrayList<>();
        if (value == null || value.isJsonNull()) {
            return values;
        }
        if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                if (!element.isJsonNull() && !element.getAsString().isEmpty()) {
                    values.add(element.getAsString());
                }
            }
        } else {
            for (String each : Arrays.asList(value.getAsString().split(","))) {
                if (!each.trim().isEmpty()) {
                    values.add(each.trim());
                }
            }
        }
        return values;
    }

    static int positive(String value, int fallback) {
        try {
            int number = Integer.parseInt(value);
            return number > 0 ? number : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** The phone's place, or null when the app has none (it sends "0" then). */
    static double[] place(String lat, String lng) {
        try {
            double la = Double.parseDouble(lat);
            double ln = Double.parseDouble(lng);
            return la > 1 && ln > 1 ? new double[]{la, ln} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Metres from the phone's place to the campus, the most there are without a place. */
    static double metres(double[] here, JsonObject campus) {
        if (here == null) {
            return Double.MAX_VALUE;
        }
        double lat1 = Math.toRadians(here[0]);
        double lat2 = Math.toRadians(Double.parseDouble(text(campus, "lat")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(text(campus, "lng")) - here[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The distance to the campus as the app shows it, "" without the phone's place. */
    static String distance(double[] here, JsonObject campus) {
        if (here == null) {
            return "";
        }
        double m = metres(here, campus);
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000);
    }
}

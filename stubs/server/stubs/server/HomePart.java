package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Records.cityOf;
import static stubs.server.Records.copy;
import static stubs.server.Records.onThisServer;
import static stubs.server.Records.parentNamed;
import static stubs.server.Records.positive;
import static stubs.server.Records.records;

/**
 * Stand-in for the school chain's HTTP API: the home tab and the screens around it. The
 * merchant's banners and slogans, the courses recommended in a city, the course category tree
 * (sent again only when it changed since the app's copy), its top-level categories with the
 * merchant's courses filed under each, the cities that have campuses, the
 * parent's default merchant, the parent's messages (paged; a listed message counts as read from
 * then on; deleted; the unread count with the children's courses that have a lesson today) and
 * feedback.
 * <p>
 * Tables: "home_banners" (merchant_id, img, title, link; a link without a scheme is a page of
 * this server), "home_slogans" (merchant_id, img), "recommend_goods" (goods_id of a course of
 * "goods"), the object "category_tree" (update_time, category), "messages" (parent_id,
 * is_read "1" when read, is_delete "1" when deleted, and the fields the app shows) and
 * "feedbacks" (what was sent).
 */
public class HomePart implements Part {

    private static final String[] MESSAGE_FIELDS = {"id", "push_type", "push_type_status", "push_title",
            "push_content", "created", "is_read", "studnet_photo", "goods_id", "goods_name", "student_id",
            "service_number"};

    @Override
    public void register(DispatchTable table) {
        table.on("ArtImgExhibition/getHomeImg", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = call.need("merchant_id");
                JsonArray banners = new JsonArray();
                for (JsonObject record : records(call, "home_banners")) {
                    if (merchantId.equals(text(record, "merchant_id"))) {
                        JsonObject banner = new JsonObject();
                        banner.addProperty("img", onThisServer(text(record, "img")));
                        banner.addProperty("title", text(record, "title"));
                        banner.addProperty("link", onThisServer(text(record, "link")));
                        banners.add(banner);
                    }
                }
                JsonArray slogans = new JsonArray();
                for (JsonObject record : records(call, "home_slogans")) {
                    if (merchantId.equals(text(record, "merchant_id"))) {
                        slogans.add(onThisServer(text(record, "img")));
                    }
                }
                JsonObject result = new JsonObject();
                // A merchant without banners gets none, so the app shows its own.
                result.add("banner", banners.size() == 0 ? null : banners);
                result.add("slogan", slogans);
                return result;
            }
        });
        table.on("ArtGoods/getRecommendedGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = call.need("merchant_id");
                // The app sends the id of its current city as campus_id.
                String cityId = cityOf(call, call.str("campus_id"));
                JsonArray goods = new JsonArray();
                for (JsonObject record : records(call, "recommend_goods")) {
                    JsonObject course = call.state.find("goods", "id", text(record, "goods_id"));
                    JsonObject campus = course == null ? null : call.state.find("campuses", "id", text(course, "campus_id"));
                    if (campus == null || !merchantId.equals(text(campus, "merchant_id"))
                            || (cityId != null && !cityId.equals(text(campus, "city_id")))) {
                        continue;
                    }
                    goods.add(CampusPart.course(call, course));
                }
                return goods;
            }
        });
        table.on("app/goods/Categories/getCategoriesList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject tree = call.state.object("category_tree");
                String serverTime = text(tree, "update_time");
                String appTime = call.str("update_time");
                JsonObject result = new JsonObject();
                result.addProperty("update_time", serverTime);
                // Times are "yyyy-MM-dd HH:mm:ss", so text order is time order.
                if (appTime == null || appTime.compareTo(serverTime) < 0) {
                    result.addProperty("is_update", "1");
                    result.add("category", tree.get("category").deepCopy());
                } else {
                    result.addProperty("is_update", "0");
                }
                return result;
            }
        });
        table.on("app/goods/Categories/getCategoriesGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = call.need("merchant_id");
                JsonArray data = new JsonArray();
                for (JsonElement element : call.state.object("category_tree").getAsJsonArray("category")) {
                    JsonObject category = element.getAsJsonObject();
                    JsonArray goods = new JsonArray();
                    for (JsonObject course : records(call, "goods")) {
                        if (merchantId.equals(text(course, "merchant_id")) && holds(category, text(course, "category_id"))) {
                            goods.add(CampusPart.course(call, course));
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(category, "id"));
                    item.addProperty("name", text(category, "name"));
                    item.addProperty("level", text(category, "level"));
                    item.add("goods", goods);
                    data.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("app/goods/Campus/getCampusCity", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = call.need("merchant_id");
                Map<String, String> cities = new LinkedHashMap<>();
                for (JsonObject campus : records(call, "campuses")) {
                    if (merchantId.equals(text(campus, "merchant_id"))) {
                        cities.put(text(campus, "city_id"), text(campus, "city_name"));
                    }
                }
                JsonArray data = new JsonArray();
                for (Map.Entry<String, String> city : cities.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", city.getKey());
                    item.addProperty("name", city.getValue());
                    data.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("ParentMerchant/upParentDefaultMerchant", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call, "parent_id");
                String merchantId = call.need("merchant_id");
                if (call.state.find("merchants", "id", merchantId) == null) {
                    throw new Fail("API_COMM_003", "该机构不存在");
                }
                parent.addProperty("merchant_id", merchantId);
                return null;
            }
        });
        table.on("ArtMessage/getMessageList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call, "parent_id");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject message : records(call, "messages")) {
                    if (text(parent, "id").equals(text(message, "parent_id")) && !"1".equals(text(message, "is_delete"))) {
                        mine.add(message);
                    }
                }
                // Newest first.
                Collections.sort(mine, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return text(b, "created").compareTo(text(a, "created"));
                    }
                });
                int page = positive(call.str("curr_page"), 1);
                int size = positive(call.str("page_size"), 15);
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
                    data.add(copy(mine.get(i), MESSAGE_FIELDS));
                    // The reply shows whether it was read before; once listed it counts as read.
                    mine.get(i).addProperty("is_read", "1");
                }
                JsonObject result = new JsonObject();
                result.addProperty("total", mine.size());
                result.add("data", data);
                return result;
            }
        });
        table.on("app/message/MessageManagement/getMessageUnreadNumber", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                JsonElement conditions = call.body.get("conditions");
                JsonElement userId = conditions != null && conditions.isJsonObject() ? conditions.getAsJsonObject().get("user_id") : null;
                if (userId != null && !userId.isJsonNull() && !userId.getAsString().equals(text(parent, "id"))) {
                    throw new Fail("API_COMM_003", "无权访问该家长的数据");
                }
                int unread = 0;
                for (JsonObject message : records(call, "messages")) {
                    if (text(parent, "id").equals(text(message, "parent_id")) && !"1".equals(text(message, "is_delete"))
                            && !"1".equals(text(message, "is_read"))) {
                        unread++;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("message_total_unread_number", unread);
                result.addProperty("today_course", todayLessons(call, parent));
                return result;
            }
        });
        table.on("app/message/MessageManagement/upMessage", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call, "user_id");
                JsonObject message = call.state.find("messages", "id", call.need("message_id"));
                if (message == null || !text(parent, "id").equals(text(message, "parent_id"))
                        || "1".equals(text(message, "is_delete"))) {
                    throw new Fail("API_MESSAGE_001", "消息不存在");
                }
                String isDelete = call.str("is_delete");
                String isRead = call.str("is_read");
                if (isDelete != null) {
                    message.addProperty("is_delete", isDelete);
                }
                if (isRead != null) {
                    message.addProperty("is_read", isRead);
                }
                return null;
            }
        });
        table.on("ArtParentFeedback/addFeedback", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call, "parent_id");
                String content = call.str("content");
                JsonElement images = call.body.get("image_urls");
                boolean noImages = images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0;
                if ((content == null || content.trim().isEmpty()) && noImages) {
                    throw new Fail("API_COMM_002", "请输入反馈内容");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("id", call.state.nextId("feedbacks"));
                feedback.addProperty("parent_id", text(parent, "id"));
                feedback.addProperty("platform_id", call.str("platform_id"));
                feedback.addProperty("content", content);
                feedback.add("image_urls", noImages ? new JsonArray() : images.deepCopy());
                feedback.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                call.state.table("feedbacks").add(feedback);
                return null;
            }
        });
    }

    /** The courses of the parent's children that have a lesson today. */
    private static int todayLessons(Call call, JsonObject parent) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int count = 0;
        for (JsonObject student : records(call, "students")) {
            if (!text(parent, "id").equals(text(student, "parent_id"))) {
                continue;
            }
            for (JsonObject enrollment : records(call, "enrollments")) {
                JsonObject goods = call.state.find("goods", "id", text(enrollment, "goods_id"));
                if (goods != null && text(student, "id").equals(text(enrollment, "student_id"))
                        && goods.has("weekday") && TimetablePart.lessonDates(goods).contains(today)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Whether the id is the category's or that of a category below it. */
    private static boolean holds(JsonObject category, String id) {
        if (text(category, "id").equals(id)) {
            return true;
        }
        JsonElement children = category.get("child");
        if (children != null && children.isJsonArray()) {
            for (JsonElement child : children.getAsJsonArray()) {
                if (holds(child.getAsJsonObject(), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The parent of the token, who must be the one the request names in the field. */
    private static JsonObject ownParent(Call call, String field) {
        return parentNamed(call, call.str(field), "无权访问该家长的数据");
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

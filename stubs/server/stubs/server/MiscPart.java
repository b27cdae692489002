package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.Records.childOf;
import static stubs.server.Records.copy;
import static stubs.server.Records.ownParent;
import static stubs.server.Records.positive;

/**
 * Stand-in for the school chain's HTTP API: the service tab and the merchant choice. The service
 * tab lists the child's class orders, filtered by the subject (top_level / sub_level of the
 * merchant's category tree), the class type (attribute) and the status; its filter menu gets the
 * two upper levels of the category tree and the class types. The merchant choice lists the
 * parent's merchants with the city of their first campus.
 * <p>
 * Tables: "course_attributes" (name, val), "course_orders" (student_id, top_level, sub_level,
 * attribute, status and the order fields the app shows, with class_orders); it reads
 * "category_tree", "parent_merchants", "merchants", "campuses" and "students".
 */
public class MiscPart implements Part {

    private static final String[] ORDER_FIELDS = {"id", "course_name", "course_attribute_name", "valid_start_time",
            "valid_end_time", "buy_class_hour", "used_hours", "overdue_hours", "wait_supplement_hours", "surplus_hours",
            "status", "status_name", "class_orders"};

    @Override
    public void register(DispatchTable table) {
        table.on("CategoryMerchant/getMerchantCourseAttribute", new Endpoint() {
            @Override
            public Object handle(Call call) {
                call.parent();
                return call.state.table("course_attributes");
            }
        });
        table.on("CategoryMerchant/getMerchantCategory", new Endpoint() {
            @Override
            public Object handle(Call call) {
                call.parent();
                // Two levels of the tree; a parent with children gets "全部" (the whole parent) first.
                JsonArray result = new JsonArray();
                for (JsonElement element : call.state.object("category_tree").getAsJsonArray("category")) {
                    JsonObject top = element.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(top, "id"));
                    item.addProperty("name", text(top, "name"));
                    item.addProperty("pid", "0");
                    JsonArray sublist = new JsonArray();
                    JsonArray children = top.has("child") ? top.getAsJsonArray("child") : new JsonArray();
                    if (children.size() > 0) {
                        sublist.add(level(text(top, "id"), "全部", text(top, "id")));
                    }
                    for (JsonElement child : children) {
                        sublist.add(level(text(child.getAsJsonObject(), "id"), text(child.getAsJsonObject(), "name"), text(top, "id")));
                    }
                    item.add("sublist", sublist);
                    result.add(item);
                }
                return result;
            }
        });
        table.on("ArtOrder/getCourseOrderList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = childOf(call, parent, call.need("student_id"));
                JsonArray all = new JsonArray();
                for (JsonElement element : call.state.table("course_orders")) {
                    JsonObject order = element.getAsJsonObject();
                    if (text(student, "id").equals(text(order, "student_id"))
                            && matches(call, order, "status") && matches(call, order, "top_level")
                            && matches(call, order, "sub_level") && matches(call, order, "attribute")) {
                        all.add(copy(order, ORDER_FIELDS));
                    }
                }
                int page = positive(call.str("curr_page"), 1);
                int size = positive(call.str("page_size"), 15);
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                    data.add(all.get(i));
                }
                JsonObject result = new JsonObject();
                result.addProperty("total", String.valueOf(all.size()));
                result.addProperty("total_page", String.valueOf((all.size() + size - 1) / size));
                result.add("data", data);
                return result;
            }
        });
        table.on("ParentMerchant/getParentSubordinateMerchantList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonArray result = new JsonArray();
                for (JsonElement element : call.state.table("parent_merchants")) {
                    JsonObject link = element.getAsJsonObject();
                    JsonObject merchant = call.state.find("merchants", "id", text(link, "merchant_id"));
                    if (merchant == null || !text(parent, "id").equals(text(link, "parent_id"))) {
                        continue;
                    }
                    String merchantId = text(merchant, "id");
                    JsonObject item = new JsonObject();
                    item.addProperty("id", merchantId);
                    item.addProperty("merchant_id", merchantId);
                    item.addProperty("parent_id", text(parent, "id"));
                    item.addProperty("is_default", merchantId.equals(text(parent, "merchant_id")) ? "1" : "0");
                    for (String field : new String[]{"merchant_name", "merchant_brand_id", "merchant_brand_name", "logo", "share_merchant_name"}) {
                        item.addProperty(field, text(merchant, field));
                    }
                    // A merchant without a campus has no login city yet.
                    JsonObject campus = call.state.find("campuses", "merchant_id", merchantId);
                    item.addProperty("campus_id", campus == null ? "" : text(campus, "id"));
                    item.addProperty("campus_name", campus == null ? "" : text(campus, "name"));
                    item.addProperty("login_city_id", campus == null ? "" : text(campus, "city_id"));
                    item.addProperty("login_city_name", campus == null ? "" : text(campus, "city_name"));
                    result.add(item);
                }
                return result;
            }
        });
    }

    /** A filter field of the request: unset or empty matches every record. */
    private static boolean matches(Call call, JsonObject record, String field) {
        String wanted = call.str(field);
        return wanted == null || wanted.equals(text(record, field));
    }

    private static JsonObject level(String id, String name, String pid) {
        JsonObject level = new JsonObject();
        level.addProperty("id", id);
        level.addProperty("name", name);
        level.addProperty("pid", pid);
        return level;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

/*
 * Registers nine endpoints for the mine tab, all of them reads over call.state tables except
 * upCoupon, which marks coupons deleted. Child-scoped endpoints go through ownStudent, which ties
 * student_id to the token's parent. List replies are wrapped by page, which adds a string total to
 * what Records.page returns. getCouponList instead pages its effective and invalid lists itself
 * with slice.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Records.childOf;
import static stubs.server.Records.ownParent;
import static stubs.server.Records.text;

/**
 * Stand-in for the school chain's HTTP API: the mine tab and its screens. The child's leave count
 * and the courses leave can be asked for, the membership level from what was spent on the child,
 * the parent's brands, the merchant's address, the child's coupons and their deleting, the
 * parent's bank cards and the province / city / county tree.
 * <p>
 * Tables: "leaves" (student_id), "enrollments" (student_id, goods_id, goods_name, lessons_left),
 * "member_levels" (name, min_money), "member_spending" (student_id, money), "parent_merchants" (parent_id,
 * merchant_id), "coupons" (coupon_id, student_id, amount, end_date, used, deleted and the names
 * the app shows), "pay_cards" (parent_id and the card fields) and "areas" (the tree).
 */
public class MinePart implements Part {

    private static final String[] COUPON_FIELDS = {"coupon_id", "amount", "coupon_name", "category_name",
            "goods_type_name", "course_type_name"};
    private static final String[] CARD_FIELDS = {"agreeid", "acctno", "bankname", "accttype", "bankcode"};

    @Override
    public void register(DispatchTable table) {
        table.on("ArtLeave/getLeaveCount", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                int count = 0;
                for (JsonElement leave : call.state.table("leaves")) {
                    if (text(student, "id").equals(text(leave.getAsJsonObject(), "student_id"))) {
                        count++;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("count", count);
                return result;
            }
        });
        table.on("ArtLeave/getLeaveClass", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                JsonArray data = new JsonArray();
                for (JsonElement element : call.state.table("enrollments")) {
                    JsonObject enrollment = element.getAsJsonObject();
                    if (text(student, "id").equals(text(enrollment, "student_id"))
                            && number(enrollment, "lessons_left") > 0) {
                        JsonObject course = new JsonObject();
                        course.add("goods_id", enrollment.get("goods_id"));
                        course.add("goods_name", enrollment.get("goods_name"));
                        data.add(course);
                    }
                }
                return page(data, null, null);
            }
        });
        table.on("ParentMerchant/getMemberInfo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                long spent = 0;
                for (JsonElement element : call.state.table("member_spending")) {
                    if (text(student, "id").equals(text(element.getAsJsonObject(), "student_id"))) {
                        spent += number(element.getAsJsonObject(), "money");
                    }
                }
                JsonObject level = null;
                JsonObject next = null;
                for (JsonElement element : call.state.table("member_levels")) {
                    JsonObject candidate = element.getAsJsonObject();
                    long min = number(candidate, "min_money");
                    if (min <= spent && (level == null || min > number(level, "min_money"))) {
                        level = candidate;
                    }
                    if (min > spent && (next == null || min < number(next, "min_money"))) {
                        next = candidate;
                    }
                }
                if (level == null) {
                    throw new Fail("API_MEMBER_001", "暂无会员等级");
                }
                JsonObject result = new JsonObject();
                result.add("name", level.get("name"));
                result.addProperty("current_money", String.valueOf(spent));
                // at the top level the bar is full: the next threshold is what was spent
                result.addProperty("next_money", String.valueOf(next == null ? spent : number(next, "min_money")));
                return result;
            }
        });
        table.on("ArtBase/getMerchantBrand", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                Map<String, JsonObject> brands = new LinkedHashMap<>();
                for (JsonObject merchant : merchantsOf(call, parent)) {
                    String brandId = text(merchant, "merchant_brand_id");
                    if (brandId != null && !brands.containsKey(brandId)) {
                        JsonObject brand = new JsonObject();
                        brand.addProperty("brand_id", brandId);
                        brand.add("brand_name", merchant.get("merchant_brand_name"));
                        brands.put(brandId, brand);
                    }
                }
                JsonArray data = new JsonArray();
                for (JsonObject brand : brands.values()) {
                    data.add(brand);
                }
                return page(data, null, null);
            }
        });
        table.on("app/merchant/Merchant/getMerchantInfo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject merchant = AccountPart.merchant(call);
                JsonObject root = null;
                for (JsonElement element : call.state.table("campuses")) {
                    JsonObject campus = element.getAsJsonObject();
                    if (text(merchant, "id").equals(text(campus, "merchant_id"))
                            && (root == null || number(campus, "id") < number(root, "id"))) {
                        root = campus;
                    }
                }
                if (root == null) {
                    throw new Fail("API_MERCHANT_001", "商户暂无校区");
                }
                JsonObject addr = new JsonObject();
                addr.add("address", root.get("address"));
                JsonObject result = new JsonObject();
                result.add("addr", addr);
                result.add("merchant_name", merchant.get("merchant_name"));
                return result;
            }
        });
        table.on("ArtCoupon/getCouponList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                JsonArray effective = new JsonArray();
                JsonArray invalid = new JsonArray();
                for (JsonElement element : call.state.table("coupons")) {
                    JsonObject coupon = element.getAsJsonObject();
                    if (!text(student, "id").equals(text(coupon, "student_id")) || "1".equals(text(coupon, "deleted"))) {
                        continue;
                    }
                    JsonObject shown = new JsonObject();
                    for (String field : COUPON_FIELDS) {
                        shown.add(field, coupon.get(field));
                    }
                    shown.addProperty("effective_date", text(coupon, "end_date"));
                    boolean used = "1".equals(text(coupon, "used"));
                    boolean expired = text(coupon, "end_date").compareTo(today) < 0;
                    shown.addProperty("coupon_status", used ? "1" : expired ? "2" : "0");
                    (used || expired ? invalid : effective).add(shown);
                }
                JsonObject result = new JsonObject();
                result.add("effective", slice(effective, call.str("curr_page"), call.str("page_size")));
                result.add("invalid", slice(invalid, call.str("curr_page"), call.str("page_size")));
                return result;
            }
        });
        table.on("ArtCoupon/upCoupon", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                if (!"1".equals(call.str("is_delete"))) {
                    throw new Fail("API_COMM_002", "缺少参数 is_delete");
                }
                List<JsonObject> chosen = new ArrayList<>();
                for (String id : call.need("coupon_id").split(",")) {
                    if (id.trim().isEmpty()) {
                        continue;
                    }
                    JsonObject coupon = call.state.find("coupons", "coupon_id", id.trim());
                    JsonObject student = coupon == null ? null : call.state.find("students", "id", text(coupon, "student_id"));
                    if (student == null || !text(parent, "id").equals(text(student, "parent_id"))) {
                        throw new Fail("API_COUPON_001", "优惠券不存在");
                    }
                    chosen.add(coupon);
                }
                if (chosen.isEmpty()) {
                    throw new Fail("API_COMM_002", "缺少参数 coupon_id");
                }
                for (JsonObject coupon : chosen) {
                    coupon.addProperty("deleted", "1");
                }
                return true;
            }
        });
        table.on("ArtParentPayment/agreeSigning", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonArray data = new JsonArray();
                for (JsonElement element : call.state.table("pay_cards")) {
                    JsonObject card = element.getAsJsonObject();
                    if (text(parent, "id").equals(text(card, "parent_id"))) {
                        JsonObject shown = new JsonObject();
                        for (String field : CARD_FIELDS) {
                            shown.add(field, card.get(field));
                        }
                        data.add(shown);
                    }
                }
                return page(data, null, null);
            }
        });
        table.on("ArtMerchant/getMerchantArea", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return page(call.state.table("areas"), null, null);
            }
        });
    }

    /** The child of the request (student_id), which must be a child of the token's parent. */
    private static JsonObject ownStudent(Call call) {
        return childOf(call, ownParent(call), call.need("student_id"));
    }

    /** The merchants the parent belongs to: those of parent_merchants, else the parent's own. */
    private static List<JsonObject> merchantsOf(Call call, JsonObject parent) {
        List<JsonObject> merchants = new ArrayList<>();
        for (JsonElement element : call.state.table("parent_merchants")) {
            JsonObject link = element.getAsJsonObject();
            if (text(parent, "id").equals(text(link, "parent_id"))) {
                JsonObject merchant = call.state.find("merchants", "id", text(link, "merchant_id"));
                if (merchant != null) {
                    merchants.add(merchant);
                }
            }
        }
        if (merchants.isEmpty()) {
            merchants.add(AccountPart.merchant(call));
        }
        return merchants;
    }

    /** A list reply: {data, total, total_page}, the page of curr_page / page_size when both are set. */
    private static JsonObject page(JsonArray all, String currPage, String pageSize) {
        JsonObject result = Records.page(all, currPage, pageSize);
        result.addProperty("total", String.valueOf(all.size()));
        return result;
    }

    private static JsonArray slice(JsonArray all, String currPage, String pageSize) {
        if (currPage == null || pageSize == null) {
            return all;
        }
        int size = Math.max(Integer.parseInt(pageSize), 1);
        int from = (Math.max(Integer.parseInt(currPage), 1) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            data.add(all.get(i));
        }
        return data;
    }

    private static long number(JsonObject record, String field) {
        String value = text(record, field);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }
}

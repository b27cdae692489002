/*
 * Registers seven invoice endpoints on a DispatchTable, all working on the shared call.state
 * tables. Six of them first resolve the token's parent through ownParent, and those that name a
 * child check it with childOf. The invoiceable courses are rebuilt on every call by invoiceable.
 * It gathers the sub-order ids held by refunds or by invoices of status 1 or 3, then asks course
 * to build and price each remaining goods of the parent's paid orders. The conditions, the goods
 * list and makeInvoice therefore all filter the same set. makeInvoice adds its invoice with status
 * 1 or 3, the two statuses that invoiceable counts as taken.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static stubs.server.Records.childOf;
import static stubs.server.Records.money;
import static stubs.server.Records.number;
import static stubs.server.Records.ownParent;
import static stubs.server.Records.strings;
import static stubs.server.Records.text;

/**
 * Stand-in for the school chain's HTTP API: invoices for paid courses.
 * <p>
 * A course that can be invoiced is a sub-order "orderId_goodsId" of a paid order (status "1") of
 * TimetablePart's "orders", at its share of the order's money (shared by the courses' mall_cost,
 * as OrdersPart shows it), that is neither in a refund (OrdersPart's "refunds", quit_status "1"
 * done or "2" in progress) nor on an invoice that stands (status "1" issued or "3" in the making).
 * The filter: the course's campus, the year of its start_date and its season by the start month
 * (1 spring 3-5, 2 summer 6-8, 3 autumn 9-11, 4 winter 12-2); year and season also offer "" for all.
 * <p>
 * Table "invoices": id, parent_id, student_id, student_name, campus_id, type ("2" electronic, "1"
 * paper), invoice_title_type, invoice_title, phone, email, sub_order_ids, amount, invoice_date,
 * status ("1" issued, "2" void, "3" in the making, "4" failed), invoice_img (Base64 PNG of an
 * electronic invoice) and email_sent_at (ms). An electronic invoice is issued at once and mailed
 * (the mail goes to the server's log); a mail takes EMAIL_SENDING_MS to go, and until then the
 * invoice can't be sent again. A paper invoice stays in the making (the campus prints it).
 */
public class InvoicePart implements Part {

    static final long EMAIL_SENDING_MS = 60 * 1000L;
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final String[] SEASONS = {"", "春季", "暑期", "秋季", "寒假"};

    @Override
    public void register(DispatchTable table) {
        table.on("app/finance/Invoice/getInvoicingConditions", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                String studentId = call.str("student_id");
                if (studentId != null) {
                    ownStudent(call, parent);
                }
                Map<String, String> campuses = new LinkedHashMap<>();
                TreeSet<String> years = new TreeSet<>();
                TreeSet<Integer> seasons = new TreeSet<>();
                for (JsonObject course : invoiceable(call, parent, studentId)) {
                    campuses.put(text(course, "campus_id"), text(course, "campus_name"));
                    years.add(text(course, "year"));
                    seasons.add(Integer.parseInt(text(course, "season_id")));
                }
                JsonArray campusFactors = new JsonArray();
                for (Map.Entry<String, String> campus : campuses.entrySet()) {
                    campusFactors.add(factor(campus.getKey(), campus.getValue()));
                }
                JsonArray yearFactors = new JsonArray();
                JsonArray seasonFactors = new JsonArray();
                if (!campuses.isEmpty()) {
                    yearFactors.add(factor("", "全部年份"));
                    for (String year : years.descendingSet()) {
                        yearFactors.add(factor(year, year + "年"));
                    }
                    seasonFactors.add(factor("", "全部季度"));
                    for (Integer season : seasons) {
                        seasonFactors.add(factor(String.valueOf(season), SEASONS[season]));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("campus_factors", campusFactors);
                result.add("year_factors", yearFactors);
                result.add("season_factors", seasonFactors);
                return result;
            }
        });
        table.on("app/finance/Invoice/getInvoicingGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                String campusId = call.str("campus_id");
                String year = call.str("year");
                String seasonId = call.str("season_id");
                JsonArray data = new JsonArray();
                for (JsonObject course : invoiceable(call, parent, text(student, "id"))) {
                    if ((campusId == null || campusId.equals(text(course, "campus_id")))
                            && (year == null || year.equals(text(course, "year")))
                            && (seasonId == null || seasonId.equals(text(course, "season_id")))) {
                        data.add(shown(course));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("app/finance/Invoice/getLastInvoiceInfo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject result = new JsonObject();
                List<JsonObject> invoices = invoicesOf(call, parent);
                if (!invoices.isEmpty()) {
                    JsonObject last = invoices.get(invoices.size() - 1);
                    result.add("student_id", last.get("student_id"));
                    result.add("student_name", last.get("student_name"));
                    result.add("email", last.get("email"));
                    result.add("invoice_title", last.get("invoice_title"));
                }
                return result;
            }
        });
        table.on("app/finance/Invoice/makeInvoice", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                String title = call.str("invoice_title");
                if (title == null || title.trim().isEmpty()) {
                    throw new Fail("API_INVOICE_001", "请填写正确的发票抬头");
                }
                String titleType = call.str("invoice_title_type");
                if (!"1".equals(titleType) && !"2".equals(titleType)) {
                    throw new Fail("API_INVOICE_001", "请选择抬头类型");
                }
                String type = call.str("type");
                if (!"1".equals(type) && !"2".equals(type)) {
                    throw new Fail("API_INVOICE_005", "发票类型有误");
                }
                String email = call.str("email");
                if (email == null || !EMAIL.matcher(email).matches()) {
                    throw new Fail("API_INVOICE_002", "邮箱格式不正确");
                }
                List<String> subIds = strings(call.body.get("sub_order_ids"));
                if (subIds.isEmpty()) {
                    throw new Fail("API_INVOICE_003", "请选择开票课程");
                }
                Map<String, JsonObject> open = new LinkedHashMap<>();
                for (JsonObject course : invoiceable(call, parent, text(student, "id"))) {
                    open.put(text(course, "sub_order_id"), course);
                }
                double amount = 0;
                String campusId = null;
                JsonArray chosen = new JsonArray();
                for (String subId : subIds) {
                    JsonObject course = open.get(subId);
                    if (course == null || chosen.contains(course.get("sub_order_id"))) {
                        throw new Fail("API_INVOICE_003", "所选课程不可开票,请重新选择");
                    }
                    if (campusId != null && !campusId.equals(text(course, "campus_id"))) {
                        throw new Fail("API_INVOICE_004", "一张发票只能开同一校区的课程");
                    }
                    campusId = text(course, "campus_id");
                    amount += Double.parseDouble(text(course, "amount"));
                    chosen.add(course.get("sub_order_id"));
                }
                JsonObject invoice = new JsonObject();
                invoice.addProperty("id", call.state.nextId("invoices"));
                invoice.add("parent_id", parent.get("id"));
                invoice.add("student_id", student.get("id"));
                invoice.add("student_name", student.get("student_name"));
                invoice.addProperty("campus_id", campusId);
                invoice.addProperty("type", type);
                invoice.addProperty("invoice_title_type", titleType);
                invoice.addProperty("invoice_title", title.trim());
                invoice.addProperty("phone", call.str("phone") == null ? text(parent, "phone") : call.str("phone"));
                invoice.addProperty("email", email);
                invoice.add("sub_order_ids", chosen);
                invoice.addProperty("amount", money(amount));
                invoice.addProperty("invoice_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                if ("2".equals(type)) {
                    invoice.addProperty("status", "1");
                    invoice.addProperty("invoice_img", image(invoice));
                    mail(invoice, email);
                } else {
                    invoice.addProperty("status", "3");
                    invoice.addProperty("invoice_img", "");
                }
                call.state.table("invoices").add(invoice);
                JsonObject result = new JsonObject();
                result.add("invoice_id", invoice.get("id"));
                result.add("amount", invoice.get("amount"));
                return result;
            }
        });
        table.on("app/finance/Invoice/getInvoiceList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                List<JsonObject> invoices = invoicesOf(call, ownParent(call));
                int size = call.str("page_size") == null ? Math.max(invoices.size(), 1) : Math.max(Integer.parseInt(call.str("page_size")), 1);
                int from = call.str("curr_page") == null ? 0 : (Math.max(Integer.parseInt(call.str("curr_page")), 1) - 1) * size;
                JsonArray data = new JsonArray();
                for (int i = invoices.size() - 1 - from; i >= 0 && i > invoices.size() - 1 - from - size; i--) {
                    JsonObject invoice = invoices.get(i);
                    JsonObject record = new JsonObject();
                    record.add("invoice_id", invoice.get("id"));
                    record.add("invoice_title", invoice.get("invoice_title"));
                    record.add("amount", invoice.get("amount"));
                    record.add("invoice_date", invoice.get("invoice_date"));
                    record.add("status", invoice.get("status"));
                    data.add(record);
                }
                JsonObject result = new JsonObject();
                result.addProperty("total", invoices.size());
                result.add("data", data);
                return result;
            }
        });
        table.on("app/finance/Invoice/getInvoiceInfo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject invoice = ownInvoice(call, ownParent(call));
                JsonObject result = new JsonObject();
                result.add("invoice_id", invoice.get("id"));
                for (String field : new String[]{"student_id", "parent_id", "amount", "type", "invoice_title_type", "invoice_title",
                        "invoice_date", "status", "email", "student_name", "invoice_img", "phone"}) {
                    result.add(field, invoice.get(field));
                }
                JsonArray goodsOrder = new JsonArray();
                StringBuilder names = new StringBuilder();
                for (String subId : strings(invoice.get("sub_order_ids"))) {
                    JsonObject course = course(call, subId);
                    if (course != null) {
                        goodsOrder.add(shown(course));
                        names.append(names.length() == 0 ? "" : "、").append(text(course, "goods_name"));
                    }
                }
                result.addProperty("invoice_goods", names.toString());
                result.add("goods_order", goodsOrder);
                return result;
            }
        });
        table.on("app/finance/Invoice/sendInvoiceEmail", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject invoice = ownInvoice(call, call.parent());
                if (!"2".equals(text(invoice, "type")) || !"1".equals(text(invoice, "status"))) {
                    refuse("API_INVOICE_006", "该发票不是已开具的电子发票,不能发送邮件");
                }
                long sentAt = invoice.has("email_sent_at") ? invoice.get("email_sent_at").getAsLong() : 0;
                if (System.currentTimeMillis() - sentAt < EMAIL_SENDING_MS) {
                    refuse("API_INVOICE_007", "发票邮件正在发送中,请1分钟后再试");
                }
                JsonObject result = new JsonObject();
                if ("1".equals(call.str("is_send_email"))) {
                    String email = call.str("email");
                    if (email == null || !EMAIL.matcher(email).matches()) {
                        throw new Fail("API_INVOICE_002", "邮箱格式不正确");
                    }
                    invoice.addProperty("email", email);
                    mail(invoice, email);
                    result.addProperty("msg", "发票已发送至" + email);
                } else {
                    result.addProperty("msg", "");
                }
                return result;
            }
        });
    }

    /** The invoiceable courses of the parent's paid orders, of one child when studentId is set. */
    private static List<JsonObject> invoiceable(Call call, JsonObject parent, String studentId) {
        List<String> taken = new ArrayList<>();
        for (JsonElement element : call.state.table("refunds")) {
            JsonObject refund = element.getAsJsonObject();
            if ("1".equals(text(refund, "quit_status")) || "2".equals(text(refund, "quit_status"))) {
                taken.addAll(strings(refund.get("sub_order_ids")));
            }
        }
        for (JsonElement element : call.state.table("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if ("1".equals(text(invoice, "status")) || "3".equals(text(invoice, "status"))) {
                taken.addAll(strings(invoice.get("sub_order_ids")));
            }
        }
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement element : call.state.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!"1".equals(text(order, "status")) || !text(parent, "id").equals(text(order, "parent_id"))
                    || (studentId != null && !studentId.equals(text(order, "student_id")))) {
                continue;
            }
            for (String goodsId : strings(order.get("goods_ids"))) {
                JsonObject course = course(call, text(order, "id") + "_" + goodsId);
                if (course != null && !taken.contains(text(course, "sub_order_id"))) {
                    courses.add(course);
                }
            }
        }
        return courses;
    }

    /** One course of a paid order with its share of the money, campus, year and season; null if gone. */
    private static JsonObject course(Call call, String subOrderId) {
        int cut = subOrderId.indexOf('_');
        JsonObject order = cut < 0 ? null : call.state.find("orders", "id", subOrderId.substring(0, cut));
        JsonObject goods = cut < 0 ? null : call.state.find("goods", "id", subOrderId.substring(cut + 1));
        if (order == null || goods == null) {
            return null;
        }
        double sum = 0;
        for (String id : strings(order.get("goods_ids"))) {
            JsonObject each = call.state.find("goods", "id", id);
            sum += each == null ? 0 : number(each, "mall_cost");
        }
        String start = text(goods, "start_date");
        int month = Integer.parseInt(start.substring(5, 7));
        JsonObject course = new JsonObject();
        course.addProperty("sub_order_id", subOrderId);
        course.add("goods_id", goods.get("id"));
        course.add("goods_name", goods.get("name"));
        course.add("campus_id", goods.get("campus_id"));
        course.add("campus_name", goods.get("campus_name"));
        course.add("teacher_name", goods.get("teacher_name"));
        course.add("photo", goods.get("teacher_photo"));
        course.addProperty("open_date", start);
        course.add("end_date", goods.get("end_date"));
        course.add("goods_date", goods.get("goods_week"));
        course.addProperty("amount", money(sum == 0 ? 0 : number(order, "money") * number(goods, "mall_cost") / sum));
        course.addProperty("order_type", text(order, "package_id") == null ? "3" : "1");
        course.addProperty("year", start.substring(0, 4));
        course.addProperty("season_id", String.valueOf(month >= 3 && month <= 5 ? 1 : month >= 6 && month <= 8 ? 2 : month >= 9 && month <= 11 ? 3 : 4));
        return course;
    }

    /** A course as the app reads it (InvoiceCoursesResponse.Result.InvoiceCourse). */
    private static JsonObject shown(JsonObject course) {
        JsonObject shown = course.deepCopy();
        shown.remove("campus_id");
        shown.remove("year");
        shown.remove("season_id");
        return shown;
    }

    private static List<JsonObject> invoicesOf(Call call, JsonObject parent) {
        List<JsonObject> invoices = new ArrayList<>();
        for (JsonElement element : call.state.table("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (text(parent, "id").equals(text(invoice, "parent_id"))) {
                invoices.add(invoice);
            }
        }
        return invoices;
    }

    private static JsonObject ownInvoice(Call call, JsonObject parent) {
        JsonObject invoice = call.state.find("invoices", "id", call.need("invoice_id"));
        if (invoice == null || !text(parent, "id").equals(text(invoice, "parent_id"))) {
            throw new Fail("API_INVOICE_008", "发票不存在");
        }
        return invoice;
    }

    /** A refusal the app shows in a dialog: the reason also goes in result.msg. */
    private static void refuse(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("msg", message);
        throw new Fail(code, message, result);
    }

    private static void mail(JsonObject invoice, String email) {
        invoice.addProperty("email_sent_at", System.currentTimeMillis());
        StubServer.log("Mail to " + email + ": 电子发票 " + text(invoice, "id") + " ¥" + text(invoice, "amount"));
    }

    /** The electronic invoice's picture: a plain sheet with a coloured frame, as Base64 PNG. */
    private static String image(JsonObject invoice) {
        BufferedImage image = new BufferedImage(240, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xFFF8E8));
        graphics.fillRect(0, 0, 240, 150);
        graphics.setColor(new Color(0xC0392B));
        graphics.drawRect(8, 8, 223, 133);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static JsonObject ownStudent(Call call, JsonObject parent) {
        return childOf(call, parent, call.str("student_id"));
    }

    private static JsonObject factor(String id, String name) {
        JsonObject factor = new JsonObject();
        factor.addProperty("id", id);
        factor.addProperty("name", name);
        return factor;
    }
}

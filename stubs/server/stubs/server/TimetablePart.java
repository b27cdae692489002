/*
 * Imitates the school chain's course, shop-car, order and payment endpoints over the in-memory
 * tables of call.state, which every handler registered in register reads and writes. Orders come
 * from lines, a list built from shop-car item ids or from package and course ids; verify and
 * enrolledAlready check them before addOrder stores an unpaid order. paid then marks the order
 * paid and adds enrollments, which the timetable endpoints read back through enrolledGoods and
 * lessonDates. Card binding and card payment each take two calls in order: the first keeps the
 * waiting request in pending under a random thpinfo and logs an SMS code, and the confirming call
 * must bring that thpinfo back.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import static stubs.server.Records.cond;
import static stubs.server.Records.condParent;
import static stubs.server.Records.goods;
import static stubs.server.Records.list;
import static stubs.server.Records.money;
import static stubs.server.Records.number;
import static stubs.server.Records.payInfo;
import static stubs.server.Records.records;
import static stubs.server.Records.strings;
import static stubs.server.Records.text;

/**
 * Stand-in for the school chain's HTTP API: the timetable, course details and comments, packages,
 * the shop car, orders, payments, pay cards, auditions and one-to-one orders.
 * <p>
 * Tables: "goods" (a course: campus, price, places, teacher and its weekly lesson: weekday 1-7 from
 * Monday, class_time, start_date..end_date), "goods_packages" (package_id, goods_ids, prices),
 * "goods_comments", "shopping_carts" (id, parent_id, goods_id or package_id, type "3" course / "1"
 * package), "orders" (every order: id, trade_no, parent_id, student_id, goods_ids, goods_names, money,
 * status "0" unpaid / "1" paid, created, pay_type...), "payments" (serial_number of an online payment
 * of an order), "card_accounts" (agreeid, mobile, balance of a card of "pay_cards"), "auditions",
 * "signature_campuses", "pay_modes", and the price tiers of the one-to-one courses of "oto_goods",
 * "oto_price_systems" (id = oto_son_id, oto_id, teaching_mode, start..end_class_hour, unit_price).
 * Paid orders add the child's "enrollments", which the timetable reads. The pay SDKs are billing
 * and never report back here, so an online payment stays unpaid; an order of zero or one paid from
 * a card with enough balance is paid.
 */
public class TimetablePart implements Part {

    private static final String DAY = "yyyy-MM-dd";
    private static final int MAX_GOODS = 5;
    private static final String TIME_LENGTH = "30";

    /** thpinfo -> what waits for its SMS code: a card to bind or an order to pay from a card */
    private final Map<String, JsonObject> pending = new LinkedHashMap<>();

    @Override
    public void register(DispatchTable table) {
        table.on("app/goods/Goods/getCourseListOpenDate", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String month = cond(call, "current_month");
                if (month == null) {
                    throw new Fail("API_COMM_002", "缺少参数 current_month");
                }
                TreeSet<String> dates = new TreeSet<>();
                for (JsonObject goods : enrolledGoods(call)) {
                    for (String date : lessonDates(goods)) {
                        if (date.startsWith(month)) {
                            dates.add(date);
                        }
                    }
                }
                JsonArray data = new JsonArray();
                for (String date : dates) {
                    data.add(date);
                }
                return list(data);
            }
        });
        table.on("app/goods/Goods/getCourseList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String date = cond(call, "open_date");
                if (date == null) {
                    throw new Fail("API_COMM_002", "缺少参数 open_date");
                }
                JsonArray data = new JsonArray();
                for (JsonObject student : students(call)) {
                    for (JsonObject goods : enrolledGoods(call, student)) {
                        if (lessonDates(goods).contains(date)) {
                            JsonObject course = new JsonObject();
                            course.add("goods_id", goods.get("id"));
                            course.add("goods_name", goods.get("name"));
                            course.add("name", student.get("student_name"));
                            course.add("avatar", student.get("student_avatar"));
                            course.add("teacher_name", goods.get("teacher_name"));
                            String[] time = text(goods, "class_time").split("-");
                            course.addProperty("start_time", time[0]);
                            course.addProperty("end_time", time.length > 1 ? time[1] : "");
                            course.add("campus_name", goods.get("campus_name"));
                            course.add("classroom_name", goods.get("classroom_name"));
                            course.add("address", goods.get("address"));
                            data.add(course);
                        }
                    }
                }
                return list(data);
            }
        });
        table.on("app/goods/Goods/getGoodsDetailInformation", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject goods = goods(call, call.need("goods_id"));
                JsonObject parent = call.str("token_val") == null ? null : condParent(call);
                return detail(call, goods, parent);
            }
        });
        table.on("app/goods/Comment/getGoodsCommentList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return comments(call);
            }
        });
        table.on("app/goods/Goods/getGoodsPackagesList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String goodsId = cond(call, "goods_id");
                goods(call, goodsId);
                JsonObject parent = cond(call, "parent_id") == null ? null : condParent(call);
                JsonArray all = new JsonArray();
                for (JsonElement element : call.state.table("goods_packages")) {
                    JsonObject pack = element.getAsJsonObject();
                    if (strings(pack.getAsJsonArray("goods_ids")).contains(goodsId)) {
                        all.add(packageShown(call, pack, parent));
                    }
                }
                JsonObject result = page(all, cond(call, "curr_page"), cond(call, "page_size"));
                result.addProperty("shiopping_cart_num", parent == null ? 0 : cart(call, parent).size());
                return result;
            }
        });
        table.on("app/goods/Goods/addParentShoppingCart", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                String id = call.need("goods_id");
                JsonObject pack = call.state.find("goods_packages", "package_id", id);
                if (pack == null) {
                    goods(call, id);
                }
                for (JsonObject item : cart(call, parent)) {
                    if (id.equals(text(item, pack == null ? "goods_id" : "package_id"))) {
                        throw new Fail("API_GOODS_401", "该课程已在购物车中");
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", call.state.nextId("shopping_carts"));
                item.add("parent_id", parent.get("id"));
                item.addProperty(pack == null ? "goods_id" : "package_id", id);
                item.addProperty("type", pack == null ? "3" : "1");
                item.addProperty("number", call.str("number") == null ? "1" : call.str("number"));
                call.state.table("shopping_carts").add(item);
                return true;
            }
        });
        table.on("app/goods/Goods/getParentShoppingCartLIst", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                Map<String, JsonObject> campuses = new LinkedHashMap<>();
                for (JsonObject item : cart(call, parent)) {
                    JsonObject group = new JsonObject();
                    JsonArray subGoods = new JsonArray();
                    String campusId;
                    if ("1".equals(text(item, "type"))) {
                        JsonObject pack = call.state.find("goods_packages", "package_id", text(item, "package_id"));
                        boolean overdue = false;
                        for (String goodsId : strings(pack.getAsJsonArray("goods_ids"))) {
                            JsonObject course = cartCourse(call, goods(call, goodsId), item);
                            overdue |= "1".equals(text(course, "is_overdue"));
                            subGoods.add(course);
                        }
                        campusId = text(goods(call, strings(pack.getAsJsonArray("goods_ids")).get(0)), "campus_id");
                        group.addProperty("type", "1");
                        group.add("id", item.get("id"));
                        group.add("package_id", pack.get("package_id"));
                        group.add("package_name", pack.get("package_name"));
                        group.add("package_price", pack.get("payment_price"));
                        group.add("payment_price", pack.get("payment_price"));
                        group.add("original_price", pack.get("original_price"));
                        group.add("discount_money", pack.get("discount_money"));
                        group.addProperty("books_money_sum", "0.00");
                        group.addProperty("is_overdue", overdue ? "1" : "0");
                    } else {
                        JsonObject goods = goods(call, text(item, "goods_id"));
                        campusId = text(goods, "campus_id");
                        group.addProperty("type", "3");
                        subGoods.add(cartCourse(call, goods, item));
                    }
                    group.add("sub_goods", subGoods);
                    if (!campuses.containsKey(campusId)) {
                        JsonObject campus = new JsonObject();
                        campus.addProperty("campus_id", campusId);
                        JsonObject record = call.state.find("campuses", "id", campusId);
                        campus.add("campus_name", record == null ? null : record.get("name"));
                        campus.add("campus_sub_goods", new JsonArray());
                        campuses.put(campusId, campus);
                    }
                    campuses.get(campusId).getAsJsonArray("campus_sub_goods").add(group);
                }
                if (campuses.isEmpty()) {
                    return null;
                }
                JsonArray result = new JsonArray();
                for (JsonObject campus : campuses.values()) {
                    result.add(campus);
                }
                return result;
            }
        });
        table.on("app/goods/Goods/editParentShoppingCart", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                List<String> ids = strings(call.body.getAsJsonArray("shopping_cart_id"));
                if (ids.isEmpty()) {
                    throw new Fail("API_COMM_002", "缺少参数 shopping_cart_id");
                }
                List<JsonObject> chosen = new ArrayList<>();
                for (String id : ids) {
                    JsonObject item = call.state.find("shopping_carts", "id", id);
                    if (item == null || !text(parent, "id").equals(text(item, "parent_id"))) {
                        throw new Fail("API_GOODS_402", "购物车中没有该课程");
                    }
                    chosen.add(item);
                }
                for (JsonObject item : chosen) {
                    call.state.table("shopping_carts").remove(item);
                }
                return true;
            }
        });
        table.on("app/goods/Goods/getGoodsOrderListVerification", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                verify(call, lines(call, parent, strings(call.body.getAsJsonArray("shopping_cart_ids"))));
                return new JsonObject();
            }
        });
        table.on("app/goods/Goods/getGoodsOrderList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                List<Line> lines = lines(call, parent, strings(call.body.getAsJsonArray("shopping_cart_ids")));
                verify(call, lines);
                JsonArray data = new JsonArray();
                double original = 0;
                double actual = 0;
                for (Line line : lines) {
                    JsonObject group = new JsonObject();
                    JsonArray subGoods = new JsonArray();
                    for (JsonObject goods : line.courses) {
                        JsonObject course = new JsonObject();
                        course.addProperty("id", line.id);
                        course.add("goods_id", goods.get("id"));
                        course.add("goods_name", goods.get("name"));
                        course.addProperty("type", line.pack == null ? "3" : "1");
                        for (String field : new String[]{"campus_id", "campus_name", "teacher_name", "teacher_photo",
                                "goods_week", "start_date", "end_date", "cost"}) {
                            course.add(field, goods.get(field));
                        }
                        course.add("pay_amount", goods.get("mall_cost"));
                        subGoods.add(course);
                        original += number(goods, "mall_cost");
                    }
                    if (line.pack != null) {
                        group.addProperty("type", "1");
                        group.addProperty("id", line.id);
                        group.add("package_id", line.pack.get("package_id"));
                        group.add("package_name", line.pack.get("package_name"));
                        group.add("payment_price", line.pack.get("payment_price"));
                        group.add("discount_money", line.pack.get("discount_money"));
                    } else {
                        group.addProperty("type", "3");
                    }
                    group.add("sub_goods", subGoods);
                    data.add(group);
                    actual += line.price;
                }
                JsonObject result = new JsonObject();
                result.addProperty("order_original_price", money(original));
                result.addProperty("order_books_price", "0.00");
                result.addProperty("order_discount_price", money(original - actual));
                result.addProperty("order_actual_price", money(actual));
                result.add("data", data);
                return result;
            }
        });
        table.on("ArtGoods/getRollGoodsOrderList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonObject student = ownStudent(call, parent);
                List<Line> lines = lines(call, parent, strings(call.body.getAsJsonArray("goods_id")));
                enrolledAlready(call, student, lines);
                JsonArray data = new JsonArray();
                double original = 0;
                double actual = 0;
                for (Line line : lines) {
                    for (JsonObject goods : line.courses) {
                        JsonObject order = new JsonObject();
                        order.add("goods_id", goods.get("id"));
                        order.add("goods_name", goods.get("name"));
                        List<String> dates = lessonDates(goods);
                        order.addProperty("date_time", dates.isEmpty() ? "" : dates.get(0) + " " + text(goods, "class_time").split("-")[0]);
                        order.add("week", goods.get("goods_week"));
                        for (String field : new String[]{"teacher_name", "teacher_photo", "address", "goods_type", "campus_id",
                                "course_type_id", "category_id"}) {
                            order.add(field, goods.get(field));
                        }
                        order.addProperty("total_lesson", String.valueOf(dates.size()));
                        order.add("reportable_number", goods.get("total"));
                        data.add(order);
                        original += number(goods, "mall_cost");
                    }
                    actual += line.price;
                }
                JsonObject result = new JsonObject();
                result.addProperty("order_original_price", money(original));
                result.addProperty("order_actual_price", money(actual));
                result.addProperty("order_discount_price", money(original - actual));
                result.add("student_account", student.get("student_num"));
                result.add("data", data);
                return result;
            }
        });
        table.on("Order/getSignatureConfig", new Endpoint() {
            @Override
            public Object handle(Call call) {
                // Without a campus (the main screen asks so) the merchant's own setting answers.
                String campusId = call.str("campus_id");
                JsonObject config = campusId == null ? AccountPart.merchant(call)
                        : call.state.find("signature_campuses", "campus_id", campusId);
                JsonObject result = new JsonObject();
                result.addProperty("is_open_signatur", config == null ? 0 : (int) number(config, "is_open_signatur"));
                return result;
            }
        });
        table.on("ArtOrder/addRollOrder", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return addOrder(call);
            }
        });
        table.on("app/order/Order/getMyOrderConfirmPayment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = ownOrder(call, call.need("order_id"));
                if (!"0".equals(text(order, "status"))) {
                    throw new Fail("API_COMM_014", "订单已支付");
                }
                return orderPayInfo(order);
            }
        });
        table.on("Configure/getMerchantPayMode", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject mode = call.state.find("pay_modes", "merchant_id", text(AccountPart.merchant(call), "id"));
                if (mode == null) {
                    throw new Fail("API_PAY_005", "商户未开通线上支付");
                }
                JsonObject result = new JsonObject();
                result.add("ali_pay", mode.get("ali_pay"));
                result.add("wx_pay", mode.get("wx_pay"));
                return result;
            }
        });
        table.on("app/order/Order/orderPayment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = unpaidOrder(call, call.need("order_id"));
                String payType = call.need("pay_type");
                JsonObject payment = new JsonObject();
                // The serial is built from the clock and a table counter here, and the payment
                // record is only stored; this stub creates no order with Alipay or WeChat Pay, so
                // nothing outside it knows the serial.
                String serial = "S" + System.currentTimeMillis() + call.state.nextId("payments");
                payment.addProperty("id", call.state.nextId("payments"));
                payment.addProperty("serial_number", serial);
                payment.add("order_id", order.get("id"));
                payment.addProperty("pay_type", payType);
                payment.addProperty("status", "0");
                call.state.table("payments").add(payment);
                JsonObject result = new JsonObject();
                result.addProperty("serial_number", serial);
                // what the pay SDK is handed; it reports to the pay service, never here
                result.addProperty("data", "out_trade_no=" + serial + "&total_amount=" + text(order, "money")
                        + "&subject=" + text(order, "trade_no"));
                // With WeChat Pay, the prepay id comes from a unified order request and the sign
                // is computed over these parameters with the merchant's key. Here the partner id
                // is fixed, the prepay id is the serial with a prefix, and the sign is the hex of
                // the serial's String.hashCode, so WeChat would reject this block.
                JsonObject weixin = new JsonObject();
                weixin.addProperty("partnerid", "1900000109");
                weixin.addProperty("prepayid", "wx" + serial);
                weixin.addProperty("package", "Sign=WXPay");
                weixin.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                weixin.addProperty("timestamp", System.currentTimeMillis() / 1000);
                weixin.addProperty("sign", Integer.toHexString(serial.hashCode()));
                result.add("weixin_data", weixin);
                return result;
            }
        });
        table.on("ArtOrder/orderFreePayment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = unpaidOrder(call, call.need("order_id"));
                if (number(order, "money") > 0) {
                    throw new Fail("API_ORDER_008", "订单需要支付" + text(order, "money") + "元");
                }
                paid(call, order, "免支付");
                return true;
            }
        });
        table.on("app/activity/Finance/checkPayStatusByKeywordField", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String serial = call.need("serial_number");
                JsonObject payment = call.state.find("payments", "serial_number", serial);
                JsonObject order = call.state.find("orders", "id", payment == null ? serial : text(payment, "order_id"));
                if (order == null) {
                    throw new Fail("API_PAY_006", "支付记录不存在");
                }
                return "1".equals(text(order, "status")) ? "1" : "0";
            }
        });
        table.on("ArtParentPayment/paySigning", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = userParent(call);
                String acctNo = call.need("acct_no");
                String mobile = call.need("mobile");
                if (!acctNo.matches("\\d{12,19}")) {
                    throw new Fail("API_PAY_002", "银行卡号有误");
                }
                call.need("acct_name");
                call.need("acct_type");
                call.need("idno");
                for (JsonObject card : cards(call, parent)) {
                    if (masked(acctNo).equals(text(card, "acctno"))) {
                        throw new Fail("API_PAY_001", "该银行卡已绑定");
                    }
                }
                JsonObject binding = new JsonObject();
                binding.addProperty("kind", "card");
                binding.add("parent_id", parent.get("id"));
                binding.addProperty("acct_no", acctNo);
                binding.addProperty("acct_type", call.str("acct_type"));
                binding.addProperty("mobile", mobile);
                return sendCode(call, binding, mobile);
            }
        });
        table.on("ArtParentPayment/paySigningConfirm", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = userParent(call);
                JsonObject binding = waiting(call, "card", call.need("thp_info"), parent);
                if (!text(binding, "acct_no").equals(call.str("acct_no")) || !text(binding, "mobile").equals(call.str("mobile"))) {
                    throw new Fail("API_PAY_003", "银行卡信息与获取验证码时不一致");
                }
                call.state.useSmsCode(text(binding, "mobile"), call.need("sms_code"), null);
                pending.remove(call.str("thp_info"));
                JsonObject card = new JsonObject();
                String agreeId = "A" + String.format("%04d", call.state.table("card_accounts").size() + 1);
                card.add("parent_id", parent.get("id"));
                card.addProperty("agreeid", agreeId);
                card.addProperty("acctno", masked(text(binding, "acct_no")));
                card.addProperty("bankname", bankName(text(binding, "acct_no")));
                card.add("accttype", binding.get("acct_type"));
                card.addProperty("bankcode", text(binding, "acct_no").substring(0, 4));
                call.state.table("pay_cards").add(card);
                JsonObject account = new JsonObject();
                account.addProperty("agreeid", agreeId);
                account.add("mobile", binding.get("mobile"));
                // A real bank card's funds are held by the bank, while this stub keeps the balance
                // in card_accounts and starts every new card at zero. Any card payment above zero
                // therefore fails with API_PAY_004 until that balance is raised in the state.
                account.addProperty("balance", "0.00");
                call.state.table("card_accounts").add(account);
                return true;
            }
        });
        table.on("ArtParentPayment/paySigningUntying", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = userParent(call);
                JsonObject card = ownCard(call, parent, call.need("agree_no"));
                call.state.table("pay_cards").remove(card);
                return true;
            }
        });
        table.on("ArtOrder/orderPayment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = userParent(call);
                JsonObject order = unpaidOrder(call, call.need("order_id"));
                JsonObject card = ownCard(call, parent, call.need("agree_no"));
                JsonObject account = call.state.find("card_accounts", "agreeid", text(card, "agreeid"));
                JsonObject payment = new JsonObject();
                payment.addProperty("kind", "pay");
                payment.add("parent_id", parent.get("id"));
                payment.add("order_id", order.get("id"));
                payment.add("agreeid", card.get("agreeid"));
                payment.add("mobile", account.get("mobile"));
                JsonObject result = sendCode(call, payment, text(account, "mobile"));
                result.add("orderid", order.get("id"));
                result.addProperty("trxstatus", "0000");
                result.addProperty("retcode", "SUCCESS");
                return result;
            }
        });
        table.on("ArtParentPayment/payQuickConfirm", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = userParent(call);
                JsonObject payment = waiting(call, "pay", call.need("thp_info"), parent);
                if (!text(payment, "order_id").equals(call.str("order_no")) || !text(payment, "agreeid").equals(call.str("agree_no"))) {
                    throw new Fail("API_PAY_003", "支付信息与获取验证码时不一致");
                }
                call.state.useSmsCode(text(payment, "mobile"), call.need("sms_code"), null);
                JsonObject order = unpaidOrder(call, text(payment, "order_id"));
                JsonObject account = call.state.find("card_accounts", "agreeid", text(payment, "agreeid"));
                double balance = Double.parseDouble(text(account, "balance"));
                if (balance < number(order, "money")) {
                    throw new Fail("API_PAY_004", "银行卡余额不足");
                }
                pending.remove(call.str("thp_info"));
                account.addProperty("balance", money(balance - number(order, "money")));
                paid(call, order, "银行卡支付");
                return true;
            }
        });
        table.on("app/goods/Goods/addAudition", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonObject goods = goods(call, call.need("goods_id"));
                String date = call.need("audition_date");
                if (!"1".equals(text(goods, "is_audition"))) {
                    throw new Fail("API_AUDITION_002", "该课程不支持试听");
                }
                if (!lessonDates(goods).contains(date) || !text(goods, "class_time").equals(call.str("audition_time"))) {
                    throw new Fail("API_AUDITION_003", "该时间没有课程");
                }
                for (JsonElement element : call.state.table("auditions")) {
                    JsonObject audition = element.getAsJsonObject();
                    if (text(parent, "id").equals(text(audition, "parent_id")) && text(goods, "id").equals(text(audition, "goods_id"))) {
                        throw new Fail("API_AUDITION_001", "您已预约过该课程的试听");
                    }
                }
                JsonObject audition = new JsonObject();
                audition.addProperty("id", call.state.nextId("auditions"));
                audition.add("parent_id", parent.get("id"));
                audition.add("goods_id", goods.get("id"));
                audition.add("goods_name", goods.get("name"));
                audition.add("campus_id", goods.get("campus_id"));
                audition.addProperty("phone", call.str("phone"));
                audition.addProperty("audition_date", date);
                audition.addProperty("audition_time", call.str("audition_time"));
                audition.addProperty("weekday", call.str("weekday"));
                audition.addProperty("status", "0");
                call.state.table("auditions").add(audition);
                return true;
            }
        });

        // ---- one-to-one courses
        table.on("app/goods/GoodsOto/getOtoGoodsDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject oto = oto(call, call.need("oto_id"));
                // per teaching mode its price tiers; the cheapest tier of each mode, and the mode of
                // the cheapest tier of all, are the ones the page preselects
                Map<String, JsonArray> modes = new LinkedHashMap<>();
                Map<String, JsonObject> cheapest = new LinkedHashMap<>();
                JsonObject cheapestOfAll = null;
                for (JsonObject tier : tiers(call, text(oto, "oto_id"))) {
                    String mode = text(tier, "teaching_mode");
                    if (!modes.containsKey(mode)) {
                        modes.put(mode, new JsonArray());
                    }
                    JsonObject sub = new JsonObject();
                    for (String field : new String[]{"id", "start_class_hour", "end_class_hour", "unit_price"}) {
                        sub.add(field, tier.get(field));
                    }
                    sub.addProperty("student_num", mode);
                    sub.addProperty("is_minimum", "0");
                    modes.get(mode).add(sub);
                    if (!cheapest.containsKey(mode) || number(sub, "unit_price") < number(cheapest.get(mode), "unit_price")) {
                        cheapest.put(mode, sub);
                    }
                    if (cheapestOfAll == null || number(sub, "unit_price") < number(cheapestOfAll, "unit_price")) {
                        cheapestOfAll = sub;
                    }
                }
                JsonArray priceSystem = new JsonArray();
                for (Map.Entry<String, JsonArray> mode : modes.entrySet()) {
                    cheapest.get(mode.getKey()).addProperty("is_minimum", "1");
                    JsonObject item = new JsonObject();
                    item.addProperty("oto_teaching_mode", modeName(call, mode.getKey()));
                    item.addProperty("is_minimum", mode.getValue().contains(cheapestOfAll) ? "1" : "0");
                    item.add("price_system_sub", mode.getValue());
                    priceSystem.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("oto_id", oto.get("oto_id"));
                result.add("oto_name", oto.get("oto_name"));
                result.add("oto_photo", oto.get("small_photo"));
                result.add("lable", oto.get("lable").deepCopy());
                result.add("price_system", priceSystem);
                return result;
            }
        });
        table.on("app/goods/GoodsOto/getSubmitOtoGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonObject oto = oto(call, call.need("oto_id"));
                JsonObject tier = otoTier(call, oto);
                JsonObject result = new JsonObject();
                result.add("oto_name", oto.get("oto_name"));
                result.add("small_photo", oto.get("small_photo"));
                result.addProperty("oto_teaching_mode", modeName(call, text(tier, "teaching_mode")));
                result.addProperty("class_hour", call.str("class_hour"));
                result.addProperty("real_amount", money(otoMoney(call, tier)));
                result.add("unit_price", tier.get("unit_price"));
                result.addProperty("purchase_agreement", "");
                result.add("oto_id", oto.get("oto_id"));
                result.add("parent_id", parent.get("id"));
                result.add("oto_son_id", tier.get("id"));
                result.add("teaching_mode", tier.get("teaching_mode"));
                result.add("merchant_id", oto.get("merchant_id"));
                return result;
            }
        });
        table.on("app/goods/GoodsOto/getOtoCampus", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call, condParent(call));
                JsonObject oto = oto(call, call.need("oto_id"));
                // type 1: the child's own campus of the course's school (none when the child is of
                // another one); type 2: the child is bound to no campus and chooses from them all
                String bound = text(student, "campus_id");
                JsonArray data = new JsonArray();
                for (JsonElement element : call.state.table("campuses")) {
                    JsonObject campus = element.getAsJsonObject();
                    if (text(oto, "merchant_id").equals(text(campus, "merchant_id"))
                            && (bound == null || bound.isEmpty() || bound.equals(text(campus, "id")))) {
                        JsonObject item = new JsonObject();
                        item.add("campus_id", campus.get("id"));
                        item.add("name", campus.get("name"));
                        item.add("address", campus.get("address"));
                        data.add(item);
                    }
                }
                JsonObject result = list(data);
                result.addProperty("type", bound == null || bound.isEmpty() ? "2" : "1");
                return result;
            }
        });
        table.on("app/order/OrderOto/addOtoOrder", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonObject student = ownStudent(call, parent);
                JsonObject oto = oto(call, call.need("oto_id"));
                JsonObject campus = call.state.find("campuses", "id", call.need("campus_id"));
                if (campus == null || !text(oto, "merchant_id").equals(text(campus, "merchant_id"))) {
                    throw new Fail("API_CAMPUS_001", "校区不存在，请重新选择");
                }
                JsonObject tier = otoTier(call, oto);
                double money = otoMoney(call, tier);
                JsonObject order = new JsonObject();
                String id = call.state.nextId("orders");
                Date now = new Date();
                order.addProperty("id", id);
                order.addProperty("trade_no", "T" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now) + id);
                order.add("parent_id", parent.get("id"));
                order.add("student_id", student.get("id"));
                order.add("student_name", student.get("student_name"));
                order.add("merchant_id", oto.get("merchant_id"));
                order.add("campus_id", campus.get("id"));
                order.add("oto_id", oto.get("oto_id"));
                order.add("oto_son_id", tier.get("id"));
                order.addProperty("class_hour", call.str("class_hour"));
                order.add("goods_ids", new JsonArray());
                JsonArray names = new JsonArray();
                names.add(text(oto, "oto_name") + " " + call.str("class_hour") + "课时");
                order.add("goods_names", names);
                order.addProperty("purchase_number", "1");
                order.addProperty("original_money", money(money));
                order.addProperty("discount_money", "0.00");
                order.addProperty("money", money(money));
                order.addProperty("coupon_id", "");
                order.addProperty("status", "0");
                order.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
                order.addProperty("time_length", TIME_LENGTH);
                order.addProperty("pay_type", "");
                order.addProperty("pay_time", "");
                call.state.table("orders").add(order);
                return orderPayInfo(order);
            }
        });
    }

    // ---- courses and lessons

    /** Every date of the course's weekly lesson between its start and end date. */
    static List<String> lessonDates(JsonObject goods) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.US);
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(text(goods, "start_date")));
            Date end = format.parse(text(goods, "end_date"));
            int weekday = Integer.parseInt(text(goods, "weekday"));
            while (!day.getTime().after(end)) {
                if (isoWeekday(day) == weekday) {
                    dates.add(format.format(day.getTime()));
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        return dates;
    }

    private static int isoWeekday(Calendar day) {
        int weekday = day.get(Calendar.DAY_OF_WEEK) - 1;
        return weekday == 0 ? 7 : weekday;
    }

    private JsonObject detail(Call call, JsonObject goods, JsonObject parent) {
        JsonObject result = new JsonObject();
        for (String field : new String[]{"name", "cost", "mall_cost", "total", "retreat_rule", "is_audition", "is_transfer",
                "adaptive_population", "teaching_target", "course_highlight", "admissions", "teaching_program", "teacher_name",
                "teacher_id", "campus_id", "campus_name", "address", "goods_week", "merchant_id", "lng", "lat", "telephone",
                "browse_number"}) {
            result.add(field, goods.get(field));
        }
        int saled = saled(call, goods);
        result.addProperty("saled", String.valueOf(saled));
        boolean full = saled >= number(goods, "total");
        result.addProperty("is_full_class", full ? "1" : "0");
        result.addProperty("status", full ? 3 : goods.get("status").getAsInt());
        result.addProperty("is_enforce", "0");
        result.addProperty("panic_buying", "");
        result.add("goods_imgs", new JsonArray());
        result.add("discount_plans", new JsonArray());
        JsonArray info = new JsonArray();
        for (JsonElement element : call.state.table("goods_packages")) {
            JsonObject pack = element.getAsJsonObject();
            if (strings(pack.getAsJsonArray("goods_ids")).contains(text(goods, "id"))) {
                JsonObject active = new JsonObject();
                active.add("id", pack.get("package_id"));
                active.addProperty("tag", "套餐");
                active.addProperty("msg", text(pack, "package_name") + "立减" + text(pack, "discount_money") + "元");
                // 2: a package (the detail's package dialog shows these)
                active.addProperty("type", "2");
                active.addProperty("colour", "#FF7A2F");
                active.addProperty("onclick", "1");
                info.add(active);
            }
        }
        result.add("discount_info", info);
        result.addProperty("packages", String.valueOf(info.size()));
        JsonArray lessons = new JsonArray();
        List<String> dates = lessonDates(goods);
        String[] time = text(goods, "class_time").split("-");
        int minutes = minutes(time);
        for (int i = 0; i < dates.size(); i++) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("lesson_num", String.valueOf(i + 1));
            lesson.addProperty("open_date", dates.get(i));
            lesson.add("class_time", goods.get("class_time"));
            lesson.add("week", goods.get("weekday"));
            lesson.addProperty("minutes", String.valueOf(minutes));
            lesson.addProperty("is_finished", dates.get(i).compareTo(new SimpleDateFormat(DAY, Locale.US).format(new Date())) < 0 ? "1" : "0");
            lesson.add("goods_week", goods.get("goods_week"));
            lesson.add("goods_id", goods.get("id"));
            lesson.add("teacher_id", goods.get("teacher_id"));
            lessons.add(lesson);
        }
        result.add("lessons", lessons);
        JsonObject lessonsMinutes = new JsonObject();
        lessonsMinutes.addProperty("lessons_count", String.valueOf(dates.size()));
        lessonsMinutes.addProperty("minutes", String.valueOf(minutes));
        result.add("lessons_minutes", lessonsMinutes);
        JsonArray arrange = new JsonArray();
        arrange.add(text(goods, "goods_week"));
        result.add("lession_arrange", arrange);
        boolean audited = false;
        boolean inCart = false;
        int cartCount = 0;
        if (parent != null) {
            for (JsonElement element : call.state.table("auditions")) {
                JsonObject audition = element.getAsJsonObject();
                audited |= text(parent, "id").equals(text(audition, "parent_id")) && text(goods, "id").equals(text(audition, "goods_id"));
            }
            List<JsonObject> cart = cart(call, parent);
            cartCount = cart.size();
            for (JsonObject item : cart) {
                inCart |= text(goods, "id").equals(text(item, "goods_id"));
            }
        }
        result.addProperty("parent_is_audition", "1".equals(text(goods, "is_audition")) && !audited ? "1" : "0");
        result.add("parent_is_transfer", goods.get("is_transfer"));
        result.addProperty("is_shiopping_cart", inCart ? "1" : "0");
        result.addProperty("shiopping_cart_num", String.valueOf(cartCount));
        return result;
    }

    private static int minutes(String[] time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            return (int) ((format.parse(time[1]).getTime() - format.parse(time[0]).getTime()) / 60000);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Places taken: the paid orders of the course. */
    static int saled(Call call, JsonObject goods) {
        int saled = (int) number(goods, "saled");
        for (JsonElement element : call.state.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            if ("1".equals(text(order, "status")) && strings(order.getAsJsonArray("goods_ids")).contains(text(goods, "id"))) {
                saled++;
            }
        }
        return saled;
    }

    /** The children asked about: the one of student_id, else all of the parent's. */
    private static List<JsonObject> students(Call call) {
        JsonObject parent = condParent(call);
        List<JsonObject> students = new ArrayList<>();
        String studentId = cond(call, "student_id");
        for (JsonElement element : call.state.table("students")) {
            JsonObject student = element.getAsJsonObject();
            if (text(parent, "id").equals(text(student, "parent_id"))
                    && (studentId == null || studentId.equals(text(student, "id")))) {
                students.add(student);
            }
        }
        if (studentId != null && students.isEmpty()) {
            throw new Fail("API_STUDENT_002", "孩子不存在");
        }
        return students;
    }

    private static List<JsonObject> enrolledGoods(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject student : students(call)) {
            all.addAll(enrolledGoods(call, student));
        }
        return all;
    }

    private static List<JsonObject> enrolledGoods(Call call, JsonObject student) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : call.state.table("enrollments")) {
            JsonObject enrollment = element.getAsJsonObject();
            JsonObject course = call.state.find("goods", "id", text(enrollment, "goods_id"));
            if (course != null && text(student, "id").equals(text(enrollment, "student_id"))) {
                goods.add(course);
            }
        }
        return goods;
    }

    // ---- comments

    private static JsonObject comments(Call call) {
        String type = cond(call, "type");
        List<JsonObject> matching = new ArrayList<>();
        int good = 0;
        int middle = 0;
        int bad = 0;
        // The scores over all the comments asked for: overall, and of the teaching, the service and
        // the place (a comment without a part's score counts with its overall one).
        String[] parts = {"comment_score", "class_effect_score", "service_attitude_score", "teaching_environment_score"};
        double[] sums = new double[parts.length];
        int counted = 0;
        for (JsonElement element : call.state.table("goods_comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (!same(call, comment, "goods_id") || !same(call, comment, "campus_id") || !same(call, comment, "teacher_id")) {
                continue;
            }
            String kind = kind(comment);
            good += "1".equals(kind) ? 1 : 0;
            middle += "2".equals(kind) ? 1 : 0;
            bad += "3".equals(kind) ? 1 : 0;
            for (int i = 0; i < parts.length; i++) {
                sums[i] += Double.parseDouble(text(comment, comment.has(parts[i]) ? parts[i] : "comment_score"));
            }
            counted++;
            if (type == null || type.equals(kind)) {
                matching.add(comment);
            }
        }
        Collections.sort(matching, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return text(b, "modified").compareTo(text(a, "modified"));
            }
        });
        JsonArray all = new JsonArray();
        for (JsonObject comment : matching) {
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"avatar", "phone", "employees_name", "goods_name", "modified", "comment_score",
                    "curriculum_evaluation"}) {
                shown.add(field, comment.get(field));
            }
            all.add(shown);
        }
        JsonObject result = page(all, cond(call, "curr_page"), cond(call, "page_size"));
        result.addProperty("good_comment", String.valueOf(good));
        result.addProperty("middle_comment", String.valueOf(middle));
        result.addProperty("bad", String.valueOf(bad));
        result.addProperty("comment_parent_num", String.valueOf(counted));
        result.addProperty("comment_score_sum", String.format("%.1f", counted == 0 ? 0 : sums[0] / counted));
        result.addProperty("class_effect_score", String.format("%.1f", counted == 0 ? 0 : sums[1] / counted));
        result.addProperty("service_attitude_score", String.format("%.1f", counted == 0 ? 0 : sums[2] / counted));
        result.addProperty("teaching_environment_score", String.format("%.1f", counted == 0 ? 0 : sums[3] / counted));
        return result;
    }

    /** 1 good (4 stars and up), 2 average (3 up to 4), 3 bad (below 3). */
    private static String kind(JsonObject comment) {
        double score = Double.parseDouble(text(comment, "comment_score"));
        return score >= 4 ? "1" : score >= 3 ? "2" : "3";
    }

    private static boolean same(Call call, JsonObject record, String field) {
        String wanted = cond(call, field);
        return wanted == null || wanted.equals(text(record, field));
    }

    // ---- packages and the shop car

    private JsonObject packageShown(Call call, JsonObject pack, JsonObject parent) {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"package_id", "package_name", "start_date", "end_date", "payment_price", "discount_money"}) {
            shown.add(field, pack.get(field));
        }
        boolean inCart = false;
        if (parent != null) {
            for (JsonObject item : cart(call, parent)) {
                inCart |= text(pack, "package_id").equals(text(item, "package_id"));
            }
        }
        shown.addProperty("is_shiopping_cart", inCart ? "1" : "0");
        // on sale between its start and end date
        String today = new SimpleDateFormat(DAY, Locale.US).format(new Date());
        boolean onSale = text(pack, "start_date").compareTo(today) <= 0 && text(pack, "end_date").compareTo(today) >= 0;
        shown.addProperty("is_buy", onSale ? "1" : "0");
        // each course's share of the package price
        double share = Double.parseDouble(text(pack, "payment_price")) / Double.parseDouble(text(pack, "original_price"));
        JsonArray subGoods = new JsonArray();
        for (String goodsId : strings(pack.getAsJsonArray("goods_ids"))) {
            JsonObject goods = goods(call, goodsId);
            JsonObject course = new JsonObject();
            course.add("goods_id", goods.get("id"));
            course.add("goods_name", goods.get("name"));
            for (String field : new String[]{"goods_week", "teacher_name", "teacher_photo", "campus_name", "start_date", "end_date",
                    "retreat_rule", "is_transfer", "is_audition", "total"}) {
                course.add(field, goods.get(field));
            }
            course.add("mall_price", goods.get("mall_cost"));
            course.addProperty("package_price", money(number(goods, "mall_cost") * share));
            int saled = saled(call, goods);
            course.addProperty("saled", String.valueOf(saled));
            course.addProperty("is_full_class", saled >= number(goods, "total") ? "1" : "0");
            course.addProperty("districtinfo", "");
            subGoods.add(course);
        }
        shown.add("sub_goods", subGoods);
        return shown;
    }

    private static List<JsonObject> cart(Call call, JsonObject parent) {
        return records(call, "shopping_carts", "parent_id", text(parent, "id"));
    }

    /** A course of the shop car as the car lists it; it is overdue once the course has ended. */
    private static JsonObject cartCourse(Call call, JsonObject goods, JsonObject item) {
        JsonObject course = new JsonObject();
        course.add("id", item.get("id"));
        course.add("goods_id", goods.get("id"));
        course.add("goods_name", goods.get("name"));
        course.add("type", item.get("type"));
        for (String field : new String[]{"teacher_name", "teacher_photo", "start_date", "end_date", "goods_week", "address",
                "total", "cost", "mall_cost", "books_sum", "is_transfer", "is_audition", "retreat_rule"}) {
            course.add(field, goods.get(field));
        }
        course.add("mall_price", goods.get("mall_cost"));
        int saled = saled(call, goods);
        course.addProperty("saled", String.valueOf(saled));
        course.addProperty("is_full_class", saled >= number(goods, "total") ? "1" : "0");
        course.addProperty("is_status", goods.get("status").getAsString());
        String today = new SimpleDateFormat(DAY, Locale.US).format(new Date());
        course.addProperty("is_overdue", text(goods, "end_date").compareTo(today) < 0 ? "1" : "0");
        course.addProperty("districtinfo", "");
        course.add("privileges", new JsonArray());
        return course;
    }

    /** One thing ordered: a course, or a package with its courses, at the price it is sold for. */
    private static class Line {
        String id;
        JsonObject pack;
        List<JsonObject> courses = new ArrayList<>();
        double price;
        String cartId;
    }

    /**
     * The lines of the ids an order screen sends: ids of the parent's shop car items, else ids of
     * packages or courses.
     */
    private static List<Line> lines(Call call, JsonObject parent, List<String> ids) {
        if (ids.isEmpty()) {
            throw new Fail("API_COMM_002", "缺少参数 goods_id");
        }
        List<Line> lines = new ArrayList<>();
        for (String id : ids) {
            Line line = new Line();
            line.id = id;
            JsonObject item = call.state.find("shopping_carts", "id", id);
            String packageId = id;
            String goodsId = id;
            if (item != null && text(parent, "id").equals(text(item, "parent_id"))) {
                line.cartId = id;
                packageId = text(item, "package_id");
                goodsId = text(item, "goods_id");
            }
            line.pack = packageId == null ? null : call.state.find("goods_packages", "package_id", packageId);
            if (line.pack != null) {
                for (String courseId : strings(line.pack.getAsJsonArray("goods_ids"))) {
                    line.courses.add(goods(call, courseId));
                }
                line.price = Double.parseDouble(text(line.pack, "payment_price"));
            } else {
                JsonObject goods = goods(call, goodsId);
                line.courses.add(goods);
                line.price = number(goods, "mall_cost");
            }
            lines.add(line);
        }
        return lines;
    }

    /** What an order of these lines may not hold: ended courses, or too many courses. */
    private static void verify(Call call, List<Line> lines) {
        String today = new SimpleDateFormat(DAY, Locale.US).format(new Date());
        JsonArray overdue = new JsonArray();
        int count = 0;
        for (Line line : lines) {
            for (JsonObject goods : line.courses) {
                count++;
                if (text(goods, "end_date").compareTo(today) < 0) {
                    overdue.add(text(goods, "name"));
                }
            }
        }
        if (overdue.size() > 0) {
            JsonObject result = new JsonObject();
            result.add("overdue_goods", overdue);
            throw new Fail("API_GOODS_431", "课程已失效", result);
        }
        if (count > MAX_GOODS) {
            JsonObject result = new JsonObject();
            result.addProperty("max_number", String.valueOf(MAX_GOODS));
            throw new Fail("API_GOODS_430", "一次最多报" + MAX_GOODS + "门课程", result);
        }
    }

    /** A child can't sign up again for a course it has paid for, but by a renewal (is_renewal 1). */
    private static void enrolledAlready(Call call, JsonObject student, List<Line> lines) {
        if ("1".equals(call.str("is_renewal"))) return;
        JsonArray names = new JsonArray();
        for (Line line : lines) {
            for (JsonObject goods : line.courses) {
                for (JsonElement element : call.state.table("enrollments")) {
                    JsonObject enrollment = element.getAsJsonObject();
                    if (text(student, "id").equals(text(enrollment, "student_id")) && text(goods, "id").equals(text(enrollment, "goods_id"))) {
                        names.add(text(goods, "name"));
                    }
                }
            }
        }
        if (names.size() > 0) {
            JsonObject result = new JsonObject();
            result.add("student_name", student.get("student_name"));
            result.add("goods_ids", names);
            throw new Fail("API_GOODS_432", text(student, "student_name") + "已报过" + names.get(0).getAsString() + ",无需重新报名", result);
        }
    }

    // ---- one-to-one courses

    private static JsonObject oto(Call call, String otoId) {
        JsonObject oto = call.state.find("oto_goods", "oto_id", otoId);
        if (oto == null) {
            throw new Fail("API_GOODS_456", "课程不存在或已下架");
        }
        return oto;
    }

    /** The price tiers of a one-to-one course, of "oto_price_systems". */
    private static List<JsonObject> tiers(Call call, String otoId) {
        List<JsonObject> tiers = new ArrayList<>();
        for (JsonElement element : call.state.table("oto_price_systems")) {
            if (otoId.equals(text(element.getAsJsonObject(), "oto_id"))) {
                tiers.add(element.getAsJsonObject());
            }
        }
        return tiers;
    }

    private static String modeName(Call call, String mode) {
        return call.state.table("oto_teaching_modes").get(Integer.parseInt(mode)).getAsString();
    }

    /**
     * The tier (oto_son_id) of the request's teaching mode that prices its class hours as the
     * course page does: the tier holding the count, else the highest tier above them all or the
     * lowest below.
     */
    private static JsonObject otoTier(Call call, JsonObject oto) {
        int hours;
        try {
            hours = Integer.parseInt(call.need("class_hour"));
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours < 1 || hours > 999) {
            throw new Fail("API_ORDER_009", "购买课时有误");
        }
        JsonObject found = null;
        JsonObject highest = null;
        JsonObject lowest = null;
        for (JsonObject tier : tiers(call, text(oto, "oto_id"))) {
            if (!text(tier, "teaching_mode").equals(call.str("teaching_mode"))) {
                continue;
            }
            if (hours >= number(tier, "start_class_hour") && hours <= number(tier, "end_class_hour")) {
                found = tier;
            }
            if (highest == null || number(tier, "end_class_hour") > number(highest, "end_class_hour")) {
                highest = tier;
            }
            if (lowest == null || number(tier, "start_class_hour") < number(lowest, "start_class_hour")) {
                lowest = tier;
            }
        }
        if (found == null && highest != null) {
            found = hours > number(highest, "end_class_hour") ? highest : hours < number(lowest, "start_class_hour") ? lowest : null;
        }
        if (found == null || !text(found, "id").equals(call.str("oto_son_id"))) {
            throw new Fail("API_GOODS_456", "课程有误请返回重新选择");
        }
        return found;
    }

    /** The price of the hours at the tier; refused when the app showed another. */
    private static double otoMoney(Call call, JsonObject tier) {
        double money = number(tier, "unit_price") * Integer.parseInt(call.str("class_hour"));
        String shown = call.str("money");
        if (shown == null || Math.abs(Double.parseDouble(shown) - money) > 0.005) {
            JsonObject result = new JsonObject();
            result.addProperty("msg", "课程价格已变为" + money(money) + "元，请返回重新选择");
            throw new Fail("API_ORDER_420", "课程价格有变化", result);
        }
        return money;
    }

    // ---- orders and payments

    private JsonObject addOrder(Call call) {
        JsonObject parent = condParent(call);
        JsonObject student = ownStudent(call, parent);
        List<Line> lines = lines(call, parent, strings(call.body.getAsJsonArray("goods_id")));
        verify(call, lines);
        enrolledAlready(call, student, lines);
        int count = 1;
        if (call.str("purchase_number") != null) {
            try {
                count = Integer.parseInt(call.str("purchase_number"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count < 1) {
                throw new Fail("API_ORDER_009", "购买数量有误");
            }
        }
        double original = 0;
        JsonArray goodsIds = new JsonArray();
        JsonArray goodsNames = new JsonArray();
        for (Line line : lines) {
            original += line.price * count;
            for (JsonObject goods : line.courses) {
                goodsIds.add(text(goods, "id"));
                goodsNames.add(text(goods, "name"));
            }
        }
        double discount = 0;
        JsonObject coupon = null;
        if (call.str("coupon_id") != null) {
            coupon = call.state.find("coupons", "coupon_id", call.str("coupon_id"));
            String today = new SimpleDateFormat(DAY, Locale.US).format(new Date());
            if (coupon == null || !text(student, "id").equals(text(coupon, "student_id")) || "1".equals(text(coupon, "used"))
                    || "1".equals(text(coupon, "deleted")) || text(coupon, "end_date").compareTo(today) < 0) {
                throw new Fail("API_COUPON_002", "优惠券不可用");
            }
            discount = Math.min(number(coupon, "amount"), original);
        }
        double money = original - discount;
        String total = call.str("total_price");
        if ("1".equals(call.str("is_verification")) && total != null && Math.abs(Double.parseDouble(total) - money) > 0.005) {
            JsonObject result = new JsonObject();
            result.addProperty("msg", "订单金额已变为" + money(money) + "元,是否继续支付?");
            throw new Fail("API_ORDER_406", "订单金额有变化", result);
        }
        JsonObject order = new JsonObject();
        String id = call.state.nextId("orders");
        Date now = new Date();
        order.addProperty("id", id);
        order.addProperty("trade_no", "T" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now) + id);
        order.add("parent_id", parent.get("id"));
        order.add("student_id", student.get("id"));
        order.add("student_name", student.get("student_name"));
        order.add("merchant_id", AccountPart.merchant(call).get("id"));
        order.add("campus_id", lines.get(0).courses.get(0).get("campus_id"));
        order.add("package_id", lines.get(0).pack == null ? null : lines.get(0).pack.get("package_id"));
        order.add("goods_ids", goodsIds);
        order.add("goods_names", goodsNames);
        order.addProperty("purchase_number", String.valueOf(count));
        order.addProperty("original_money", money(original));
        order.addProperty("discount_money", money(discount));
        order.addProperty("money", money(money));
        order.addProperty("coupon_id", coupon == null ? "" : text(coupon, "coupon_id"));
        order.addProperty("status", "0");
        order.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        order.addProperty("time_length", TIME_LENGTH);
        order.addProperty("pay_type", "");
        order.addProperty("pay_time", "");
        call.state.table("orders").add(order);
        if (coupon != null) {
            coupon.addProperty("used", "1");
        }
        for (Line line : lines) {
            if (line.cartId != null) {
                call.state.table("shopping_carts").remove(call.state.find("shopping_carts", "id", line.cartId));
            }
        }
        return orderPayInfo(order);
    }

    /** What the pay screens show of an unpaid order. */
    private static JsonObject orderPayInfo(JsonObject order) {
        JsonObject result = payInfo(order);
        result.addProperty("msg", "");
        result.add("goods_names", order.get("goods_names"));
        return result;
    }

    private static JsonObject ownOrder(Call call, String orderId) {
        return Records.ownOrder(call, call.parent(), orderId);
    }

    private static JsonObject unpaidOrder(Call call, String orderId) {
        JsonObject order = ownOrder(call, orderId);
        if ("1".equals(text(order, "status"))) {
            throw new Fail("API_COMM_014", "订单已支付");
        }
        if (!"0".equals(text(order, "status"))) {
            throw new Fail("API_COMMON_002", "订单已取消");
        }
        return order;
    }

    /** The order is paid: the child is enrolled in its courses. */
    private static void paid(Call call, JsonObject order, String payType) {
        order.addProperty("status", "1");
        order.addProperty("pay_type", payType);
        order.addProperty("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        for (String goodsId : strings(order.getAsJsonArray("goods_ids"))) {
            JsonObject goods = goods(call, goodsId);
            JsonObject enrollment = new JsonObject();
            enrollment.add("student_id", order.get("student_id"));
            enrollment.add("goods_id", goods.get("id"));
            enrollment.add("goods_name", goods.get("name"));
            enrollment.addProperty("lessons_left", String.valueOf(lessonDates(goods).size()));
            call.state.table("enrollments").add(enrollment);
        }
    }

    // ---- cards

    private static List<JsonObject> cards(Call call, JsonObject parent) {
        return records(call, "pay_cards", "parent_id", text(parent, "id"));
    }

    private static JsonObject ownCard(Call call, JsonObject parent, String agreeId) {
        for (JsonObject card : cards(call, parent)) {
            if (agreeId.equals(text(card, "agreeid"))) {
                return card;
            }
        }
        throw new Fail("API_PAY_007", "银行卡不存在");
    }

    /** The bank texts a code to the card's phone (printed to the log, as the SMS gateway would). */
    private JsonObject sendCode(Call call, JsonObject waiting, String mobile) {
        String thpinfo = UUID.randomUUID().toString().replace("-", "");
        ServerState.SmsCode code = call.state.newSmsCode(mobile);
        StubServer.log("SMS to " + mobile + ": 验证码 " + code.code);
        pending.put(thpinfo, waiting);
        JsonObject result = new JsonObject();
        result.addProperty("thpinfo", thpinfo);
        return result;
    }

    private JsonObject waiting(Call call, String kind, String thpinfo, JsonObject parent) {
        JsonObject waiting = pending.get(thpinfo);
        if (waiting == null || !kind.equals(text(waiting, "kind")) || !text(parent, "id").equals(text(waiting, "parent_id"))) {
            throw new Fail("API_PAY_003", "请重新获取验证码");
        }
        return waiting;
    }

    private static String masked(String acctNo) {
        return acctNo.substring(0, 4) + "****" + acctNo.substring(acctNo.length() - 4);
    }

    private static String bankName(String acctNo) {
        if (acctNo.startsWith("6222") || acctNo.startsWith("6212")) {
            return "工商银行";
        } else if (acctNo.startsWith("6225") || acctNo.startsWith("6214")) {
            return "招商银行";
        } else if (acctNo.startsWith("6227") || acctNo.startsWith("6217")) {
            return "建设银行";
        }
        return "银联卡";
    }

    // ---- the request and its parent

    /** The card endpoints name the parent as user_id. */
    private static JsonObject userParent(Call call) {
        JsonObject parent = condParent(call);
        String userId = call.str("user_id");
        if (userId != null && !userId.equals(text(parent, "id"))) {
            throw new Fail("API_COMM_003", "无权操作其他家长的银行卡");
        }
        return parent;
    }

    private static JsonObject ownStudent(Call call, JsonObject parent) {
        return Records.ownStudent(call, parent, cond(call, "student_id"));
    }

    // ---- small helpers

    /** A list reply: {data, total, total_page}, the page of curr_page / page_size when both are set. */
    private static JsonObject page(JsonArray all, String currPage, String pageSize) {
        JsonObject result = Records.page(all, currPage, pageSize);
        result.addProperty("total", String.valueOf(all.size()));
        result.addProperty("total_page", result.get("total_page").getAsString());
        return result;
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Records.cond;
import static stubs.server.Records.condParent;
import static stubs.server.Records.goods;
import static stubs.server.Records.list;
import static stubs.server.Records.money;
import static stubs.server.Records.now;
import static stubs.server.Records.number;
import static stubs.server.Records.page;
import static stubs.server.Records.records;
import static stubs.server.Records.strings;
import static stubs.server.Records.text;

/**
 * Stand-in for the school chain's HTTP API: the mine tab's orders, refunds, leave, attendance,
 * lesson comments, auditions, exam levels and the children's courses.
 * <p>
 * It reads the orders TimetablePart keeps in "orders" (status "0" unpaid, "1" paid; cancelling here
 * sets "4") and shows them as the app's order list (status 2 awaiting payment, 1 paid, 4 cancelled,
 * 7 paid with lessons to comment on). A course of an order is a sub-order "orderId_goodsId"; a lesson
 * of a course is "goodsId_n", its n-th weekly lesson (TimetablePart.lessonDates).
 * <p>
 * Tables: "refunds" (service_number, parent_id, order_id, sub_order_ids, quit_reason, money,
 * quit_status "2" in progress / "4" cancelled, process: the steps with their type codes, "6"
 * applied), "leaves" (student_id, goods_id, lesson_ids, reason; shared with MinePart's leave count),
 * "parent_comments" (one per lesson commented; each also goes into "goods_comments", which the course
 * pages list), "teacher_comments" (student_id and what the teacher wrote), "auditions" (TimetablePart's
 * bookings: "0" booked, "4" cancelled), "exam_specialities" and "exam_levels".
 */
public class OrdersPart implements Part {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final int ORDER_TYPE_COURSE = 1;

    @Override
    public void register(DispatchTable table) {
        // ---- orders
        table.on("ArtOrder/getMyOrderList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                String status = call.str("status");
                String studentId = call.str("student_id");
                JsonArray all = new JsonArray();
                for (JsonObject order : ordersOf(call, parent)) {
                    if (studentId != null && !studentId.equals(text(order, "student_id"))) {
                        continue;
                    }
                    JsonObject shown = parentOrder(call, order);
                    if (matches(status, shown)) {
                        all.add(shown);
                    }
                }
                JsonObject result = page(all, call.str("curr_page"), call.str("page_size"));
                result.addProperty("time_length", all.size() == 0 ? "0" : text(all.get(0).getAsJsonObject(), "time_length"));
                result.addProperty("total", all.size());
                return result;
            }
        });
        table.on("ArtOrder/getMyOrderDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = ownOrder(call, call.need("order_id"));
                JsonObject shown = parentOrder(call, order);
                int status = Integer.parseInt(text(shown, "status"));
                JsonObject head = new JsonObject();
                head.add("order_id", order.get("id"));
                head.add("trade_no", order.get("trade_no"));
                head.add("created", order.get("created"));
                head.add("modified", shown.get("modified"));
                head.add("system_time", shown.get("system_time"));
                head.add("total_amount", order.get("original_money"));
                head.add("discount_amount_sum", order.get("discount_money"));
                head.add("real_amount", order.get("money"));
                head.addProperty("time_length", (int) number(order, "time_length"));
                head.add("pay_type", order.get("pay_type"));
                head.add("pay_way", order.get("pay_type"));
                head.addProperty("cancel_type", "1");
                head.addProperty("status", status);
                JsonArray commodity = new JsonArray();
                for (JsonElement element : shown.getAsJsonArray("sub")) {
                    JsonObject sub = element.getAsJsonObject().deepCopy();
                    sub.add("course_name", sub.get("goods_name"));
                    sub.add("name", sub.get("goods_name"));
                    sub.add("courses_id", sub.get("goods_id"));
                    sub.add("total_amount", sub.get("real_amount"));
                    sub.addProperty("discount_amount", "0.00");
                    sub.add("week", sub.get("date_time"));
                    sub.add("photo", sub.get("teacher_photo"));
                    commodity.add(sub);
                }
                head.add("commodity", commodity);
                JsonObject result = new JsonObject();
                result.add("order", head);
                result.addProperty("status", status);
                result.add("trade_no", order.get("trade_no"));
                result.add("created", order.get("created"));
                result.add("modified", shown.get("modified"));
                result.add("total_amount", order.get("original_money"));
                result.add("discount_amount", order.get("discount_money"));
                result.add("real_amount", order.get("money"));
                result.addProperty("time_length", (int) number(order, "time_length"));
                result.add("payment_method", order.get("pay_type"));
                result.add("signup_type", shown.get("signup_type"));
                result.add("is_online", shown.get("is_online"));
                result.add("commodity", commodity);
                return result;
            }
        });
        table.on("ArtOrder/cancelMyOrder", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = ownOrder(call, call.need("order_id"));
                if ("4".equals(text(order, "status"))) {
                    throw new Fail("API_COMMON_002", "订单已取消");
                }
                if (!"0".equals(text(order, "status"))) {
                    throw new Fail("API_ORDER_010", "订单已支付,不能取消");
                }
                order.addProperty("status", "4");
                order.addProperty("modified", now(TIME));
                // the coupon the order used can be used again
                JsonObject coupon = call.state.find("coupons", "coupon_id", text(order, "coupon_id"));
                if (coupon != null) {
                    coupon.addProperty("used", "0");
                }
                return true;
            }
        });
        table.on("ArtOrder/delOrder", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = ownOrder(call, call.need("order_id"));
                if (!"4".equals(text(order, "status"))) {
                    throw new Fail("API_ORDER_011", "只能删除已取消的订单");
                }
                call.state.table("orders").remove(order);
                return true;
            }
        });

        // ---- refunds
        table.on("app/order/Order/getOrderRefundList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonArray all = new JsonArray();
                for (JsonObject order : ordersOf(call, parent)) {
                    if (!"1".equals(text(order, "status"))) {
                        continue;
                    }
                    JsonObject shown = new JsonObject();
                    shown.add("order_id", order.get("id"));
                    JsonObject pack = packageOf(call, order);
                    shown.addProperty("order_type", pack == null ? "3" : "1");
                    shown.addProperty("order_type_name", pack == null ? "" : text(pack, "package_name"));
                    String reason = refundBlock(call, order);
                    shown.addProperty("is_quit_class", reason == null ? 1 : 0);
                    shown.addProperty("reason", reason == null ? "" : reason);
                    JsonArray subs = new JsonArray();
                    for (JsonObject goods : goodsOf(call, order)) {
                        JsonObject sub = new JsonObject();
                        sub.addProperty("sub_order_id", subOrderId(order, goods));
                        sub.add("goods_name", goods.get("name"));
                        sub.add("open_date", goods.get("start_date"));
                        sub.add("end_date", goods.get("end_date"));
                        sub.add("student_name", order.get("student_name"));
                        sub.addProperty("real_amount", money(share(call, order, goods)));
                        sub.add("teacher_name", goods.get("teacher_name"));
                        sub.add("teacher_photo", goods.get("teacher_photo"));
                        sub.add("order_type", shown.get("order_type"));
                        subs.add(sub);
                    }
                    shown.add("sub_order", subs);
                    all.add(shown);
                }
                JsonObject result = page(all, cond(call, "curr_page"), cond(call, "page_size"));
                result.addProperty("total", all.size());
                return result;
            }
        });
        table.on("app/order/Order/getOrderRefundDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = paidOrder(call, call.need("order_id"));
                List<JsonObject> chosen = chosenGoods(call, order);
                JsonArray subs = new JsonArray();
                double amount = 0;
                for (JsonObject goods : chosen) {
                    JsonObject sub = new JsonObject();
                    sub.add("goods_name", goods.get("name"));
                    sub.addProperty("date", text(goods, "start_date") + "至" + text(goods, "end_date"));
                    sub.add("student_name", order.get("student_name"));
                    sub.add("teacher_name", goods.get("teacher_name"));
                    sub.add("teacher_photo", goods.get("teacher_photo"));
                    sub.addProperty("real_amount", money(share(call, order, goods)));
                    subs.add(sub);
                    amount += refundable(call, order, goods);
                }
                JsonObject data = new JsonObject();
                data.addProperty("quit_amount", money(amount));
                data.add("sub_order", subs);
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("app/order/Order/addOrderRefund", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonObject order = paidOrder(call, call.need("order_id"));
                List<String> reasons = strings(call.body.get("quit_reason"));
                if (reasons.isEmpty()) {
                    throw new Fail("API_REFUND_001", "请选择退班原因");
                }
                if (reasons.size() > 3) {
                    throw new Fail("API_REFUND_001", "您最多可选择三个退班原因");
                }
                List<JsonObject> chosen = chosenGoods(call, order);
                JsonObject result = new JsonObject();
                if (refundBlock(call, order) != null || !retreatable(chosen)) {
                    // the app offers the school's phone for what can't be left here
                    result.addProperty("status", "0");
                    result.addProperty("service_number", "");
                    return result;
                }
                double amount = 0;
                JsonArray subIds = new JsonArray();
                JsonArray names = new JsonArray();
                for (JsonObject goods : chosen) {
                    amount += refundable(call, order, goods);
                    subIds.add(subOrderId(order, goods));
                    names.add(text(goods, "name"));
                }
                String money = call.str("money");
                if (money == null || Math.abs(Double.parseDouble(money) - amount) > 0.005) {
                    throw new Fail("API_REFUND_002", "退款金额有误,请重新进入页面");
                }
                JsonObject refund = new JsonObject();
                String id = call.state.nextId("refunds");
                refund.addProperty("id", id);
                refund.addProperty("service_number", "R" + now("yyyyMMddHHmmss") + id);
                refund.add("parent_id", parent.get("id"));
                refund.add("order_id", order.get("id"));
                refund.addProperty("type", packageOf(call, order) == null ? "3" : "1");
                refund.add("sub_order_ids", subIds);
                refund.add("goods_names", names);
                JsonArray reasonArray = new JsonArray();
                for (String reason : reasons) {
                    reasonArray.add(reason);
                }
                refund.add("quit_reason", reasonArray);
                refund.addProperty("specify", call.str("specify") == null ? "" : call.str("specify"));
                refund.addProperty("money", money(amount));
                refund.addProperty("quit_status", "2");
                refund.add("process", new JsonArray());
                step(refund, "6", "提交申请");
                call.state.table("refunds").add(refund);
                result.addProperty("status", "1");
                result.add("service_number", refund.get("service_number"));
                return result;
            }
        });
        table.on("app/order/Order/getRefundRecordsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                String status = cond(call, "quit_status");
                JsonArray all = new JsonArray();
                List<JsonObject> refunds = records(call, "refunds", "parent_id", text(parent, "id"));
                Collections.reverse(refunds);
                for (JsonObject refund : refunds) {
                    if (status != null && !"0".equals(status) && !status.equals(text(refund, "quit_status"))) {
                        continue;
                    }
                    JsonObject shown = new JsonObject();
                    shown.add("service_number", refund.get("service_number"));
                    shown.addProperty("result_explain", "退款金额:¥" + text(refund, "money"));
                    shown.add("quit_class_type", refund.get("type"));
                    shown.add("type", lastStep(refund).get("type"));
                    shown.add("quit_status", refund.get("quit_status"));
                    JsonObject order = call.state.find("orders", "id", text(refund, "order_id"));
                    JsonArray subs = new JsonArray();
                    for (String subId : strings(refund.get("sub_order_ids"))) {
                        JsonObject goods = call.state.find("goods", "id", subId.substring(subId.indexOf('_') + 1));
                        if (goods == null) {
                            continue;
                        }
                        JsonObject sub = new JsonObject();
                        sub.add("goods_name", goods.get("name"));
                        sub.add("open_date", goods.get("start_date"));
                        sub.add("end_date", goods.get("end_date"));
                        sub.add("student_name", order == null ? null : order.get("student_name"));
                        sub.addProperty("amount", order == null ? "0.00" : money(refundable(call, order, goods)));
                        sub.add("teacher_name", goods.get("teacher_name"));
                        sub.add("teacher_photo", goods.get("teacher_photo"));
                        sub.add("order_type", refund.get("type"));
                        subs.add(sub);
                    }
                    shown.add("sub_goods", subs);
                    all.add(shown);
                }
                JsonObject result = page(all, cond(call, "curr_page"), cond(call, "page_size"));
                result.addProperty("total", all.size());
                return result;
            }
        });
        table.on("app/order/Order/getRefundRecordsDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject refund = ownRefund(call, call.need("service_number"));
                JsonObject result = new JsonObject();
                result.add("service_number", refund.get("service_number"));
                result.add("real_amount", refund.get("money"));
                result.addProperty("refund_method", "原路退回");
                result.add("specify", refund.get("specify"));
                result.add("type", refund.get("type"));
                result.add("order_id", refund.get("order_id"));
                result.add("sub_order_id", refund.get("sub_order_ids"));
                result.add("goods_name", refund.get("goods_names"));
                result.add("quit_reason", refund.get("quit_reason"));
                result.add("refund_process", refund.get("process"));
                return result;
            }
        });
        table.on("app/order/Order/editRefundRecords", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject refund = ownRefund(call, call.need("service_number"));
                if (!"2".equals(text(refund, "quit_status")) || !"6".equals(text(lastStep(refund), "type"))) {
                    throw new Fail("API_REFUND_003", "该申请已在处理,不能取消");
                }
                refund.addProperty("quit_status", "4");
                step(refund, "12", "取消申请");
                return true;
            }
        });

        // ---- leave
        table.on("ArtGoods/getRollGoodsDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                ownStudent(call);
                JsonObject goods = goods(call, call.need("goods_id"));
                JsonObject result = new JsonObject();
                result.add("course_name", goods.get("name"));
                result.add("date_time", goods.get("goods_week"));
                result.add("address", goods.get("address"));
                result.add("teacher_name", goods.get("teacher_name"));
                result.add("teacher_photo", goods.get("teacher_photo"));
                return result;
            }
        });
        table.on("ArtLeave/getLeaveClassLesson", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                JsonObject goods = enrolledGoods(call, student, call.need("goods_id"));
                List<String> onLeave = lessonsOnLeave(call, student, goods);
                String today = now(DAY);
                List<String> dates = TimetablePart.lessonDates(goods);
                JsonArray data = new JsonArray();
                for (int i = 0; i < dates.size(); i++) {
                    if (dates.get(i).compareTo(today) < 0) {
                        continue;
                    }
                    JsonObject lesson = new JsonObject();
                    lesson.addProperty("lesson_num", String.valueOf(i + 1));
                    lesson.addProperty("open_date", dates.get(i));
                    lesson.addProperty("lesson_id", lessonId(goods, i));
                    lesson.addProperty("is_leave", onLeave.contains(lessonId(goods, i)) ? 1 : 0);
                    data.add(lesson);
                }
                return list(data);
            }
        });
        table.on("ArtLeave/addClassLeaveApplie", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                JsonObject goods = enrolledGoods(call, student, call.need("goods_id"));
                String reason = call.str("reason");
                if (reason == null || reason.trim().isEmpty()) {
                    throw new Fail("API_LEAVE_001", "请填写请假原因");
                }
                String lessonIds = call.str("lesson_ids");
                if (lessonIds == null) {
                    throw new Fail("API_LEAVE_002", "请选择请假的课次");
                }
                List<String> onLeave = lessonsOnLeave(call, student, goods);
                List<String> dates = TimetablePart.lessonDates(goods);
                String today = now(DAY);
                JsonArray ids = new JsonArray();
                for (String lessonId : lessonIds.split(",")) {
                    int index = lessonIndex(goods, lessonId.trim());
                    if (index < 0 || index >= dates.size() || dates.get(index).compareTo(today) < 0) {
                        throw new Fail("API_LEAVE_003", "该课次不能请假");
                    }
                    if (onLeave.contains(lessonId.trim())) {
                        throw new Fail("API_LEAVE_004", dates.get(index) + "的课次已请过假");
                    }
                    ids.add(lessonId.trim());
                }
                JsonObject leave = new JsonObject();
                leave.addProperty("id", call.state.nextId("leaves"));
                leave.add("student_id", student.get("id"));
                leave.add("goods_id", goods.get("id"));
                leave.add("lesson_ids", ids);
                leave.addProperty("reason", reason.trim());
                leave.addProperty("created", now(TIME));
                call.state.table("leaves").add(leave);
                return true;
            }
        });
        table.on("ArtLeave/getClassLeaveApplie", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                List<JsonObject> leaves = records(call, "leaves", "student_id", text(student, "id"));
                Collections.reverse(leaves);
                JsonArray all = new JsonArray();
                for (JsonObject leave : leaves) {
                    JsonObject goods = call.state.find("goods", "id", text(leave, "goods_id"));
                    if (goods == null) {
                        continue;
                    }
                    List<String> dates = TimetablePart.lessonDates(goods);
                    String[] time = text(goods, "class_time").split("-");
                    JsonObject shown = new JsonObject();
                    shown.addProperty("leave_time", leave.has("created") ? text(leave, "created") : text(leave, "date"));
                    shown.add("goods_name", goods.get("name"));
                    shown.add("class_time", goods.get("goods_week"));
                    shown.add("campus_address", goods.get("address"));
                    shown.add("teacher_name", goods.get("teacher_name"));
                    shown.add("teacher_photo", goods.get("teacher_photo"));
                    shown.addProperty("reason", leave.has("reason") ? text(leave, "reason") : "");
                    shown.addProperty("start_class_time", time[0]);
                    shown.addProperty("end_class_time", time.length > 1 ? time[1] : "");
                    JsonArray lessons = new JsonArray();
                    for (String lessonId : leaveLessons(goods, leave)) {
                        int index = lessonIndex(goods, lessonId);
                        JsonObject lesson = new JsonObject();
                        lesson.addProperty("open_date", index >= 0 && index < dates.size() ? dates.get(index) : "");
                        lesson.addProperty("lesson_num", String.valueOf(index + 1));
                        // 1 not made up yet; 3 the course has ended without a make-up lesson
                        lesson.addProperty("status", text(goods, "end_date").compareTo(now(DAY)) < 0 ? 3 : 1);
                        lessons.add(lesson);
                    }
                    shown.add("lesson_list", lessons);
                    all.add(shown);
                }
                JsonObject result = page(all, call.str("curr_page"), call.str("page_size"));
                result.addProperty("total", all.size());
                return result;
            }
        });

        // ---- attendance
        table.on("app/teaching/Attendance/getAttendanceStatusList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                JsonObject goods = enrolledGoods(call, student, call.need("goods_id"));
                List<String> onLeave = lessonsOnLeave(call, student, goods);
                List<String> dates = TimetablePart.lessonDates(goods);
                String today = now(DAY);
                JsonArray data = new JsonArray();
                for (int i = 0; i < dates.size(); i++) {
                    boolean past = dates.get(i).compareTo(today) < 0;
                    JsonObject lesson = new JsonObject();
                    lesson.addProperty("open_date", dates.get(i));
                    lesson.addProperty("title", "第" + (i + 1) + "节 ");
                    lesson.add("class_time", goods.get("class_time"));
                    lesson.add("teacher_name", goods.get("teacher_name"));
                    lesson.add("classroom_name", goods.get("classroom_name"));
                    // 1 not taken yet, 2 attended, 3 absent (on leave)
                    lesson.addProperty("status", !past ? 1 : onLeave.contains(lessonId(goods, i)) ? 3 : 2);
                    data.add(lesson);
                    if (!past) {
                        // the lessons so far and the next one
                        break;
                    }
                }
                return list(data);
            }
        });

        // ---- lesson comments
        table.on("app/communion/GcComment/getParentGoodsCommunionShowContent", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String subOrderId = call.need("sub_order_id");
                JsonObject order = paidOrder(call, subOrderId.split("_")[0]);
                JsonObject goods = subOrderGoods(call, order, subOrderId);
                List<String> commented = new ArrayList<>();
                for (JsonObject comment : records(call, "parent_comments", "order_id", subOrderId)) {
                    commented.add(text(comment, "lessons_id"));
                }
                List<String> dates = TimetablePart.lessonDates(goods);
                String today = now(DAY);
                JsonArray lessons = new JsonArray();
                for (int i = 0; i < dates.size() && dates.get(i).compareTo(today) < 0; i++) {
                    if (!commented.contains(lessonId(goods, i))) {
                        JsonObject lesson = new JsonObject();
                        lesson.addProperty("lesson_id", lessonId(goods, i));
                        lesson.addProperty("lesson_num", String.valueOf(i + 1));
                        lesson.addProperty("open_date", dates.get(i));
                        lessons.add(lesson);
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("order_id", subOrderId);
                result.add("goods_id", goods.get("id"));
                result.add("goods_name", goods.get("name"));
                result.add("teacher_id", goods.get("teacher_id"));
                result.add("teacher_name", goods.get("teacher_name"));
                result.add("teacher_photo", goods.get("teacher_photo"));
                result.add("campus_id", goods.get("campus_id"));
                result.add("campus_name", goods.get("campus_name"));
                result.add("student_id", order.get("student_id"));
                result.add("lessons", lessons);
                return result;
            }
        });
        table.on("app/communion/GcComment/addComment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                String subOrderId = call.need("order_id");
                JsonObject order = paidOrder(call, subOrderId.split("_")[0]);
                JsonObject goods = subOrderGoods(call, order, subOrderId);
                String content = call.str("curriculum_evaluation");
                if (content == null || content.trim().isEmpty()) {
                    throw new Fail("API_COMMENT_001", "请填写评价内容");
                }
                int[] scores = scores(call);
                String lessonId = call.str("lessons_id");
                int index = lessonIndex(goods, lessonId);
                List<String> dates = TimetablePart.lessonDates(goods);
                if (index < 0 || index >= dates.size() || dates.get(index).compareTo(now(DAY)) >= 0) {
                    throw new Fail("API_COMMENT_002", "该课次还不能评价");
                }
                for (JsonObject comment : records(call, "parent_comments", "order_id", subOrderId)) {
                    if (lessonId.equals(text(comment, "lessons_id"))) {
                        throw new Fail("API_COMMENT_003", "该课次已评价过");
                    }
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("id", call.state.nextId("parent_comments"));
                comment.add("parent_id", parent.get("id"));
                comment.add("student_id", order.get("student_id"));
                comment.add("goods_id", goods.get("id"));
                comment.addProperty("order_id", subOrderId);
                comment.addProperty("lessons_id", lessonId);
                comment.addProperty("lesson_info", "第" + (index + 1) + "节 " + dates.get(index));
                comment.addProperty("is_edit", "1");
                setComment(comment, scores, content.trim(), call.str("is_anonymous"));
                call.state.table("parent_comments").add(comment);
                JsonObject shown = new JsonObject();
                shown.add("parent_comment_id", comment.get("id"));
                shown.add("goods_id", goods.get("id"));
                shown.add("campus_id", goods.get("campus_id"));
                shown.add("teacher_id", goods.get("teacher_id"));
                shown.add("goods_name", goods.get("name"));
                shown.add("employees_name", goods.get("teacher_name"));
                shown.add("avatar", parent.get("avatar"));
                shown.addProperty("phone", masked(text(parent, "phone")));
                call.state.table("goods_comments").add(shown);
                showComment(shown, comment);
                return true;
            }
        });
        table.on("app/communion/GcComment/editComment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonObject comment = call.state.find("parent_comments", "id", call.need("id"));
                if (comment == null || !text(parent, "id").equals(text(comment, "parent_id"))) {
                    throw new Fail("API_COMMENT_004", "评价不存在");
                }
                if (!"1".equals(text(comment, "is_edit"))) {
                    throw new Fail("API_COMMENT_005", "评价只能修改一次");
                }
                String content = call.str("curriculum_evaluation");
                if (content == null || content.trim().isEmpty()) {
                    throw new Fail("API_COMMENT_001", "请填写评价内容");
                }
                setComment(comment, scores(call), content.trim(), call.str("is_anonymous"));
                comment.addProperty("is_edit", "0");
                JsonObject shown = call.state.find("goods_comments", "parent_comment_id", text(comment, "id"));
                if (shown != null) {
                    showComment(shown, comment);
                }
                return true;
            }
        });
        table.on("app/communion/GcComment/getComment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                List<JsonObject> comments = records(call, "parent_comments", "parent_id", text(parent, "id"));
                Collections.reverse(comments);
                JsonArray all = new JsonArray();
                for (JsonObject comment : comments) {
                    JsonObject goods = call.state.find("goods", "id", text(comment, "goods_id"));
                    JsonObject student = call.state.find("students", "id", text(comment, "student_id"));
                    JsonObject shown = new JsonObject();
                    for (String field : new String[]{"id", "lesson_info", "modified", "curriculum_evaluation", "mean_score",
                            "class_effect_score", "service_attitude_score", "teaching_environment_score", "is_anonymous", "is_edit"}) {
                        shown.add(field, comment.get(field));
                    }
                    shown.add("goods_name", goods.get("name"));
                    shown.add("teacher_name", goods.get("teacher_name"));
                    shown.add("teacher_photo", goods.get("teacher_photo"));
                    shown.add("campus_name", goods.get("campus_name"));
                    shown.add("student_name", student == null ? null : student.get("student_name"));
                    shown.add("parent_photo", parent.get("avatar"));
                    all.add(shown);
                }
                JsonObject result = page(all, cond(call, "curr_page"), cond(call, "page_size"));
                result.addProperty("total", all.size());
                return result;
            }
        });
        table.on("app/communion/UcComment/getComment", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                JsonArray all = new JsonArray();
                for (JsonObject student : records(call, "students", "parent_id", text(parent, "id"))) {
                    for (JsonObject comment : records(call, "teacher_comments", "student_id", text(student, "id"))) {
                        JsonObject shown = comment.deepCopy();
                        shown.add("student_name", student.get("student_name"));
                        shown.add("student_phonto", student.get("student_avatar"));
                        all.add(shown);
                    }
                }
                List<JsonObject> sorted = new ArrayList<>();
                for (JsonElement element : all) {
                    sorted.add(element.getAsJsonObject());
                }
                Collections.sort(sorted, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return text(b, "modified").compareTo(text(a, "modified"));
                    }
                });
                JsonArray data = new JsonArray();
                for (JsonObject comment : sorted) {
                    data.add(comment);
                }
                JsonObject result = page(data, cond(call, "curr_page"), cond(call, "page_size"));
                result.addProperty("total", data.size());
                return result;
            }
        });

        // ---- auditions
        table.on("app/clue/ClueParentAudition/getParentAudition", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                List<String> wanted = null;
                JsonElement conditions = call.body.get("conditions");
                if (conditions != null && conditions.isJsonObject() && conditions.getAsJsonObject().has("status")) {
                    wanted = strings(conditions.getAsJsonObject().get("status"));
                }
                List<JsonObject> auditions = records(call, "auditions", "parent_id", text(parent, "id"));
                Collections.reverse(auditions);
                JsonArray all = new JsonArray();
                for (JsonObject audition : auditions) {
                    String status = shownAuditionStatus(audition);
                    if (wanted != null && !wanted.isEmpty() && !wanted.contains(status)) {
                        continue;
                    }
                    JsonObject shown = new JsonObject();
                    for (String field : new String[]{"id", "goods_id", "goods_name", "audition_date", "audition_time"}) {
                        shown.add(field, audition.get(field));
                    }
                    JsonObject campus = call.state.find("campuses", "id", text(audition, "campus_id"));
                    shown.add("campus_name", campus == null ? null : campus.get("name"));
                    shown.add("campus_address", campus == null ? null : campus.get("address"));
                    shown.addProperty("status", status);
                    all.add(shown);
                }
                JsonObject result = page(all, cond(call, "curr_page"), cond(call, "page_size"));
                result.addProperty("total", String.valueOf(all.size()));
                return result;
            }
        });
        table.on("app/clue/ClueParentAudition/cancelAudition", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                String modifier = call.str("modifier_id");
                if (modifier != null && !modifier.equals(text(parent, "id"))) {
                    throw new Fail("API_COMM_003", "无权操作其他家长的试听");
                }
                JsonObject audition = call.state.find("auditions", "id", call.need("id"));
                if (audition == null || !text(parent, "id").equals(text(audition, "parent_id"))) {
                    throw new Fail("API_AUDITION_004", "试听不存在");
                }
                if (!"5".equals(shownAuditionStatus(audition)) && !"1".equals(shownAuditionStatus(audition))) {
                    throw new Fail("API_AUDITION_005", "该试听不能取消");
                }
                audition.addProperty("status", "4");
                return true;
            }
        });

        // ---- exams
        table.on("ArtExam/getExamSpecialitieList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return list(call.state.table("exam_specialities"));
            }
        });
        table.on("ArtExam/getExamLevelList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String specialityId = call.str("id");
                JsonArray data = new JsonArray();
                for (JsonElement element : call.state.table("exam_levels")) {
                    JsonObject level = element.getAsJsonObject();
                    if (specialityId == null || specialityId.equals(text(level, "speciality_id"))) {
                        JsonObject shown = new JsonObject();
                        shown.add("id", level.get("id"));
                        shown.add("name", level.get("name"));
                        data.add(shown);
                    }
                }
                return list(data);
            }
        });

        // ---- the children's courses
        table.on("app/goods/Goods/getStudentCourse", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = condParent(call);
                // one child's courses, or without student_id those of all the parent's children
                List<JsonObject> students = new ArrayList<>();
                String studentId = cond(call, "student_id");
                if (studentId == null) {
                    students.addAll(records(call, "students", "parent_id", text(parent, "id")));
                } else {
                    students.add(ownStudent(call));
                }
                String wanted = cond(call, "is_enforce");
                String today = now(DAY);
                JsonArray all = new JsonArray();
                for (JsonObject student : students) {
                    for (JsonObject enrollment : records(call, "enrollments", "student_id", text(student, "id"))) {
                        JsonObject goods = call.state.find("goods", "id", text(enrollment, "goods_id"));
                        if (goods == null) {
                            continue;
                        }
                        String enforce = text(goods, "end_date").compareTo(today) < 0 ? "3" : "1";
                        if (wanted != null && !wanted.equals(enforce)) {
                            continue;
                        }
                        JsonObject order = paidOrderOf(call, student, goods);
                        List<String> dates = TimetablePart.lessonDates(goods);
                        int finished = 0;
                        JsonObject next = new JsonObject();
                        for (String date : dates) {
                            if (date.compareTo(today) < 0) {
                                finished++;
                            } else if (!next.has("open_date")) {
                                next.addProperty("open_date", date);
                                next.add("week", goods.get("weekday"));
                                next.add("class_time", goods.get("class_time"));
                            }
                        }
                        JsonObject course = new JsonObject();
                        course.add("order_id", order == null ? null : order.get("id"));
                        course.addProperty("sub_order_id", order == null ? null : subOrderId(order, goods));
                        course.addProperty("order_type", ORDER_TYPE_COURSE);
                        course.add("goods_id", goods.get("id"));
                        course.add("merchant_id", goods.get("merchant_id"));
                        course.add("student_id", student.get("id"));
                        course.add("student_name", student.get("student_name"));
                        course.add("avatar", student.get("student_avatar"));
                        course.add("course_name", goods.get("name"));
                        course.add("address", goods.get("address"));
                        course.add("classroom_name", goods.get("classroom_name"));
                        course.addProperty("is_allow_comment", order != null && finished > 0 ? "1" : "0");
                        course.addProperty("is_enforce", enforce);
                        course.addProperty("buy_lesson", String.valueOf(dates.size()));
                        course.addProperty("finish_lesson", String.valueOf(finished));
                        course.addProperty("surplus_lesson", String.valueOf(dates.size() - finished));
                        course.addProperty("turn_out_lesson", "0");
                        course.add("end_class_time", goods.get("end_date"));
                        course.add("next_lesson", next);
                        all.add(course);
                    }
                }
                JsonObject result = page(all, cond(call, "curr_page"), cond(call, "page_size"));
                result.addProperty("total", String.valueOf(all.size()));
                return result;
            }
        });
    }

    // ---- orders

    /** The parent's orders, newest first. */
    private static List<JsonObject> ordersOf(Call call, JsonObject parent) {
        List<JsonObject> orders = records(call, "orders", "parent_id", text(parent, "id"));
        Collections.sort(orders, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Long.parseLong(text(b, "id")), Long.parseLong(text(a, "id")));
            }
        });
        return orders;
    }

    /** An order of the app's order list: status 2 awaiting payment, 1 paid, 4 cancelled. */
    private static JsonObject parentOrder(Call call, JsonObject order) {
        JsonObject shown = new JsonObject();
        shown.add("order_id", order.get("id"));
        shown.add("parent_id", order.get("parent_id"));
        shown.add("student_id", order.get("student_id"));
        shown.add("campus_id", order.get("campus_id"));
        JsonObject campus = call.state.find("campuses", "id", text(order, "campus_id"));
        shown.add("campus_name", campus == null ? null : campus.get("name"));
        shown.add("created", order.get("created"));
        shown.add("modified", order.has("modified") ? order.get("modified") : order.get("created"));
        shown.add("trade_no", order.get("trade_no"));
        shown.add("real_amount", order.get("money"));
        shown.addProperty("signup_type", "1");
        String status = text(order, "status");
        shown.addProperty("status", "0".equals(status) ? "2" : status);
        shown.addProperty("system_time", String.valueOf(System.currentTimeMillis() / 1000));
        shown.add("time_length", order.get("time_length"));
        shown.addProperty("is_online", "1");
        shown.addProperty("order_type", ORDER_TYPE_COURSE);
        // 2 an order of its own, which can be cancelled while unpaid (1 would be a top-up)
        shown.addProperty("is_pay_back", 2);
        JsonArray subs = new JsonArray();
        String today = now(DAY);
        boolean commentable = false;
        for (JsonObject goods : goodsOf(call, order)) {
            List<String> dates = TimetablePart.lessonDates(goods);
            JsonObject sub = new JsonObject();
            sub.addProperty("sub_order_id", subOrderId(order, goods));
            sub.add("goods_id", goods.get("id"));
            sub.add("goods_name", goods.get("name"));
            sub.add("date_time", goods.get("goods_week"));
            sub.add("address", goods.get("address"));
            sub.add("teacher_name", goods.get("teacher_name"));
            sub.add("teacher_photo", goods.get("teacher_photo"));
            sub.add("campus_id", goods.get("campus_id"));
            sub.add("campus_name", goods.get("campus_name"));
            sub.add("student_name", order.get("student_name"));
            sub.addProperty("total_lesson", "共" + dates.size() + "节");
            sub.addProperty("real_amount", money(share(call, order, goods)));
            sub.add("retreat_rule", goods.get("retreat_rule"));
            sub.addProperty("order_type", ORDER_TYPE_COURSE);
            // paid, with lessons already given that are not all commented on
            boolean finished = "1".equals(status) && uncommentedLessons(call, order, goods, dates, today) > 0;
            sub.addProperty("is_finished", finished ? "1" : "0");
            commentable |= finished;
            subs.add(sub);
        }
        shown.add("sub", subs);
        shown.add("sub_goods", subs);
        shown.addProperty("evaluating", commentable);
        return shown;
    }

    /** Status 0 is every order, 7 the paid ones with lessons to comment on, else the status itself. */
    private static boolean matches(String status, JsonObject shown) {
        if (status == null || "0".equals(status)) {
            return true;
        }
        if ("7".equals(status)) {
            return shown.get("evaluating").getAsBoolean();
        }
        return status.equals(text(shown, "status"));
    }

    private static int uncommentedLessons(Call call, JsonObject order, JsonObject goods, List<String> dates, String today) {
        int given = 0;
        for (String date : dates) {
            if (date.compareTo(today) < 0) {
                given++;
            }
        }
        return given - records(call, "parent_comments", "order_id", subOrderId(order, goods)).size();
    }

    private static List<JsonObject> goodsOf(Call call, JsonObject order) {
        List<JsonObject> goods = new ArrayList<>();
        for (String id : strings(order.get("goods_ids"))) {
            JsonObject record = call.state.find("goods", "id", id);
            if (record != null) {
                goods.add(record);
            }
        }
        return goods;
    }

    private static JsonObject packageOf(Call call, JsonObject order) {
        return call.state.find("goods_packages", "package_id", text(order, "package_id"));
    }

    private static String subOrderId(JsonObject order, JsonObject goods) {
        return text(order, "id") + "_" + text(goods, "id");
    }

    /** The course of a sub-order "orderId_goodsId" of the order. */
    private static JsonObject subOrderGoods(Call call, JsonObject order, String subOrderId) {
        for (JsonObject goods : goodsOf(call, order)) {
            if (subOrderId.equals(subOrderId(order, goods))) {
                return goods;
            }
        }
        throw new Fail("API_ORDER_001", "订单不存在");
    }

    /** What one course of the order cost: the order's money shared by the courses' prices. */
    private static double share(Call call, JsonObject order, JsonObject goods) {
        double sum = 0;
        for (JsonObject each : goodsOf(call, order)) {
            sum += number(each, "mall_cost");
        }
        return sum == 0 ? 0 : number(order, "money") * number(goods, "mall_cost") / sum;
    }

    /** What leaving a course gives back: its share for the lessons not yet given. */
    private static double refundable(Call call, JsonObject order, JsonObject goods) {
        List<String> dates = TimetablePart.lessonDates(goods);
        if (dates.isEmpty()) {
            return 0;
        }
        String today = now(DAY);
        int left = 0;
        for (String date : dates) {
            if (date.compareTo(today) >= 0) {
                left++;
            }
        }
        return Math.round(share(call, order, goods) * left / dates.size() * 100) / 100.0;
    }

    private static JsonObject ownOrder(Call call, String orderId) {
        return Records.ownOrder(call, condParent(call), orderId);
    }

    private static JsonObject paidOrder(Call call, String orderId) {
        JsonObject order = ownOrder(call, orderId);
        if (!"1".equals(text(order, "status"))) {
            throw new Fail("API_ORDER_012", "订单未支付");
        }
        return order;
    }

    /** The paid order of the child that holds the course, or null. */
    private static JsonObject paidOrderOf(Call call, JsonObject student, JsonObject goods) {
        for (JsonObject order : records(call, "orders", "student_id", text(student, "id"))) {
            if ("1".equals(text(order, "status")) && strings(order.get("goods_ids")).contains(text(goods, "id"))) {
                return order;
            }
        }
        return null;
    }

    // ---- refunds

    /** The courses of the order named by sub_order_id, all of them when none is named. */
    private static List<JsonObject> chosenGoods(Call call, JsonObject order) {
        List<String> subIds = strings(call.body.get("sub_order_id"));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject goods : goodsOf(call, order)) {
            if (subIds.isEmpty() || subIds.contains(subOrderId(order, goods))) {
                chosen.add(goods);
            }
        }
        if (chosen.isEmpty() || chosen.size() < subIds.size()) {
            throw new Fail("API_ORDER_001", "订单不存在");
        }
        return chosen;
    }

    private static boolean retreatable(List<JsonObject> goods) {
        for (JsonObject each : goods) {
            if (!"1".equals(text(each, "retreat_rule"))) {
                return false;
            }
        }
        return true;
    }

    /** Why the order's classes can't be left now, or null when they can. */
    private static String refundBlock(Call call, JsonObject order) {
        for (JsonObject refund : records(call, "refunds", "order_id", text(order, "id"))) {
            if ("2".equals(text(refund, "quit_status"))) {
                return "退班申请处理中";
            }
            if ("1".equals(text(refund, "quit_status"))) {
                return "已退班";
            }
        }
        return null;
    }

    private static JsonObject ownRefund(Call call, String serviceNumber) {
        JsonObject parent = condParent(call);
        JsonObject refund = call.state.find("refunds", "service_number", serviceNumber);
        if (refund == null || !text(parent, "id").equals(text(refund, "parent_id"))) {
            throw new Fail("API_REFUND_004", "退班申请不存在");
        }
        return refund;
    }

    private static void step(JsonObject refund, String type, String name) {
        JsonObject step = new JsonObject();
        step.addProperty("type", type);
        step.addProperty("type_name", name);
        step.addProperty("created", now(TIME));
        refund.getAsJsonArray("process").add(step);
    }

    private static JsonObject lastStep(JsonObject refund) {
        JsonArray process = refund.getAsJsonArray("process");
        return process.get(process.size() - 1).getAsJsonObject();
    }

    // ---- leave and lessons

    private static String lessonId(JsonObject goods, int index) {
        return text(goods, "id") + "_" + (index + 1);
    }

    /** The 0-based lesson of the course a lesson id "goodsId_n" names, or -1. */
    private static int lessonIndex(JsonObject goods, String lessonId) {
        String prefix = text(goods, "id") + "_";
        if (lessonId == null || !lessonId.startsWith(prefix)) {
            return -1;
        }
        try {
            return Integer.parseInt(lessonId.substring(prefix.length())) - 1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The lessons of a leave: its lesson_ids, or the one of its date (older records). */
    private static List<String> leaveLessons(JsonObject goods, JsonObject leave) {
        if (leave.has("lesson_ids")) {
            return strings(leave.get("lesson_ids"));
        }
        int index = TimetablePart.lessonDates(goods).indexOf(text(leave, "date"));
        return index < 0 ? new ArrayList<String>() : Collections.singletonList(lessonId(goods, index));
    }

    private static List<String> lessonsOnLeave(Call call, JsonObject student, JsonObject goods) {
        List<String> ids = new ArrayList<>();
        for (JsonObject leave : records(call, "leaves", "student_id", text(student, "id"))) {
            if (text(goods, "id").equals(text(leave, "goods_id"))) {
                ids.addAll(leaveLessons(goods, leave));
            }
        }
        return ids;
    }

    /** A course the child is enrolled in. */
    private static JsonObject enrolledGoods(Call call, JsonObject student, String goodsId) {
        JsonObject goods = goods(call, goodsId);
        for (JsonObject enrollment : records(call, "enrollments", "student_id", text(student, "id"))) {
            if (goodsId.equals(text(enrollment, "goods_id"))) {
                return goods;
            }
        }
        throw new Fail("API_LEAVE_005", "孩子没有报名该课程");
    }

    // ---- comments

    /** The three star grades of a comment, each 1 to 5. */
    private static int[] scores(Call call) {
        int[] scores = new int[3];
        String[] fields = {"class_effect_score", "teaching_environment_score", "service_attitude_score"};
        for (int i = 0; i < fields.length; i++) {
            try {
                scores[i] = Integer.parseInt(call.need(fields[i]));
            } catch (NumberFormatException e) {
                scores[i] = 0;
            }
            if (scores[i] < 1 || scores[i] > 5) {
                throw new Fail("API_COMMENT_006", "请为每一项打分");
            }
        }
        return scores;
    }

    private static void setComment(JsonObject comment, int[] scores, String content, String anonymous) {
        comment.addProperty("class_effect_score", String.valueOf(scores[0]));
        comment.addProperty("teaching_environment_score", String.valueOf(scores[1]));
        comment.addProperty("service_attitude_score", String.valueOf(scores[2]));
        comment.addProperty("mean_score", String.valueOf(Math.round((scores[0] + scores[1] + scores[2]) / 3.0)));
        comment.addProperty("curriculum_evaluation", content);
        comment.addProperty("is_anonymous", "1".equals(anonymous) ? "1" : "2");
        comment.addProperty("modified", now(TIME));
    }

    /** A course page's copy of a parent's comment. */
    private static void showComment(JsonObject shown, JsonObject comment) {
        shown.add("comment_score", comment.get("mean_score"));
        shown.add("curriculum_evaluation", comment.get("curriculum_evaluation"));
        shown.add("modified", comment.get("modified"));
    }

    private static String masked(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** A booking TimetablePart stores as "0" waits for its lesson, which the app shows as 5. */
    private static String shownAuditionStatus(JsonObject audition) {
        String status = text(audition, "status");
        return "0".equals(status) ? "5" : status;
    }

    // ---- the request and its parent

    /** The child of the request (student_id), which must be a child of the token's parent. */
    private static JsonObject ownStudent(Call call) {
        return Records.ownStudent(call, condParent(call), cond(call, "student_id"));
    }

    // ---- small helpers

}

/*
 * Registers endpoint handlers on a DispatchTable; each handler reads the request through Call and
 * the shared JSON tables in call.state, then answers with a JsonObject built field by field or
 * throws Fail with an error code. List endpoints filter records by child, city, campus, kind or
 * status, then pass the array to page, which adds a total count to what Records.page returns. The
 * rolling-course and full-time orders go through addOrder, which refuses a changed price or, when
 * is_verification is "1", an unpaid order of the same name for the child, before newOrder appends
 * an unpaid record to "orders"; the member-package order calls newOrder directly and skips both
 * checks. Counting a child's ungranted coupons also moves each of that child's grants into
 * "coupons", so a second call counts only grants added since the first. Attendance walks the
 * course's lesson dates up to today and marks each lesson as on leave, past or today's.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.Records.childOf;
import static stubs.server.Records.cityOf;
import static stubs.server.Records.cond;
import static stubs.server.Records.distance;
import static stubs.server.Records.goods;
import static stubs.server.Records.metres;
import static stubs.server.Records.money;
import static stubs.server.Records.now;
import static stubs.server.Records.onThisServer;
import static stubs.server.Records.ownParent;
import static stubs.server.Records.payInfo;
import static stubs.server.Records.place;
import static stubs.server.Records.records;
import static stubs.server.Records.text;

/**
 * Stand-in for the school chain's HTTP API: rolling courses and their orders, full-time programmes
 * and their orders, camps, art exams and matches, the renewals and the coupons a child is given,
 * the wishes a child received, the child's works with their comments, live courses and their
 * lessons, a course's attendance, and member hour packages and their orders.
 * <p>
 * Tables: "roll_courses" (course_id, merchant_id, campus_id, course_name, course_imgs, unit_price,
 * lessons: the lesson counts sold, category_level: the course's place in "category_tree"),
 * "fulltime_programmes" (course_id, campus_id, course_name, category_name and the tuition, lodging
 * and extra amounts), "member_packages" (id, member_type_id, package_name, price, class_hours,
 * validity_date), "coupon_grants" (coupons handed to a child that it has not received yet: on
 * receiving they move to "coupons"), "blessings" (student_id, title, content, img_url, modified),
 * "student_works" (student_work_id, student_id, mode, upload_date, content_work: the pictures,
 * comment_work: the comments), "live_goods" (a live course of a child: goods_id, student_id,
 * teacher, lesson time, live_status "1" on air / "2" not started / "3" finished / "4" refunded and
 * the classroom's log-in), "live_lessons" (goods_id, unit_name, live_category, live_status, serial,
 * recordpath). Camps, exams and matches are records of TimetablePart's "goods" (goods_type "camp",
 * "exam" or "match", with city_id), so that the order screens order them like any course; they
 * carry no merchant_id, which keeps them out of the class-course lists. Orders made here go into
 * TimetablePart's "orders" (status "0" unpaid), naming what was bought in goods_names (and a
 * full-time order its programme in course_id).
 */
public class CoursesPart implements Part {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_LENGTH = "30";
    private static final int MAX_LESSONS = 999;

    @Override
    public void register(DispatchTable table) {
        // ---- rolling courses
        table.on("CourseRoll/getCourseRollList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = cond(call, "merchant_id");
                String cityId = cityOf(call, cond(call, "city_id"));
                String campusId = cond(call, "campus_id");
                String name = cond(call, "course_name");
                String category = cond(call, "category");
                String nearby = cond(call, "nearby");
                double[] here = place(cond(call, "lat"), cond(call, "lng"));
                JsonArray all = new JsonArray();
                for (JsonObject course : records(call, "roll_courses")) {
                    JsonObject campus = call.state.find("campuses", "id", text(course, "campus_id"));
                    if (campus == null
                            || (merchantId != null && !merchantId.equals(text(course, "merchant_id")))
                            || (cityId != null && !cityId.equals(text(campus, "city_id")))
                            || (campusId != null && !campusId.equals(text(campus, "id")))
                            || (name != null && !text(course, "course_name").contains(name.trim()))
                            || (category != null && !inCategory(text(course, "category_level"), category))
                            || (nearby != null && metres(here, campus) > number(nearby, "nearby"))) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.add("course_id", course.get("course_id"));
                    item.add("course_name", course.get("course_name"));
                    item.addProperty("course_imgs", onThisServer(text(course, "course_imgs")));
                    item.add("campus_name", campus.get("name"));
                    item.addProperty("nearest", distance(here, campus));
                    item.add("unit_price", course.get("unit_price"));
                    all.add(item);
                }
                return page(all, cond(call, "curr_page"), cond(call, "page_size"));
            }
        });
        table.on("CourseRoll/getCourseRollDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject course = rollCourse(call, call.need("course_id"));
                JsonObject detail = new JsonObject();
                detail.add("course_id", course.get("course_id"));
                detail.add("course_name", course.get("course_name"));
                detail.addProperty("course_imgs", onThisServer(text(course, "course_imgs")));
                detail.add("unit_price", course.get("unit_price"));
                detail.add("lessons", course.get("lessons"));
                return detail;
            }
        });
        table.on("CourseRoll/getCourseRollPurchaseDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                call.parent();
                JsonObject course = rollCourse(call, call.need("course_id"));
                int lessons = lessons(call);
                JsonObject order = new JsonObject();
                order.add("course_id", course.get("course_id"));
                order.add("course_name", course.get("course_name"));
                order.addProperty("course_imgs", onThisServer(text(course, "course_imgs")));
                order.add("unit_price", course.get("unit_price"));
                order.addProperty("purchase_number", String.valueOf(lessons));
                order.addProperty("total_price", money(amount(course, "unit_price") * lessons));
                return order;
            }
        });
        table.on("CourseRollOrder/addCourseRollOrder", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                JsonObject course = call.state.find("roll_courses", "course_id", call.need("course_id"));
                if (course == null) {
                    throw new Fail("API_GOODS_001", "课程不存在");
                }
                int lessons = lessons(call);
                String name = text(course, "course_name") + " " + lessons + "课时";
                return addOrder(call, parent, student, text(course, "campus_id"), name,
                        amount(course, "unit_price") * lessons);
            }
        });

        // ---- full-time programmes
        table.on("CourseFullTime/getFullTimeProgrammePurchase", new Endpoint() {
            @Override
            public Object handle(Call call) {
                call.parent();
                JsonObject programme = programme(call, call.need("course_id"));
                JsonObject order = new JsonObject();
                for (String field : new String[]{"course_id", "course_name", "category_name", "tuition_amount", "lodge_amount",
                        "extra_amount"}) {
                    order.add(field, programme.get(field));
                }
                JsonObject campus = call.state.find("campuses", "id", text(programme, "campus_id"));
                order.add("campus_name", campus == null ? null : campus.get("name"));
                order.addProperty("total_amount", money(programmeTotal(programme)));
                return order;
            }
        });
        table.on("CourseFullTimeOrder/addFullTimeProgrammeOrder", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                JsonObject programme = programme(call, call.need("course_id"));
                JsonObject result = addOrder(call, parent, student, text(programme, "campus_id"), text(programme, "course_name"),
                        programmeTotal(programme));
                // the order keeps its programme, which its details show
                call.state.find("orders", "id", text(result, "order_id")).add("course_id", programme.get("course_id"));
                return result;
            }
        });
        table.on("CourseFullTimeOrder/getCourseFullOrderDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject order = Records.ownOrder(call, ownParent(call), call.need("order_id"));
                JsonObject programme = call.state.find("fulltime_programmes", "course_id", text(order, "course_id"));
                if (programme == null) {
                    throw new Fail("API_ORDER_001", "订单不存在");
                }
                JsonObject campus = call.state.find("campuses", "id", text(order, "campus_id"));
                JsonObject detail = new JsonObject();
                detail.add("order_id", order.get("id"));
                // the app's codes: 2 awaiting payment (the order's "0"), 1 paid, 4 cancelled
                String status = text(order, "status");
                detail.addProperty("status", "0".equals(status) ? 2 : Integer.parseInt(status));
                detail.addProperty("cancel_type", "1");
                detail.add("modified", order.has("modified") ? order.get("modified") : order.get("created"));
                detail.add("course_name", programme.get("course_name"));
                detail.addProperty("photo", "");
                detail.add("buy_class_hour", order.get("purchase_number"));
                detail.add("real_amount", order.get("money"));
                detail.add("trade_no", order.get("trade_no"));
                detail.add("created", order.get("created"));
                detail.add("payment_method", order.get("pay_type"));
                detail.add("campus_name", campus == null ? null : campus.get("name"));
                detail.add("student_name", order.get("student_name"));
                return detail;
            }
        });

        // ---- camps, exams and matches of the city
        table.on("ArtCamp/getCampList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonArray all = new JsonArray();
                for (JsonObject goods : activities(call, "camp")) {
                    JsonObject camp = new JsonObject();
                    camp.add("goods_id", goods.get("id"));
                    camp.add("theme", goods.get("name"));
                    camp.add("signup_end_time", goods.get("signup_end_time"));
                    camp.addProperty("signup_total", String.valueOf(placesLeft(call, goods)));
                    camp.add("adaptive_population", goods.get("adaptive_population"));
                    camp.add("signup_amount", goods.get("mall_cost"));
                    camp.addProperty("cover_img_url", onThisServer(text(goods, "cover_img_url")));
                    all.add(camp);
                }
                return page(all, call.str("curr_page"), call.str("page_size"));
            }
        });
        table.on("ArtExam/getExamList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String levelId = call.str("exam_level_id");
                String specialityId = call.str("exam_speciality_id");
                JsonArray all = new JsonArray();
                for (JsonObject goods : activities(call, "exam")) {
                    if ((levelId != null && !levelId.equals(text(goods, "exam_level_id")))
                            || (specialityId != null && !specialityId.equals(text(goods, "exam_speciality_id")))) {
                        continue;
                    }
                    JsonObject exam = new JsonObject();
                    exam.add("goods_id", goods.get("id"));
                    exam.add("exam_name", goods.get("name"));
                    for (String field : new String[]{"exam_institution", "organizers", "exam_start_time", "exam_end_time",
                            "signup_start_time", "signup_end_time"}) {
                        exam.add(field, goods.get(field));
                    }
                    exam.addProperty("demand_exam_level_name", levelName(call, text(goods, "demand_exam_level_id")));
                    exam.addProperty("exam_level_name", levelName(call, text(goods, "exam_level_id")));
                    exam.addProperty("exam_speciality_name", specialityName(call, text(goods, "exam_speciality_id")));
                    exam.add("signup_amount", goods.get("mall_cost"));
                    all.add(exam);
                }
                return page(all, call.str("curr_page"), call.str("page_size"));
            }
        });
        table.on("ArtMatche/getMatcheList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonArray all = new JsonArray();
                for (JsonObject goods : activities(call, "match")) {
                    JsonObject match = new JsonObject();
                    match.add("goods_id", goods.get("id"));
                    match.add("match_name", goods.get("name"));
                    for (String field : new String[]{"signup_end_time", "organizers", "activity_start_time", "activity_end_time"}) {
                        match.add(field, goods.get(field));
                    }
                    match.add("signup_amount", goods.get("mall_cost"));
                    all.add(match);
                }
                return page(all, call.str("curr_page"), call.str("page_size"));
            }
        });
        table.on("ArtGoods/getOtherGoodsOrderList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                ownStudent(call, parent);
                JsonObject goods = call.state.find("goods", "id", call.need("goods_id"));
                String kind = kind(call.need("class_type"));
                if (goods == null || !kind.equals(text(goods, "goods_type"))) {
                    throw new Fail("API_GOODS_001", "活动不存在");
                }
                String today = now(DAY);
                if (text(goods, "signup_end_time").compareTo(today) < 0) {
                    JsonObject result = new JsonObject();
                    JsonArray overdue = new JsonArray();
                    overdue.add(text(goods, "name"));
                    result.add("overdue_goods", overdue);
                    throw new Fail("API_GOODS_431", "报名已截止", result);
                }
                JsonObject order = new JsonObject();
                order.add("goods_id", goods.get("id"));
                order.add("name", goods.get("name"));
                order.add("match_name", goods.get("name"));
                order.add("signup_amount", goods.get("mall_cost"));
                order.add("signup_start_time", goods.get("signup_start_time"));
                order.add("signup_end_time", goods.get("signup_end_time"));
                order.add("activity_start_time", goods.get("activity_start_time"));
                order.add("activity_end_time", goods.get("activity_end_time"));
                order.add("adaptive_population", goods.get("adaptive_population"));
                order.addProperty("signup_total", String.valueOf(placesLeft(call, goods)));
                if ("exam".equals(kind)) {
                    order.addProperty("date_time", text(goods, "exam_start_time") + "至" + text(goods, "exam_end_time"));
                    order.addProperty("exam_level_name", levelName(call, text(goods, "exam_level_id")));
                    order.addProperty("exam_speciality_name", specialityName(call, text(goods, "exam_speciality_id")));
                } else if ("camp".equals(kind)) {
                    order.add("date_time", goods.get("signup_end_time"));
                } else {
                    order.add("date_time", goods.get("organizers"));
                }
                JsonObject result = new JsonObject();
                result.add("data", order);
                return result;
            }
        });

        // ---- the child's renewals, coupons, wishes and works
        table.on("ArtOrder/getRollRenewalList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                JsonArray all = new JsonArray();
                for (JsonObject enrollment : records(call, "enrollments")) {
                    if (!text(student, "id").equals(text(enrollment, "student_id"))) {
                        continue;
                    }
                    JsonObject goods = call.state.find("goods", "id", text(enrollment, "goods_id"));
                    if (goods == null || !"1".equals(text(goods, "goods_type"))) {
                        continue;
                    }
                    JsonObject renewal = new JsonObject();
                    renewal.add("goods_id", goods.get("id"));
                    renewal.add("goods_name", goods.get("name"));
                    renewal.addProperty("course_name", "剩余" + text(enrollment, "lessons_left") + "节");
                    renewal.addProperty("course_order_id", paidOrderOf(call, student, text(goods, "id")));
                    renewal.add("class_time", goods.get("goods_week"));
                    renewal.addProperty("current_time", now(DAY));
                    renewal.add("campus_address", goods.get("address"));
                    renewal.addProperty("start_end_time", text(goods, "start_date") + "至" + text(goods, "end_date"));
                    renewal.add("total_amount", goods.get("mall_cost"));
                    all.add(renewal);
                }
                return page(all, call.str("curr_page"), call.str("page_size"));
            }
        });
        table.on("ArtCoupon/getNotReceiveCouponCount", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                int count = 0;
                JsonArray grants = call.state.table("coupon_grants");
                for (int i = grants.size() - 1; i >= 0; i--) {
                    JsonObject grant = grants.get(i).getAsJsonObject();
                    if (!text(student, "id").equals(text(grant, "student_id"))) {
                        continue;
                    }
                    JsonObject coupon = grant.deepCopy();
                    coupon.addProperty("coupon_id", call.state.nextId("coupons", "coupon_id"));
                    coupon.addProperty("used", "0");
                    call.state.table("coupons").add(coupon);
                    grants.remove(i);
                    count++;
                }
                JsonObject result = new JsonObject();
                result.addProperty("count", count);
                return result;
            }
        });
        table.on("ArtFestival/festivalBlessingsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                JsonArray all = new JsonArray();
                for (JsonObject blessing : records(call, "blessings")) {
                    if (text(student, "id").equals(text(blessing, "student_id"))) {
                        JsonObject shown = new JsonObject();
                        shown.add("title", blessing.get("title"));
                        shown.add("content", blessing.get("content"));
                        shown.addProperty("img_url", onThisServer(text(blessing, "img_url")));
                        shown.add("modified", blessing.get("modified"));
                        all.add(shown);
                    }
                }
                return page(all, call.str("curr_page"), call.str("page_size"));
            }
        });
        table.on("ArtStudentWorks/getStudentWorksList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                String mode = call.need("mode");
                JsonArray all = new JsonArray();
                for (JsonObject work : records(call, "student_works")) {
                    if (!text(student, "id").equals(text(work, "student_id")) || !mode.equals(text(work, "mode"))) {
                        continue;
                    }
                    JsonObject shown = new JsonObject();
                    shown.add("student_work_id", work.get("student_work_id"));
                    shown.add("upload_date", work.get("upload_date"));
                    JsonArray pictures = new JsonArray();
                    for (JsonElement element : work.getAsJsonArray("content_work")) {
                        JsonObject picture = element.getAsJsonObject().deepCopy();
                        picture.add("student_work_id", work.get("student_work_id"));
                        picture.add("student_id", work.get("student_id"));
                        picture.addProperty("work_type", mode);
                        picture.addProperty("file_path", onThisServer(text(picture, "file_path")));
                        pictures.add(picture);
                    }
                    shown.add("content_work", pictures);
                    JsonArray comments = new JsonArray();
                    for (JsonElement element : work.getAsJsonArray("comment_work")) {
                        JsonObject comment = element.getAsJsonObject().deepCopy();
                        comment.add("student_work_id", work.get("student_work_id"));
                        comment.add("student_id", work.get("student_id"));
                        comments.add(comment);
                    }
                    shown.add("comment_work", comments);
                    all.add(shown);
                }
                return page(all, call.str("curr_page"), call.str("page_size"));
            }
        });

        // ---- live courses
        table.on("LiveGoods/myLiveGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                String status = call.need("status");
                if (!"1".equals(status) && !"2".equals(status)) {
                    throw new Fail("API_COMM_002", "直播状态有误");
                }
                JsonArray all = new JsonArray();
                for (JsonObject live : records(call, "live_goods")) {
                    JsonObject student = call.state.find("students", "id", text(live, "student_id"));
                    String liveStatus = text(live, "live_status");
                    boolean finished = "3".equals(liveStatus) || "4".equals(liveStatus);
                    if (student == null || !text(parent, "id").equals(text(student, "parent_id")) || finished != "2".equals(status)) {
                        continue;
                    }
                    JsonObject shown = live.deepCopy();
                    shown.addProperty("teacher_photo", onThisServer(text(live, "teacher_photo")));
                    all.add(shown);
                }
                return page(all, call.str("curr_page"), call.str("page_size"));
            }
        });
        table.on("LiveGoods/liveGoodsLessonList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                String goodsId = call.need("goods_id");
                JsonObject student = childOf(call, parent, call.need("student_id"));
                JsonObject live = null;
                for (JsonObject candidate : records(call, "live_goods")) {
                    if (goodsId.equals(text(candidate, "goods_id")) && text(student, "id").equals(text(candidate, "student_id"))) {
                        live = candidate;
                    }
                }
                if (live == null) {
                    throw new Fail("API_GOODS_001", "课程不存在");
                }
                JsonArray lessons = new JsonArray();
                for (JsonObject lesson : records(call, "live_lessons")) {
                    if (goodsId.equals(text(lesson, "goods_id"))) {
                        JsonObject shown = lesson.deepCopy();
                        // a refunded course can't be watched any more, lesson by lesson
                        if ("4".equals(text(live, "live_status"))) {
                            shown.addProperty("live_status", "4");
                        }
                        lessons.add(shown);
                    }
                }
                return page(lessons, call.str("curr_page"), call.str("page_size")).getAsJsonArray("data");
            }
        });

        // ---- a course's attendance
        table.on("ArtGoods/getRollAttendanceList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                JsonObject goods = goods(call, call.need("goods_id"));
                boolean enrolled = false;
                for (JsonObject enrollment : records(call, "enrollments")) {
                    enrolled |= text(student, "id").equals(text(enrollment, "student_id"))
                            && text(goods, "id").equals(text(enrollment, "goods_id"));
                }
                // or a class of the course in one of the child's course packages
                for (JsonObject order : records(call, "course_orders", "student_id", text(student, "id"))) {
                    for (JsonElement classOrder : order.getAsJsonArray("class_orders")) {
                        enrolled |= text(goods, "id").equals(text(classOrder.getAsJsonObject(), "goods_id"));
                    }
                }
                if (!enrolled) {
                    throw new Fail("API_GOODS_433", "孩子未报读该课程");
                }
                String today = now(DAY);
                List<String> left = leaveLessons(call, student, goods);
                JsonArray data = new JsonArray();
                List<String> dates = TimetablePart.lessonDates(goods);
                for (int i = 0; i < dates.size() && dates.get(i).compareTo(today) <= 0; i++) {
                    String lessonId = text(goods, "id") + "_" + (i + 1);
                    JsonObject lesson = new JsonObject();
                    lesson.addProperty("open_date", dates.get(i));
                    lesson.addProperty("lesson_num", String.valueOf(i + 1));
                    lesson.add("date_time", goods.get("class_time"));
                    lesson.add("teacher_name", goods.get("teacher_name"));
                    lesson.add("classroom_name", goods.get("classroom_name"));
                    lesson.addProperty("is_invalid", 0);
                    // 7 on leave, 2 there (a lesson of the past), 1 not taken yet (today's)
                    lesson.addProperty("status", left.contains(lessonId) ? 7 : dates.get(i).compareTo(today) < 0 ? 2 : 1);
                    data.add(lesson);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });

        // ---- member hour packages
        table.on("ArtMerchant/getMemberHourPackageList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                ownStudent(call, parent);
                String typeId = call.str("member_type_id");
                JsonArray all = new JsonArray();
                for (JsonObject pack : records(call, "member_packages")) {
                    if (typeId == null || typeId.equals(text(pack, "member_type_id"))) {
                        JsonObject shown = new JsonObject();
                        for (String field : new String[]{"id", "package_name", "price", "class_hours", "validity_date"}) {
                            shown.add(field, pack.get(field));
                        }
                        all.add(shown);
                    }
                }
                JsonObject result = page(all, call.str("curr_page"), call.str("page_size"));
                result.addProperty("curr_page", call.str("curr_page") == null ? "1" : call.str("curr_page"));
                return result;
            }
        });
        table.on("ArtOrder/addMemberHourPackageOrder", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                JsonObject student = ownStudent(call, parent);
                JsonObject pack = call.state.find("member_packages", "id", call.need("hourpackage_id"));
                if (pack == null) {
                    throw new Fail("API_GOODS_001", "会员套餐不存在");
                }
                JsonObject order = newOrder(call, parent, student, text(student, "campus_id"), text(pack, "package_name"),
                        amount(pack, "price"));
                JsonObject result = payInfo(order);
                result.addProperty("goods_names", text(pack, "package_name"));
                return result;
            }
        });
    }

    // ---- orders

    /**
     * An unpaid order of one thing: refused while the same child has one of it unpaid (unless the
     * parent chose to order again), or when the price the app showed is no longer the price.
     */
    private static JsonObject addOrder(Call call, JsonObject parent, JsonObject student, String campusId, String name,
                                       double money) {
        String mode = call.str("is_verification");
        String total = call.str("total_price");
        if (!"3".equals(mode) && total != null && Math.abs(parse(total) - money) > 0.005) {
            JsonObject result = new JsonObject();
            result.addProperty("msg", "订单金额已变为" + money(money) + "元，请返回重新下单");
            throw new Fail("API_ORDER_420", "订单金额有变化", result);
        }
        if ("1".equals(mode)) {
            for (JsonObject order : records(call, "orders")) {
                if ("0".equals(text(order, "status")) && text(student, "id").equals(text(order, "student_id"))
                        && names(order).contains(name)) {
                    JsonObject result = payInfo(order);
                    result.addProperty("msg", text(student, "student_name") + "已有该课程待支付的订单，是否支付原单？");
                    throw new Fail("API_ORDER_003", "有待支付的订单", result);
                }
            }
        }
        JsonObject order = newOrder(call, parent, student, campusId, name, money);
        JsonObject result = payInfo(order);
        result.add("goods_names", order.get("goods_names"));
        return result;
    }

    private static JsonObject newOrder(Call call, JsonObject parent, JsonObject student, String campusId, String name,
                                       double money) {
        JsonObject order = new JsonObject();
        String id = call.state.nextId("orders");
        Date now = new Date();
        order.addProperty("id", id);
        order.addProperty("trade_no", "T" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now) + id);
        order.add("parent_id", parent.get("id"));
        order.add("student_id", student.get("id"));
        order.add("student_name", student.get("student_name"));
        order.add("merchant_id", AccountPart.merchant(call).get("id"));
        order.addProperty("campus_id", campusId);
        order.add("goods_ids", new JsonArray());
        JsonArray names = new JsonArray();
        names.add(name);
        order.add("goods_names", names);
        order.addProperty("purchase_number", "1");
        order.addProperty("original_money", money(money));
        order.addProperty("discount_money", "0.00");
        order.addProperty("money", money(money));
        order.addProperty("coupon_id", "");
        order.addProperty("status", "0");
        order.addProperty("created", new SimpleDateFormat(TIME, Locale.US).format(now));
        order.addProperty("time_length", TIME_LENGTH);
        order.addProperty("pay_type", "");
        order.addProperty("pay_time", "");
        call.state.table("orders").add(order);
        return order;
    }

    private static List<String> names(JsonObject order) {
        List<String> names = new ArrayList<>();
        JsonElement value = order.get("goods_names");
        if (value != null && value.isJsonArray()) {
            for (JsonElement name : value.getAsJsonArray()) {
                names.add(name.getAsString());
            }
        }
        return names;
    }

    /** The paid order that enrolled the child in the course, "" for an enrollment of old. */
    private static String paidOrderOf(Call call, JsonObject student, String goodsId) {
        for (JsonObject order : records(call, "orders")) {
            JsonElement ids = order.get("goods_ids");
            if ("1".equals(text(order, "status")) && text(student, "id").equals(text(order, "student_id"))
                    && ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(new JsonPrimitive(goodsId))) {
                return text(order, "id");
            }
        }
        return "";
    }

    // ---- what is sold

    private static JsonObject rollCourse(Call call, String courseId) {
        JsonObject course = call.state.find("roll_courses", "course_id", courseId);
        if (course == null) {
            throw new Fail("API_GOODS_456", "课程不存在");
        }
        return course;
    }

    private static JsonObject programme(Call call, String courseId) {
        JsonObject programme = call.state.find("fulltime_programmes", "course_id", courseId);
        if (programme == null) {
            throw new Fail("API_GOODS_001", "课程不存在");
        }
        return programme;
    }

    private static double programmeTotal(JsonObject programme) {
        return amount(programme, "tuition_amount") + amount(programme, "lodge_amount") + amount(programme, "extra_amount");
    }

    /** The lessons bought: purchase_number, 1 to 999. */
    private static int lessons(Call call) {
        int lessons;
        try {
            lessons = Integer.parseInt(call.need("purchase_number"));
        } catch (NumberFormatException e) {
            lessons = 0;
        }
        if (lessons < 1 || lessons > MAX_LESSONS) {
            throw new Fail("API_ORDER_009", "购买课时有误");
        }
        return lessons;
    }

    /** The camps, exams or matches of the city the app names as campus_id (all of them without one). */
    private static List<JsonObject> activities(Call call, String kind) {
        String cityId = cityOf(call, call.str("campus_id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : records(call, "goods")) {
            if (kind.equals(text(goods, "goods_type")) && (cityId == null || cityId.equals(text(goods, "city_id")))) {
                found.add(goods);
            }
        }
        return found;
    }

    /** The kind of goods of an order screen's class_type: 1 exam, 2 camp, 3 match. */
    private static String kind(String classType) {
        switch (classType) {
            case "1":
                return "exam";
            case "2":
                return "camp";
            case "3":
                return "match";
            default:
                throw new Fail("API_COMM_002", "活动类型有误");
        }
    }

    /** Places not yet taken: the places less the children signed up and paid. */
    private static int placesLeft(Call call, JsonObject goods) {
        int taken = 0;
        for (JsonObject enrollment : records(call, "enrollments")) {
            taken += text(goods, "id").equals(text(enrollment, "goods_id")) ? 1 : 0;
        }
        return Math.max(0, (int) amount(goods, "total") - taken);
    }

    private static String levelName(Call call, String id) {
        JsonObject level = call.state.find("exam_levels", "id", id);
        return level == null ? "" : text(level, "name");
    }

    private static String specialityName(Call call, String id) {
        JsonObject speciality = call.state.find("exam_specialities", "id", id);
        return speciality == null ? "" : text(speciality, "name");
    }

    /** Lessons of the course the child asked leave for, as "goodsId_n". */
    private static List<String> leaveLessons(Call call, JsonObject student, JsonObject goods) {
        List<String> lessons = new ArrayList<>();
        for (JsonObject leave : records(call, "leaves")) {
            JsonElement ids = leave.get("lesson_ids");
            if (text(student, "id").equals(text(leave, "student_id")) && text(goods, "id").equals(text(leave, "goods_id"))
                    && ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    lessons.add(id.getAsString());
                }
            }
        }
        return lessons;
    }

    /** A course of the category level, or of a category below it ("10-11" holds "10-11-12"). */
    private static boolean inCategory(String courseLevel, String level) {
        return courseLevel != null && (courseLevel.equals(level) || courseLevel.startsWith(level + "-"));
    }

    // ---- the request and its parent

    private static JsonObject ownStudent(Call call, JsonObject parent) {
        return Records.ownStudent(call, parent, call.str("student_id"));
    }

    // ---- small helpers

    /** A list reply: {data, total, total_page}, the page of curr_page / page_size when both are set. */
    private static JsonObject page(JsonArray all, String currPage, String pageSize) {
        JsonObject result = Records.page(all, currPage, pageSize);
        result.addProperty("total", all.size());
        return result;
    }

    private static double amount(JsonObject record, String field) {
        String value = text(record, field);
        return value == null || value.isEmpty() ? 0 : parse(value);
    }

    /** A number of the request; one that isn't fails as a wrong parameter. */
    private static double number(String value, String name) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Fail("API_COMM_002", "参数有误 " + name);
        }
    }

    private static double parse(String value) {
        return number(value, "");
    }
}

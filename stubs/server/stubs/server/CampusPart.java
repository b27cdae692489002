/*
 * Registers the campus, teacher and course endpoints; most of them filter the records of
 * ServerState tables by fields of the body, sort them, cut out one page and wrap it with the
 * total. Filters of the list endpoints are read from the body's "conditions" object through cond,
 * and paging is read from "page_infos" through pageInfo, with page 1 and size 10 when absent.
 * GoodsQuery is shared by the course list and the teachers-of-courses endpoints, reading its
 * fields either from the conditions or from the top of the body. The text and number helpers turn
 * a missing record or field into "" and 0, so absent data does not throw. Distances come from the
 * phone's lat and lng through place, and the lessons of a class order are generated a week apart
 * from its opening day rather than read from a table.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.Records.childOf;
import static stubs.server.Records.cityOf;
import static stubs.server.Records.distance;
import static stubs.server.Records.metres;
import static stubs.server.Records.onThisServer;
import static stubs.server.Records.parentNamed;
import static stubs.server.Records.place;
import static stubs.server.Records.positive;
import static stubs.server.Records.records;
import static stubs.server.Records.value;

/**
 * Stand-in for the school chain's HTTP API: campuses, teachers, one-to-one courses and the course
 * search. Campuses of a city are filtered by district, distance, category and name, sorted and
 * paged; a campus's detail counts its courses and images, which are also listed page by page;
 * teachers are filtered by campus, place, category, grade, name, sex and teaching years; class
 * courses by name, place, teacher, category, grade, date, weekday, price and their tags;
 * one-to-one courses by grade, category, teaching mode and name; courses found by name, grouped by
 * kind; the course packages of the parent's child with their classes, and a class order with its
 * lessons. Distances are worked out from the phone's place the request carries.
 * <p>
 * Tables: "campuses" (the merchant's campuses) with "campus_profiles" (campus_id, district, index
 * letter, category ids, visits, students, recommended "2", images and media), "teachers" (id,
 * campus_id, realname, acronym, sex "1" male / "2" female, seniority in years, grade ids, labels),
 * "goods" (class courses) with "goods_grades" (goods_id, grade_ids), "goods_comments" (scores of
 * courses, by teacher and campus), "oto_goods" (one-to-one courses: grade ids, category_id,
 * teaching_modes as positions in "oto_teaching_modes"), "grade_stages" (stages grouping the ids of
 * "merchant_grades"), "list_banners" (merchant_id, category, img, link), "region_nearby" (the
 * distances offered, id in metres), the object "category_tree" and the class orders of
 * "course_orders" (each a class of a course of "goods", goods_id).
 */
public class CampusPart implements Part {

    @Override
    public void register(DispatchTable table) {
        table.on("ArtGoods/getCampusList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String search = call.str("search");
                // Grouped by index letter, letters in order, so the side bar finds each group.
                TreeMap<String, JsonArray> groups = new TreeMap<>();
                for (JsonObject campus : campuses(call, merchantId(call), null)) {
                    if (search != null && !text(campus, "name").contains(search)) {
                        continue;
                    }
                    String acronym = text(profile(call, campus), "acronym");
                    JsonObject item = new JsonObject();
                    item.addProperty("campus_id", text(campus, "id"));
                    item.addProperty("campus_name", text(campus, "name"));
                    item.addProperty("acronym", acronym);
                    if (!groups.containsKey(acronym)) {
                        groups.put(acronym, new JsonArray());
                    }
                    groups.get(acronym).add(item);
                }
                JsonArray data = new JsonArray();
                for (JsonArray group : groups.values()) {
                    JsonObject bean = new JsonObject();
                    bean.add("campuslist", group);
                    data.add(bean);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("app/goods/Campus/getCampusList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                final double[] here = place(cond(call, "lat"), cond(call, "lng"));
                String district = cond(call, "district_id");
                String nearby = cond(call, "nearby");
                String category = cond(call, "category");
                String name = cond(call, "campus_name");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject campus : campuses(call, condOr(call, "merchant_id"), cond(call, "city_id"))) {
                    JsonObject profile = profile(call, campus);
                    if (district != null && !district.equals(text(profile, "district_id"))) {
                        continue;
                    }
                    if (category != null && !strings(profile, "category_ids").contains(category)) {
                        continue;
                    }
                    if (name != null && !text(campus, "name").contains(name)) {
                        continue;
                    }
                    if (nearby != null && !within(here, campus, nearby)) {
                        continue;
                    }
                    found.add(campus);
                }
                String sort = cond(call, "sort");
                final Call c = call;
                if ("2".equals(sort) && here != null) {
                    Collections.sort(found, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return Double.compare(metres(here, a), metres(here, b));
                        }
                    });
                } else if ("5".equals(sort)) {
                    Collections.sort(found, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return number(profile(c, b), "browse_number") - number(profile(c, a), "browse_number");
                        }
                    });
                } else {
                    // Smart order: recommended campuses first, then the most visited.
                    Collections.sort(found, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            int recommended = text(profile(c, b), "is_recommend").compareTo(text(profile(c, a), "is_recommend"));
                            return recommended != 0 ? recommended
                                    : number(profile(c, b), "browse_number") - number(profile(c, a), "browse_number");
                        }
                    });
                }
                List<JsonObject> page = page(call, found);
                JsonArray data = new JsonArray();
                for (JsonObject campus : page) {
                    JsonObject profile = profile(call, campus);
                    List<String> scores = commentScores(call, "campus_id", text(campus, "id"));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(campus, "id"));
                    item.addProperty("name", text(campus, "name"));
                    item.addProperty("district_name", text(profile, "district_name"));
                    item.addProperty("teacher_count", String.valueOf(count(call, "teachers", "campus_id", text(campus, "id"))));
                    item.addProperty("goods_count", String.valueOf(courseCount(call, campus)));
                    item.addProperty("address", text(campus, "address"));
                    item.addProperty("comment_sum", String.valueOf(scores.size()));
                    item.addProperty("comment_score", average(scores));
                    item.addProperty("nearest", distance(here, campus));
                    item.addProperty("browse_number", text(profile, "browse_number"));
                    item.addProperty("smart_sort", "1".equals(sort) || sort == null ? "1" : "0");
                    item.addProperty("telephone", text(campus, "telephone"));
                    item.addProperty("lng", text(campus, "lng"));
                    item.addProperty("lat", text(campus, "lat"));
                    item.addProperty("can_dial", text(profile, "can_dial"));
                    item.addProperty("recommend_sort", "2".equals(text(profile, "is_recommend")) ? "1" : "0");
                    item.addProperty("is_recommend", text(profile, "is_recommend"));
                    data.add(item);
                }
                return paged(call, found.size(), data);
            }
        });
        table.on("app/goods/Campus/getRegionCampusGoodsNumber", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String type = call.str("type");
                Map<String, JsonObject> regions = new LinkedHashMap<>();
                for (JsonObject campus : campuses(call, merchantId(call), call.str("city_id"))) {
                    JsonObject profile = profile(call, campus);
                    String districtId = text(profile, "district_id");
                    JsonObject region = regions.get(districtId);
                    if (region == null) {
                        region = new JsonObject();
                        region.addProperty("district_id", districtId);
                        region.addProperty("district_name", text(profile, "district_name"));
                        region.addProperty("count", "0");
                        regions.put(districtId, region);
                    }
                    // Type 2 counts the courses of the district, 3 its teachers, others its campuses.
                    int add = "2".equals(type) ? courseCount(call, campus)
                            : "3".equals(type) ? count(call, "teachers", "campus_id", text(campus, "id")) : 1;
                    region.addProperty("count", String.valueOf(number(region, "count") + add));
                }
                JsonArray region = new JsonArray();
                for (JsonObject item : regions.values()) {
                    region.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("region", region);
                result.add("nearby", call.state.table("region_nearby").deepCopy());
                result.add("data", new JsonArray());
                return result;
            }
        });
        table.on("app/goods/Campus/getCampusListEasy", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String district = call.str("district_id");
                String teacherId = call.str("teacher_id");
                JsonArray data = new JsonArray();
                for (JsonObject campus : campuses(call, merchantId(call), call.str("city_id"))) {
                    if (district != null && !district.equals(text(profile(call, campus), "district_id"))) {
                        continue;
                    }
                    if (teacherId != null) {
                        JsonObject teacher = call.state.find("teachers", "id", teacherId);
                        if (teacher == null || !text(teacher, "campus_id").equals(text(campus, "id"))) {
                            continue;
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("campus_id", text(campus, "id"));
                    item.addProperty("campus_name", text(campus, "name"));
                    data.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("ImgExhibition/getListBannerImg", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = merchantId(call);
                String category = call.need("category");
                JsonArray data = new JsonArray();
                for (JsonObject banner : records(call, "list_banners")) {
                    if (category.equals(text(banner, "category")) && text(banner, "merchant_id").equals(merchantId)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("img", onThisServer(text(banner, "img")));
                        item.addProperty("link", onThisServer(text(banner, "link")));
                        data.add(item);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("app/goods/Campus/getCampusDetails", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject campus = call.state.find("campuses", "id", call.need("campus_id"));
                if (campus == null) {
                    throw new Fail("API_CAMPUS_001", "校区不存在");
                }
                JsonObject profile = profile(call, campus);
                JsonArray banners = new JsonArray();
                for (String img : strings(profile, "imgs")) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("url", onThisServer(img));
                    banners.add(banner);
                }
                JsonArray medias = new JsonArray();
                int images = 0;
                JsonArray seeded = profile.has("medias") ? profile.getAsJsonArray("medias") : new JsonArray();
                for (JsonElement element : seeded) {
                    JsonObject media = element.getAsJsonObject().deepCopy();
                    media.addProperty("url", onThisServer(text(media, "url")));
                    images += number(media, "type") == 1 ? 1 : 0;
                    medias.add(media);
                }
                JsonObject result = new JsonObject();
                result.addProperty("name", text(campus, "name"));
                result.addProperty("telephone", text(campus, "telephone"));
                result.addProperty("candial", text(profile, "can_dial"));
                result.addProperty("campus_address", text(campus, "address"));
                result.addProperty("distance", distance(place(call.str("lat"), call.str("lng")), campus));
                result.addProperty("lng", text(campus, "lng"));
                result.addProperty("lat", text(campus, "lat"));
                result.addProperty("goods_number", String.valueOf(courseCount(call, campus)));
                result.addProperty("student_number", text(profile, "student_number"));
                result.addProperty("img_count", String.valueOf(images));
                result.addProperty("video_count", String.valueOf(medias.size() - images));
                result.add("campus_imgs", banners);
                result.add("goods_img_videos", medias);
                return result;
            }
        });
        table.on("app/goods/Campus/getGoodsImgVideo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject campus = call.state.find("campuses", "id", cond(call, "campus_id"));
                if (campus == null) {
                    throw new Fail("API_CAMPUS_001", "校区不存在");
                }
                List<JsonObject> medias = new ArrayList<>();
                JsonObject profile = profile(call, campus);
                if (profile.has("medias")) {
                    for (JsonElement element : profile.getAsJsonArray("medias")) {
                        JsonObject media = element.getAsJsonObject().deepCopy();
                        media.addProperty("url", onThisServer(text(media, "url")));
                        medias.add(media);
                    }
                }
                JsonArray data = new JsonArray();
                for (JsonObject media : page(call, medias)) {
                    data.add(media);
                }
                return paged(call, medias.size(), data);
            }
        });
        table.on("app/goods/Campus/getCampusTeacherList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String campusId = cond(call, "campus_id");
                String cityId = cityOf(call, cond(call, "city_id"));
                String district = cond(call, "district_id");
                String category = cond(call, "category_id");
                String grade = cond(call, "grade_id");
                String name = cond(call, "name");
                String sex = cond(call, "sex");
                String seniority = cond(call, "seniority");
                String merchantId = condOr(call, "merchant_id");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject teacher : records(call, "teachers")) {
                    JsonObject campus = call.state.find("campuses", "id", text(teacher, "campus_id"));
                    if (campus == null || !text(teacher, "merchant_id").equals(merchantId)
                            || (campusId != null && !campusId.equals(text(campus, "id")))
                            || (cityId != null && !cityId.equals(text(campus, "city_id")))
                            || (district != null && !district.equals(text(profile(call, campus), "district_id")))
                            || (grade != null && !gradeMatches(call, grade, strings(teacher, "grade_ids")))
                            || (name != null && !text(teacher, "realname").contains(name))
                            || (sex != null && !sex.equals(text(teacher, "sex")))
                            || (seniority != null && !inYears(number(teacher, "seniority"), seniority))) {
                        continue;
                    }
                    if (category != null) {
                        boolean teaches = false;
                        for (JsonObject goods : goodsOf(call, text(teacher, "id"))) {
                            teaches |= categoryMatches(call, category, text(goods, "category_id"));
                        }
                        if (!teaches) {
                            continue;
                        }
                    }
                    found.add(teacher);
                }
                JsonArray data = new JsonArray();
                for (JsonObject teacher : page(call, found)) {
                    List<String> scores = commentScores(call, "teacher_id", text(teacher, "id"));
                    JsonArray goodsLabel = new JsonArray();
                    for (JsonObject goods : goodsOf(call, text(teacher, "id"))) {
                        goodsLabel.add(text(goods, "name"));
                    }
                    JsonObject campus = call.state.find("campuses", "id", text(teacher, "campus_id"));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(teacher, "id"));
                    item.addProperty("realname", text(teacher, "realname"));
                    item.addProperty("photo", text(teacher, "photo"));
                    item.addProperty("sex", text(teacher, "sex"));
                    item.addProperty("seniority", text(teacher, "seniority"));
                    item.addProperty("intro", text(teacher, "intro"));
                    item.addProperty("campus_name", text(campus, "name"));
                    item.addProperty("is_excellent", text(teacher, "is_excellent"));
                    // A teacher nobody has commented on yet has no score.
                    item.addProperty("comment_score", scores.isEmpty() ? null : average(scores));
                    item.addProperty("comment_sum", String.valueOf(scores.size()));
                    item.add("goods_label", goodsLabel);
                    item.add("label", teacher.has("label") ? teacher.get("label").deepCopy() : new JsonArray());
                    data.add(item);
                }
                return paged(call, found.size(), data);
            }
        });
        table.on("app/goods/Campus/getGoodsTeacherList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                GoodsQuery query = new GoodsQuery(call, false);
                Map<String, JsonObject> teachers = new TreeMap<>();
                for (JsonObject goods : query.find()) {
                    JsonObject teacher = call.state.find("teachers", "id", text(goods, "teacher_id"));
                    if (teacher == null) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("teacher_id", text(teacher, "id"));
                    item.addProperty("teacher_name", text(teacher, "realname"));
                    item.addProperty("character", text(teacher, "acronym"));
                    teachers.put(text(teacher, "acronym") + text(teacher, "id"), item);
                }
                JsonArray data = new JsonArray();
                for (JsonObject item : teachers.values()) {
                    data.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("app/goods/Goods/getGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                GoodsQuery query = new GoodsQuery(call, true);
                List<JsonObject> found = query.find();
                query.sort(found);
                JsonArray data = new JsonArray();
                for (JsonObject goods : page(call, found)) {
                    data.add(query.item(goods));
                }
                return paged(call, found.size(), data);
            }
        });
        table.on("app/member/Employee/getTeacherDetail", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject teacher = call.state.find("teachers", "id", call.need("teacher_id"));
                if (teacher == null) {
                    throw new Fail("API_TEACHER_001", "老师不存在");
                }
                List<String> scores = commentScores(call, "teacher_id", text(teacher, "id"));
                int good = 0;
                for (String score : scores) {
                    good += Double.parseDouble(score) >= 4 ? 1 : 0;
                }
                JsonArray goodsLabel = new JsonArray();
                List<JsonObject> goods = goodsOf(call, text(teacher, "id"));
                for (JsonObject course : goods) {
                    goodsLabel.add(text(course, "name"));
                }
                JsonObject campus = call.state.find("campuses", "id", text(teacher, "campus_id"));
                JsonObject result = new JsonObject();
                result.addProperty("realname", text(teacher, "realname"));
                result.addProperty("photo", text(teacher, "photo"));
                result.addProperty("sex", text(teacher, "sex"));
                result.addProperty("seniority", text(teacher, "seniority"));
                result.addProperty("goods_total", String.valueOf(goods.size()));
                result.addProperty("student_total", text(teacher, "student_total"));
                result.addProperty("good_comment_rate", scores.isEmpty() ? "0%" : Math.round(good * 100.0 / scores.size()) + "%");
                result.addProperty("campus_name", campus == null ? "" : text(campus, "name"));
                result.addProperty("intro", text(teacher, "intro"));
                result.add("goods_label", goodsLabel);
                result.add("label", teacher.has("label") ? teacher.get("label").deepCopy() : new JsonArray());
                return result;
            }
        });
        table.on("app/goods/GoodsOto/getOtoGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = condOr(call, "merchant_id");
                String grade = cond(call, "grade");
                String category = cond(call, "category_ids");
                String mode = cond(call, "teaching_mode");
                String name = cond(call, "fuzzy_query");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject oto : records(call, "oto_goods")) {
                    if (!text(oto, "merchant_id").equals(merchantId)
                            || (grade != null && !gradeMatches(call, grade, strings(oto, "grade_ids")))
                            // The app sends the category's level path, such as "10-11".
                            || (category != null && !(level(call, text(oto, "category_id")) + "-").startsWith(category + "-"))
                            // Mode 0 is the first entry of the modes, "any".
                            || (mode != null && !"0".equals(mode) && !strings(oto, "teaching_modes").contains(mode))
                            || (name != null && !text(oto, "oto_name").contains(name))) {
                        continue;
                    }
                    found.add(oto);
                }
                JsonArray data = new JsonArray();
                for (JsonObject oto : page(call, found)) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"oto_id", "oto_name", "floor_price", "small_photo"}) {
                        item.addProperty(field, text(oto, field));
                    }
                    item.add("lable", oto.get("lable").deepCopy());
                    data.add(item);
                }
                return paged(call, found.size(), data);
            }
        });
        table.on("ArtGoods/searchGoodsList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = merchantId(call);
                String search = call.str("search");
                // Grouped by kind of course: 1 all-year courses, 2 short courses.
                Map<Integer, JsonArray> kinds = new TreeMap<>();
                for (JsonObject goods : records(call, "goods")) {
                    if (!text(goods, "merchant_id").equals(merchantId) || (search != null && !text(goods, "name").contains(search.trim()))) {
                        continue;
                    }
                    JsonObject course = course(call, goods);
                    int kind = number(goods, "goods_type");
                    if (!kinds.containsKey(kind)) {
                        kinds.put(kind, new JsonArray());
                    }
                    kinds.get(kind).add(course);
                }
                JsonArray data = new JsonArray();
                for (Map.Entry<Integer, JsonArray> kind : kinds.entrySet()) {
                    JsonObject list = new JsonObject();
                    list.addProperty("type", kind.getKey());
                    list.add("class_list", kind.getValue());
                    data.add(list);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
        table.on("ArtOrder/getRollCourseOrderList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                // The child's course packages, the latest bought first, each with its classes.
                List<JsonObject> packages = new ArrayList<>();
                for (JsonObject order : records(call, "course_orders")) {
                    if (text(student, "id").equals(text(order, "student_id"))) {
                        packages.add(order);
                    }
                }
                Collections.sort(packages, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return text(b, "valid_start_time").compareTo(text(a, "valid_start_time"));
                    }
                });
                int size = positive(call.str("page_size"), 10);
                int from = Math.min(packages.size(), (positive(call.str("curr_page"), 1) - 1) * size);
                JsonArray data = new JsonArray();
                for (JsonObject order : packages.subList(from, Math.min(packages.size(), from + size))) {
                    JsonArray classes = new JsonArray();
                    int reading = 0;
                    JsonArray classOrders = order.has("class_orders") ? order.getAsJsonArray("class_orders") : new JsonArray();
                    for (JsonElement element : classOrders) {
                        JsonObject classOrder = element.getAsJsonObject();
                        boolean ended = "3".equals(text(classOrder, "status"));
                        // Hours booked in a class still running are the hours being read.
                        reading += ended ? 0 : number(classOrder, "member_hours") - number(classOrder, "used_hours");
                        JsonObject item = new JsonObject();
                        item.addProperty("goods_name", text(classOrder, "goods_name"));
                        item.addProperty("date_time", text(classOrder, "open_date") + "至" + text(classOrder, "end_date"));
                        item.addProperty("teacher_name", text(classOrder, "teacher_name"));
                        item.addProperty("address", text(classOrder, "address"));
                        item.addProperty("use_class_hour", text(classOrder, "used_hours"));
                        item.add("order_status", new JsonArray());
                        JsonArray classStatus = new JsonArray();
                        if (ended) {
                            classStatus.add("4");
                        }
                        item.add("class_status", classStatus);
                        item.addProperty("sub_order_id", text(classOrder, "id"));
                        item.addProperty("goods_id", text(classOrder, "goods_id"));
                        classes.add(item);
                    }
                    JsonObject bean = new JsonObject();
                    bean.addProperty("date", text(order, "valid_start_time"));
                    bean.addProperty("is_receive", number(order, "is_receive"));
                    bean.addProperty("surplus_class_hour", text(order, "surplus_hours"));
                    bean.addProperty("turn_class_hour", String.valueOf(number(order, "turn_hours")));
                    bean.addProperty("enrolment_class_hour", String.valueOf(reading));
                    bean.addProperty("consume_class_hour", text(order, "used_hours"));
                    bean.add("class_list", classes);
                    data.add(bean);
                }
                JsonObject result = new JsonObject();
                result.addProperty("total", packages.size());
                result.add("data", data);
                return result;
            }
        });
        table.on("ArtOrder/getClassOrderInfo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject student = ownStudent(call);
                String orderId = call.need("order_id");
                for (JsonObject order : records(call, "course_orders")) {
                    if (!text(student, "id").equals(text(order, "student_id")) || !order.has("class_orders")) {
                        continue;
                    }
                    for (JsonElement element : order.getAsJsonArray("class_orders")) {
                        JsonObject classOrder = element.getAsJsonObject();
                        if (orderId.equals(text(classOrder, "id"))) {
                            return classOrderInfo(classOrder);
                        }
                    }
                }
                throw new Fail("API_ORDER_001", "订单不存在");
            }
        });
        Endpoint baseData = new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonArray stages = new JsonArray();
                for (JsonObject stage : records(call, "grade_stages")) {
                    JsonArray sub = new JsonArray();
                    for (String gradeId : strings(stage, "grade_ids")) {
                        JsonObject grade = call.state.find("merchant_grades", "id", gradeId);
                        if (grade != null && text(grade, "merchant_id").equals(merchantId(call))) {
                            JsonObject item = new JsonObject();
                            item.addProperty("id", gradeId);
                            item.addProperty("pid", text(stage, "id"));
                            item.addProperty("grade_name", text(grade, "name"));
                            sub.add(item);
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(stage, "id"));
                    item.addProperty("pid", "0");
                    item.addProperty("grade_name", text(stage, "grade_name"));
                    item.add("sub", sub);
                    stages.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("grade", stages);
                result.add("oto_teaching_mode", call.state.table("oto_teaching_modes").deepCopy());
                return result;
            }
        };
        table.on("app/goods/GoodsOto/getBaseData", baseData);
        table.on("GoodsBasicdata/getGoodsGrade", baseData);
    }

    /** The class courses a search asks for, by the fields of its conditions. */
    private static class GoodsQuery {
        final Call call;
        final double[] here;

        /**
         * @param conditions whether the fields come in "conditions" (the course list) or at the
         *                   top of the body (the teachers of the courses)
         */
        GoodsQuery(Call call, boolean conditions) {
            this.call = call;
            this.conditions = conditions;
            here = place(field("lat"), field("lng"));
        }

        final boolean conditions;

        String field(String name) {
            return conditions ? cond(call, name) : call.str(name);
        }

        List<JsonObject> find() {
            String merchantId = conditions ? condOr(call, "merchant_id") : merchantId(call);
            String cityId = cityOf(call, field("city_id"));
            String district = field("district_id");
            String campusId = field("campus_id");
            String category = field(conditions ? "category" : "category_id");
            String name = field("goods_name");
            String teacherId = field("teacher_id");
            String grade = field("grade_id");
            String nearby = field("nearby");
            String date = field("start_date");
            String week = field("class_week");
            String price = field("price_region");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : records(call, "goods")) {
                JsonObject campus = call.state.find("campuses", "id", text(goods, "campus_id"));
                if (campus == null || !text(goods, "merchant_id").equals(merchantId)
                        || (cityId != null && !cityId.equals(text(campus, "city_id")))
                        || (district != null && !district.equals(text(profile(call, campus), "district_id")))
                        || (campusId != null && !campusId.equals(text(campus, "id")))
                        || (category != null && !categoryMatches(call, category, text(goods, "category_id")))
                        || (name != null && !text(goods, "name").contains(name))
                        || (teacherId != null && !teacherId.equals(text(goods, "teacher_id")))
                        || (grade != null && !gradeMatches(call, grade, gradesOf(call, text(goods, "id"))))
                        || (nearby != null && !within(here, campus, nearby))
                        // A course runs on the date asked for when it is open by then and not over.
                        || (date != null && (date.compareTo(text(goods, "end_date")) > 0))
                        || (week != null && !week.contains(text(goods, "weekday")))
                        || (price != null && !inPrice(text(goods, "mall_cost"), price))
                        || ("1".equals(field("is_audition")) && !"1".equals(text(goods, "is_audition")))
                        || ("1".equals(field("is_transfer")) && !"1".equals(text(goods, "is_transfer")))
                        || ("1".equals(field("retreat_rule")) && !"1".equals(text(goods, "retreat_rule")))) {
                    continue;
                }
                found.add(goods);
            }
            return found;
        }

        void sort(List<JsonObject> found) {
            String sort = field("sort");
            Comparator<JsonObject> order;
            if ("2".equals(sort) && here != null) {
                order = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(metres(here, campusOf(a)), metres(here, campusOf(b)));
                    }
                };
            } else if ("3".equals(sort)) {
                order = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return number(b, "browse_number") - number(a, "browse_number");
                    }
                };
            } else if ("4".equals(sort)) {
                order = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(score(b), score(a));
                    }
                };
            } else if ("5".equals(sort) || "6".equals(sort)) {
                final int sign = "5".equals(sort) ? -1 : 1;
                order = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return sign * Double.compare(Double.parseDouble(text(a, "mall_cost")), Double.parseDouble(text(b, "mall_cost")));
                    }
                };
            } else {
                // Smart order: courses with places left first, then the most sold.
                order = new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        int full = Boolean.compare(isFull(a), isFull(b));
                        return full != 0 ? full : number(b, "saled") - number(a, "saled");
                    }
                };
            }
            Collections.sort(found, order);
        }

        JsonObject campusOf(JsonObject goods) {
            return call.state.find("campuses", "id", text(goods, "campus_id"));
        }

        double score(JsonObject goods) {
            List<String> scores = commentScores(call, "teacher_id", text(goods, "teacher_id"));
            return scores.isEmpty() ? 0 : Double.parseDouble(average(scores));
        }

        JsonObject item(JsonObject goods) {
            JsonObject campus = campusOf(goods);
            JsonObject item = new JsonObject();
            item.addProperty("id", text(goods, "id"));
            item.addProperty("goods_id", text(goods, "id"));
            item.addProperty("name", text(goods, "name"));
            item.addProperty("address", text(goods, "address"));
            item.addProperty("cost", text(goods, "cost"));
            item.addProperty("mall_cost", text(goods, "mall_cost"));
            item.addProperty("open_date", text(goods, "start_date"));
            item.addProperty("end_date", text(goods, "end_date"));
            item.addProperty("lat", text(campus, "lat"));
            item.addProperty("lng", text(campus, "lng"));
            item.addProperty("goods_week", text(goods, "goods_week"));
            item.addProperty("class_time_names", text(goods, "class_time"));
            item.addProperty("districtinfo", text(profile(call, campus), "district_name"));
            item.addProperty("campus_id", text(goods, "campus_id"));
            item.addProperty("campus_name", text(goods, "campus_name"));
            item.addProperty("retreat_rule", text(goods, "retreat_rule"));
            item.addProperty("is_transfer", text(goods, "is_transfer"));
            item.addProperty("is_audition", text(goods, "is_audition"));
            item.addProperty("total", number(goods, "total"));
            item.addProperty("saled", number(goods, "saled"));
            item.addProperty("is_full_class", isFull(goods) ? "1" : "0");
            item.addProperty("nearest", distance(here, campus));
            item.addProperty("teacher_id", text(goods, "teacher_id"));
            item.addProperty("teacher_name", text(goods, "teacher_name"));
            item.addProperty("teacher_photo", text(goods, "teacher_photo"));
            item.add("privileges", new JsonArray());
            return item;
        }

        boolean isFull(JsonObject goods) {
            return number(goods, "saled") >= number(goods, "total");
        }
    }

    /** A class course as the course lists show it: its lessons, its time and the places left. */
    static JsonObject course(Call call, JsonObject goods) {
        JsonObject course = new JsonObject();
        course.addProperty("goods_id", text(goods, "id"));
        course.addProperty("goods_type", text(goods, "goods_type"));
        course.addProperty("goods_name", text(goods, "name"));
        course.addProperty("address", text(goods, "address"));
        course.addProperty("teacher_name", text(goods, "teacher_name"));
        course.addProperty("teacher_photo", text(goods, "teacher_photo"));
        course.addProperty("date_time", text(goods, "goods_week"));
        course.addProperty("money", text(goods, "mall_cost"));
        course.addProperty("total_lesson", String.valueOf(TimetablePart.lessonDates(goods).size()));
        course.addProperty("reportable_number", String.valueOf(Math.max(0, number(goods, "total") - TimetablePart.saled(call, goods))));
        return course;
    }

    /**
     * A class order with its lessons, a week apart from its opening day: the hours used are the
     * lessons attended, the last of them waiting for a make-up as many as wait for one.
     */
    private static JsonObject classOrderInfo(JsonObject classOrder) {
        JsonObject result = classOrder.deepCopy();
        int used = number(classOrder, "used_hours");
        int waiting = number(classOrder, "wait_supplement_hours");
        JsonArray lessons = new JsonArray();
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Calendar date = Calendar.getInstance();
            date.setTime(day.parse(text(classOrder, "open_date")));
            for (int n = 1; n <= number(classOrder, "member_hours"); n++) {
                JsonObject lesson = new JsonObject();
                lesson.addProperty("lesson_num", String.valueOf(n));
                lesson.addProperty("open_date", day.format(date.getTime()));
                lesson.addProperty("start_class_time", "");
                lesson.addProperty("status", n <= used ? 2 : 1);
                lesson.addProperty("status_name", n <= used ? "已上课" : "未上课");
                boolean makeUp = n <= used && n > used - waiting;
                lesson.addProperty("makeup_status", makeUp ? 1 : 0);
                lesson.addProperty("makeup_status_name", makeUp ? "待补课" : "");
                lessons.add(lesson);
                date.add(Calendar.DATE, 7);
            }
        } catch (ParseException e) {
            throw new Fail("API_ORDER_002", "订单日期有误");
        }
        result.add("lession_info", lessons);
        return result;
    }

    /** The child the request names, which must be of the parent of the token. */
    private static JsonObject ownStudent(Call call) {
        JsonObject parent = parentNamed(call, call.str("parent_id"), "无权访问该家长的数据");
        return childOf(call, parent, call.need("student_id"));
    }

    /** The campuses of the merchant, of the city when one is named (or a campus of it), in id order. */
    private static List<JsonObject> campuses(Call call, String merchantId, String place) {
        String cityId = cityOf(call, place);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject campus : records(call, "campuses")) {
            if (text(campus, "merchant_id").equals(merchantId) && (cityId == null || cityId.equals(text(campus, "city_id")))) {
                found.add(campus);
            }
        }
        return found;
    }

    private static JsonObject profile(Call call, JsonObject campus) {
        JsonObject profile = call.state.find("campus_profiles", "campus_id", text(campus, "id"));
        return profile == null ? new JsonObject() : profile;
    }

    private static List<JsonObject> goodsOf(Call call, String teacherId) {
        return records(call, "goods", "teacher_id", teacherId);
    }

    private static List<String> gradesOf(Call call, String goodsId) {
        JsonObject grades = call.state.find("goods_grades", "goods_id", goodsId);
        return grades == null ? new ArrayList<String>() : strings(grades, "grade_ids");
    }

    /** A grade, or a stage standing for all of its grades, that one of the grades falls in. */
    private static boolean gradeMatches(Call call, String grade, List<String> grades) {
        if (grades.contains(grade)) {
            return true;
        }
        JsonObject stage = call.state.find("grade_stages", "id", grade);
        if (stage != null) {
            for (String id : strings(stage, "grade_ids")) {
                if (grades.contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A category matches its own courses and those of the categories beneath it. */
    private static boolean categoryMatches(Call call, String category, String categoryId) {
        return ("-" + level(call, categoryId) + "-").contains("-" + category + "-");
    }

    /** The level path of a category of the tree, such as "10-11-12", or its id when not found. */
    private static String level(Call call, String categoryId) {
        String found = findLevel(call.state.object("category_tree").getAsJsonArray("category"), categoryId);
        return found == null ? categoryId : found;
    }

    private static String findLevel(JsonArray categories, String id) {
        if (categories == null) {
            return null;
        }
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (id.equals(text(category, "id"))) {
                return text(category, "level");
            }
            String below = findLevel(category.has("child") ? category.getAsJsonArray("child") : null, id);
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    /** Teaching years in the band the filter names: 1 up to 5, 2 up to 10, 3 up to 15, 4 above. */
    private static boolean inYears(int years, String band) {
        switch (band) {
            case "1":
                return years <= 5;
            case "2":
                return years > 5 && years <= 10;
            case "3":
                return years > 10 && years <= 15;
            case "4":
                return years > 15;
            default:
                return true;
        }
    }

    /** A price within a region written "low-high" (or "low-" for no upper end). */
    private static boolean inPrice(String price, String region) {
        String[] ends = region.split("-", -1);
        double value = Double.parseDouble(price);
        try {
            return (ends[0].isEmpty() || value >= Double.parseDouble(ends[0]))
                    && (ends.length < 2 || ends[1].isEmpty() || value <= Double.parseDouble(ends[1]));
        } catch (NumberFormatException e) {
            throw new Fail("API_COMM_002", "价格区间有误");
        }
    }

    private static List<String> commentScores(Call call, String field, String value) {
        List<String> scores = new ArrayList<>();
        for (JsonObject comment : records(call, "goods_comments")) {
            if (value.equals(text(comment, field))) {
                scores.add(text(comment, "comment_score"));
            }
        }
        return scores;
    }

    private static String average(List<String> scores) {
        if (scores.isEmpty()) {
            return "0";
        }
        double sum = 0;
        for (String score : scores) {
            sum += Double.parseDouble(score);
        }
        return String.format("%.1f", sum / scores.size());
    }

    private static boolean within(double[] here, JsonObject campus, String nearby) {
        try {
            return metres(here, campus) <= Double.parseDouble(nearby);
        } catch (NumberFormatException e) {
            throw new Fail("API_COMM_002", "距离有误");
        }
    }

    /** The page of the list that page_infos asks for (curr_page from 1, page_size). */
    private static <T> List<T> page(Call call, List<T> all) {
        int page = positive(pageInfo(call, "curr_page"), 1);
        int size = positive(pageInfo(call, "page_size"), 10);
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject paged(Call call, int total, JsonArray data) {
        int size = positive(pageInfo(call, "page_size"), 10);
        JsonObject result = new JsonObject();
        result.addProperty("total", total);
        result.addProperty("total_page", (total + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private static String pageInfo(Call call, String name) {
        JsonElement infos = call.body.get("page_infos");
        return infos != null && infos.isJsonObject() ? value(infos.getAsJsonObject(), name) : null;
    }

    /** A field of the body's conditions, or null when it is missing or empty. */
    private static String cond(Call call, String name) {
        JsonElement conditions = call.body.get("conditions");
        return conditions != null && conditions.isJsonObject() ? value(conditions.getAsJsonObject(), name) : null;
    }

    /** The merchant of the conditions, else of the body. */
    private static String condOr(Call call, String name) {
        String value = cond(call, name);
        return value != null ? value : merchantId(call);
    }

    private static String merchantId(Call call) {
        return call.need("merchant_id");
    }

    /** The class courses of the campus, which its course list shows (its exams, camps and matches are not). */
    private static int courseCount(Call call, JsonObject campus) {
        int count = 0;
        for (JsonObject goods : records(call, "goods", "campus_id", text(campus, "id"))) {
            count += text(goods, "merchant_id").equals(text(campus, "merchant_id")) ? 1 : 0;
        }
        return count;
    }

    private static int count(Call call, String table, String field, String value) {
        return records(call, table, field, value).size();
    }

    private static List<String> strings(JsonObject record, String field) {
        List<String> strings = new ArrayList<>();
        if (record.has(field) && record.get(field).isJsonArray()) {
            for (JsonElement element : record.getAsJsonArray(field)) {
                strings.add(element.getAsString());
            }
        }
        return strings;
    }

    private static int number(JsonObject record, String field) {
        try {
            return (int) Double.parseDouble(text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

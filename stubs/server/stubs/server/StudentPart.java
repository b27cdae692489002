package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static stubs.server.Records.list;
import static stubs.server.Records.parentNamed;
import static stubs.server.Records.records;

/**
 * Stand-in for the school chain's HTTP API: a parent's children (students). Their list, adding a
 * child (a new default child takes the default from the others), editing, deleting or making one
 * the default, and the merchant's schools (searched by name), grades and classes a child is put
 * in. Students keep the fields the account part reads (student_name, student_avatar, age,
 * student_num); the rest are named as the app reads them.
 */
public class StudentPart implements Part {

    /** Request fields stored on the student as they come. */
    private static final String[] PLAIN = {"sex", "relation", "telephone", "contacter", "address", "grade"};
    /** Fields of a student as the app reads them, besides id, name and avatar. */
    private static final String[] SHOWN = {"is_default", "student_num", "age", "sex", "birthday", "relation",
            "is_new_old_student", "telephone", "student_school_id", "student_school_name", "grade", "contacter",
            "student_school_class_id", "student_school_class_name", "student_school_grade_id",
            "student_school_grade_name", "area_name", "address"};

    @Override
    public void register(DispatchTable table) {
        table.on("ArtStudent/getStudentList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                boolean defaultOnly = "1".equals(call.str("is_default"));
                JsonArray result = new JsonArray();
                for (JsonObject student : children(call, parent)) {
                    if (!defaultOnly || "1".equals(text(student, "is_default"))) {
                        result.add(shown(student));
                    }
                }
                return result;
            }
        });
        table.on("ArtStudent/addStudent", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                String name = call.str("name");
                if (name == null || name.trim().isEmpty()) {
                    throw new Fail("API_STUDENT_001", "请填写孩子姓名");
                }
                List<JsonObject> siblings = children(call, parent);
                JsonObject student = new JsonObject();
                String id = call.state.nextId("students");
                student.addProperty("id", id);
                student.addProperty("parent_id", text(parent, "id"));
                student.addProperty("merchant_id", parent.has("merchant_id") ? text(parent, "merchant_id") : call.str("merchant_id"));
                student.addProperty("student_num", String.format("S%04d", Long.parseLong(id)));
                student.addProperty("is_new_old_student", "1");
                student.addProperty("is_default", "0");
                student.addProperty("student_avatar", "");
                fill(call, student);
                if ("1".equals(call.str("is_default")) || siblings.isEmpty()) {
                    makeDefault(student, siblings);
                }
                call.state.table("students").add(student);
                JsonObject result = new JsonObject();
                result.addProperty("student_id", id);
                return result;
            }
        });
        table.on("ArtStudent/editStudent", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = ownParent(call);
                String studentId = call.need("student_id");
                JsonObject student = null;
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject child : children(call, parent)) {
                    if (studentId.equals(text(child, "id"))) {
                        student = child;
                    } else {
                        others.add(child);
                    }
                }
                if (student == null) {
                    throw new Fail("API_STUDENT_002", "孩子不存在");
                }
                if ("1".equals(call.str("is_delete"))) {
                    call.state.table("students").remove(student);
                    // The parent keeps a default child as long as one is left.
                    if ("1".equals(text(student, "is_default")) && !others.isEmpty()) {
                        makeDefault(others.get(0), others);
                    }
                    return "删除成功";
                }
                // Checked on a copy first, so a refused edit changes nothing.
                JsonObject edited = student.deepCopy();
                fill(call, edited);
                for (String field : edited.keySet()) {
                    student.add(field, edited.get(field));
                }
                if ("1".equals(call.str("is_default"))) {
                    makeDefault(student, others);
                }
                return "修改成功";
            }
        });
        table.on("ArtMerchant/getStudentSchools", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String name = call.str("name");
                JsonArray data = new JsonArray();
                for (JsonObject school : ofMerchant(call, "student_schools")) {
                    if (name == null || text(school, "name").contains(name.trim())) {
                        data.add(idName(school));
                    }
                }
                return list(data);
            }
        });
        table.on("ArtMerchant/getMerchantGrades", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return namedList(call, "merchant_grades");
            }
        });
        table.on("ArtMerchant/getMerchantClasses", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return namedList(call, "merchant_classes");
            }
        });
    }

    /** The parent of the token; a parent_id naming someone else is refused. */
    private static JsonObject ownParent(Call call) {
        return parentNamed(call, call.str("parent_id"), "无权操作其他家长的孩子");
    }

    private static List<JsonObject> children(Call call, JsonObject parent) {
        return records(call, "students", "parent_id", text(parent, "id"));
    }

    private static void makeDefault(JsonObject student, List<JsonObject> others) {
        for (JsonObject other : others) {
            other.addProperty("is_default", "0");
        }
        student.addProperty("is_default", "1");
    }

    /** Writes the fields the request carries onto the student; the ones it leaves out stay. */
    private static void fill(Call call, JsonObject student) {
        String name = call.str("name");
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw new Fail("API_STUDENT_001", "请填写孩子姓名");
            }
            student.addProperty("student_name", name);
        }
        String avatar = call.str("avatar");
        if (avatar != null) {
            student.addProperty("student_avatar", avatarUrl(avatar));
        }
        for (String field : PLAIN) {
            if (call.str(field) != null) {
                student.addProperty(field, call.str(field));
            }
        }
        String birthday = call.str("birthday");
        if (birthday != null) {
            student.addProperty("birthday", birthday);
            student.addProperty("age", age(birthday));
        }
        String schoolId = call.str("student_school_id");
        String schoolName = call.str("student_school_name");
        if (schoolId != null) {
            JsonObject school = named(call, "student_schools", schoolId, "API_STUDENT_004", "学校不存在");
            student.addProperty("student_school_id", schoolId);
            student.addProperty("student_school_name", schoolName != null ? schoolName : text(school, "name"));
        } else if (schoolName != null) {
            // A school typed by hand: a name without one of the merchant's schools behind it.
            student.addProperty("student_school_id", "");
            student.addProperty("student_school_name", schoolName);
        }
        String gradeId = call.str("student_school_grade_id");
        if (gradeId != null) {
            student.addProperty("student_school_grade_id", gradeId);
            student.addProperty("student_school_grade_name", text(named(call, "merchant_grades", gradeId, "API_STUDENT_005", "年级不存在"), "name"));
        }
        String classId = call.str("student_school_class_id");
        if (classId != null) {
            student.addProperty("student_school_class_id", classId);
            student.addProperty("student_school_class_name", text(named(call, "merchant_classes", classId, "API_STUDENT_006", "班级不存在"), "name"));
        }
        String provinceId = call.str("province_id");
        if (provinceId != null) {
            String cityId = call.str("city_id");
            String countyId = call.str("county_id");
            student.addProperty("province_id", provinceId);
            student.addProperty("city_id", cityId == null ? "" : cityId);
            student.addProperty("county_id", countyId == null ? "" : countyId);
            student.addProperty("area_name", areaName(call, provinceId, cityId, countyId));
        }
    }

    /**
     * The avatar as an address the app's image loader shows: the app sends a Base64 JPEG, kept as
     * a data URL; an address is kept as it is.
     */
    static String avatarUrl(String avatar) {
        if (avatar.startsWith("http") || avatar.startsWith("data:")) {
            return avatar;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(avatar);
        } catch (IllegalArgumentException e) {
            throw new Fail("API_STUDENT_003", "头像格式错误");
        }
        if (bytes.length == 0) {
            throw new Fail("API_STUDENT_003", "头像格式错误");
        }
        return "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(bytes);
    }

    /** Whole years from the birthday (yyyy-MM-dd) to today. */
    private static String age(String birthday) {
        Date born;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            born = format.parse(birthday);
        } catch (ParseException e) {
            throw new Fail("API_STUDENT_007", "生日格式错误");
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(born);
        Calendar today = Calendar.getInstance();
        if (birth.after(today)) {
            throw new Fail("API_STUDENT_007", "生日不能晚于今天");
        }
        int years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return String.valueOf(Math.max(years, 0));
    }

    /**
     * "省-市-区" from the area tree (records of id, name and sub), as the area screens show it;
     * a level that is not found stays empty.
     */
    private static String areaName(Call call, String provinceId, String cityId, String countyId) {
        JsonObject province = byId(call.state.table("areas"), provinceId);
        JsonObject city = province == null ? null : byId(province.getAsJsonArray("sub"), cityId);
        JsonObject county = city == null ? null : byId(city.getAsJsonArray("sub"), countyId);
        return (province == null ? "" : text(province, "name")) + "-" + (city == null ? "" : text(city, "name"))
                + "-" + (county == null ? "" : text(county, "name"));
    }

    private static JsonObject byId(JsonArray records, String id) {
        if (records == null || id == null) {
            return null;
        }
        for (JsonElement element : records) {
            if (id.equals(text(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The merchant's record of the table with the id, or the failure for an unknown one. */
    private static JsonObject named(Call call, String table, String id, String code, String message) {
        for (JsonObject record : ofMerchant(call, table)) {
            if (id.equals(text(record, "id"))) {
                return record;
            }
        }
        throw new Fail(code, message);
    }

    /** The records of the table that belong to the request's merchant (the app's own by default). */
    private static List<JsonObject> ofMerchant(Call call, String table) {
        String merchantId = text(AccountPart.merchant(call), "id");
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : call.state.table(table)) {
            if (merchantId.equals(text(element.getAsJsonObject(), "merchant_id"))) {
                records.add(element.getAsJsonObject());
            }
        }
        return records;
    }

    private static JsonObject namedList(Call call, String table) {
        JsonArray data = new JsonArray();
        for (JsonObject record : ofMerchant(call, table)) {
            data.add(idName(record));
        }
        return list(data);
    }

    private static JsonObject idName(JsonObject record) {
        JsonObject item = new JsonObject();
        item.add("id", record.get("id"));
        item.add("name", record.get("name"));
        return item;
    }

    /** The student as the app reads it; a field never set comes as "". */
    private static JsonObject shown(JsonObject student) {
        JsonObject result = new JsonObject();
        result.add("id", student.get("id"));
        result.addProperty("name", text(student, "student_name"));
        result.addProperty("avatar", text(student, "student_avatar"));
        for (String field : SHOWN) {
            result.addProperty(field, text(student, field));
        }
        return result;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

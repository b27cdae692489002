/*
 * Registers the account endpoints on the dispatch table; each handler reads the request body
 * through Call, reads or changes the in-memory tables of ServerState, and either returns a JSON
 * reply or throws Fail with an error code and message. Login of type "2" uses up an SMS code and,
 * for an unknown phone, adds a new parent tied to the request's merchant. Other types compare the
 * stored password. A login reply combines a token from ServerState, the parent as publicParent
 * copies it (PARENT_FIELDS only, so the stored password is left out), the default or first child,
 * and the merchant and campus found by loginMerchant.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the school chain's HTTP API: the account endpoints. SMS codes, login by password
 * or code (a new phone logging in by code becomes a new parent), password reset, the parent's
 * details and their edit, the app config, the latest release and the use statistics. The
 * merchant's page functions (table "merchant_modules": merchant_id, type "1" home page or "2" mine
 * page, status "1" when switched on, sort, module_num, name, img_path, link_url) are the function
 * switches the pages read.
 */
public class AccountPart implements Part {

    private static final String[] PARENT_FIELDS = {"id", "username", "nickname", "name", "phone", "avatar", "sex",
            "birthday", "address", "industry", "token", "pay_password", "qq_openid", "weixin_openid"};
    private static final String[] EDITABLE = {"name", "sex", "phone", "birthday", "address", "industry", "username"};

    @Override
    public void register(DispatchTable table) {
        table.on("ArtBase/getVerifyCode", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String phone = call.need("phone");
                ServerState.SmsCode code = call.state.newSmsCode(phone);
                // Unlike a real SMS service, the stub sends no text message: the code only appears
                // in the server log, and the reply carries the sms_key that later checks pair with
                // it.
                StubServer.log("SMS to " + phone + ": 验证码 " + code.code);
                JsonObject result = new JsonObject();
                result.addProperty("sms_key", code.smsKey);
                return result;
            }
        });
        Endpoint login = new Endpoint() {
            @Override
            public Object handle(Call call) {
                return login(call);
            }
        };
        table.on("ArtParentsLogin/hopeArtLogin", login);
        table.on("ParentsLogin/login", login);
        table.on("ArtParentsLogin/findParentPwd", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String phone = call.need("phone");
                String password = call.need("password");
                JsonObject parent = call.state.find("parents", "phone", phone);
                if (parent == null) {
                    throw new Fail("API_LOGIN_004", "该手机号未注册");
                }
                call.state.useSmsCode(phone, call.str("verify_code"), call.str("sms_key"));
                parent.addProperty("password", password);
                return null;
            }
        });
        table.on("app/member/Parents/getParentDetail", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return publicParent(call.parent());
            }
        });
        table.on("app/member/Parents/editParent", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                String parentId = call.str("parent_id");
                if (parentId != null && !parentId.equals(parent.get("id").getAsString())) {
                    throw new Fail("API_COMM_003", "无权修改该家长信息");
                }
                String phone = call.str("phone");
                JsonObject owner = call.state.find("parents", "phone", phone);
                if (owner != null && owner != parent) {
                    throw new Fail("API_PARENT_001", "该手机号已被使用");
                }
                for (String field : EDITABLE) {
                    String value = call.str(field);
                    if (value != null) {
                        parent.addProperty(field, value);
                    }
                }
                // A new avatar is stored as an address the app can show, and that address is the answer.
                String avatar = call.str("avatar");
                if (avatar != null) {
                    parent.addProperty("avatar", StudentPart.avatarUrl(avatar));
                    return parent.get("avatar").getAsString();
                }
                return "修改成功";
            }
        });
        table.on("Configure/getConfigure", new Endpoint() {
            @Override
            public Object handle(Call call) {
                return merchant(call).get("app_config");
            }
        });
        table.on("Configure/getMerchantModulelList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = merchant(call).get("id").getAsString();
                String type = call.need("type");
                List<JsonObject> modules = new ArrayList<>();
                for (JsonElement element : call.state.table("merchant_modules")) {
                    JsonObject module = element.getAsJsonObject();
                    if (merchantId.equals(module.get("merchant_id").getAsString()) && type.equals(module.get("type").getAsString())
                            && "1".equals(module.get("status").getAsString())) {
                        modules.add(module);
                    }
                }
                Collections.sort(modules, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt());
                    }
                });
                JsonArray data = new JsonArray();
                for (JsonObject module : modules) {
                    JsonObject item = module.deepCopy();
                    item.addProperty("img_path", Records.onThisServer(module.get("img_path").getAsString()));
                    data.add(item);
                }
                JsonObject result = new JsonObject();
                result.addProperty("total", String.valueOf(data.size()));
                result.addProperty("total_page", 1);
                result.add("data", data);
                return result;
            }
        });
        table.on("ArtReleaseRecords/getReleaseRecords", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject latest = null;
                for (JsonElement release : call.state.table("releases")) {
                    if (latest == null || release.getAsJsonObject().get("version_code").getAsInt() > latest.get("version_code").getAsInt()) {
                        latest = release.getAsJsonObject();
                    }
                }
                if (latest == null) {
                    throw new Fail("API_RELEASE_001", "暂无版本信息");
                }
                return latest;
            }
        });
        table.on("app/log/ParentLoginLog/addParentMoreLoginLog", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject log = record(call, "parent_id", "phone", "ip", "system_version", "platform_id");
                log.addProperty("id", call.state.nextId("login_logs"));
                log.addProperty("created", now());
                call.state.table("login_logs").add(log);
                return null;
            }
        });
        table.on("Statistics/addStatistics", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject visit = record(call, "merchant_id", "parent_id", "is_login");
                String id = call.state.nextId("statistics");
                visit.addProperty("id", id);
                visit.addProperty("start_time", now());
                call.state.table("statistics").add(visit);
                return id;
            }
        });
        table.on("Statistics/updateStatistics", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject visit = call.state.find("statistics", "id", call.need("id"));
                if (visit == null) {
                    throw new Fail("API_STAT_001", "统计记录不存在");
                }
                visit.addProperty("end_time", call.need("end_time"));
                return null;
            }
        });
    }

    /** type "1": phone and password; type "2": phone and the SMS code (in password). */
    private Object login(Call call) {
        String phone = call.need("phone");
        String secret = call.str("password");
        JsonObject parent = call.state.find("parents", "phone", phone);
        if ("2".equals(call.str("type"))) {
            call.state.useSmsCode(phone, secret, call.str("sms_key"));
            if (parent == null) {
                parent = new JsonObject();
                parent.addProperty("id", call.state.nextId("parents"));
                parent.addProperty("phone", phone);
                parent.addProperty("username", phone);
                parent.addProperty("merchant_id", merchant(call).get("id").getAsString());
                call.state.table("parents").add(parent);
            }
        } else if (parent == null || secret == null || !parent.has("password") || !secret.equals(parent.get("password").getAsString())) {
            throw new Fail("API_LOGIN_002", "账号或密码错误");
        }
        String parentId = parent.get("id").getAsString();
        JsonObject result = new JsonObject();
        result.add("token_infos", call.state.login(parentId));
        result.add("parent", publicParent(parent));
        // The current child is the one marked default, else the first.
        JsonObject student = call.state.find("students", "parent_id", parentId);
        for (JsonElement element : call.state.table("students")) {
            JsonObject record = element.getAsJsonObject();
            if (parentId.equals(record.get("parent_id").getAsString()) && record.has("is_default")
                    && "1".equals(record.get("is_default").getAsString())) {
                student = record;
            }
        }
        if (student != null) {
            JsonObject current = new JsonObject();
            current.add("student_id", student.get("id"));
            for (String field : new String[]{"student_name", "student_avatar", "age", "student_num"}) {
                current.add(field, student.get(field));
            }
            result.add("student", current);
        }
        result.add("merchant", loginMerchant(call, parent));
        return result;
    }

    /** The merchant of the request (merchant_id), the app's own one when none is named. */
    static JsonObject merchant(Call call) {
        JsonObject merchant = call.state.find("merchants", "id", call.str("merchant_id"));
        if (merchant == null) {
            merchant = call.state.table("merchants").get(0).getAsJsonObject();
        }
        return merchant;
    }

    /** The merchant part of a login: the merchant with the parent's campus and its city. */
    private JsonObject loginMerchant(Call call, JsonObject parent) {
        JsonObject merchant = call.state.find("merchants", "id", parent.has("merchant_id") ? parent.get("merchant_id").getAsString() : null);
        if (merchant == null) {
            merchant = merchant(call);
        }
        String merchantId = merchant.get("id").getAsString();
        JsonObject campus = parent.has("campus_id") ? call.state.find("campuses", "id", parent.get("campus_id").getAsString())
                : call.state.find("campuses", "merchant_id", merchantId);
        JsonObject result = new JsonObject();
        result.addProperty("id", merchantId);
        result.addProperty("merchant_id", merchantId);
        result.addProperty("parent_id", parent.get("id").getAsString());
        result.addProperty("is_default", "1");
        for (String field : new String[]{"merchant_name", "merchant_brand_id", "merchant_brand_name", "logo", "share_merchant_name"}) {
            result.add(field, merchant.get(field));
        }
        if (campus != null) {
            result.add("campus_id", campus.get("id"));
            result.add("campus_name", campus.get("name"));
            result.add("login_city_id", campus.get("city_id"));
            result.add("login_city_name", campus.get("city_name"));
        }
        return result;
    }

    /** The parent as the app sees it: without the password. */
    private static JsonObject publicParent(JsonObject parent) {
        JsonObject result = new JsonObject();
        for (String field : PARENT_FIELDS) {
            if (parent.has(field)) {
                result.add(field, parent.get(field));
            }
        }
        return result;
    }

    private static JsonObject record(Call call, String... fields) {
        JsonObject record = new JsonObject();
        for (String field : fields) {
            record.addProperty(field, call.str(field));
        }
        return record;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

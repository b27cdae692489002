package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubs.server.Records.parentNamed;
import static stubs.server.Records.records;

/**
 * Stand-in for the school chain's HTTP API: instant messaging. The IM token of the parent (its
 * user id before the ':'), user info, the parent's contacts (acquaintances, with remark names),
 * the merchant's organization (departments with their staff, nested), groups (list, create,
 * members, dissolve, quit) and the messages the app posts for the other side (private and group).
 * IM users are the parents and the staff of "im_users"; their ids share one space.
 * <p>
 * Tables: "im_departments" (id, merchant_id, parent_id "0" for the root, name), "im_users" (id,
 * merchant_id, department_id, name, phone, avatar, user_type "2"), "im_acquaintances" (fromUserId,
 * toUserId, toUserName, toUserAvatar, toUserRemarkName, objectName), "im_groups" (the group fields
 * the app reads), "im_group_members" (id, group_id, user_id, user_name, user_avatar, user_type,
 * duty_type "1" manager / "3" member, students), "im_messages"; it reads "parents" and "students".
 */
public class ImPart implements Part {

    private static final String[] GROUP_FIELDS = {"id", "merchant_id", "group_name", "type", "is_usable", "is_delete",
            "modifier_id", "creator_id", "modified", "group_avatar", "created"};

    @Override
    public void register(DispatchTable table) {
        table.on("ArtIm/getToken", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String parentId = text(call.parent(), "id");
                JsonObject result = new JsonObject();
                result.addProperty("code", "200");
                result.addProperty("token", parentId + ":" + UUID.randomUUID().toString().replace("-", ""));
                result.addProperty("userId", parentId);
                return result;
            }
        });
        table.on("ArtIm/getUserInfo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                call.parent();
                JsonObject user = user(call, call.need("user_id"));
                JsonObject result = new JsonObject();
                result.addProperty("name", text(user, "name"));
                result.addProperty("phone", text(user, "phone"));
                result.addProperty("avatar", text(user, "avatar"));
                result.addProperty("user_type", text(user, "user_type"));
                return result;
            }
        });
        table.on("ArtIm/getMyAcquaintances", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String me = own(call, "user_id");
                JsonArray result = new JsonArray();
                for (JsonObject link : records(call, "im_acquaintances")) {
                    if (me.equals(text(link, "fromUserId"))) {
                        JsonObject user = findUser(call, text(link, "toUserId"));
                        JsonObject item = new JsonObject();
                        item.addProperty("toUserId", text(link, "toUserId"));
                        item.addProperty("toUserName", text(link, "toUserName"));
                        item.addProperty("toUserAvatar", text(link, "toUserAvatar"));
                        item.addProperty("toUserRemarkName", text(link, "toUserRemarkName"));
                        item.addProperty("user_type", text(user, "user_type"));
                        item.addProperty("merchant_id", text(user, "merchant_id"));
                        result.add(item);
                    }
                }
                return result;
            }
        });
        table.on("ArtIm/addMyAcquaintances", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String me = own(call, "fromUserId");
                String to = call.need("toUserId");
                if (me.equals(to)) {
                    throw new Fail("API_IM_004", "不能添加自己为联系人");
                }
                JsonObject user = user(call, to);
                JsonObject link = acquaintance(call, me, to);
                if (link == null) {
                    link = new JsonObject();
                    link.addProperty("fromUserId", me);
                    link.addProperty("toUserId", to);
                    link.addProperty("toUserRemarkName", "");
                    call.state.table("im_acquaintances").add(link);
                }
                link.addProperty("toUserName", call.str("toUserName") == null ? text(user, "name") : call.str("toUserName"));
                link.addProperty("toUserAvatar", call.str("toUserAvatar") == null ? text(user, "avatar") : call.str("toUserAvatar"));
                link.addProperty("objectName", call.str("objectName"));
                return "添加成功";
            }
        });
        table.on("ArtIm/editMyAcquaintances", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String me = own(call, "fromUserId");
                JsonObject link = acquaintance(call, me, call.need("toUserId"));
                if (link == null) {
                    throw new Fail("API_IM_005", "该联系人不存在");
                }
                if ("1".equals(call.str("is_delete"))) {
                    call.state.table("im_acquaintances").remove(link);
                } else {
                    link.addProperty("toUserRemarkName", call.need("toUserRemarkName").trim());
                }
                return "true";
            }
        });
        table.on("ArtIm/getOrganizationalStructure", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                JsonObject conditions = call.body.has("conditions") && call.body.get("conditions").isJsonObject()
                        ? call.body.getAsJsonObject("conditions") : new JsonObject();
                String merchantId = text(conditions, "merchant_id").isEmpty() ? text(parent, "merchant_id") : text(conditions, "merchant_id");
                String departmentId = text(conditions, "department_id");
                JsonObject department = null;
                for (JsonObject d : records(call, "im_departments")) {
                    if (merchantId.equals(text(d, "merchant_id"))
                            && (departmentId.isEmpty() ? "0".equals(text(d, "parent_id")) : departmentId.equals(text(d, "id")))) {
                        department = d;
                    }
                }
                if (department == null) {
                    throw new Fail("API_IM_006", "部门不存在");
                }
                JsonObject result = new JsonObject();
                result.add("data", department(call, department));
                return result;
            }
        });
        table.on("ArtIm/getGroupList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                String parentId = text(parent, "id");
                // The app asks with its current child's id; the groups are those the parent is in.
                String userId = call.str("user_id");
                if (userId != null && !userId.equals(parentId) && !childOf(call, userId, parentId)) {
                    throw new Fail("API_COMM_003", "无权查看其他家长的群组");
                }
                JsonArray result = new JsonArray();
                for (JsonObject group : records(call, "im_groups")) {
                    if (!"1".equals(text(group, "is_delete")) && member(call, text(group, "id"), parentId) != null) {
                        result.add(shownGroup(group));
                    }
                }
                return result;
            }
        });
        table.on("ArtIm/createGroup", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                String me = own(call, "user_id");
                String name = call.str("group_name");
                if (name == null || name.trim().isEmpty()) {
                    throw new Fail("API_IM_002", "请输入群组名称");
                }
                JsonArray chosen;
                try {
                    JsonElement parsed = JsonParser.parseString(call.str("user_info") == null ? "[]" : call.str("user_info"));
                    chosen = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
                } catch (JsonSyntaxException e) {
                    throw new Fail("API_COMM_002", "群组成员格式错误");
                }
                List<String> memberIds = new ArrayList<>();
                for (JsonElement element : chosen) {
                    String id = text(element.getAsJsonObject(), "user_id");
                    user(call, id);
                    if (!id.equals(me) && !memberIds.contains(id)) {
                        memberIds.add(id);
                    }
                }
                if (memberIds.isEmpty()) {
                    throw new Fail("API_IM_007", "群组成员不能为空");
                }
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                JsonObject group = new JsonObject();
                group.addProperty("id", call.state.nextId("im_groups"));
                group.addProperty("merchant_id", text(parent, "merchant_id"));
                group.addProperty("group_name", name.trim());
                group.addProperty("type", call.str("type") == null ? "1" : call.str("type"));
                group.addProperty("is_usable", "1");
                group.addProperty("is_delete", "0");
                group.addProperty("modifier_id", me);
                group.addProperty("creator_id", me);
                group.addProperty("modified", now);
                group.addProperty("group_avatar", "");
                group.addProperty("created", now);
                call.state.table("im_groups").add(group);
                addMember(call, group, me, call.str("user_name"), call.str("user_avatar"), call.str("user_type"), "1");
                for (String id : memberIds) {
                    JsonObject user = user(call, id);
                    addMember(call, group, id, text(user, "name"), text(user, "avatar"), text(user, "user_type"), "3");
                }
                JsonObject result = new JsonObject();
                result.addProperty("code", "200");
                result.add("group", shownGroup(group));
                return result;
            }
        });
        table.on("ArtIm/queryGroupUser", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject group = ownGroup(call, call.need("group_id"));
                JsonArray result = new JsonArray();
                for (JsonObject member : records(call, "im_group_members")) {
                    if (text(group, "id").equals(text(member, "group_id"))) {
                        result.add(member.deepCopy());
                    }
                }
                return result;
            }
        });
        table.on("ArtIm/synGroupUser", new Endpoint() {
            @Override
            public Object handle(Call call) {
                ownGroup(call, call.need("group_id"));
                return "同步成功";
            }
        });
        table.on("ArtIm/dismiss", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String me = own(call, "user_id");
                JsonObject group = ownGroup(call, call.need("group_id"));
                if (!me.equals(text(group, "creator_id"))) {
                    throw new Fail("API_IM_009", "只有群主可以解散群组");
                }
                group.addProperty("is_delete", "1");
                removeMembers(call, text(group, "id"), null);
                return code200();
            }
        });
        table.on("ArtIm/quit", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String parentId = text(call.parent(), "id");
                JsonObject group = ownGroup(call, call.need("group_id"));
                String userId = call.need("user_id");
                // A member leaves by itself; the group's creator may take others out.
                if (!userId.equals(parentId) && !parentId.equals(text(group, "creator_id"))) {
                    throw new Fail("API_COMM_003", "只有群主可以移除成员");
                }
                if (!removeMembers(call, text(group, "id"), userId)) {
                    throw new Fail("API_IM_010", "该用户不在群组中");
                }
                return code200();
            }
        });
        table.on("ArtIm/publishPrivate", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String me = own(call, "fromUserId");
                String to = call.need("toUserId");
                user(call, to);
                return store(call, me, "toUserId", to);
            }
        });
        table.on("ArtIm/publishGroup", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String me = own(call, "fromUserId");
                JsonObject group = ownGroup(call, call.need("toGroupId"));
                return store(call, me, "toGroupId", text(group, "id"));
            }
        });
    }

    /** The logged-in parent's id; the request's field, when given, must name that parent. */
    private static String own(Call call, String field) {
        return text(parentNamed(call, call.str(field), "无权操作其他用户的数据"), "id");
    }

    /** A staff member or a parent, as an IM user (name, phone, avatar, user_type, merchant_id), or null. */
    private static JsonObject findUser(Call call, String id) {
        JsonObject staff = call.state.find("im_users", "id", id);
        if (staff != null) {
            return staff;
        }
        JsonObject parent = call.state.find("parents", "id", id);
        if (parent == null) {
            return null;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", text(parent, "name").isEmpty() ? text(parent, "nickname") : text(parent, "name"));
        user.addProperty("phone", text(parent, "phone"));
        user.addProperty("avatar", text(parent, "avatar"));
        user.addProperty("user_type", "1");
        user.addProperty("merchant_id", text(parent, "merchant_id"));
        return user;
    }

    private static JsonObject user(Call call, String id) {
        JsonObject user = findUser(call, id);
        if (user == null) {
            throw new Fail("API_IM_001", "用户不存在");
        }
        return user;
    }

    private static JsonObject acquaintance(Call call, String from, String to) {
        for (JsonObject link : records(call, "im_acquaintances")) {
            if (from.equals(text(link, "fromUserId")) && to.equals(text(link, "toUserId"))) {
                return link;
            }
        }
        return null;
    }

    /** A department with its staff and, nested, its sub-departments; num counts the staff of all. */
    private static JsonObject department(Call call, JsonObject department) {
        JsonArray users = new JsonArray();
        for (JsonObject staff : records(call, "im_users")) {
            if (text(department, "id").equals(text(staff, "department_id"))) {
                JsonObject friend = new JsonObject();
                friend.addProperty("id", text(staff, "id"));
                friend.addProperty("name", text(staff, "name"));
                friend.addProperty("portraitUri", text(staff, "avatar"));
                friend.addProperty("displayName", "");
                friend.addProperty("phone", text(staff, "phone"));
                friend.addProperty("userType", text(staff, "user_type"));
                friend.addProperty("merchantId", text(staff, "merchant_id"));
                users.add(friend);
            }
        }
        int num = users.size();
        JsonArray sublist = new JsonArray();
        for (JsonObject child : records(call, "im_departments")) {
            if (text(department, "id").equals(text(child, "parent_id"))) {
                JsonObject data = department(call, child);
                num += Integer.parseInt(text(data, "num"));
                sublist.add(data);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", text(department, "name"));
        data.addProperty("num", String.valueOf(num));
        data.add("user_info", users);
        data.add("sublist", sublist);
        return data;
    }

    private static boolean childOf(Call call, String studentId, String parentId) {
        JsonObject student = call.state.find("students", "id", studentId);
        return student != null && parentId.equals(text(student, "parent_id"));
    }

    /** A group that is not dissolved and that the logged-in parent is in. */
    private static JsonObject ownGroup(Call call, String groupId) {
        String parentId = text(call.parent(), "id");
        JsonObject group = call.state.find("im_groups", "id", groupId);
        if (group == null || "1".equals(text(group, "is_delete"))) {
            throw new Fail("API_IM_008", "群组不存在");
        }
        if (member(call, groupId, parentId) == null) {
            throw new Fail("API_COMM_003", "你不在该群组中");
        }
        return group;
    }

    private static JsonObject member(Call call, String groupId, String userId) {
        for (JsonObject member : records(call, "im_group_members")) {
            if (groupId.equals(text(member, "group_id")) && userId.equals(text(member, "user_id"))) {
                return member;
            }
        }
        return null;
    }

    /** A parent who joins brings the names of its children ("students"). */
    private static void addMember(Call call, JsonObject group, String userId, String name, String avatar, String userType, String duty) {
        List<String> children = new ArrayList<>();
        for (JsonObject student : records(call, "students")) {
            if (userId.equals(text(student, "parent_id"))) {
                children.add(text(student, "student_name"));
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", call.state.nextId("im_group_members"));
        member.addProperty("group_id", text(group, "id"));
        member.addProperty("user_id", userId);
        member.addProperty("user_name", name == null ? "" : name);
        member.addProperty("user_avatar", avatar == null ? "" : avatar);
        member.addProperty("user_type", userType == null ? "" : userType);
        member.addProperty("duty_type", duty);
        member.addProperty("students", String.join("、", children));
        call.state.table("im_group_members").add(member);
    }

    /** Removes the group's members (only userId's when given); true when any was removed. */
    private static boolean removeMembers(Call call, String groupId, String userId) {
        boolean removed = false;
        Iterator<JsonElement> it = call.state.table("im_group_members").iterator();
        while (it.hasNext()) {
            JsonObject member = it.next().getAsJsonObject();
            if (groupId.equals(text(member, "group_id")) && (userId == null || userId.equals(text(member, "user_id")))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Keeps a message the app posts; its content must be the JSON the app builds. */
    private static JsonObject store(Call call, String from, String toField, String to) {
        String content = call.need("content");
        try {
            JsonParser.parseString(content).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("API_COMM_002", "消息内容格式错误");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", call.state.nextId("im_messages"));
        message.addProperty("fromUserId", from);
        message.addProperty(toField, to);
        message.addProperty("objectName", call.need("objectName"));
        message.addProperty("content", content);
        message.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        call.state.table("im_messages").add(message);
        return code200();
    }

    private static JsonObject shownGroup(JsonObject group) {
        JsonObject shown = new JsonObject();
        for (String field : GROUP_FIELDS) {
            shown.addProperty(field, text(group, field));
        }
        return shown;
    }

    private static JsonObject code200() {
        JsonObject result = new JsonObject();
        result.addProperty("code", "200");
        return result;
    }

    private static String text(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}

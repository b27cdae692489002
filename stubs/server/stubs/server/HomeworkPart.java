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
import java.util.Locale;

import static stubs.server.Records.positive;

/**
 * Stand-in for the school chain's HTTP API: a child's homework. Teachers' homework (table
 * homeworks, each set for one student) and the answers handed in (table homework_answers). A
 * homework's state for the lists: 1 new (no answer, deadline not passed), 2 submitted (answer, no
 * comment yet), 3 marked (answer with the teacher's comment), 4 undone (no answer, deadline
 * passed). Homework and answers name their pictures, video and voice by the keys they were
 * uploaded under to the object storage ({@link OssPart}); the details give their addresses there.
 */
public class HomeworkPart implements Part {

    @Override
    public void register(DispatchTable table) {
        table.on("ArtHomework/getHomeworkList", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject parent = call.parent();
                JsonObject conditions = object(call.body, "conditions");
                JsonObject pages = object(call.body, "page_infos");
                String status = text(conditions, "status");
                String studentId = text(conditions, "student_id");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement element : call.state.table("homeworks")) {
                    JsonObject homework = element.getAsJsonObject();
                    JsonObject student = call.state.find("students", "id", text(homework, "student_id"));
                    if (student == null || !text(parent, "id").equals(text(student, "parent_id"))) {
                        continue;
                    }
                    if (!studentId.isEmpty() && !studentId.equals(text(student, "id"))) {
                        continue;
                    }
                    if (status.isEmpty() || status.equals(state(call, homework))) {
                        found.add(homework);
                    }
                }
                Collections.sort(found, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return text(b, "created").compareTo(text(a, "created"));
                    }
                });
                int page = positive(text(pages, "curr_page"), 1);
                int size = positive(text(pages, "page_size"), 10);
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                    data.add(listed(call, found.get(i)));
                }
                JsonObject result = new JsonObject();
                result.addProperty("total", String.valueOf(found.size()));
                result.addProperty("total_page", (found.size() + size - 1) / size);
                result.add("data", data);
                return result;
            }
        });
        table.on("ArtHomework/getHomeworkInfo", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject homework = ownHomework(call, call.need("homework_id"), call.need("student_id"));
                JsonObject student = call.state.find("students", "id", text(homework, "student_id"));
                JsonObject detail = new JsonObject();
                for (String field : new String[]{"id", "content", "deadline", "created", "lesson", "student_id", "teacher_name", "avatar"}) {
                    detail.addProperty(field, text(homework, field));
                }
                detail.addProperty("student_name", text(student, "student_name"));
                detail.add("imgs", urls(call, homework, "imgs"));
                detail.add("video", media(call, homework, "video"));
                detail.add("audio", media(call, homework, "audio"));
                detail.add("answer_imgs", new JsonArray());
                // The answer comes with the submitted (2) and marked (3) states, the comment with
                // the marked one only.
                String status = call.str("status");
                JsonObject answer = answer(call, homework);
                if (answer != null && ("2".equals(status) || "3".equals(status))) {
                    detail.addProperty("answer_content", text(answer, "content"));
                    detail.add("answer_imgs", urls(call, answer, "imgs"));
                    detail.add("answer_video", media(call, answer, "video"));
                    detail.add("answer_audio", media(call, answer, "audio"));
                    if ("3".equals(status)) {
                        detail.addProperty("score", text(answer, "score"));
                        detail.addProperty("comment", text(answer, "comment"));
                        detail.add("comment_audio", media(call, answer, "comment_audio"));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("data", detail);
                return result;
            }
        });
        table.on("ArtHomework/updateHomeworkAnswer", new Endpoint() {
            @Override
            public Object handle(Call call) {
                JsonObject homework = ownHomework(call, call.need("homework_id"), call.need("student_id"));
                if (answer(call, homework) != null) {
                    throw new Fail("API_HOMEWORK_002", "作业已提交");
                }
                if ("4".equals(state(call, homework))) {
                    throw new Fail("API_HOMEWORK_003", "作业已过截止时间");
                }
                String content = call.str("content");
                JsonArray imgs = new JsonArray();
                JsonElement keys = call.body.get("img");
                if (keys != null && keys.isJsonArray()) {
                    for (JsonElement key : keys.getAsJsonArray()) {
                        uploaded(call, key.getAsString());
                        imgs.add(key.getAsString());
                    }
                }
                JsonObject video = uploadedMedia(call, "video_url", "video_duration");
                JsonObject audio = uploadedMedia(call, "audio_url", "audio_duration");
                if ((content == null || content.trim().isEmpty()) && imgs.size() == 0 && video == null && audio == null) {
                    throw new Fail("API_HOMEWORK_004", "请输入作业内容");
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("homework_id", text(homework, "id"));
                answer.addProperty("student_id", text(homework, "student_id"));
                answer.addProperty("content", content == null ? "" : content);
                answer.add("imgs", imgs);
                answer.add("video", video);
                answer.add("audio", audio);
                answer.addProperty("submitted", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                call.state.table("homework_answers").add(answer);
                return new JsonObject();
            }
        });
    }

    /** The homework set for the student, who must be a child of the request's parent. */
    private static JsonObject ownHomework(Call call, String homeworkId, String studentId) {
        JsonObject parent = call.parent();
        JsonObject student = call.state.find("students", "id", studentId);
        JsonObject homework = call.state.find("homeworks", "id", homeworkId);
        if (student == null || !text(parent, "id").equals(text(student, "parent_id"))
                || homework == null || !studentId.equals(text(homework, "student_id"))) {
            throw new Fail("API_HOMEWORK_001", "作业不存在");
        }
        return homework;
    }

    private static JsonObject answer(Call call, JsonObject homework) {
        for (JsonElement element : call.state.table("homework_answers")) {
            JsonObject answer = element.getAsJsonObject();
            if (text(homework, "id").equals(text(answer, "homework_id")) && text(homework, "student_id").equals(text(answer, "student_id"))) {
                return answer;
            }
        }
        return null;
    }

    /** 1 new, 2 submitted, 3 marked, 4 undone; deadlines are days ("yyyy-MM-dd"), the last one included. */
    private static String state(Call call, JsonObject homework) {
        JsonObject answer = answer(call, homework);
        if (answer != null) {
            return text(answer, "comment").isEmpty() ? "2" : "3";
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return text(homework, "deadline").compareTo(today) < 0 ? "4" : "1";
    }

    /** A homework of the list; period is what the state's list shows as its time. */
    private static JsonObject listed(Call call, JsonObject homework) {
        JsonObject student = call.state.find("students", "id", text(homework, "student_id"));
        JsonObject answer = answer(call, homework);
        JsonObject item = new JsonObject();
        item.addProperty("id", text(homework, "id"));
        item.addProperty("student_id", text(student, "id"));
        item.addProperty("student_name", text(student, "student_name"));
        item.addProperty("student_avatar", text(student, "student_avatar"));
        item.addProperty("lesson", text(homework, "lesson"));
        item.addProperty("start_period", text(homework, "start"));
        item.addProperty("end_period", text(homework, "deadline"));
        item.addProperty("score", answer == null ? "" : text(answer, "score"));
        item.addProperty("comment", answer == null ? "" : text(answer, "comment"));
        switch (state(call, homework)) {
            case "1":
                item.addProperty("period", text(homework, "start") + " 至 " + text(homework, "deadline"));
                break;
            case "2":
                item.addProperty("period", text(answer, "submitted"));
                break;
            case "3":
                item.addProperty("period", text(answer, "commented"));
                break;
            default:
                item.addProperty("period", text(homework, "deadline"));
                break;
        }
        return item;
    }

    /** The address of the object uploaded under the key; a key never uploaded fails. */
    private static String uploaded(Call call, String key) {
        JsonObject object = OssPart.object(call.state, null, key);
        if (object == null) {
            throw new Fail("API_HOMEWORK_005", "作业文件未上传");
        }
        return OssPart.url(object);
    }

    private static JsonObject uploadedMedia(Call call, String urlField, String durationField) {
        String key = call.str(urlField);
        if (key == null) {
            return null;
        }
        uploaded(call, key);
        JsonObject media = new JsonObject();
        media.addProperty("key", key);
        media.addProperty("duration", String.valueOf(positive(call.str(durationField), 0)));
        return media;
    }

    /** A stored media ({key, duration}) as the app reads it: {url, duration}; null when there is none. */
    private static JsonElement media(Call call, JsonObject record, String field) {
        JsonElement media = record.get(field);
        if (media == null || !media.isJsonObject()) {
            return null;
        }
        JsonObject shown = new JsonObject();
        shown.addProperty("url", uploaded(call, text(media.getAsJsonObject(), "key")));
        shown.addProperty("duration", text(media.getAsJsonObject(), "duration"));
        return shown;
    }

    /** The addresses of the pictures stored under the keys of the field. */
    private static JsonArray urls(Call call, JsonObject record, String field) {
        JsonArray urls = new JsonArray();
        JsonElement keys = record.get(field);
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement key : keys.getAsJsonArray()) {
                urls.add(uploaded(call, key.getAsString()));
            }
        }
        return urls;
    }

    private static JsonObject object(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || !value.isJsonObject() ? new JsonObject() : value.getAsJsonObject();
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

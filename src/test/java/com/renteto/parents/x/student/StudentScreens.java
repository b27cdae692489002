package com.renteto.parents.x.student;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.HostType;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StubServer;

/**
 * The children screens' tests: a new parent logged in against the stand-in server, with children
 * on the server, and a child's field chosen on its picker.
 */
final class StudentScreens extends StartScreens {
    private static final AtomicInteger PHONES = new AtomicInteger();

    private StudentScreens() {
    }

    static StubServer server() {
        return StubServer.start();
    }

    /** Ends the test, forgetting the current child too. */
    public static void end() {
        StartScreens.end();
        SpsActions.clearStudent();
    }

    /**
     * A new parent: logs a phone not seen before in by SMS code, through the app's login request,
     * and keeps what the login screen keeps.
     */
    static LoginResponse newParent() {
        String phone = String.format("139%04d%04d", (int) (System.nanoTime() / 1000 % 10000), PHONES.incrementAndGet());
        server().state.newSmsCode(phone);
        LoginParams params = new LoginParams.Builder().phone(phone).verificationCode(server().sentCode(phone)).build();
        LoginResponse response = ApiClient.getDefault(HostType.BaoNaoHaoNewVersion).parentLogin(params).toBlocking().single();
        assertTrue(response.code_msg, response.status);
        RenteToParent.setToken(response.result.token_infos);
        RenteToParent.set(response.result.parent);
        SpsActions.clearStudent();
        return response;
    }

    /** A child of the parent on the server, as another device would have added it. */
    static JsonObject child(String parentId, String name, String isDefault) {
        JsonObject student = new JsonObject();
        student.addProperty("id", server().state.nextId("students"));
        student.addProperty("parent_id", parentId);
        student.addProperty("merchant_id", "1001");
        student.addProperty("student_name", name);
        student.addProperty("student_avatar", "");
        student.addProperty("sex", "1");
        student.addProperty("birthday", "2016-05-01");
        student.addProperty("relation", "1");
        student.addProperty("student_num", "S" + student.get("id").getAsString());
        student.addProperty("is_default", isDefault);
        server().state.table("students").add(student);
        return student;
    }

    /** Opens the picker from the screen's row, taps the picker's row showing the text and hands the choice back. */
    static void choose(Activity screen, int row, Class<? extends Activity> picker, String text) {
        click(screen.findViewById(row));
        Activity opened = next(screen, picker);
        clickRow((ListView) opened.findViewById(R.id.swipe_target), text);
        answer(screen, opened);
    }

    static String field(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}

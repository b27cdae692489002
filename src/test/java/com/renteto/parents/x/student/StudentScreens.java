package com.renteto.parents.x.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StubServer;

/**
 * The children and homework screens' tests: a new parent logged in against the stand-in server,
 * waiting for the app's requests, and a screen started for a result answering its starter.
 */
public final class StudentScreens {
    private static final AtomicInteger PHONES = new AtomicInteger();
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    static StubServer server() {
        return StubServer.start();
    }

    /** Ends the test: the server goes, so the next one starts from the seed again. */
    public static void end() {
        // what the last click posted runs before the test goes
        shadowOf(Looper.getMainLooper()).idle();
        // the screens go with their loading dialog and what they hear on the app's event bus
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            SCREENS.get(i).pause().stop().destroy();
        }
        SCREENS.clear();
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

    static String field(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(Callable<Boolean> condition) {
        shadowOf(Looper.getMainLooper()).idle();
        StartScreens.until(condition);
    }

    /** The screen started from the intent, as the system starts it; it is destroyed as the test ends. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    /** The screen the activity started last for a result, created from that intent. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return start(type, started.intent);
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void answer(Activity from, Activity opened) {
        assertTrue(opened.isFinishing());
        ShadowActivity shadow = shadowOf(opened);
        shadowOf(from).receiveResult(opened.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The last screen the activity started without asking for a result. */
    static Intent launched(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the screen's list and taps the row showing the text. */
    static void clickRow(final Activity screen, final String text) throws Exception {
        final ListView list = (ListView) screen.findViewById(R.id.swipe_target);
        await(() -> list.getAdapter() != null && list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                list.performItemClick(row, i, i);
                await(screen::isFinishing);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks a photo from the album for the child's avatar. */
    static void pickAvatar(Activity screen) throws Exception {
        screen.findViewById(R.id.childHeadContainer).performClick();
        latestPopup().getContentView().findViewById(R.id.openAlbum).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "child.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Sets the year, month and day wheels of the date picker shown last and confirms. */
    static void pickDate(int year, int month, int day) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        Button[] confirm = new Button[1];
        collect(picker, wheels, confirm);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        confirm[0].performClick();
    }

    private static void collect(View view, List<NumberPicker> wheels, Button[] confirm) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof Button && "确定".contentEquals(((Button) view).getText())) {
            confirm[0] = (Button) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, confirm);
            }
        }
    }

    private StudentScreens() {
    }
}

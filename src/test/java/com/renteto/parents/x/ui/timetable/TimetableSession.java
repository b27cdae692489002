package com.renteto.parents.x.ui.timetable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import rx.functions.Action1;
import stubs.server.StubServer;

/**
 * The timetable tests' session: the stand-in server, the seed parent logged in as LoginPresenter
 * leaves it, waits on the main looper, and the screen an activity opens next.
 */
final class TimetableSession {
    static final String PHONE = "13800138000";
    static StubServer server;

    private TimetableSession() {
    }

    static void login() {
        forgetEarlierTests();
        server = StubServer.start();
        final LoginResponse[] login = new LoginResponse[1];
        RequestClient.parentLogin(new LoginParams.Builder().phone(PHONE).password("123456").build())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse response) {
                        login[0] = response;
                    }
                });
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login[0] != null;
            }
        });
        LoginResponse.Result result = login[0].result;
        RenteToParent.setToken(result.token_infos);
        RenteToParent.set(result.parent);
        SpsActions.saveStudent(result.student.student_id, result.student.student_name, result.student.student_avatar,
                result.student.age, result.student.student_num);
    }

    /**
     * Forgets what an earlier test in this JVM left in static fields: ButterKnife's one-click-at-a-
     * time flag, which stays off when a test ends before the main looper runs the runnable that
     * turns it on again, and the app's one loading dialog, which may belong to an earlier window.
     */
    private static void forgetEarlierTests() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field dialog = ProgressDialogUtils.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void end() {
        StubServer.stop();
        RenteToParent.clear();
    }

    /** An unpaid order of the child of one course, placed as the order screen places it. */
    static HopeAddOrderResponse order(String goodsId) {
        final HopeAddOrderResponse[] order = new HopeAddOrderResponse[1];
        RequestClient.addHopeOrder(new AddOrderParams.Builder().parentId("1").studentId("1").studentName("王小明")
                .goodsId(Collections.singletonList(goodsId)).purchaseNumber("1").build())
                .subscribe(new Action1<HopeAddOrderResponse>() {
                    @Override
                    public void call(HopeAddOrderResponse response) {
                        order[0] = response;
                    }
                });
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order[0] != null;
            }
        });
        return order[0];
    }

    static JsonObject record(String table, String field, String value) {
        return server.state.find(table, field, value);
    }

    static JsonArray table(String table) {
        return server.state.table(table);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void until(Callable<Boolean> condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.nanoTime() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets queued work run for a while (for what must not happen). */
    static void idle(long ms) {
        long end = System.nanoTime() + ms * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity opens a screen of the class, and gives its intent. */
    static Intent opened(final Activity from, final Class<? extends Activity> screen) {
        final Intent[] next = new Intent[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                        next[0] = intent;
                    }
                }
                return next[0] != null;
            }
        });
        return next[0];
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Callable<Boolean> shows(final TextView view, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        };
    }

    /**
     * Clicks a view and lets the main looper run, so ButterKnife's click guard lets the next click
     * through.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses an item of the list dialog on screen. */
    static void chooseItem(int position) {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /** The first view under root showing the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

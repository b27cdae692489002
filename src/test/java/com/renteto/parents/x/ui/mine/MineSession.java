package com.renteto.parents.x.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import stubs.server.StubServer;

/**
 * The mine tests' session: the stand-in server and the seed parent logged in as LoginPresenter
 * leaves it (parent, token, brand and current child stored), and a wait for the main looper.
 */
final class MineSession {
    static final String PHONE = "13800138000";
    static StubServer server;
    /** The bus subscriptions of record, ended with the test. */
    private static final CompositeSubscription recorders = new CompositeSubscription();

    private MineSession() {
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
        SpsActions.saveBrand(result.merchant.merchant_brand_id, result.merchant.merchant_brand_name, result.merchant.logo);
        SpsActions.saveStudent(result.student.student_id, result.student.student_name, result.student.student_avatar,
                result.student.age, result.student.student_num);
    }

    /**
     * Forgets what an earlier test in this JVM left in static fields. ButterKnife takes one click
     * at a time: a click turns a static flag off until a runnable posted on the main looper turns
     * it on again, and Robolectric drops queued messages between tests, so a test ending right
     * after a click would leave every later click ignored. The app's one loading dialog may still
     * belong to a window of an earlier test, which can't be dismissed any more.
     */
    static void forgetEarlierTests() {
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
        // the screens of a test are never destroyed: their loading dialog goes here instead
        ProgressDialogUtils.dismiss();
        recorders.clear();
        StubServer.stop();
        RenteToParent.clear();
    }

    /** The seed parent as the server holds it now. */
    static JsonObject serverParent() {
        return server.state.find("parents", "id", "1");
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

    /** Posts of an event type on the bus from now on. */
    static <T> java.util.List<T> record(Class<T> type) {
        final java.util.List<T> posted = new java.util.ArrayList<>();
        recorders.add(RxBus.toObservable(type).subscribe(new Action1<T>() {
            @Override
            public void call(T event) {
                posted.add(event);
            }
        }));
        return posted;
    }
}

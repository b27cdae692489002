package com.renteto.parents.x.invoice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import rx.functions.Action1;
import stubs.server.StubServer;

/**
 * The invoice tests' session: the stand-in server, the seed parent logged in as LoginPresenter
 * leaves it, paid orders of the seed child (paid as the pay service would report it), waits on the
 * main looper and the screen an activity opens next.
 */
final class InvoiceSession {
    static StubServer server;

    private InvoiceSession() {
    }

    static void login() {
        forgetEarlierTests();
        server = StubServer.start();
        final LoginResponse[] login = new LoginResponse[1];
        RequestClient.parentLogin(new LoginParams.Builder().phone("13800138000").password("123456").build())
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
        RenteToParent.setToken(login[0].result.token_infos);
        RenteToParent.set(login[0].result.parent);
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

    /** A paid order of the seed child for one course; gives its id. */
    static String paidOrder(String goodsId) {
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
        server.state.find("orders", "id", order[0].result.order_id).addProperty("status", "1");
        return order[0].result.order_id;
    }

    static JsonObject invoice(String id) {
        return server.state.find("invoices", "id", id);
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

    /** Waits for a tip dialog other than the one given, and gives it. */
    static Dialog dialogAfter(final Dialog before) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest != null && latest != before && latest.isShowing() && latest.findViewById(R.id.rightButton) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }
}

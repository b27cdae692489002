package com.renteto.parents.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import rx.functions.Action1;
import stubs.server.StubServer;

/**
 * What the tests do on screens and with the stand-in server: log in with the password through the
 * login screen, or log the seed parent in as LoginPresenter leaves it around each test (the parts'
 * sessions extend this class), place orders of the seed child, start the screen an activity opens,
 * and run the main looper until a condition holds (a list's rows, a text or view shown, a toast, a
 * screen finishing) or a screen starts another.
 */
public class StartScreens {
    public static StubServer server;

    protected StartScreens() {
    }

    /**
     * The stand-in server, and the seed parent logged in as LoginPresenter leaves it (parent, token,
     * the campus as current city, brand and current child stored).
     */
    public static void login() {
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
        LoginResponse.Result result = login[0].result;
        RenteToParent.setToken(result.token_infos);
        RenteToParent.set(result.parent);
        SpsActions.saveCity(result.merchant.campus_name, result.merchant.campus_id);
        SpsActions.saveBrand(result.merchant.merchant_brand_id, result.merchant.merchant_brand_name, result.merchant.logo);
        SpsActions.saveStudent(result.student.student_id, result.student.student_name, result.student.student_avatar,
                result.student.age, result.student.student_num);
    }

    /**
     * Forgets the app's one loading dialog, which an earlier test in this JVM may have left to a
     * window that can't be dismissed any more (bound clicks are opened by TestParentApplication).
     */
    private static void forgetEarlierTests() {
        try {
            Field dialog = ProgressDialogUtils.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops the server and forgets the login. */
    public static void end() {
        StubServer.stop();
        RenteToParent.clear();
    }

    /** The seed parent's session around each test of a class that takes it as its rule. */
    public static TestRule rule() {
        return rule(StartScreens::login, StartScreens::end);
    }

    /**
     * Logs in before each test of a class that takes it as its rule ({@code @Rule public final
     * TestRule session = MineSession.rule();}); after it closes the loading dialog a screen of the
     * test left, runs what the last click posted (ButterKnife's re-enabling of clicks) and ends the
     * session.
     */
    public static TestRule rule(final Runnable login, final Runnable end) {
        return new TestRule() {
            @Override
            public Statement apply(final Statement test, Description description) {
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        try {
                            login.run();
                            test.evaluate();
                        } finally {
                            ProgressDialogUtils.dismiss();
                            shadowOf(Looper.getMainLooper()).idle();
                            end.run();
                        }
                    }
                };
            }
        };
    }

    /** An unpaid order of the seed child for one course, placed as the order screen places it. */
    public static HopeAddOrderResponse order(String goodsId) {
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

    /** A paid order of the seed child for one course (paid as the pay service reports it); gives its id. */
    public static String paidOrder(String goodsId) {
        String orderId = order(goodsId).result.order_id;
        server.state.find("orders", "id", orderId).addProperty("status", "1");
        return orderId;
    }

    /** Types the phone and password into the login screen, agrees to the terms and taps login. */
    public static void passwordLogin(Activity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another, and gives its intent. */
    public static Intent waitForStart(Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the activity starts another, checks which, and brings that one up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = waitForStart(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Waits until the activity opens a screen of the class, and gives its intent. */
    public static Intent opened(final Activity from, final Class<? extends Activity> screen) {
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

    /** The screen started from the intent, as the system starts it. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks a view and lets the main looper run, so ButterKnife's click guard lets the next click
     * through.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a screen of 1080 by 1920 (a list makes its rows). */
    public static void layOut(View view) {
        view.measure(1080, 1920);
        view.layout(0, 0, 1080, 1920);
    }

    /** The list (a ListView or a RecyclerView) holds the number of rows. */
    public static Callable<Boolean> holds(final View list, final int rows) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (list instanceof RecyclerView) {
                    RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
                    return adapter != null && adapter.getItemCount() == rows;
                }
                Adapter adapter = ((AdapterView<?>) list).getAdapter();
                return adapter != null && adapter.getCount() == rows;
            }
        };
    }

    /** The text view shows the text. */
    public static Callable<Boolean> shows(final TextView view, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        };
    }

    /** The screen's text view shows the text. */
    public static Callable<Boolean> shows(final Activity screen, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(screen, id));
            }
        };
    }

    /** The view shows. */
    public static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** The latest toast says the text. */
    public static Callable<Boolean> toasted(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** The screen is finishing. */
    public static Callable<Boolean> finishing(final Activity screen) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        };
    }

    /** What the screen's text view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first view under root showing the text. */
    public static View withText(View root, String text) {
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

    /** Runs the main looper, its clock going on with real time, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        until(condition::getAsBoolean, 50);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(Callable<Boolean> condition) {
        until(condition, 0);
    }

    /**
     * Runs the main looper, its clock going on by the step (ms) each round, until the condition
     * holds, for at most ten seconds.
     */
    public static void until(Callable<Boolean> condition, long step) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.nanoTime() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets queued work run for a while (for what must not happen). */
    public static void idle(long ms) {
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
}

package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.functions.Action1;
import stubs.server.StubServer;

/**
 * The home part's test session: the stand-in server, the seed parent logged in as LoginPresenter
 * leaves it (parent, token, brand, current child) in the city of the first campuses, and waits on
 * the main looper. A test class of the part takes it as its rule: {@code @Rule public final TestRule
 * session = HomeSession.rule();}
 */
public final class HomeSession {
    public static StubServer server;

    private HomeSession() {
    }

    public static void login() {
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
        SpsActions.saveBrand(result.merchant.merchant_brand_id, result.merchant.merchant_brand_name, result.merchant.logo);
        SpsActions.saveStudent(result.student.student_id, result.student.student_name, result.student.student_avatar,
                result.student.age, result.student.student_num);
        SpsActions.saveCity("深圳市", "440300");
    }

    public static void end() {
        StubServer.stop();
        RenteToParent.clear();
    }

    /**
     * Logs in before each test; after it closes the loading dialog a screen of the test left, runs
     * what the last click posted (ButterKnife's re-enabling of clicks) and ends the session.
     */
    public static TestRule rule() {
        return new TestRule() {
            @Override
            public Statement apply(final Statement test, Description description) {
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        try {
                            login();
                            test.evaluate();
                        } finally {
                            ProgressDialogUtils.dismiss();
                            shadowOf(Looper.getMainLooper()).idle();
                            end();
                        }
                    }
                };
            }
        };
    }

    /**
     * Runs the main looper, a frame at a time so that views are laid out, until the condition
     * holds, for at most ten seconds.
     */
    public static void until(Callable<Boolean> condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.nanoTime() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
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

    /** The texts of the shown text views under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Waits until a shown text view under the view reads the text. */
    public static void untilShown(final View view, final String text) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).contains(text);
            }
        });
    }

    /** Waits until the view shows. */
    public static void untilVisible(final View view) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Waits until the latest toast says the text. */
    public static void untilToast(final String text) {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}

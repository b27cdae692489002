package com.renteto.parents.x.ui.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.StartScreens;

import org.junit.rules.TestRule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The home part's test session: the stand-in server, the seed parent logged in as LoginPresenter
 * leaves it (parent, token, campus as current city, brand, current child), and waits on
 * the main looper. A test class of the part takes it as its rule: {@code @Rule public final TestRule
 * session = HomeSession.rule();}
 */
public final class HomeSession extends StartScreens {

    private HomeSession() {
    }

    public static TestRule rule() {
        return rule(HomeSession::login, HomeSession::end);
    }

    /**
     * Runs the main looper, a frame at a time so that views are laid out, until the condition
     * holds, for at most ten seconds.
     */
    public static void until(Callable<Boolean> condition) {
        until(condition, 16);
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
    public static void untilVisible(View view) {
        until(visible(view));
    }

    /** Waits until the latest toast says the text. */
    public static void untilToast(String text) {
        until(toasted(text));
    }
}

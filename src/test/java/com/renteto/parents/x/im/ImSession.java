package com.renteto.parents.x.im;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.MainPresenter;

import org.junit.rules.TestRule;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The IM tests' session: the stand-in server, the seed parent (id "1") logged in as the login
 * screen leaves it, and connected to IM the way the main screen does it (MainPresenter).
 */
final class ImSession extends StartScreens {

    private ImSession() {
    }

    static void connect() {
        DbCoreManager.getDaoSession().getRongTokenDao().deleteAll();
        new MainPresenter().getRongToken();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(RongIM.getInstance().getCurrentUserId());
            }
        });
    }

    /** The session of the tests that start connected. */
    public static TestRule rule() {
        return rule(() -> {
            login();
            connect();
        }, ImSession::end);
    }

    public static void end() {
        RongIM.getInstance().logout();
        StartScreens.end();
    }

    /** The conversation as the IM client keeps it. */
    static Conversation conversation(Conversation.ConversationType type, String targetId) {
        final Conversation[] conversation = new Conversation[1];
        RongIM.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation c) {
                conversation[0] = c;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return conversation[0];
    }

    /** The screen the activity opened last, started with the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown view whose text is text, under root. */
    static View text(View root, final String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, List<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Lays the screen out now (lists make their rows), as a frame would. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Clicks the view, or the clickable view or list row it lies in. */
    public static void click(View view) {
        assertTrue("nothing to click", view != null);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }
}

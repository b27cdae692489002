package com.renteto.parents.x;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import stubs.server.StubServer;

/**
 * What the tests and the start harness do on screens and with the stand-in server: log in with the
 * password through the login screen, or log the seed parent in as LoginPresenter leaves it around
 * each test (the parts' sessions extend this class), place orders of the seed child, start the
 * screens an activity opens (closed as the test ends), find the views of a kind or showing a text,
 * click, and run the main looper until a condition holds (a list's rows, a text or view shown, a
 * toast, a screen finishing) or a screen starts another.
 */
public class StartScreens {
    public static StubServer server;
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    private static final CompositeSubscription RECORDERS = new CompositeSubscription();

    protected StartScreens() {
    }

    /**
     * The stand-in server, and the seed parent logged in as LoginPresenter leaves it (parent, token,
     * the campus as current city, brand and current child stored).
     */
    public static void login() {
        server = StubServer.start();
        LoginResponse.Result result = await(RequestClient.parentLogin(new LoginParams.Builder().phone("13800138000").password("123456").build())).result;
        RenteToParent.setToken(result.token_infos);
        RenteToParent.set(result.parent);
        SpsActions.saveCity(result.merchant.campus_name, result.merchant.campus_id);
        SpsActions.saveBrand(result.merchant.merchant_brand_id, result.merchant.merchant_brand_name, result.merchant.logo);
        SpsActions.saveStudent(result.student.student_id, result.student.student_name, result.student.student_avatar,
                result.student.age, result.student.student_num);
    }

    /**
     * Ends the test: what the last click posted runs, the screens it started go (with their loading
     * dialog and what they hear on the app's event bus), the test's own listening to the bus, then
     * the server and the login.
     */
    public static void end() {
        shadowOf(Looper.getMainLooper()).idle();
        RECORDERS.clear();
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            SCREENS.get(i).pause().stop().destroy();
        }
        SCREENS.clear();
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
     * test left and ends the session.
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
                            end.run();
                        }
                    }
                };
            }
        };
    }

    /** An unpaid order of the seed child for one course, placed as the order screen places it. */
    public static HopeAddOrderResponse order(String goodsId) {
        return await(RequestClient.addHopeOrder(new AddOrderParams.Builder().parentId("1").studentId("1").studentName("王小明")
                .goodsId(Collections.singletonList(goodsId)).purchaseNumber("1").build()));
    }

    /** The server's answer to a request of the app, once it comes. */
    public static <T> T await(Observable<T> request) {
        final List<T> answer = new ArrayList<>();
        request.subscribe(answer::add);
        until(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** A paid order of the seed child for one course (paid as the pay service reports it); gives its id. */
    public static String paidOrder(String goodsId) {
        String orderId = order(goodsId).result.order_id;
        server.state.find("orders", "id", orderId).addProperty("status", "1");
        return orderId;
    }

    /** Types the phone and password into the login screen, agrees to the terms and taps login. */
    public static void passwordLogin(Activity login, String phone, String password) {
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.login));
    }

    /** Types the text into the screen's text field. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Posts of an event type on the app's bus from now on. */
    public static <T> List<T> record(Class<T> type) {
        final List<T> posted = new ArrayList<>();
        RECORDERS.add(RxBus.toObservable(type).subscribe(posted::add));
        return posted;
    }

    /** Types the words into the screen's search box and presses the keyboard's search key. */
    public static void search(Activity screen, String words) {
        TextView box = screen.findViewById(R.id.inputBox);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits until the activity starts another, and gives its intent. */
    public static Intent waitForStart(Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the activity opens a screen of the class, and brings that one up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, opened(from, type));
    }

    /** Waits until the activity opens a screen of the class (named, or found by the intent's filter), and gives its intent. */
    public static Intent opened(final Activity from, final Class<? extends Activity> screen) {
        final Intent[] next = new Intent[1];
        until(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
                if (component != null && component.getClassName().equals(screen.getName())) next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * The screen started from the intent (which its opener gives it, holding the extras), as the
     * system starts it; it is closed as the test ends.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClass(RuntimeEnvironment.getApplication(), screen);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    /** Waits until the screen opened for a result finishes, and hands its result to its opener. */
    public static void answer(Activity from, Activity opened) {
        until(finishing(opened));
        shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /**
     * Clicks the view, or the clickable view or list row it lies in, and lets the main looper run,
     * so ButterKnife's click guard lets the next click through.
     */
    public static void click(View view) {
        assertNotNull("nothing to click", view);
        View target = view;
        while (target != null && !(target.getParent() instanceof AdapterView && !target.isClickable())
                && !(target.isClickable() && target.isEnabled())) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target != null && !target.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            (target == null ? view : target).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a screen 1080 wide and tall enough for a list to make all its rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** Lays the screen out on that screen. */
    public static void layOut(Activity screen) {
        layOut(screen.getWindow().getDecorView());
    }

    /** The row of the list at the position, once the list laid out on that screen has made it. */
    public static View row(final RecyclerView list, final int position) {
        until(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row the list's adapter makes for the position. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the list's row at the position. */
    public static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** Waits until a row of the list shows the text, and taps it. */
    public static void clickRow(final AdapterView<?> list, final String text) {
        final int[] position = {-1};
        until(() -> {
            for (int i = 0; position[0] < 0 && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (withText(row(list, i), text) != null) position[0] = i;
            }
            return position[0] >= 0;
        });
        clickItem(list, position[0]);
    }

    /** Presses the right (confirming) button of the tip dialog shown last. */
    public static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rightButton));
    }

    /** Sets the year, month and day wheels of the date picker shown last and confirms. */
    public static void pickDate(int year, int month, int day) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        click(withText(picker, "确定"));
    }

    /** Picks a photo from the album through the photo popup that the screen's view opens. */
    public static void pickPhoto(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
        click(popup().getContentView().findViewById(R.id.openAlbum));
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Waits until the screen's page (fragment) of the kind has its view, and gives it. */
    public static View fragmentView(final FragmentActivity screen, final Class<? extends Fragment> type) {
        final View[] view = new View[1];
        until(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) view[0] = fragment.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** Waits until the list of the screen's page of the kind holds the number of rows. */
    public static void untilRows(FragmentActivity screen, Class<? extends Fragment> type, int id, int rows) {
        until(holds(fragmentView(screen, type).findViewById(id), rows));
    }

    /** The views of the type under root, in layout order, none inside a hidden one. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }

    /** The texts shown under the view. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    /** The first view under root showing the text, or null. */
    public static TextView withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** The dialog showing the text now, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    /** Waits until a popup window shows, and gives it. */
    public static PopupWindow popup() {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The page (bridge web view) of a web screen. */
    public static BridgeWebView page(Activity web) {
        return views(web.getWindow().getDecorView(), BridgeWebView.class).get(0);
    }

    /** The address the web screen's page loaded last. */
    public static String url(Activity web) {
        return shadowOf(page(web)).getLastLoadedUrl();
    }

    /** The page's script calls a handler the screen registered on its bridge, with the data. */
    public static void pageCalls(BridgeWebView page, String handler, String data) {
        page.new NativePort().send(handler, data, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list (a ListView or a RecyclerView) holds the number of rows. */
    public static Callable<Boolean> holds(final View list, final int rows) {
        return () -> {
            if (list instanceof RecyclerView) {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
                return adapter != null && adapter.getItemCount() == rows;
            }
            Adapter adapter = ((AdapterView<?>) list).getAdapter();
            return adapter != null && adapter.getCount() == rows;
        };
    }

    /** The text view shows the text. */
    public static Callable<Boolean> shows(final TextView view, final String text) {
        return () -> text.equals(view.getText().toString());
    }

    /** The screen's text view shows the text. */
    public static Callable<Boolean> shows(final Activity screen, final int id, final String text) {
        return () -> text.equals(text(screen, id));
    }

    /** The view shows. */
    public static Callable<Boolean> visible(final View view) {
        return () -> view.getVisibility() == View.VISIBLE;
    }

    /** The latest toast says the text. */
    public static Callable<Boolean> toasted(final String text) {
        return () -> text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The screen is finishing. */
    public static Callable<Boolean> finishing(final Activity screen) {
        return screen::isFinishing;
    }

    /** What the screen's text view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until a shown text view under the view reads the text. */
    public static void untilShown(final View view, final String text) {
        until(() -> texts(view).contains(text));
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        until(condition::getAsBoolean, 50);
    }

    /**
     * Runs the main looper, a frame at a time so that views are laid out, until the condition
     * holds, for at most ten seconds.
     */
    public static void until(Callable<Boolean> condition) {
        until(condition, 16);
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
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.nanoTime() < end);
    }
}

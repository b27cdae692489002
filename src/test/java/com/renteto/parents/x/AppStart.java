package com.renteto.parents.x;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.views;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

/**
 * Start harness: starts the stand-in server and the app (its real Application) from the launcher
 * activity of the manifest, then follows the user steps of the system property "steps", separated
 * by ';':
 * <pre>
 *   click:ID        click the view with that id name (R.id.ID)
 *   tap:TEXT        click the view showing that text
 *   type:ID=TEXT    type TEXT into the text field ID
 *   swipe:ID        turn the pager ID to its next page
 *   back            press the back key
 *   up              click the toolbar's back arrow (its navigation button, no id or text)
 *   wait:MS         let MS more milliseconds pass
 *   js:NAME=DATA    play the web page's part: call the handler NAME of the screen's bridge web view with DATA
 *   code:ID=PHONE   type the SMS code the stand-in server sent last to PHONE into the field ID
 *   pick, pick:N    answer the picker or camera the app opened with a picture (N pictures)
 *   enter:ID        press the keyboard's action key (search...) of the text field ID
 *   wheels:A/B/C    turn the wheels of the picker on screen to A, B, C (labels or numbers)
 *   hold:TEXT       long press the view showing that text
 *   relaunch        close the app and start it again from the launcher on the same install
 *   draw:ID         drag a finger across the view ID (a signature on its pad)
 * </pre>
 * After the start and after each step it prints the current activity and the texts on screen and
 * writes a screenshot to target/screens/. Screens the app opens are started as the system would
 * (also those a screen starts as it closes), and closed screens hand their result back; views are
 * looked up in the shown pop-up window and dialog too.
 * <p>
 * mvn -B -q test -Dtest=AppStart -Dsteps='type:phone=13800138000;tap:登录'
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** Real time the app gets after each step to run its animations, requests and screen changes. */
    private static final long SETTLE_MS = 1500;

    private final List<Screen> stack = new ArrayList<>();
    private int shot = 0;
    private String lastToast;
    /** The screen waiting for the picker or camera it opened outside the app, and what it asked. */
    private Screen waiting;
    private Intent asked;
    private int picked = 0;

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    @Test
    public void start() throws Exception {
        StubServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            TestReset.nativeLibraryDir(app);
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
            settle(SETTLE_MS);
            report("start");
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                if (stack.isEmpty() && !step.equals("relaunch")) {
                    System.out.println("The app has closed; step not done: " + step);
                    break;
                }
                long extra = perform(step);
                settle(SETTLE_MS + extra);
                report(step);
            }
        } finally {
            StubServer.stop();
        }
    }

    // ---- steps ----

    private long perform(String step) throws Exception {
        System.out.println("\n>>> " + step);
        if (step.equals("back")) {
            pressBack();
        } else if (step.equals("up")) {
            click(required(upArrow(), step));
        } else if (step.startsWith("wait:")) {
            return Long.parseLong(step.substring(5).trim());
        } else if (step.startsWith("click:")) {
            click(required(viewById(step.substring(6).trim()), step));
        } else if (step.startsWith("tap:")) {
            click(required(viewByText(step.substring(4)), step));
        } else if (step.startsWith("type:")) {
            String[] idAndText = step.substring(5).split("=", 2);
            View view = required(viewById(idAndText[0].trim()), step);
            if (!(view instanceof TextView)) throw new IllegalArgumentException("not a text field: " + step);
            view.requestFocus();
            ((TextView) view).setText(idAndText.length > 1 ? idAndText[1] : "");
        } else if (step.startsWith("swipe:")) {
            ViewPager pager = (ViewPager) required(viewById(step.substring(6).trim()), step);
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else if (step.startsWith("js:")) {
            callPageHandler(step.substring(3), step);
        } else if (step.startsWith("code:")) {
            typeSmsCode(step.substring(5).split("=", 2));
        } else if (step.matches("pick(:\\d+)?")) {
            pick(step.startsWith("pick:") ? Integer.parseInt(step.substring(5).trim()) : 1);
        } else if (step.startsWith("enter:")) {
            pressAction(step.substring(6).trim(), step);
        } else if (step.startsWith("wheels:")) {
            turnWheels(step.substring(7).split("/"));
        } else if (step.startsWith("hold:")) {
            longPress(required(viewByText(step.substring(5)), step));
        } else if (step.equals("relaunch")) {
            relaunch();
        } else if (step.startsWith("draw:")) {
            drawAcross(required(viewById(step.substring(5).trim()), step));
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        return 0;
    }

    private static View required(View view, String step) {
        if (view == null) throw new IllegalArgumentException("nothing on screen for: " + step);
        return view;
    }

    private void pressBack() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            dialog.onBackPressed();
            return;
        }
        Activity top = top().activity();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The release of a key the activity tracked since its press, as the system sends it.
        top.dispatchKeyEvent(KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING));
    }

    /** The navigation button (back arrow) of the toolbar on screen. */
    private View upArrow() {
        for (View root : roots()) {
            for (Toolbar toolbar : views(root, Toolbar.class)) {
                for (ImageButton button : views(toolbar, ImageButton.class)) {
                    if (button.getDrawable() != null && button.getDrawable() == toolbar.getNavigationIcon()) return button;
                }
            }
        }
        return null;
    }

    private View viewById(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /** A view showing the text, one inside the window first (a pager's other pages lie outside). */
    private View viewByText(String text) {
        for (boolean inWindow : new boolean[]{true, false}) {
            for (View root : roots()) {
                List<TextView> texts = views(root, TextView.class);
                for (TextView view : texts) {
                    if (text.contentEquals(view.getText()) && (!inWindow || view.getGlobalVisibleRect(new Rect()))) return view;
                }
                for (TextView view : texts) {
                    if (view.getText().toString().contains(text) && (!inWindow || view.getGlobalVisibleRect(new Rect()))) return view;
                }
            }
        }
        return null;
    }

    /**
     * Plays the web page's part (the stand-in's pages are plain HTML and run no script here): calls
     * the handler the app registered on the screen's bridge web view with the data, as the page's
     * window.WebViewJavascriptBridge.callHandler does.
     */
    private void callPageHandler(String handlerAndData, String step) {
        String[] nameAndData = handlerAndData.split("=", 2);
        BridgeWebView page = (BridgeWebView) required(bridgeWebView(roots()), step);
        pageCalls(page, nameAndData[0].trim(), nameAndData.length > 1 ? nameAndData[1] : null);
    }

    /** The bridge web view shown on screen, or null. */
    private static BridgeWebView bridgeWebView(List<View> roots) {
        for (View root : roots) {
            List<BridgeWebView> pages = views(root, BridgeWebView.class);
            if (!pages.isEmpty()) return pages.get(0);
        }
        return null;
    }

    /** Types the SMS code that the stand-in server sent last to the phone, as the user reads it. */
    private void typeSmsCode(String[] idAndPhone) throws Exception {
        String code = idAndPhone.length < 2 ? null : StubServer.start().sentCode(idAndPhone[1].trim());
        if (code == null) throw new IllegalArgumentException("no SMS code sent to that phone: code:" + String.join("=", idAndPhone));
        perform("type:" + idAndPhone[0].trim() + "=" + code);
    }

    /**
     * Answers the picker or camera that the app opened, as the user picks: the camera hands back
     * its picture, the picker the files of count pictures the harness writes to the device's
     * pictures folder.
     */
    private void pick(int count) throws Exception {
        if (waiting == null) throw new IllegalArgumentException("no picker or camera open");
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            result.putExtra("data", picture());
        } else {
            if (count > 1 && !asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                throw new IllegalArgumentException("the picker takes one picture");
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            ClipData picks = null;
            for (int i = 0; i < count; i++) {
                File file = new File(dir, "picture" + picked + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                if (picks == null) picks = ClipData.newRawUri("", Uri.fromFile(file));
                else picks.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
            if (count == 1) result.setData(picks.getItemAt(0).getUri());
            else result.setClipData(picks);
        }
        Screen screen = waiting;
        waiting = null;
        shadowOf(screen.activity()).internalCallDispatchActivityResult(null, screen.requestCode, Activity.RESULT_OK, result);
    }

    /** A small picture of one colour, another for each one taken. */
    private Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.HSVToColor(new float[]{(picked++ * 67) % 360, 0.6f, 0.9f}));
        return bitmap;
    }

    /** Presses the keyboard's action key (search, done...) that the text field asks for. */
    private void pressAction(String id, String step) {
        TextView field = (TextView) required(viewById(id), step);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /**
     * Turns the wheels of the picker on screen, in order, to the values (their labels, or their
     * numbers where they show numbers); each wheel tells its listener, as after a scroll.
     */
    private void turnWheels(String[] values) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        for (View root : roots()) wheels.addAll(views(root, NumberPicker.class));
        if (wheels.size() < values.length) throw new IllegalArgumentException("not so many wheels on screen");
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] labels = wheel.getDisplayedValues();
            int index = labels == null ? -1 : Arrays.asList(labels).indexOf(values[i].trim());
            if (labels != null && index < 0) throw new IllegalArgumentException("no " + values[i] + " on wheel " + (i + 1));
            turn.invoke(wheel, labels == null ? Integer.parseInt(values[i].trim()) : wheel.getMinValue() + index, true);
        }
    }

    /** Presses and holds the view, or the view or list row it lies in that answers a long press. */
    private static void longPress(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            }
        }
        view.performLongClick();
    }

    /** Drags a finger across the view, as a signature on a pad. */
    private static void drawAcross(View view) {
        long now = SystemClock.uptimeMillis();
        float w = view.getWidth(), h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, w / 2, h / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
    }

    /** Closes the app (every screen ends, the install and its files stay) and starts it again from the launcher. */
    private void relaunch() {
        for (boolean shown = true; !stack.isEmpty(); shown = false) {
            Screen screen = stack.remove(stack.size() - 1);
            screen.activity().finish();
            if (shown) screen.controller.pause().stop();
            screen.controller.destroy();
        }
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    }

    // ---- following the screens ----

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    private void open(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (component == null || !pkg.equals(component.getPackageName())) {
            System.out.println("(leaves the app: " + intent + ")");
            if (requestCode >= 0 && !stack.isEmpty() && (Intent.ACTION_GET_CONTENT.equals(intent.getAction())
                    || MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()))) {
                waiting = new Screen(top().controller, requestCode);
                asked = intent;
            }
            return;
        }
        Class<? extends Activity> target;
        try {
            target = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("(screen not in the build: " + component.getClassName() + ")");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == target) {
                    while (stack.size() > i + 1) {
                        Screen above = stack.remove(stack.size() - 1);
                        above.activity().finish();
                        above.controller.pause().stop().destroy();
                    }
                    top().controller.newIntent(intent).resume();
                    return;
                }
            }
        }
        if (!stack.isEmpty() && !top().activity().isFinishing()) {
            top().controller.pause();
        }
        Screen screen = new Screen(Robolectric.buildActivity(target, intent), requestCode);
        stack.add(screen);
        screen.controller.setup();
        if (stack.size() > 1) {
            Screen below = stack.get(stack.size() - 2);
            if (!below.activity().isFinishing()) below.controller.stop();
        }
    }

    /** Starts the screens the app asked for and closes those it finished. */
    private boolean follow() {
        boolean changed = false;
        // One list holds every start, also those from the application context (request code -1).
        ShadowActivity.IntentForResult started;
        while (!stack.isEmpty() && (started = shadowOf(top().activity()).getNextStartedActivityForResult()) != null) {
            open(started.intent, started.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.activity().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop && !stack.isEmpty()) {
                Screen below = top();
                if (screen.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(screen.activity());
                    // Under the code it was started with: screens with equal intents keep theirs.
                    shadowOf(below.activity()).internalCallDispatchActivityResult(null, screen.requestCode,
                            finished.getResultCode(), finished.getResultIntent());
                }
                below.controller.restart().resume();
            }
            screen.controller.pause().stop().destroy();
            // A screen may start the next one as it closes (in its onDestroy).
            while ((started = shadowOf(screen.activity()).getNextStartedActivityForResult()) != null) {
                open(started.intent, started.requestCode);
            }
            changed = true;
        }
        return changed;
    }

    private void settle(long realMs) throws Exception {
        long end = System.nanoTime() + realMs * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (stack.isEmpty()) {
                System.out.println("The app has closed.");
                return;
            }
            Thread.sleep(10);
        }
    }

    // ---- what is on screen ----

    /**
     * The dialog shown last of those still showing (a later one may have closed already); the
     * windows of a destroyed screen go with it.
     */
    private Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && !(owner instanceof Activity && ((Activity) owner).isDestroyed())) return shown.get(i);
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = showingDialog();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView().getRootView());
        if (dialog != null && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(top().activity().getWindow().getDecorView());
        return roots;
    }

    private void report(String step) throws Exception {
        if (stack.isEmpty()) return;
        Activity activity = top().activity();
        System.out.println("=== " + activity.getClass().getName());
        List<View> roots = roots();
        for (int r = roots.size() - 1; r >= 0; r--) {
            if (r == 0 && roots.size() > 1) System.out.println("--- dialog");
            for (TextView view : views(roots.get(r), TextView.class)) {
                String text = view.getText().toString().trim();
                String hint = view.getHint() == null ? "" : view.getHint().toString();
                if (text.isEmpty() && !(view instanceof EditText)) continue;
                String id = view.getId() > 0 ? idName(view.getId()) : "";
                System.out.println("  " + (view instanceof EditText ? "[edit " : "[") + id + "] " + text
                        + (text.isEmpty() && !hint.isEmpty() ? "(" + hint + ")" : ""));
            }
        }
        reportPage(roots);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
        lastToast = toast;
        screenshot(roots, step);
    }

    /** The page of the bridge web view on screen (a plain page here) and what the app last sent to its script. */
    private static void reportPage(List<View> roots) {
        BridgeWebView page = bridgeWebView(roots);
        if (page == null) return;
        System.out.println("  [page] " + page.getUrl());
        String script = shadowOf(page).getLastEvaluatedJavascript();
        if (script != null) System.out.println("  [sent to page] " + script);
    }

    private static String idName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    private void screenshot(List<View> roots, String step) throws Exception {
        View screen = roots.get(roots.size() - 1);
        if (screen.getWidth() == 0 || screen.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (roots.size() > 1) {
            View dialog = roots.get(0);
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^\\w\\u4e00-\\u9fa5]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }
}

package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.ui.mine.MineSession.finishing;
import static com.renteto.parents.x.ui.mine.MineSession.serverParent;
import static com.renteto.parents.x.ui.mine.MineSession.shows;
import static com.renteto.parents.x.ui.mine.MineSession.text;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.activity.EditRealNameActivity;
import com.renteto.parents.x.ui.mine.activity.EditUserNameActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.activity.TradesActivity;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The profile jobs: each field of the parent edited on its screen and saved on the server and in
 * the app, and an empty name refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theNicknameIsSavedAndTheScreenReturnsItsCode() {
        final EditUserNameActivity screen = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
        assertEquals("13800138000", ((TextView) screen.findViewById(R.id.userName)).getText().toString());

        ((TextView) screen.findViewById(R.id.userName)).setText("小明爸爸");
        screen.findViewById(R.id.save).performClick();
        until(finishing(screen));

        assertEquals(18, shadowOf(screen).getResultCode());
        assertEquals("小明爸爸", RenteToParent.userName());
        assertEquals("小明爸爸", serverParent().get("username").getAsString());
    }

    @Test
    public void anEmptyRealNameIsRefusedAndANewOneSaved() throws Exception {
        final EditRealNameActivity screen = Robolectric.buildActivity(EditRealNameActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.realName)).setText("  ");
        screen.findViewById(R.id.save).performClick();
        MineSession.idle(300);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("王芳", serverParent().get("name").getAsString());

        Thread.sleep(600); // the save button takes one tap in 500 ms
        ((TextView) screen.findViewById(R.id.realName)).setText("王丽");
        screen.findViewById(R.id.save).performClick();
        until(finishing(screen));
        assertEquals(20, shadowOf(screen).getResultCode());
        assertEquals("王丽", serverParent().get("name").getAsString());
        assertEquals("王丽", RenteToParent.name());
    }

    @Test
    public void sexAndBirthdayArePickedOnTheProfile() {
        final PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("女", text(screen, R.id.personSex));

        screen.findViewById(R.id.personSexContainer).performClick();
        View sexWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sexWindow.findViewById(R.id.maleSelector).performClick();
        sexWindow.findViewById(R.id.ok).performClick();
        until(shows(screen, R.id.personSex, "男"));
        assertEquals("1", serverParent().get("sex").getAsString());

        screen.findViewById(R.id.personBirthdayContainer).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(1990);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(8);
        clickText(picker.getWindow().getDecorView(), "确定");
        until(shows(screen, R.id.personBirthday, "1990-03-08"));
        assertEquals("1990-03-08", serverParent().get("birthday").getAsString());
    }

    @Test
    public void aTradeChosenFromTheListIsSavedAsTheIndustry() {
        final TradesActivity screen = Robolectric.buildActivity(TradesActivity.class).setup().get();
        ListView trades = screen.findViewById(R.id.tradesList);
        String chosen = ((Trade) trades.getAdapter().getItem(2)).getName();

        trades.performItemClick(trades.getAdapter().getView(2, null, trades), 2, 2);
        until(finishing(screen));

        assertEquals(22, shadowOf(screen).getResultCode());
        assertEquals(chosen, serverParent().get("industry").getAsString());
        assertEquals(chosen, RenteToParent.industry());
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploaded() throws Exception {
        final PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        screen.findViewById(R.id.personHeadContainer).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.openAlbum).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !serverParent().get("avatar").getAsString().isEmpty();
            }
        });
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return serverParent().get("avatar").getAsString().equals(RenteToParent.avatar());
            }
        });
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    static void clickText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        assertTrue("nothing shows " + text, false);
    }
}

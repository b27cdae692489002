/*
 * Exercises the settings and about screens. A 3 KB file is written into Glide's photo cache so the
 * settings screen has a known size to show, and clearing the cache must show zero and delete that
 * file. Logout is confirmed through the dialog's 确定 button, and the test then checks that
 * RenteToParent no longer reports a login and that the next activity is the login screen. The
 * about test compares the merchant phone shown on the about screen with the one carried in the web
 * page's URL.
 */
package com.renteto.parents.x.ui.mine;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.url;
import static com.renteto.parents.x.StartScreens.withText;
import static com.renteto.parents.x.ui.mine.MineSession.finishing;
import static com.renteto.parents.x.ui.mine.MineSession.shows;
import static com.renteto.parents.x.ui.mine.MineSession.text;
import static com.renteto.parents.x.ui.mine.MineSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.HopeArtLoginActivity;
import com.renteto.parents.x.ui.mine.activity.AboutUsActivity;
import com.renteto.parents.x.ui.mine.activity.AboutUsWebActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings: the image cache measured and cleared, logout back to the login screen, and the about
 * pages with the merchant's phone and address.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Rule
    public final TestRule session = MineSession.rule();

    @Test
    public void theImageCacheIsMeasuredAndCleared() throws Exception {
        // The file goes into Glide's own photo cache directory so that the settings screen's cache
        // size includes it.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "photo.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 = 3072 bytes, which the counter shows as 3K.
            out.write(new byte[3 * 1024]);
        }
        AppSettingActivity screen = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        until(shows(screen, R.id.diskCacheCounter, "3K"));

        screen.findViewById(R.id.rl_clear_cache).performClick();

        // Once cleared, the counter reads 0.0M. This unit differs from the K shown for the
        // 3072-byte case.
        until(shows(screen, R.id.diskCacheCounter, "0.0M"));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutForgetsTheParentAndOpensTheLogin() {
        AppSettingActivity screen = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        click(screen.findViewById(R.id.bt_exit));
        // Logout happens only after the confirmation dialog's 确定 button, found by its text in the
        // latest dialog.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        until(finishing(screen));
        assertFalse(RenteToParent.hasLogined());
        // The login screen is started through the application, so the started intent is read from
        // the application's shadow, not from the settings screen's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HopeArtLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startFromOpensTheSettings() {
        // A bare Activity is enough as the caller, since the test only checks which activity
        // startFrom launches.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettingActivity.startFrom(from);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheMerchantsAddressAndThePageGetsItsPhone() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        until(shows(about, R.id.address, "深圳市南山区科技园路1号"));
        // Only the V prefix is asserted, so the check holds for any version name.
        assertTrue(text(about, R.id.versionName).startsWith("V"));

        AboutUsWebActivity page = Robolectric.buildActivity(AboutUsWebActivity.class).setup().get();
        // The URL is passed as the assertion message, so a failure shows the URL that was actually
        // loaded.
        assertTrue(url(page), url(page).contains("merchant_phone=" + text(about, R.id.tel)));
    }
}

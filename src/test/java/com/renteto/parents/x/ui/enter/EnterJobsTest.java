/*
 * Tests the launch and login screens against the stub server, which is started before each test
 * and stopped afterwards by StartScreens.end. Most tests type into a screen and tap it. waitFor
 * and waitForStart then let background requests finish before the assertions run. Codes are read
 * from server.sentCode after the app asks for them, so a code-based login matches what the server
 * sent. The launch tests differ only in what the app has stored: a boot mark and a cached advert
 * lead to the advert screen, while a fresh install goes to the guide.
 */
package com.renteto.parents.x.ui.enter;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.passwordLogin;
import static com.renteto.parents.x.StartScreens.type;
import static com.renteto.parents.x.StartScreens.waitFor;
import static com.renteto.parents.x.StartScreens.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;
import com.renteto.parents.x.ui.enter.activity.GuideActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtLoginActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtSetPwdActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.ui.enter.activity.SplashAdvActivity;
import com.renteto.parents.x.utils.xmlparse.PullSplashAdvParser;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubs.server.StubServer;

/**
 * The launch and login jobs: each screen started with the intent its opener gives it, typed into
 * and clicked as a user would, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterJobsTest {
    /**
     * One phone for every test. The server keeps the code it sent under this number, and the first
     * login with it is expected to give student "1".
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        // Kept in a field so tests can read the codes it sent and can stop it.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StartScreens.end();
    }

    @Test
    public void logsInWithAnSmsCode() {
        Activity login = Robolectric.setupActivity(HopeArtLoginActivity.class);
        // true types the code the server sent, so the login succeeds.
        codeLogin(login, true);

        // waitForStart waits until the login screen has started its next activity, which happens
        // only after the login response arrives.
        Intent next = waitForStart(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, RenteToParent.phone());
        // A code login also stores the parent's phone and a current child.
        assertEquals("1", SpsActions.getStudent().student_id);
    }

    @Test
    public void withoutTheServerALoginGetsTheNetworkMessage() {
        // With the server stopped, the request fails to connect and the app shows its network
        // message instead of a server one.
        StubServer.stop();
        Activity login = Robolectric.setupActivity(HopeArtPwdLoginActivity.class);
        passwordLogin(login, PHONE, "123456");

        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(RenteToParent.hasLogined());
    }

    @Test
    public void setsANewPasswordWithACodeAndLogsInWithIt() throws Exception {
        Activity login = Robolectric.setupActivity(HopeArtPwdLoginActivity.class);
        // Forgetting the password opens the reset screen, which first checks a phone and code and
        // then takes the new password.
        click(login.findViewById(R.id.forgetPassword));
        Activity reset = next(login, HopeArtSetPwdActivity.class);
        type(reset, R.id.phone, PHONE);
        click(reset.findViewById(R.id.verifyCodeSender));
        waitFor(() -> server.sentCode(PHONE) != null);
        type(reset, R.id.verifyCode, server.sentCode(PHONE));
        click(reset.findViewById(R.id.commit));
        // A correct code on the first commit hides the phone and code view, which leaves the
        // password fields.
        assertEquals(View.GONE, reset.findViewById(R.id.phoneCodeView).getVisibility());
        type(reset, R.id.password, "abc789");
        type(reset, R.id.confirmPassword, "abc789");
        Thread.sleep(1100); // the commit button takes one tap a second
        click(reset.findViewById(R.id.commit));
        // The reset screen finishes once the server has taken the new password.
        waitFor(reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // The new password works on the login screen the reset was started from.
        passwordLogin(login, PHONE, "abc789");
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
    }

    @Test
    public void anEmptyOrMalformedPhoneAndAnEmptyCodeGetTheAppsOwnMessage() throws Exception {
        Activity login = Robolectric.setupActivity(HopeArtLoginActivity.class);
        // With no phone typed, asking for a code is refused before any request.
        click(login.findViewById(R.id.verifyCodeSender));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the app's phone format check. The terms box is ticked first so the
        // format check is the one that answers.
        type(login, R.id.phone, "1380013");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.login));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        Activity reset = Robolectric.setupActivity(HopeArtSetPwdActivity.class);
        type(reset, R.id.phone, PHONE);
        // Committing without a code is refused, and the phone and code view stays visible.
        click(reset.findViewById(R.id.commit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.phoneCodeView).getVisibility());
    }

    @Test
    public void aLoginAskedForByAnotherScreenGoesOnToThatScreenWithItsArguments() {
        // LOGIN_TARGET names the screen to open after login and the arguments to hand it.
        LoginActivity.Target<String> target = new LoginActivity.Target<>();
        target.target = SettingPwdActivity.class;
        target.arguments = "from-test";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("LOGIN_TARGET", target);
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        codeLogin(login, true);

        Intent next = waitForStart(login);
        assertEquals(SettingPwdActivity.class.getName(), next.getComponent().getClassName());
        // The arguments come through under PARCELABLE_ARGUMENTS, and the login screen finishes
        // instead of going to the main screen.
        assertEquals("from-test", next.getSerializableExtra("PARCELABLE_ARGUMENTS"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeGetsTheServersMessage() {
        Activity login = Robolectric.setupActivity(HopeArtLoginActivity.class);
        codeLogin(login, false);

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login starts no screen and stores no parent.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(RenteToParent.hasLogined());
    }

    @Test
    public void theLaunchShowsTheCachedAdvert() throws Exception {
        // Marks the app as booted before, so the launch skips the guide.
        SpsActions.markBooted();
        // A 36 by 64 PNG written to the files directory serves as the downloaded advert picture
        // that filePath points at.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "splash_adv_0");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdvertResponse.ResultBean.DataBean advert = new AdvertResponse.ResultBean.DataBean();
        advert.status = "1";
        advert.img_url = "http://127.0.0.1:18765/static/splash/summer_course.png";
        advert.jump_link = "http://127.0.0.1:18765/Articles/summerCourse?id=1";
        advert.filePath = picture.getAbsolutePath();
        // The advert list is written to splashAdv.xml with the app's own parser, in the form the
        // launch reads back.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("splashAdv.xml", 0)) {
            out.write(new PullSplashAdvParser().serialize(Collections.singletonList(advert)).getBytes("UTF-8"));
        }

        Activity firing = Robolectric.setupActivity(FiringActivity.class);
        Intent next = waitForStart(firing);

        // The launch starts the advert screen and passes the advert under splashAdvert. It names
        // the cached file, and the advert screen shows it.
        assertEquals(SplashAdvActivity.class.getName(), next.getComponent().getClassName());
        AdvertResponse.ResultBean.DataBean shown = (AdvertResponse.ResultBean.DataBean) next.getSerializableExtra("splashAdvert");
        assertEquals(picture.getAbsolutePath(), shown.filePath);
        Activity splash = Robolectric.buildActivity(SplashAdvActivity.class, next).setup().get();
        assertTrue(splash.findViewById(R.id.ivSplash).isShown());
    }

    @Test
    public void aFreshInstallGoesThroughTheGuideToLoginAndTheNextStartStraightToLogin() {
        // Without the boot mark the launch goes to the guide first.
        Activity firing = Robolectric.setupActivity(FiringActivity.class);
        Activity guide = next(firing, GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.indicatorPage)).setCurrentItem(3, false);
        waitFor(() -> guide.findViewById(R.id.experience) != null && guide.findViewById(R.id.experience).isShown());
        assertEquals(View.GONE, guide.findViewById(R.id.indicator).getVisibility());
        click(guide.findViewById(R.id.experience));
        assertEquals(HopeArtPwdLoginActivity.class.getName(), waitForStart(guide).getComponent().getClassName());

        // The guide recorded the first run, so a second launch goes straight to password login.
        firing = Robolectric.setupActivity(FiringActivity.class);
        assertEquals(HopeArtPwdLoginActivity.class.getName(), waitForStart(firing).getComponent().getClassName());
    }

    /** Asks for an SMS code to the phone, types it (or a wrong one), agrees to the terms and taps login. */
    private void codeLogin(Activity login, boolean rightCode) {
        type(login, R.id.phone, PHONE);
        click(login.findViewById(R.id.verifyCodeSender));
        // The code is sent after a background request, so the test waits until the server has one
        // for the phone.
        waitFor(() -> server.sentCode(PHONE) != null);
        String code = server.sentCode(PHONE);
        // A wrong code always differs from the sent one: "000000" is typed, or "111111" if the
        // server happened to send "000000".
        type(login, R.id.verifyCode, rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.login));
    }
}

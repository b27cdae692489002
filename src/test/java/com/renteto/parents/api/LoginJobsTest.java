package com.renteto.parents.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.api.observers.RxNetworkResponseObserver;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.wrapper.RenteToParent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import stubs.server.StubServer;

/**
 * The login jobs through RequestClient against the stand-in server. ApiConfig is configured here
 * directly, as Initialize does at start, since the app's Application does not start yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginJobsTest {
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ApiConfig.config(RuntimeEnvironment.getApplication(), "1001", "1", Api.ApiStatus.OnLine, false, "", "bucket");
    }

    @After
    public void tearDown() {
        StubServer.stop();
        RenteToParent.clear();
    }

    @Test
    public void logsInWithTheSmsCodeAndStoresParentAndToken() {
        Result<VerificationCodeResponse> sent = await(RequestClient.getVerificationCode(
                new VerificationCodeParams.Builder().phone(PHONE).build()));
        LoginParams params = new LoginParams.Builder().phone(PHONE).sms_key(sent.response.result.sms_key)
                .verificationCode(server.sentCode(PHONE)).build();

        Result<LoginResponse> login = await(RequestClient.parentLogin(params));

        assertEquals("1", login.response.result.parent.getId());
        List<Parent> parents = DbTools.getParentHelper().queryAll();
        assertEquals(1, parents.size());
        assertEquals(PHONE, parents.get(0).getPhone());
        assertEquals(login.response.result.token_infos.getToken_val(), DbTools.getTokenHelper().queryAll().get(0).getToken_val());
        assertNotNull(DbTools.getUsersHelper().query(PHONE));
    }

    @Test
    public void logsInWithThePasswordAndAWrongOneIsTheServersFailure() {
        Result<LoginResponse> wrong = await(RequestClient.parentLogin(new LoginParams.Builder().phone(PHONE).password("654321").build()));
        assertEquals("API_LOGIN_002", wrong.failCode);
        assertEquals("账号或密码错误", wrong.failMessage);
        assertTrue(DbTools.getParentHelper().queryAll().isEmpty());

        Result<LoginResponse> login = await(RequestClient.parentLogin(new LoginParams.Builder().phone(PHONE).password("123456").build()));
        assertEquals("王芳", login.response.result.parent.getName());
        assertEquals("1", login.response.result.student.student_id);
        assertEquals("南山校区", login.response.result.merchant.campus_name);
    }

    @Test
    public void aWrongSmsCodeIsTheServersFailure() {
        Result<VerificationCodeResponse> sent = await(RequestClient.getVerificationCode(
                new VerificationCodeParams.Builder().phone("13900139000").build()));
        String wrongCode = "000000".equals(server.sentCode("13900139000")) ? "111111" : "000000";

        Result<LoginResponse> login = await(RequestClient.parentLogin(new LoginParams.Builder().phone("13900139000")
                .sms_key(sent.response.result.sms_key).verificationCode(wrongCode).build()));

        assertEquals("API_SMS_002", login.failCode);
        assertTrue(DbTools.getTokenHelper().queryAll().isEmpty());
    }

    @Test
    public void theStoredLoginIsRestoredAtTheNextStartAndStillCounts() {
        await(RequestClient.parentLogin(new LoginParams.Builder().phone(PHONE).password("123456").build()));

        // next start: the database is opened again and the session read back as FiringPresenter does
        DbCoreManager.init(RuntimeEnvironment.getApplication());
        List<Parent> parents = DbTools.getParentHelper().queryAll();
        List<Token> tokens = DbTools.getTokenHelper().queryAll();
        assertEquals(1, parents.size());
        assertEquals(1, tokens.size());
        RenteToParent.set(parents.get(0));
        RenteToParent.setToken(tokens.get(0));

        Result<ParentDetailResponse> detail = await(RequestClient.getParentDetail(
                new ParentDetailParams.Builder().parentId(RenteToParent.getParentId()).build()));
        assertEquals(PHONE, detail.response.result.getPhone());
    }

    @Test
    public void anOldTokenAfterALoginElsewhereIsKicked() {
        Result<LoginResponse> first = await(RequestClient.parentLogin(new LoginParams.Builder().phone(PHONE).password("123456").build()));
        RenteToParent.setToken(first.response.result.token_infos);
        ParentDetailParams params = new ParentDetailParams.Builder().parentId("1").build();
        await(RequestClient.parentLogin(new LoginParams.Builder().phone(PHONE).password("123456").build()));
        final BeKickedEvent[] posted = new BeKickedEvent[1];
        RxBus.toObservable(BeKickedEvent.class).subscribe(new Action1<BeKickedEvent>() {
            @Override
            public void call(BeKickedEvent event) {
                posted[0] = event;
            }
        });

        Result<ParentDetailResponse> detail = await(RequestClient.getParentDetail(params));

        assertTrue(detail.kicked);
        assertNull(detail.response);
        assertEquals(BeKickedException.KickedType.BeKicked, posted[0].type);
    }

    @Test
    public void withoutTheServerALoginFailsAsANetworkError() {
        StubServer.stop();

        Result<LoginResponse> login = await(RequestClient.parentLogin(new LoginParams.Builder().phone(PHONE).password("123456").build()));

        assertEquals("网络连接失败，请检查网络", login.error);
        assertTrue(DbTools.getParentHelper().queryAll().isEmpty());
    }

    /** What reached the observer: the response, the server's failure, a kick or a request error. */
    static class Result<T> extends RxNetworkResponseObserver<T> {
        T response;
        String failCode;
        String failMessage;
        String error;
        boolean kicked;
        boolean done;

        @Override
        public void onResponse(T response) {
            this.response = response;
        }

        @Override
        public void onResponseFail(String msgCode) {
            error = msgCode;
        }

        @Override
        public void onResponseStatusFail(String status, String message) {
            failCode = status;
            failMessage = message;
        }

        @Override
        public void onBeKicked() {
            kicked = true;
        }

        @Override
        public void onNextFinally() {
            done = true;
        }
    }

    private static <T> Result<T> await(Observable<T> request) {
        Result<T> result = new Result<>();
        request.subscribe(result);
        long end = System.nanoTime() + 10_000_000_000L;
        while (!result.done && result.error == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("no answer", result.done || result.error != null);
        return result;
    }
}

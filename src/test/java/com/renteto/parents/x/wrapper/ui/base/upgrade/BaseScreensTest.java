package com.renteto.parents.x.wrapper.ui.base.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.x.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The rules the app's screens rest on: the status page and its retry, requests ending with the
 * screen, and the coloured price phrases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreensTest {

    public static class ListScreen extends BaseMvpStatusActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
        int retries;
        String answer;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_hybrid_view;
        }

        @Override
        protected BasePresenter<BaseView> createPresenter() {
            return new BasePresenter<BaseView>() {
            };
        }

        @Override
        protected void initTitleBar() {
            setTitleCenter("列表");
        }

        @Override
        protected void onRetryClick() {
            retries++;
        }

        @Override
        protected void onViewCreated() {
            _presenter.addSubscription(Observable.just("answer").delay(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            answer = s;
                        }
                    }));
        }
    }

    /** Declares the screen as the manifest declares the app's screens. */
    @Before
    public void declareScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.name = ListScreen.class.getName();
        info.packageName = app.getPackageName();
        info.taskAffinity = app.getPackageName();
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
    }

    @Test
    public void aFailedLoadShowsTheRetryPageWhoseButtonLoadsAgain() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        View content = (View) screen.findViewById(R.id.container).getParent();
        assertEquals(View.VISIBLE, content.getVisibility());

        screen.statusLayoutManager.showNetWorkError();
        assertEquals(View.GONE, content.getVisibility());
        screen.findViewById(R.id.refresh).performClick();
        assertEquals(1, screen.retries);

        screen.statusLayoutManager.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.statusPage).getVisibility());
    }

    @Test
    public void anAnswerArrivingAfterTheScreenClosedIsDropped() throws Exception {
        ActivityController<ListScreen> controller = Robolectric.buildActivity(ListScreen.class).setup();
        ListScreen screen = controller.get();
        controller.pause().stop().destroy();

        assertFalse(screen._presenter.isViewAttaching());
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.answer);
    }

    @Test
    public void thePartBetweenTheSeparatorsTakesTheInnerColour() {
        Spanned text = (Spanned) ColorPhraseUtils.from("共{3}门课程 ,合计：{￥120}")
                .withSeparator("{}").innerColor(Color.RED).outerColor(Color.GRAY).format();

        assertEquals("共3门课程 ,合计：￥120", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(4, spans.length);
        assertEquals(Color.RED, spans[1].getForegroundColor());
        assertEquals("3", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        assertTrue(spans[3].getForegroundColor() == Color.RED && text.getSpanEnd(spans[3]) == text.length());
    }
}

package com.renteto.parents.x.ui.mall;

import static com.renteto.parents.x.ui.homepage.HomeSession.texts;
import static com.renteto.parents.x.ui.homepage.HomeSession.until;
import static com.renteto.parents.x.ui.homepage.HomeSession.untilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.im.ui.activity.IMActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.HomeSession;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The service tab of the main screen: the child's class orders from the server, filtered by the
 * status menu, and the entries that open the timetable, the homework and the messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {
    private MainActivity main;
    private View list;

    @Before
    public void setUp() {
        HomeSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PAGE", 1);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        list = main.findViewById(R.id.recyclerView);
        untilShown(list, "创意画（水彩）");
    }

    @After
    public void tearDown() {
        HomeSession.end();
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        assertEquals(TimeTableWebActivity.class.getName(), opened(R.id.timeTable));
        assertEquals(MyChildWorkActivity.class.getName(), opened(R.id.homeWork));
        assertEquals(IMActivity.class.getName(), opened(R.id.tvMessage));
    }

    @Test
    public void theStatusMenuNarrowsTheListToThatStatus() {
        final View menu = main.findViewById(R.id.expandTabView);
        final List<ListView> lists = new ArrayList<>();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                lists.clear();
                collect(menu, lists);
                return lists.size() == 4;
            }
        });
        // subject (two lists), class type, then status: 全部, 未开课, 上课中, 已结课
        ListView status = lists.get(3);
        status.performItemClick(null, 3, 3);

        untilShown(list, "软笔书法（楷书）");
        assertFalse(texts(list).contains("创意画（水彩）"));
    }

    private String opened(int id) {
        // the binder drops a click that comes right after another until the looper lets it go
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static void collect(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

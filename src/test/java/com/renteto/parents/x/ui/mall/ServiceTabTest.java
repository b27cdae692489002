package com.renteto.parents.x.ui.mall;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.clickItem;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.im.ui.activity.IMActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service tab of the main screen: the child's class orders from the server, filtered by the
 * status menu, and the entries that open the timetable, the homework and the messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {
    private MainActivity main;
    private View list;

    @Rule
    public final TestRule session = StartScreens.rule();

    @Before
    public void setUp() {
        main = start(MainActivity.class, new Intent().putExtra("PAGE", 1));
        list = main.findViewById(R.id.recyclerView);
        untilShown(list, "创意画（水彩）");
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        assertEquals(TimeTableWebActivity.class.getName(), opened(R.id.timeTable));
        assertEquals(MyChildWorkActivity.class.getName(), opened(R.id.homeWork));
        assertEquals(IMActivity.class.getName(), opened(R.id.tvMessage));
    }

    @Test
    public void theStatusMenuNarrowsTheListToThatStatus() {
        View menu = main.findViewById(R.id.expandTabView);
        // the tabs subject, class type, then status: 全部, 未开课, 上课中, 已结课
        until(() -> views(menu, ToggleButton.class).size() == 3);
        pick(menu, 2, 0, 3);

        until(() -> !texts(list).contains("创意画（水彩）"));
        untilShown(list, "软笔书法（楷书）");
    }

    @Test
    public void allOfASubjectListsEveryOrderOfIt() {
        View menu = main.findViewById(R.id.expandTabView);
        // 美术 (shown first) has 全部, 创意画, 素描, and two orders: 创意画（水彩）, 结构素描
        until(() -> views(menu, ToggleButton.class).size() == 3);
        pick(menu, 0, 1, 1);
        until(holds(list, 1));
        pick(menu, 0, 1, 0);
        until(holds(list, 2));
    }

    /** Opens the menu's tab and picks the item of the tab's list at that column. */
    private static void pick(View menu, int tab, int column, int item) {
        click(views(menu, ToggleButton.class).get(tab));
        clickItem(views(menu, ListView.class).get(column), item);
    }

    private String opened(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}

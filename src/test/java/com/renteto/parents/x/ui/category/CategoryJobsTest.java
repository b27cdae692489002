/*
 * Tests the category browser against the seeded server tree under the shared session rule. open()
 * builds the screen and waits for the three top-level categories. searched() takes the search
 * screen the browser opened and reads the course names from its adapter once the expected count is
 * listed. The later tests change the server's category tree before opening. That checks that a
 * tree whose update time has not changed is shown from storage, and that a category without a
 * child list is stored with the rest.
 */
package com.renteto.parents.x.ui.category;

import static com.renteto.parents.x.StartScreens.clickItem;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.visible;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.category.activity.CategoryActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The category browser: the server's tree by level, a category chosen at each level opening the
 * course search listing its courses, and the stored copy shown when the server has nothing newer.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    /**
     * Sets up the logged-in session and the server data for each test and ends them afterwards.
     */
    @Rule
    public final TestRule session = StartScreens.rule();

    /**
     * Returns once the top-level list holds its three categories, so callers can tap rows straight
     * away.
     */
    private static CategoryActivity open() {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        until(holds(categories.findViewById(R.id.level0Categories), 3));
        return categories;
    }

    /** The course names the search the screen opened lists, once it lists the number of them. */
    private static List<String> searched(CategoryActivity categories, int count) {
        // The search screen loads its courses after it opens, so the names are read only after the
        // list holds count rows.
        RecyclerView list = (RecyclerView) next(categories, SearchListActivity.class).findViewById(R.id.swipe_target);
        until(holds(list, count));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(((SearchCoursesAdapter) list.getAdapter()).getItem(i).name);
        }
        return names;
    }

    @Test
    public void aCategoryChosenAtEachLevelOpensItsSearch() {
        CategoryActivity categories = open();
        TextView whole = (TextView) categories.findViewById(R.id.level0Category);
        assertEquals("全部美术课程", whole.getText().toString());
        // The header row opens the search for the whole selected top-level category, here the
        // first one.
        whole.performClick();
        // the seed's 美术 courses in 深圳市, the city of the campus stored at login
        assertEquals(Arrays.asList("少儿美术基础班", "少儿创意美术长期班", "美术体验课", "暑期素描短期班", "钢琴一对一"),
                searched(categories, 5));

        final ListView level0 = (ListView) categories.findViewById(R.id.level0Categories);
        // Tapping the second top-level category replaces the header and the second-level list. The
        // wait is on the header text, because that changes only after the switch.
        clickItem(level0, 1);
        until(() -> "全部书法课程".equals(((TextView) level0.getRootView().findViewById(R.id.level0Category)).getText().toString()));
        ListView level1 = (ListView) categories.findViewById(R.id.level1Categories);
        // The second top-level category has two sub-categories in the seed.
        assertEquals(2, level1.getAdapter().getCount());

        // Third-level categories sit inside each second-level row as their own adapter view, so
        // the tap goes to the view inside row 1.
        View softBrush = row(level1, 1);
        AdapterView<?> level2 = (AdapterView<?>) softBrush.findViewById(R.id.level2Categories);
        clickItem(level2, 1);
        // the seed has no 楷书 course
        until(visible(next(categories, SearchListActivity.class).findViewById(R.id.emptyPage)));
    }

    @Test
    public void theStoredTreeShowsWhenTheServerHasNothingNewer() {
        open();
        // The first open stored the tree's update time, which the server reports unchanged on the
        // next open.
        assertEquals("2026-06-01 10:00:00", SpsActions.getCategoryUpdateTime());
        // Changing the server's tree without changing its update time means any change on the
        // screen would have to come from a refetch. The header still naming the first category
        // shows the stored copy was used.
        StartScreens.server.state.object("category_tree").getAsJsonArray("category").remove(0);

        CategoryActivity again = open();
        assertEquals("全部美术课程", ((TextView) again.findViewById(R.id.level0Category)).getText().toString());
    }

    @Test
    public void aCategoryWithoutChildrenIsStoredWithTheOthers() {
        // 国画 comes without a child list
        StartScreens.server.state.object("category_tree").getAsJsonArray("category").get(2).getAsJsonObject().remove("child");
        // The category database is expected to hold 11 rows even with the third category's child
        // list gone.
        open();
        assertEquals(11, DbTools.getCategoryHelper().queryAll().size());
    }
}

package com.renteto.parents.x.ui.category;

import static com.renteto.parents.x.ui.homepage.HomeSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.activity.CategoryActivity;
import com.renteto.parents.x.ui.homepage.HomeSession;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The category browser: the server's tree by level, a category chosen at each level opening the
 * course search for it, and the stored copy shown when the server has nothing newer.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    @Before
    public void setUp() {
        HomeSession.login();
    }

    @After
    public void tearDown() {
        HomeSession.end();
    }

    private static CategoryActivity open() {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        final ListView level0 = (ListView) categories.findViewById(R.id.level0Categories);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return level0.getAdapter() != null && level0.getAdapter().getCount() == 3;
            }
        });
        return categories;
    }

    /** The category of the course search the screen opened. */
    private static String searched(CategoryActivity categories) {
        Intent search = shadowOf(categories).getNextStartedActivity();
        assertNotNull(search);
        return ((SearchFilter) search.getParcelableExtra("SEARCH_FILTER")).getCategory().getName();
    }

    private static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aCategoryChosenAtEachLevelOpensItsSearch() {
        CategoryActivity categories = open();
        TextView whole = (TextView) categories.findViewById(R.id.level0Category);
        assertEquals("全部美术课程", whole.getText().toString());
        whole.performClick();
        assertEquals("美术", searched(categories));

        final ListView level0 = (ListView) categories.findViewById(R.id.level0Categories);
        clickItem(level0, 1);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "全部书法课程".equals(((TextView) level0.getRootView().findViewById(R.id.level0Category)).getText().toString());
            }
        });
        ListView level1 = (ListView) categories.findViewById(R.id.level1Categories);
        assertEquals(2, level1.getAdapter().getCount());

        View softBrush = level1.getAdapter().getView(1, null, level1);
        AdapterView<?> level2 = (AdapterView<?>) softBrush.findViewById(R.id.level2Categories);
        clickItem(level2, 0);
        assertEquals("软笔书法", searched(categories));
        clickItem(level2, 1);
        assertEquals("楷书", searched(categories));
    }

    @Test
    public void theStoredTreeShowsWhenTheServerHasNothingNewer() {
        open();
        assertEquals("2026-06-01 10:00:00", SpsActions.getCategoryUpdateTime());
        HomeSession.server.state.object("category_tree").getAsJsonArray("category").remove(0);

        CategoryActivity again = open();
        assertEquals("全部美术课程", ((TextView) again.findViewById(R.id.level0Category)).getText().toString());
    }
}

/*
 * Drives the search screen with the `search` helper and reads the results from the started intent,
 * the history `ListView` and the stored history in `DbTools`. The first test searches padded
 * words, then opens a fresh screen to find them kept, and clears them. The second test checks that
 * blank words start nothing and store nothing. The third starts the search from a course list.
 * There a kept entry tapped goes back to that list as an answer, and the list narrows its rows.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.answer;
import static com.renteto.parents.x.StartScreens.clickRow;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.search;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.HopeArtCourseListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The keyword search: a search opens the course list for the words and keeps them in the local
 * history, which the next search shows and which can be cleared; blank words do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    /**
     * Every screen in the first two tests comes from this helper, with "RESULT_ONLY" false. In
     * that case a search starts the course list itself.
     */
    private static SearchActivity open() {
        return CoursesScreens.start(SearchActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse())
                        .putExtra("RESULT_ONLY", false));
    }

    @Test
    public void aSearchOpensTheCourseListAndKeepsTheWordsUntilCleared() {
        SearchActivity first = open();
        // The words carry spaces around them. The filter handed on must hold them trimmed, and the
        // search screen must be finishing once the list starts.
        search(first, "  素描 ");

        Intent courses = shadowOf(first).getNextStartedActivity();
        assertEquals(HopeArtCourseListActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("素描", ((SearchFilter) courses.getParcelableExtra("SEARCH_FILTER")).getCondition());
        assertTrue(first.isFinishing());

        SearchActivity second = open();
        final ListView histories = (ListView) second.findViewById(R.id.histories);
        // The history is read on a new screen, so the words must have been stored, not only held
        // by the first screen.
        untilShown(histories, "素描");
        // the search kept, and the footer that clears
        assertEquals(2, histories.getAdapter().getCount());

        // The clear button sits in the list's footer. After the click, the list must hide and the
        // stored history must be empty.
        histories.findViewById(R.id.clear).performClick();
        until(() -> histories.getVisibility() == View.GONE);
        assertEquals(0, DbTools.getSearchHistoryHelper().queryAll().size());
    }

    @Test
    public void blankWordsAreNeitherSearchedNorKept() {
        SearchActivity search = open();
        // Spaces only. After a short idle, neither an activity nor a history entry may exist.
        search(search, "   ");
        idle(100);

        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(0, DbTools.getSearchHistoryHelper().queryAll().size());
    }

    @Test
    public void aKeptSearchTappedFromACourseListFiltersThatList() {
        // This search only stores the words, for the list's own search screen to show.
        search(open(), "素描");

        CourseSearchListTempletFitstActivity list = CoursesScreens.start(CourseSearchListTempletFitstActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCourse()));
        RecyclerView courses = (RecyclerView) list.findViewById(R.id.recycleView);
        // Five courses are listed before any filtering.
        until(holds(courses, 5));
        list.findViewById(R.id.searchButton).performClick();
        SearchActivity search = next(list, SearchActivity.class);
        // The entry is tapped on a search screen that the list opened, not one started with
        // `open`.
        clickRow((ListView) search.findViewById(R.id.histories), "素描");

        // the words go back to the list that asked, which opens no other list
        assertNull(shadowOf(search).getNextStartedActivity());
        // Once `answer` hands the search screen's outcome to the list, the list's box must show
        // the words, and its rows must narrow from five to the one matching course.
        answer(list, search);
        assertEquals("素描", ((EditText) list.findViewById(R.id.search)).getText().toString());
        until(holds(courses, 1));
        assertEquals("暑期素描短期班", ((SearchCoursesAdapter) courses.getAdapter()).getItem(0).name);
    }
}

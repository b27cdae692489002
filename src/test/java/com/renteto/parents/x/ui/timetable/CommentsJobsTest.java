/*
 * Checks the comments screen for goods 501, started with Robolectric's buildActivity under the
 * session rule, against the comments that rule seeds. The test first polls for the last tab's
 * title, then reads the other tabs without waiting. It then polls for the first pager page's list
 * to fill and reads its top row.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.ui.timetable.TimetableSession.holds;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CommentsActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A course's comments: all of them newest first, the counts of each kind on the tabs, and a kind
 * chosen by its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void theCommentsAreListedAndCountedByKind() {
        // Both extras are keyed by plain strings; GOODS_ID picks the course whose comments are
        // loaded.
        final CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class,
                new android.content.Intent().putExtra("GOODS_ID", "501").putExtra("TITLE", "评论")).setup().get();
        final FixedIndicatorView tabs = screen.findViewById(R.id.indicator);
        final ViewPager pager = screen.findViewById(R.id.commentsPager);
        // The tab counts can arrive after setup returns, so the fourth tab (index 3) is polled
        // first; once it is filled, tabs 1 and 2 are read directly.
        until(() -> "差评(1)".equals(((TextView) tabs.getItemView(3)).getText().toString()));
        assertEquals("好评(2)", ((TextView) tabs.getItemView(1)).getText().toString());
        assertEquals("中评(1)", ((TextView) tabs.getItemView(2)).getText().toString());
        // The pager's first child is the page holding every comment, and its list carries the id
        // swipe_target.
        final ListView all = pager.getChildAt(0).findViewById(R.id.swipe_target);
        // Four rows is the sum of the tab counts: 2 + 1 + 1 = 4.
        until(holds(all, 4));
        // Row 0 is the top of the list, so its text must be that of the newest comment.
        TextView first = row(all, 0).findViewById(R.id.commentContent);
        assertEquals("孩子很喜欢李老师的课,每次都带回一幅画", first.getText().toString());
    }
}

/*
 * Runs BaseRecyclerAdapter under Robolectric in a real RecyclerView with a linear layout. It
 * checks that the header view sits at position 0 above the data rows after the header is replaced,
 * removed and set again. layOut measures and lays out the list at a fixed size and ends
 * animations, so findViewByPosition sees the result of each change.
 */
package com.coding.qzy.baselibrary.widget.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

    /**
     * A set-up activity gives the views a context and a window to attach the list to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    /**
     * Each data row is a TextView showing its string, so rows can be identified by their text.
     */
    private final BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>() {
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            return new Holder(new TextView(parent.getContext()));
        }

        public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, String data) {
            ((TextView) viewHolder.itemView).setText(data);
        }
    };

    /** Lays the list out and lets the item animations end. */
    private void layOut() {
        for (int pass = 0; pass < 2; pass++) {
            // A fixed 480 by 800 size gives a header and both rows room to be laid out, so each
            // position can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.getItemAnimator().endAnimations();
        }
    }

    /**
     * Returns null when no view is laid out at that position.
     */
    private View row(int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aReplacedRemovedOrNewHeaderShowsAboveTheRows() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter.setHeaderView(new View(activity));
        list.setAdapter(adapter);
        adapter.refresh(Arrays.asList("素描", "水彩"));
        layOut();

        View second = new View(activity);
        // Replacing the header puts the new view at position 0, and the rows stay shifted by one,
        // so 水彩 is at 2.
        adapter.setHeaderView(second);
        layOut();
        assertSame(second, row(0));
        assertEquals("水彩", ((TextView) row(2)).getText());

        // With no header the rows move up: 素描 is at 0 and nothing is at 2, as there are only two
        // rows.
        adapter.setHeaderView(null);
        layOut();
        assertEquals("素描", ((TextView) row(0)).getText());
        assertNull(row(2));

        View third = new View(activity);
        // A header set again after removal returns to position 0.
        adapter.setHeaderView(third);
        layOut();
        assertSame(third, row(0));
    }
}

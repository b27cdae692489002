package com.coding.qzy.baselibrary.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

    private final List<String> clicks = new ArrayList<>();

    private final BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>() {
        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            return new Holder(new TextView(parent.getContext()));
        }

        @Override
        public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, String data) {
            ((TextView) viewHolder.itemView).setText(RealPosition + ":" + data);
        }
    };

    @Test
    public void headerShiftsRowsButNotTheDataPositionsHandedOn() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View header = new View(parent.getContext());
        adapter.setHeaderView(header);
        adapter.refresh(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addDatas(Arrays.asList("c"));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String data) {
                clicks.add(position + ":" + data);
            }
        });
        assertEquals(4, adapter.getItemCount());
        assertEquals(header, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).itemView);

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertEquals("1:b", ((TextView) row.itemView).getText().toString());
        row.itemView.performClick();
        assertEquals(Arrays.asList("1:b"), clicks);

        adapter.refresh(null);
        assertEquals(1, adapter.getItemCount());
    }
}

/*
 * Shows a two-column region picker for the teacher search. The left column lists regions; the
 * right column shows data entries for any left row except row 0, which clears the distance and
 * closes the window. As with the non-teacher picker, results come through the constructor or
 * refresh and are applied in fillRegionsList when the window is shown. Picking a later left row
 * fills the right column and reports that region. Picking a right row closes the window and
 * reports a distance or a campus, depending on whether campus_id is empty.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.Level0TeacherRegionsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.Level1TeacherRegionsAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SearchTeacherRegionNewPopupWindow extends BasePopupWindow {

    private ListView level0Regions;
    private ListView level1Regions;
    private Level0TeacherRegionsAdapter level0RegionsAdapter;
    private Level1TeacherRegionsAdapter level1RegionsAdapter;
    private SearchRegionResponse.Result regions;
    private RegionChangedCallback callback;
    private boolean clear = false;

    public SearchTeacherRegionNewPopupWindow(Activity baseActivity, SearchRegionResponse.Result regions, RegionChangedCallback callback) {
        super(baseActivity);
        this.regions = regions;
        this.callback = callback;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        // Multiplying before dividing keeps integer precision. For example, a 1920 px screen gives
        // 1920 * 2 / 3 = 1280.
        return Utils.getHeight(baseActivity) * 2 / 3;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_search_region;
    }

    @Override
    protected void onViewCreated(View contentView) {
        level0Regions = (ListView) contentView.findViewById(R.id.level0Region);
        level1Regions = (ListView) contentView.findViewById(R.id.level1Region);
        level0Regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the clicked row before either branch runs, so row 0 is marked too
                // even though the window then closes.
                level0RegionsAdapter.refresh(position);
                if (position != 0) {
                    // These rows report the item at the same index as the clicked row, without the
                    // one-row offset used in the right column.
                    displayLevel1Regions(position);
                    if (callback != null) {
                        callback.onTeacherRegionsChanged((SearchRegionResponse.Result.Region) parent.getAdapter().getItem(position));
                    }
                } else {
                    if (callback != null) {
                        // Row 0 clears the distance by passing null and closes without changing
                        // the right column.
                        callback.onTeacherDistanceChanged(null);
                    }
                    dismiss();
                }

            }
        });
        level1Regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes first, so the window is gone before any callback runs.
                dismiss();
                // Row 0 is read at index 0. A null item or an empty campus_id clears the distance
                // with null; otherwise the item is reported as a campus.
                if (position == 0) {
                    if (callback != null) {
                        if (parent.getAdapter().getItem(position) == null ||
                                TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position)).campus_id)) {
                            callback.onTeacherDistanceChanged(null);
                        } else {
                            callback.onTeacherCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position));
                        }
                    }
                } else {
                    // Later rows read index position - 1, so row 2 reads item 1. The campus_id
                    // test then picks distance or campus.
                    if (callback != null) {
                        if (TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1)).campus_id)) {
                            callback.onTeacherDistanceChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        } else {
                            callback.onTeacherCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        }
                    }
                }
            }
        });
    }

    /**
     * The first call creates an empty right adapter, whatever the position. Later calls show
     * nothing, with the include-all flag off, for row 0; other rows show data with the flag on.
     * The right column here never shows the nearby list.
     */
    public void displayLevel1Regions(int position) {
        if (level1RegionsAdapter == null) {
            level1RegionsAdapter = new Level1TeacherRegionsAdapter(null);
            level1Regions.setAdapter(level1RegionsAdapter);
        } else {
            if (position == 0) {
                level1RegionsAdapter.setIncludeAllItemEnable(false);
                level1RegionsAdapter.refresh(null);
            } else {
                level1RegionsAdapter.setIncludeAllItemEnable(true);
                level1RegionsAdapter.refresh(regions != null ? regions.data : null);
            }
        }
    }

    /**
     * A reference check. Only a different object is stored and flagged for a full rebuild on the
     * next show.
     */
    public void refresh(SearchRegionResponse.Result regions) {
        if (this.regions == regions) {
            clear = false;
        } else {
            this.regions = regions;
            clear = true;
        }
    }

    /**
     * Swaps only the data list inside the current result and keeps clear false, so the next show
     * keeps the left selection. The current result must be non-null.
     */
    public void refreshCampus(SearchRegionResponse.Result regions) {
        if (this.regions.data == regions) {
            clear = false;
        } else {
            this.regions.data = regions.data;
            clear = false;
        }
    }

    private void fillRegionsList() {
        if (level0RegionsAdapter == null) {
            level0RegionsAdapter = new Level0TeacherRegionsAdapter(regions != null ? regions.region : null);
            level0Regions.setAdapter(level0RegionsAdapter);
            displayLevel1Regions(0);
        } else {
            if (clear) {
                level0RegionsAdapter.refresh(regions != null ? regions.region : null);
                level0RegionsAdapter.refresh(0);
                level0Regions.setSelection(0);
                displayLevel1Regions(0);
                // Resetting the flag after a full rebuild means later shows with the same data
                // keep the user's left selection.
                clear = false;
            } else {
                // Without a pending reset, the regions are reloaded only when the left adapter
                // holds one row or fewer.
                if (regions != null && level0RegionsAdapter.getCount() <= 1) {
                    level0RegionsAdapter.refresh(regions.region);
                }
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        fillRegionsList();
        super.showAsDropDown(anchor);
    }

    public interface RegionChangedCallback {
        void onTeacherDistanceChanged(SearchRegionResponse.Result.Distance region);

        void onTeacherCampusChanged(SearchRegionResponse.Result.Distance campus);

        void onTeacherRegionsChanged(SearchRegionResponse.Result.Region region);
    }
}

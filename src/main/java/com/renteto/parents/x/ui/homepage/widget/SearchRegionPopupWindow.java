/*
 * Shows a two-column drop-down for choosing a region filter: the left list holds top-level
 * regions, and the right list holds either the nearby distances or the data entries, depending on
 * which left row is selected. New results come in through the constructor or refresh, which only
 * store them and flag a reload. The lists are rebuilt in fillRegionsList, which showAsDropDown
 * runs just before the window appears. Clicking a left row switches the right column and reports
 * the region. Clicking a right row closes the window and reports a distance or a campus through
 * RegionChangedCallback, depending on whether the entry's campus_id is empty.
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
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.Level0RegionsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.Level1RegionsAdapter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SearchRegionPopupWindow extends BasePopupWindow {

    private ListView level0Regions;
    private ListView level1Regions;
    private Level0RegionsAdapter level0RegionsAdapter;
    private Level1RegionsAdapter level1RegionsAdapter;
    private SearchRegionResponse.Result regions;
    private RegionChangedCallback callback;
    /**
     * Set by refresh when a different result object arrives. It makes fillRegionsList rebuild both
     * columns and reset to row 0, instead of only filling a list that is still empty.
     */
    private boolean clear = false;

    public SearchRegionPopupWindow(Activity baseActivity, SearchRegionResponse.Result regions, RegionChangedCallback callback) {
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
        // The height is a fraction of the screen height, using a factor from AppInitialize. For
        // example, 1920 px with a factor of 0.5 gives 960, and the cast drops any fraction.
        return (int) (Utils.getHeight(baseActivity) * AppInitialize.initCategoriesPopupWindowHeight());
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
                // Marks the clicked row in the adapter before the right column is swapped, so the
                // highlight and the shown entries stay in step.
                level0RegionsAdapter.refresh(position);
                displayLevel1Regions(position);

                // Row 0 only switches the right column back to nearby distances. Any later row
                // reports the item one index before it, so clicking row 3 reports item 2.
                if (position != 0) {
                    // In campus search mode, picking a region completes the choice, so the window
                    // closes at once. In other modes it stays open so a right-column entry can
                    // still be picked.
                    if (SearchListActivity.currentSearchType == Constants.GOOD_FILTER_CAMPUS) {
                        callback.onRegionsChanged((SearchRegionResponse.Result.Region) parent.getAdapter().getItem(position - 1));
                        dismiss();
                    } else {
                        if (callback != null) {
                            callback.onRegionsChanged((SearchRegionResponse.Result.Region) parent.getAdapter().getItem(position - 1));
                        }
                    }
                }
            }
        });
        level1Regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window closes before any callback runs, whether or not a callback is set.
                dismiss();
                // Row 0 is read at index 0 itself. A null item, or one with an empty campus_id,
                // clears the distance by passing null; otherwise the item is reported as a campus.
                if (position == 0) {
                    if (callback != null) {
                        if (parent.getAdapter().getItem(position) == null ||
                                TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position)).campus_id)) {
                            callback.onDistanceChanged(null);
                        } else {
                            callback.onCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position));
                        }
                    }
                } else {
                    // Later rows read index position - 1, so row 2 reads item 1. The same
                    // campus_id test then picks between distance and campus.
                    if (callback != null) {
                        if (TextUtils.isEmpty(((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1)).campus_id)) {
                            callback.onDistanceChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        } else {
                            callback.onCampusChanged((SearchRegionResponse.Result.Distance) parent.getAdapter().getItem(position - 1));
                        }
                    }
                }
            }
        });
    }

    /**
     * The first call only creates the adapter, filled with nearby distances, whatever the
     * position. Later calls pick the source by position: row 0 shows nearby with the include-all
     * flag on, and other rows show data, with the flag off only in campus mode.
     */
    public void displayLevel1Regions(int position) {
        if (level1RegionsAdapter == null) {
            level1RegionsAdapter = new Level1RegionsAdapter(regions != null ? regions.nearby : null);
            level1Regions.setAdapter(level1RegionsAdapter);
        } else {
            if (position == 0) {
                level1RegionsAdapter.setIncludeAllItemEnable(true);
                level1RegionsAdapter.refresh(regions != null ? regions.nearby : null);
            } else {
                if (SearchListActivity.currentSearchType == Constants.GOOD_FILTER_CAMPUS) {
                    level1RegionsAdapter.setIncludeAllItemEnable(false);
                } else {
                    level1RegionsAdapter.setIncludeAllItemEnable(true);
                }
                level1RegionsAdapter.refresh(regions != null ? regions.data : null);
            }
        }
    }

    /**
     * Compares by reference. The same object leaves clear false, so the next show only tops up an
     * empty list. A different object is stored and requests a full reset on the next show, because
     * nothing is redrawn here.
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
     * Swaps only the data list inside the current result object and leaves region and nearby
     * alone. Both branches leave clear false, so the left selection survives the next show. It
     * needs a non-null current result, since its fields are written directly.
     */
    public void refreshCampus(SearchRegionResponse.Result regions) {
        if (this.regions.data == regions) {
            clear = false;
        } else {
            this.regions.data = regions.data;
            clear = false;
        }
    }

    /**
     * On the first show, builds the left adapter and loads nearby distances into the right column.
     * After a refresh with new data, reloads the regions, selects and scrolls to row 0, and shows
     * nearby again. Otherwise it reloads the regions only when the left adapter has one row or
     * fewer.
     */
    private void fillRegionsList() {
        if (level0RegionsAdapter == null) {
            level0RegionsAdapter = new Level0RegionsAdapter(regions != null ? regions.region : null);
            level0Regions.setAdapter(level0RegionsAdapter);
            displayLevel1Regions(0);
        } else {
            if (clear) {
                level0RegionsAdapter.refresh(regions != null ? regions.region : null);
                level0RegionsAdapter.refresh(0);
                level0Regions.setSelection(0);
                displayLevel1Regions(0);
            } else {
                if (regions != null && level0RegionsAdapter.getCount() <= 1) {
                    level0RegionsAdapter.refresh(regions.region);
                }
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The lists must be filled before the base class shows the window, so the first frame
        // already holds current data.
        fillRegionsList();
        super.showAsDropDown(anchor);
    }

    /**
     * onRegionsChanged carries a left-column region. The other two methods carry a right-column
     * entry, and onDistanceChanged gets null when row 0 clears the distance.
     */
    public interface RegionChangedCallback {
        void onDistanceChanged(SearchRegionResponse.Result.Distance region);

        void onCampusChanged(SearchRegionResponse.Result.Distance campus);

        void onRegionsChanged(SearchRegionResponse.Result.Region region);
    }
}

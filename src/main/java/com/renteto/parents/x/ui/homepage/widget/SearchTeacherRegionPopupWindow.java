/*
 * Shows a single-list drop-down of regions. Its adapter is created by the first refresh or the
 * first showAsDropDown, whichever runs first; later refresh calls reload the existing adapter. A
 * click highlights the row, reports the region through Delegate and closes the window.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.TeacherRegionsAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class SearchTeacherRegionPopupWindow extends BasePopupWindow{
    private ListView regions;
    private List<SearchRegionResponse.Result.Region> dataRegions;
    private TeacherRegionsAdapter merchantRegionsAdapter;
    private Delegate delegate;

    public SearchTeacherRegionPopupWindow(Activity baseActivity, List<SearchRegionResponse.Result.Region> dataRegions, Delegate delegate) {
        super(baseActivity);
        this.dataRegions = dataRegions;
        this.delegate = delegate;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_merchant_search_region;
    }

    @Override
    protected void onViewCreated(View contentView) {
        regions = (ListView) contentView.findViewById(R.id.regions);
        regions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The region is read before the adapter is refreshed, so the reported item is the
                // one under the clicked row.
                SearchRegionResponse.Result.Region data = merchantRegionsAdapter.getItem(position);
                merchantRegionsAdapter.refresh(position);
                // With no delegate, the row is still highlighted but the window stays open.
                if (delegate != null) {
                    delegate.onRegionSelector(data);
                    dismiss();
                }
            }
        });
    }

    /**
     * Can run before any show, creating the adapter right away. The list view must already exist,
     * so onViewCreated has to have run first.
     */
    public void refresh(List<SearchRegionResponse.Result.Region> data) {
        dataRegions = data;
        if (merchantRegionsAdapter == null) {
            merchantRegionsAdapter = new TeacherRegionsAdapter(data);
            regions.setAdapter(merchantRegionsAdapter);
        }else{
            merchantRegionsAdapter.refresh(data);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Builds the adapter from the constructor's list only if no earlier refresh has created
        // it.
        if (merchantRegionsAdapter==null) {
            merchantRegionsAdapter = new TeacherRegionsAdapter(dataRegions);
            regions.setAdapter(merchantRegionsAdapter);
        }
        super.showAsDropDown(anchor);
    }

    public interface Delegate {
        void onRegionSelector(SearchRegionResponse.Result.Region region);
    }
}

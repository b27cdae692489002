/*
 * Shows a popup for picking a category, with a flat list of level-0 categories beside an
 * expandable list of the chosen entry's level-1 children. Position 0 of the level-0 list stands
 * before the categories, as the code reads categories.get(position - 1); choosing it reports a
 * null category. The owner calls refresh or showAsDropDown with the selected Category, which
 * RxExt.queryCategoryIndex maps to row positions used to highlight, rebuild and expand the
 * columns. Picks reach the owner through OnCategorySelectedCallback.
 */
package com.renteto.parents.x.ui.category.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.ExpandableLevel1CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.Level0CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class CategoriesPopupWindow extends BasePopupWindow {
    private static final String TAG = "CategoriesPopupWindow";

    private ListView level0Categories;
    private ExpandableListView level1Categories;
    /**
     * Level-0 data indexed one behind list positions; refresh replaces it, and later clicks read
     * the new list.
     */
    private List<CategoryResponse.Result.Level0Category> categories;
    /**
     * May be null; both click handlers check it, and each newly created level-1 adapter is given
     * the value held at that moment.
     */
    private OnCategorySelectedCallback onCategorySelectedCallback;

    public CategoriesPopupWindow(Activity activity, List<CategoryResponse.Result.Level0Category> categories, OnCategorySelectedCallback l) {
        super(activity);
        this.categories = categories;
        this.onCategorySelectedCallback = l;
    }

    public void setOnCategorySelectedCallback(OnCategorySelectedCallback onCategorySelectedCallback) {
        this.onCategorySelectedCallback = onCategorySelectedCallback;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        // The result of Utils.getHeight is scaled and truncated to int; for example 1920 with a
        // factor of 0.6 gives 1152.
        return (int) (Utils.getHeight(baseActivity) * AppInitialize.initCategoriesPopupWindowHeight());
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_categories;
    }

    @Override
    protected void onViewCreated(View v) {
        level0Categories = (ListView) v.findViewById(R.id.level0Categories);
        level1Categories = (ExpandableListView) v.findViewById(R.id.level1Categories);

        level0Categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The leading row reports a null category at once; any other row only highlights
                // itself and fills the right column, so the pick happens there.
                if (position == 0 && onCategorySelectedCallback != null) {
                    onCategorySelectedCallback.onCategory(null);
                }
                ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(position);
                // -1 keeps all groups collapsed, since expandedSpecifiedGroup acts only on 1 or
                // more.
                displayLevel1Categories(position, -1);
            }
        });

        level1Categories.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean handled = false;
                // Group 0 is consumed and reported as whatever the adapter returns for it;
                // returning false for other groups lets the list expand or collapse them as usual.
                if (groupPosition == 0) {
                    handled = true;
                    if (onCategorySelectedCallback != null) {
                        onCategorySelectedCallback.onCategory(((ExpandableLevel1CategoriesAdapter) level1Categories.getExpandableListAdapter()).getGroup(groupPosition));
                    }
                }
                return handled;
            }
        });
    }

    /**
     * Reuses the existing adapter through refresh when there is one, otherwise creates it.
     * Position 0 clears the column with nulls, and other positions pass the chosen entry and its
     * child list, for example position 3 uses categories.get(2).
     */
    private void displayLevel1Categories(int selectedLevel0Position, int expandGroupPosition) {
        if (level1Categories.getExpandableListAdapter() != null) {
            if (selectedLevel0Position == 0) {
                ((ExpandableLevel1CategoriesAdapter) level1Categories.getExpandableListAdapter()).refresh(null,null);
            } else {
                ((ExpandableLevel1CategoriesAdapter) level1Categories.getExpandableListAdapter()).refresh(categories.get(selectedLevel0Position - 1).child, categories.get(selectedLevel0Position - 1));
            }
        } else {
            if (selectedLevel0Position == 0) {
                level1Categories.setAdapter(new ExpandableLevel1CategoriesAdapter(null, null, onCategorySelectedCallback));
            } else {
                level1Categories.setAdapter(new ExpandableLevel1CategoriesAdapter(categories.get(selectedLevel0Position - 1).child, categories.get(selectedLevel0Position - 1), onCategorySelectedCallback));
            }
        }
        expandedSpecifiedGroup(expandGroupPosition);
    }

    private void expandedSpecifiedGroup(int expandGroupPosition) {
        // Group 0 is never expanded here, so an index of 0 or -1 leaves every group collapsed.
        if (expandGroupPosition >= 1) {
            level1Categories.expandGroup(expandGroupPosition);
            // Scrolls the expanded group into view.
            level1Categories.setSelectedGroup(expandGroupPosition);
        }
    }

    /**
     * Swaps in new data and redraws against the given selection.
     */
    public void refresh(List<CategoryResponse.Result.Level0Category> categories, Category selectedCategory) {
        this.categories = categories;
        fillLevel0Categories(selectedCategory);
    }

    private void fillLevel0Categories(Category selectedCategory) {
        // Maps the selected Category to level-0 and level-1 row positions; the defaults of 0
        // select the leading row.
        CategoryIndex index = RxExt.queryCategoryIndex(categories, selectedCategory);
        // On the first fill the level-0 adapter is created and the right column is built for the
        // selection.
        if (level0Categories.getAdapter() == null) {
            level0Categories.setAdapter(new Level0CategoriesAdapter(categories, true));
            displayLevel1Categories(index.level0Index, index.level1Index);
        } else {
            // When the adapter still has at most one row and data has arrived, the new list is
            // loaded into it; in that branch the right column is not rebuilt.
            if (categories != null && level0Categories.getAdapter().getCount() <= 1) {
                ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(categories);
            } else {
                displayLevel1Categories(index.level0Index, index.level1Index);
            }
        }
        ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(index.level0Index);
        level0Categories.setSelection(index.level0Index);
    }

    public void showAsDropDown(View anchor, Category selectedCategory) {
        // Filling before showing makes the popup open on the current selection.
        fillLevel0Categories(selectedCategory);
        super.showAsDropDown(anchor);
    }


    /**
     * Row positions of a selection across category levels; every field defaults to 0, which the
     * popup treats as the leading row with nothing expanded.
     */
    public static class CategoryIndex {
        public int level0Index = 0;
        public int level1Index = 0;
        public int level2Index = 0;

        public CategoryIndex() {
        }

        public CategoryIndex(int level0Index) {
            this.level0Index = level0Index;
        }

        public CategoryIndex(int level0Index, int level1Index) {
            this.level0Index = level0Index;
            this.level1Index = level1Index;
        }

        public CategoryIndex(int level0Index, int level1Index, int level2Index) {
            this.level0Index = level0Index;
            this.level1Index = level1Index;
            this.level2Index = level2Index;
        }

        @Override
        public String toString() {
            return "CategoryIndex{" +
                    "level0Index=" + level0Index +
                    ", level1Index=" + level1Index +
                    ", level2Index=" + level2Index +
                    '}';
        }
    }

}

/*
 * Feeds an expandable list with the level-1 categories of one level-0 parent. Group 0 is an added
 * entry labelled 全部 that stands for the parent and has no children. Each group g from 1 upward
 * maps to categories index g-1 and has one child row, a FixedGridView that lists that category's
 * level-2 children through Level2CategoriesAdapter. Taps on the grid resolve to a Category handed
 * to OnCategorySelectedCallback, and refresh swaps the parent and the list together.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;

import java.util.List;

public class ExpandableLevel1CategoriesAdapter extends BaseExpandableListAdapter {

    private CategoryResponse.Result.Level0Category parent;
    private List<CategoryResponse.Result.Level0Category.Level1Category> categories;

    private OnCategorySelectedCallback onCategorySelectedCallback;

    public ExpandableLevel1CategoriesAdapter(List<CategoryResponse.Result.Level0Category.Level1Category> categories,
                                             CategoryResponse.Result.Level0Category parent,
                                             OnCategorySelectedCallback onCategorySelectedCallback) {
        this.parent = parent;
        this.categories = categories;
        this.onCategorySelectedCallback = onCategorySelectedCallback;
    }

    /**
     * One group per level-1 category plus group 0, and a null list still yields the 全部 group. With
     * 3 categories the count is 4, and groups 1 to 3 read indices 0 to 2.
     */
    @Override
    public int getGroupCount() {
        if (categories != null) {
            return categories.size() + 1;
        }
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 has no child; every other group has one child, the grid holding all of its
        // level-2 categories.
        if (groupPosition == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public Category getGroup(int groupPosition) {
        // Out-of-range positions and a null list are caught, and the method then returns null.
        Category parent = null;
        if (groupPosition == 0) {
            parent = this.parent;
        } else {
            try {
                parent = categories.get(groupPosition - 1);
            } catch (Exception e) {

            }
        }
        return parent;
    }

    /**
     * Group 0 gets the fixed label 全部 instead of the parent's name.
     */
    private String getGroupName(int groupPosition) {
        if (groupPosition == 0) {
            return "全部";
        } else {
            return getGroup(groupPosition).getName();
        }
    }

    @Override
    public Category getChild(int groupPosition, int childPosition) {
        Category category = null;
        try {
            // childPosition indexes the level-2 list of the group's category; any failure yields
            // null.
            category = categories.get(groupPosition - 1).child.get(childPosition);
        } catch (Exception e) {

        }
        return category;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they are not stable across refresh.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // ViewHolder stores itself as the view's tag in its constructor, which lets a recycled
        // view be bound again through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_expandable_level1_category, null);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The anchor icon follows the group's expanded state on every bind.
        vh.bind(getGroupName(groupPosition),isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_level1_category_grid, null);
            vh = new ChildViewHolder(convertView);
        } else {
            vh = (ChildViewHolder) convertView.getTag();
        }
        // For group 0 only the parent is passed, so any grid tap selects it; other groups pass
        // their level-2 list and their level-1 category.
        if (groupPosition == 0) {
            vh.bind(null,this.parent,null,onCategorySelectedCallback);
        } else {
            vh.bind(categories.get(groupPosition-1).child,null,categories.get(groupPosition-1),onCategorySelectedCallback);
        }
        return convertView;
    }

    /**
     * Children are not selectable as list rows; taps are handled by the grid's own item listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Replaces the parent and the list together and redraws all rows.
     */
    public void refresh(List<CategoryResponse.Result.Level0Category.Level1Category> categories,
                        CategoryResponse.Result.Level0Category parent) {
        this.parent = parent;
        this.categories = categories;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView name;
        ImageView expandAnchor;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            expandAnchor = (ImageView) view.findViewById(R.id.expand_anchor);
            view.setTag(this);
        }

        public void bind(String name,boolean isExpanded) {
            this.name.setText(name);
            if(isExpanded){
                expandAnchor.setImageResource(R.mipmap.ic_expandable_anchor_down);
            }else {
                expandAnchor.setImageResource(R.mipmap.ic_expandable_arrorw);
            }
        }
    }

    class ChildViewHolder {
        FixedGridView level2Categories;

        ChildViewHolder(View view) {
            // The inflated root view is itself the FixedGridView.
            level2Categories = (FixedGridView) view;
            view.setTag(this);
        }

        public void bind(final List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> categories,
                         final CategoryResponse.Result.Level0Category level0Category,
                         final CategoryResponse.Result.Level0Category.Level1Category level1Category,
                         final OnCategorySelectedCallback onCategorySelectedCallback) {
            // An existing Level2CategoriesAdapter is refreshed with the new list; a new adapter is
            // created only for a fresh view.
            if (level2Categories.getAdapter() != null) {
                ((Level2CategoriesAdapter) level2Categories.getAdapter()).refresh(categories);
            } else {
                level2Categories.setAdapter(new Level2CategoriesAdapter(categories, level1Category));
            }

            // The listener is set again on each bind so that it captures this group's values.
            level2Categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid position 0 selects the level-1 category itself, and position p selects
                    // level-2 entry p-1; for example, position 3 selects index 2.
                    if(level0Category!=null) {
                        onCategorySelectedCallback.onCategory(level0Category);
                    }else if(onCategorySelectedCallback!=null){
                        onCategorySelectedCallback.onCategory(position==0?level1Category:(Category) categories.get(position-1));
                    }
                }
            });
        }
    }
}

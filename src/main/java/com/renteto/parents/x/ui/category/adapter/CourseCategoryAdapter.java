/*
 * Renders a three-level category tree as a flat RecyclerView list of level-0, level-1 and level-2
 * rows, each type with its own layout. Clicking a level-0 or level-1 row expands or collapses it,
 * and when the row's count text is 0 the click also searches the local Category table; a click on
 * a level-2 row always searches. Level 0 is matched by id and the other levels by name.
 * intoCourseTab turns the query result into a SearchFilter and passes it to the
 * OnCourseSearchListener given at construction.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type values; convert casts each item to the level class that matches its type, so an
     * entity must report the type of its own class.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    OnCourseSearchListener onCourseSearchListener;

    public CourseCategoryAdapter(List<MultiItemEntity> data, OnCourseSearchListener onCourseSearchListener) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_category_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_category_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_category_2);
        this.onCourseSearchListener = onCourseSearchListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Every layout registered in the constructor needs a tv_course_name view, because it is
        // looked up before the type switch.
        TextView tv_course_name = helper.getView(R.id.tv_course_name);
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final CourseCategoryLevel0 level0 = (CourseCategoryLevel0) item;
                helper.setText(R.id.tv_course_name, level0.categoryName)
                        .setText(R.id.tv_count, level0.categoryCount);
                // The left icon shows indicator_down while the row is expanded and mine_next_large
                // while it is collapsed.
                tv_course_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(level0.isExpanded() ? R.mipmap.indicator_down : R.mipmap.mine_next_large), null, null, null);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing rows above changes it.
                        int pos = helper.getAdapterPosition();
                        if (level0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        // categoryCount is text and is parsed here; a count of 0 makes the click
                        // search as well as toggle.
                        if(Integer.parseInt(level0.categoryCount)==0){
                            // Level-0 rows look up their category by id.
                            List<Category> categories = DbTools.getCategoryHelper().queryBuilder().where(CategoryDao.Properties.Id.eq(level0.id)).build().list();
                            intoCourseTab(categories,level0.categoryName);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final CourseCategoryLevel1 level1 = (CourseCategoryLevel1) item;
                helper.setText(R.id.tv_course_name, level1.categoryName)
                        .setText(R.id.tv_count, level1.categoryCount);
                tv_course_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(level1.isExpanded() ? R.mipmap.indicator_down : R.mipmap.mine_next_large), null, null, null);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (level1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        if(Integer.parseInt(level1.categoryCount)==0){
                            // Level-1 rows look up by name, so categories that share a name
                            // resolve to the first match in intoCourseTab.
                            List<Category> categories = DbTools.getCategoryHelper().queryBuilder().where(CategoryDao.Properties.Name.eq(level1.categoryName)).build().list();
                            intoCourseTab(categories,level1.categoryName);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final CourseCategoryLevel2 level2 = (CourseCategoryLevel2) item;
                helper.setText(R.id.tv_course_name, level2.categoryName);
                // Level-2 rows hide the count and search on every click.
                helper.setGone(R.id.tv_count, false);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        List<Category> categories = DbTools.getCategoryHelper().queryBuilder().where(CategoryDao.Properties.Name.eq(level2.categoryName)).build().list();
                        intoCourseTab(categories,level2.categoryName);
                    }
                });
                break;
        }
    }

    /**
     * When the query returns rows, the first one is used, so two rows with the same name give the
     * filter of the first. With no rows, it builds a course filter without a category and passes
     * true as the last argument.
     */
    public void intoCourseTab(List<Category> categories,String name){
        boolean fixCategoryNotFound = false;
        SearchFilter filter;
        if(categories.size()>=1){
            filter = new SearchFilter.Builder().category(categories.get(0)).buildToCourse();
        }else {
            filter = new SearchFilter.Builder().buildToCourse();
            fixCategoryNotFound = true;
        }
        onCourseSearchListener.onCourseSearch(filter,name,fixCategoryNotFound);
    }

    /**
     * Receives the filter, the clicked row's name and the flag set by intoCourseTab.
     */
    public interface OnCourseSearchListener {
        void onCourseSearch(SearchFilter filter,String courseName,boolean isFind);
    }
}

/*
 * Shows course categories as an expandable list in a RecyclerView. onViewCreated asks the
 * presenter for cached categories and then for fresh ones. Each result arrives in fillCategories,
 * which builds the adapter on the first call and swaps in the data on later calls. Picking a
 * category opens SearchListActivity with the filter built by the adapter.
 */
package com.renteto.parents.x.ui.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.ui.category.presenter.CourseCategoryPresenter;
import com.renteto.parents.x.ui.category.view.CourseCategoryView;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class CategoryVariantActivity extends BaseMvpActivity<CourseCategoryView, CourseCategoryPresenter> implements CourseCategoryView {

    private static final String TAG = "CategoryVariantActivity";

    @Bind(R.id.rv_category)
    RecyclerView rv_category;

    private CourseCategoryAdapter adapter;

    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, CategoryVariantActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_category;
    }

    @Override
    protected CourseCategoryPresenter createPresenter() {
        return new CourseCategoryPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Cached data is requested first; whichever result fillCategories receives second replaces
        // the first through setNewData.
        _presenter.loadCachedCategories();
        _presenter.loadCategories();

    }


    @Override
    public void fillCategories(ArrayList<MultiItemEntity> categoriesList) {
        if (adapter == null) {
            // The listener uses only the filter; courseName and isFind are ignored here.
            adapter = new CourseCategoryAdapter(categoriesList, new CourseCategoryAdapter.OnCourseSearchListener() {
                @Override
                public void onCourseSearch(SearchFilter filter,String courseName,boolean isFind) {
                    SearchListActivity.startFrom(CategoryVariantActivity.this,filter);
                }
            });
            // A span count of 1 lays the items out as a single column.
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            rv_category.setLayoutManager(manager);
            rv_category.setAdapter(adapter);
        } else {
            // Keeps the existing adapter and its listener and replaces only the list.
            adapter.setNewData(categoriesList);
        }
    }

}

/*
 * Shows a two-pane category browser: level-0 categories in one list, the selected one's children
 * in another, and a header row for the whole level-0 category. onViewCreated wires throttled click
 * streams and asks the presenter to load, and the presenter answers through displayCategories,
 * which stores the list and selects the first entry. Choosing a level-0 row calls
 * displayLevel1Category, which updates the highlight, the header and the child list. Choosing the
 * header or a child passes a Category to selectedCallback, which opens a course result screen; the
 * toolbar's right button opens search.
 */
package com.renteto.parents.x.ui.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.category.adapter.Level0CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.Level1CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.presenter.CategoryPresenter;
import com.renteto.parents.x.ui.category.view.CategoryView;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class CategoryActivity extends BaseMvpActivity<CategoryView, CategoryPresenter> implements CategoryView ,StatusBarController{

    private static final String TAG = "CategoryActivity";

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.level0Categories)
    ListView level0Categories;
    @Bind(R.id.level1Categories)
    ListView level1Categories;
    @Bind(R.id.level0Category)
    TextView level0Category;

    /**
     * Category shown in the header; it stays null until displayCategories runs, so header clicks
     * before loading do nothing.
     */
    private CategoryResponse.Result.Level0Category selectedLevel0Category;

    /**
     * The presenter's list; its indices are the row positions of level0Categories.
     */
    private List<CategoryResponse.Result.Level0Category> categories;

    /**
     * Shared by the header click and the level-1 adapter; turns a category into a course filter
     * and opens the result screen.
     */
    private OnCategorySelectedCallback selectedCallback = new OnCategorySelectedCallback() {
        @Override
        public void onCategory(Category category) {
            SearchFilter filter = new SearchFilter.Builder().category(category).buildToCourse();
            // templet001 and templet003 open CourseSearchListTempletFitstActivity; any other
            // template opens SearchListActivity.
            switch (AppConfig.templetStatus) {
                case templet001:
                case templet003:
                    CourseSearchListTempletFitstActivity.startFrom(visitActivity(), filter,null);
                    break;
                default:
                    SearchListActivity.startFrom(visitActivity(), filter, null);
                    break;
            }
        }
    };

    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, CategoryActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void onViewCreated() {
        // Each click stream passes through RxExt.clickThrottle before its action runs.
        addViewSubscription(
                RxView.clicks(toolbar.getRightImageButton())
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                SearchActivity.startFrom(CategoryActivity.this, null);
                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(level0Category)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (selectedLevel0Category != null) {
                                    selectedCallback.onCategory(selectedLevel0Category);
                                }
                            }
                        })
        );
        addViewSubscription(
                RxAdapterView.itemClickEvents(level0Categories)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent event) {
                                // The clicked row's position is used directly as the index into
                                // categories.
                                displayLevel1Category(event.position());
                            }
                        })
        );

        // Called after the subscriptions are in place; the result comes back through
        // displayCategories.
        _presenter.loadCategories();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    /**
     * Empty, so a dark-mode request has no effect on this screen.
     */
    @Override
    public void toDarkMode() {
    }

    @Override
    public void displayCategories(List<CategoryResponse.Result.Level0Category> categories) {
        this.categories = categories;
        level0Categories.setAdapter(new Level0CategoriesAdapter(categories));
        // Selects the first category so the right pane is filled without a click.
        displayLevel1Category(0);
    }

    /**
     * Casts the level-0 adapter, so this can only run after displayCategories has set that
     * adapter. For position 2 it highlights row 2, takes categories.get(2) as the selection and
     * sets the header to 全部 + its name + 课程.
     */
    private void displayLevel1Category(int position) {
        level0Category.setVisibility(View.VISIBLE);
        ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(position);
        selectedLevel0Category = categories.get(position);
        level0Category.setText("全部" + selectedLevel0Category.getName() + "课程");

        // The level-1 adapter is built once with selectedCallback; later selections only swap its
        // data through refresh.
        if (level1Categories.getAdapter() == null) {
            level1Categories.setAdapter(new Level1CategoriesAdapter(categories.get(position).child, selectedCallback));
        } else {
            ((Level1CategoriesAdapter) level1Categories.getAdapter()).refresh(categories.get(position).child);
        }
    }
}

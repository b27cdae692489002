/*
 * Shows a two-pane category browser: a list of level 0 categories and, for the selected one, its
 * level 1 categories with their nested level 2 grids. Once the view is created, throttled click
 * streams are subscribed and the presenter is asked to load categories. The loaded data arrives
 * through displayCategories, which stores the list, fills the level 0 list and selects the first
 * entry. Any selection, whether from the header text, a level 1 row or a level 2 cell, goes to one
 * callback that builds a course search filter and opens a search list screen chosen by the
 * configured template.
 */
package com.renteto.parents.x.ui.category.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse.Result.Level0Category;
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
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class CategoryFragment extends BaseMvpFragment<CategoryView, CategoryPresenter> implements CategoryView, StatusBarController {

    private static final String TAG = "CategoryFragment";

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.level0Categories)
    ListView level0Categories;
    @Bind(R.id.level1Categories)
    ListView level1Categories;
    @Bind(R.id.level0Category)
    TextView level0Category;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    /**
     * Set only by displayCategories; displayLevel1Category indexes into it, so it must be loaded
     * before any level 0 click is handled.
     */
    private List<Level0Category> categories;
    /**
     * Stays null until the first displayCategories, so header clicks before then do nothing.
     */
    private Level0Category selectedLevel0Category;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void toDarkMode() {
        // The field is null before binding and after unbind, so the null check keeps this call
        // from failing at those times.
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addViewSubscription(RxView.clicks(toolbar.getRightImageButton())
                                 .compose(RxExt.<Void>clickThrottle())
                                 .subscribe(new Action1<Void>() {
                                     @Override
                                     public void call(Void aVoid) {
                                         SearchActivity.startFrom(CategoryFragment.this,null);
                                     }
                                 }));
        // The header text opens results for the whole selected level 0 category.
        addViewSubscription(RxView.clicks(level0Category)
                                  .compose(RxExt.<Void>clickThrottle())
                                  .subscribe(new Action1<Void>() {
                                      @Override
                                      public void call(Void aVoid) {
                                          if (selectedLevel0Category != null) {
                                              selectedCallback.onCategory(selectedLevel0Category);
                                          }
                                      }
                                  }));
        addViewSubscription(RxAdapterView.itemClickEvents(level0Categories)
                                         .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                                         .subscribe(new Action1<AdapterViewItemClickEvent>() {
                                             @Override
                                             public void call(AdapterViewItemClickEvent event) {
                                                 displayLevel1Category(event.position());
                                             }
                                         }));
        // Loading starts here and again each time the fragment becomes visible; displayCategories
        // then fills the lists.
        _presenter.loadCategories();
    }


    @Override
    public void displayCategories(List<Level0Category> categories) {
        this.categories = categories;
        level0Categories.setAdapter(new Level0CategoriesAdapter(categories));
        // Position 0 is selected by default, which requires at least one level 0 category.
        displayLevel1Category(0);
    }

    private OnCategorySelectedCallback selectedCallback = new OnCategorySelectedCallback() {
        @Override
        public void onCategory(Category category) {
            SearchFilter filter = new SearchFilter.Builder().category(category).buildToCourse();
            // Template 001 opens its own search list activity from the hosting activity; every
            // other template opens the default search list from this fragment.
            switch (AppConfig.templetStatus) {
                case templet001:
                    CourseSearchListTempletFitstActivity.startFrom(visitActivity(), filter,null);
                    break;
                default:
                    SearchListActivity.startFrom(CategoryFragment.this,filter);
                    break;
            }
        }
    };

    /**
     * Marks the position as selected in the level 0 adapter, builds the header text from that
     * category's name and shows its children. The level 1 adapter is created once and afterwards
     * only refreshed, so the callback passed at creation stays in use.
     */
    private void displayLevel1Category(int position) {
        level0Category.setVisibility(View.VISIBLE);
        ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(position);
        selectedLevel0Category = categories.get(position);
        level0Category.setText("全部" + selectedLevel0Category.getName() + "课程");
        if (level1Categories.getAdapter() == null) {
            level1Categories.setAdapter(new Level1CategoriesAdapter(categories.get(position).child, selectedCallback));
        } else {
            ((Level1CategoriesAdapter) level1Categories.getAdapter()).refresh(categories.get(position).child);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view is created, so visibility changes and reloads happen
        // only once it exists, and becoming visible reloads categories every time.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                _presenter.loadCategories();
            }
        }
    }
}

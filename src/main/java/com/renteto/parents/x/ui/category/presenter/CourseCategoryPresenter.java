/*
 * Loads the category response and flattens it into a three-level expandable list for a
 * CourseCategoryView. Cache and network loading follow the same update-time rules: the cache is
 * read only once a time is stored, and a network reply redraws the view and stores its time only
 * when flagged as updated. showCategories nests level-2 items inside level-1 items inside level-0
 * items, and each upper item carries its child count as a string.
 */
package com.renteto.parents.x.ui.category.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.ui.category.view.CourseCategoryView;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseCategoryPresenter extends BasePresenter<CourseCategoryView> {
    public void loadCachedCategories() {
        // No stored update time means nothing has been cached by an updated reply yet, so the
        // cache read is skipped.
        if (!TextUtils.isEmpty(SpsActions.getCategoryUpdateTime())) {
            addSubscription(RxHelper.loadCachedCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                @Override
                public void onResponse(CategoryResponse response) {
                    showCategories(response);
                }
            }));
        }
    }

    /**
     * Unlike the cache method, this only hits the network; a caller wanting both must call the two
     * methods.
     */
    public void loadCategories() {
        String lastTime = SpsActions.getCategoryUpdateTime();
        // The blocking dialog appears only on a first load, when nothing cached can be shown.
        if (TextUtils.isEmpty(lastTime)) {
            getView().processingDialog();
        }
        addSubscription(RequestClient.getCategories(new CategoryParams.Builder().updateTime(lastTime).build()).
                subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse categoryResponse) {
                        // Non-"1" or null flags are ignored, so an unchanged reply neither redraws
                        // nor moves the stored time forward.
                        if ("1".equals(categoryResponse.result.is_update)) {
                            showCategories(categoryResponse);
                            SpsActions.setCategoryUpdateTime(categoryResponse.result.update_time);
                        }
                    }
                }));
    }

    /**
     * If result is null or the level-0 list is null or empty, fillCategories is never called, so
     * whatever the view already shows stays in place.
     */
    private void showCategories(CategoryResponse categoryResponse) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        CategoryResponse.Result categories = categoryResponse.result;
        if (categories != null) {
            List<CategoryResponse.Result.Level0Category> level0CategoryList = categories.category;
            if (level0CategoryList != null && level0CategoryList.size() > 0) {
                for (int i = 0; i < level0CategoryList.size(); i++) {
                    List<CategoryResponse.Result.Level0Category.Level1Category> level1CategoryList = level0CategoryList.get(i).child;
                    boolean hasChildren = false;
                    if (level1CategoryList != null && level1CategoryList.size() > 0) {
                        hasChildren = true;
                    }
                    // Child count is passed as a string, for example a node with 3 level-1
                    // children gets "3", and a null or empty child list gets "0".
                    CourseCategoryLevel0 courseCategoryLevel0 = new CourseCategoryLevel0(level0CategoryList.get(i).getName(), hasChildren ? level1CategoryList.size() + "" : "0", level0CategoryList.get(i).getId());
                    if (hasChildren) {
                        // Each level-1 item is fully built with its level-2 leaves before it is
                        // attached, so all levels keep the response's order.
                        for (int j = 0; j < level1CategoryList.size(); j++) {
                            List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> level2CategoryList = level1CategoryList.get(j).child;
                            boolean hasChildren2 = false;
                            if (level2CategoryList != null && level2CategoryList.size() > 0) {
                                hasChildren2 = true;
                            }
                            CourseCategoryLevel1 courseCategoryLevel1 = new CourseCategoryLevel1(level1CategoryList.get(j).getName(), hasChildren2 ? level2CategoryList.size() + "" : "0", level1CategoryList.get(j).getId());
                            if (hasChildren2) {
                                for (int k = 0; k < level2CategoryList.size(); k++) {
                                    // Level-2 items are created from the name alone; their ids are
                                    // not carried into the list.
                                    courseCategoryLevel1.addSubItem(new CourseCategoryLevel2(level2CategoryList.get(k).getName()));
                                }
                            }
                            courseCategoryLevel0.addSubItem(courseCategoryLevel1);
                        }
                    }
                    // Level-0 items are added even without children, so every top category appears
                    // as a row.
                    list.add(courseCategoryLevel0);
                }
                // The view receives the finished list in one call, after all levels are built.
                getView().fillCategories(list);
            }
        }
    }
}

/*
 * Rx helpers for click events and cached reference data. One throttles clicks. Two loaders choose
 * between local cache and network for campus cities and categories, based on SpsActions freshness
 * flags. One lookup turns a category into 1-based positions in a three-level category tree. For
 * categories, a stale cache has its file and table cleared first, then the work is passed to
 * RxHelper.loadCategories. The refresh time is only updated for responses not marked "offline".
 */
package com.renteto.parents.x.utils;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.AppHolder;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RxExt {
    private final static String TAG = "RxExt";

    /**
     * Passes the first item in each 500 ms window and drops the rest. For example, taps at 0, 200
     * and 600 ms emit the ones at 0 and 600.
     */
    public static <T> Observable.Transformer<T, T> clickThrottle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.throttleFirst(500, TimeUnit.MILLISECONDS);
            }
        };
    }

    public static Observable<CampusCityResponse> loadCampusCities() {
        // Observable.just takes an already evaluated value, so the freshness flag is read when
        // this method is called, not when the observable is subscribed.
        return Observable.just(SpsActions.campusCitiesCachedOutOfDate()).flatMap(new Func1<Boolean, Observable<CampusCityResponse>>() {
            @Override
            public Observable<CampusCityResponse> call(Boolean outOfDate) {
                Observable<CampusCityResponse> obs;
                // When stale, the data is fetched over the network. When fresh, all stored rows
                // are wrapped in a successful response, so subscribers handle both sources the
                // same way.
                if (outOfDate) {
                    Logger.BnhLogger.logger.i(TAG, "Campus cities from network.");
                    obs = RequestClient.loadCampusCity(new CampusCityParams.Builder().build());
                } else {
                    Logger.BnhLogger.logger.i(TAG, "Campus cities from db.");
                    CampusCityResponse cities = new CampusCityResponse();
                    cities.status = true;
                    cities.result = new CampusCityResponse.Result();
                    cities.result.data = DbTools.getCampusCityHelper().queryAll();
                    obs = Observable.just(cities);
                }
                return obs;
            }
        });
    }

    public static Observable<CategoryResponse> loadCategories() {
        // As with campus cities, the timeout flag is evaluated when this method is called.
        return Observable.just(SpsActions.categoriesCachedTimeOut()).flatMap(new Func1<Boolean, Observable<CategoryResponse>>() {
            @Override
            public Observable<CategoryResponse> call(Boolean outOfDate) {
                if (outOfDate) {
                    Logger.BnhLogger.logger.i(TAG, "remove local cached categories");
                    File cachedFile = new File(AppHolder.appContext.getFilesDir(), "categories.json");
                    // If delete fails and the file still exists, it is scheduled for deletion at
                    // VM exit instead. The category table is emptied either way.
                    boolean b = cachedFile.delete();
                    if (!b && cachedFile.exists()) cachedFile.deleteOnExit();
                    DbTools.getCategoryHelper().deleteAll();
                }
                // Once the file is removed, RxHelper.loadCategories finds no cache and requests
                // from the network.
                return RxHelper.loadCategories();
            }
        }).flatMap(new Func1<CategoryResponse, Observable<CategoryResponse>>() {
            @Override
            public Observable<CategoryResponse> call(CategoryResponse response) {
                // RxHelper marks responses read from the cache file with code "offline". This
                // check means only other responses update the stored refresh time.
                if (!"offline".equals(response.code)) {
                    SpsActions.markCategoriesUpdateTime();
                }
                return Observable.just(response);
            }
        });
    }

    /**
     * Returns 1-based positions. A default CategoryIndex is returned for a null category, a null
     * or empty list, an empty level, or no match. The level string is split on "-", and its part
     * count picks how deep to search.
     */
    public static CategoriesPopupWindow.CategoryIndex queryCategoryIndex(List<CategoryResponse.Result.Level0Category> lv0List,
                                                                         Category category) {
        CategoriesPopupWindow.CategoryIndex categoryIndex;
        if (category == null){
            categoryIndex = new CategoriesPopupWindow.CategoryIndex();
        } else if (lv0List == null || lv0List.size() == 0) {
            categoryIndex = new CategoriesPopupWindow.CategoryIndex();
        } else {
            String level = category.getLevel();
            if (TextUtils.isEmpty(level)) {
                categoryIndex = new CategoriesPopupWindow.CategoryIndex();
            } else if (!level.contains("-")) {
                // With no dash, the category id is matched against top-level ids. For example, a
                // match at list index 2 gives CategoryIndex(3).
                for (int i = 0; i < lv0List.size(); i++) {
                    if (lv0List.get(i).getId().equals(category.getId())) {
                        return new CategoriesPopupWindow.CategoryIndex(i + 1);
                    }
                }
                categoryIndex = new CategoriesPopupWindow.CategoryIndex();
            } else {
                // With two parts, only the first is used, to pick the top-level entry. The
                // category id is then searched among that entry's children. For example, level
                // "5-x", category id "12", top-level ids [3, 5] and the children of 5 being [8,
                // 12] give CategoryIndex(2, 2).
                if (level.split("-").length == 2) {
                    for (int i = 0; i < lv0List.size(); i++) {
                        if (!lv0List.get(i).getId().equals(level.split("-")[0])) continue;
                        List<CategoryResponse.Result.Level0Category.Level1Category> lv1List = lv0List.get(i).child;
                        for (int j = 0; j < lv1List.size(); j++) {
                            if (lv1List.get(j).getId().equals(category.getId())) {
                                return new CategoriesPopupWindow.CategoryIndex(i + 1, j + 1);
                            }
                        }
                    }
                } else {
                    // With three or more parts, the first two pick the top-level and second-level
                    // entries, and the category id is searched among the third level. Any further
                    // parts are ignored.
                    for (int i = 0; i < lv0List.size(); i++) {
                        if (!lv0List.get(i).getId().equals(level.split("-")[0])) continue;
                        List<CategoryResponse.Result.Level0Category.Level1Category> lv1List = lv0List.get(i).child;
                        for (int j = 0; j < lv1List.size(); j++) {
                            if (!lv1List.get(j).getId().equals(level.split("-")[1])) continue;
                            List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> lv2List = lv1List.get(j).child;

                            for (int k = 0; k < lv2List.size(); k++) {
                                if (lv2List.get(k).getId().equals(category.getId())) {
                                    return new CategoriesPopupWindow.CategoryIndex(i + 1, j + 1, k + 1);
                                }
                            }
                        }
                    }
                }
                categoryIndex = new CategoriesPopupWindow.CategoryIndex();
            }
        }
        return categoryIndex;
    }


}

/*
 * Loads city, search-history and category data as Rx observables backed by the greenDAO database
 * and local files. The city loader first makes sure the city table is filled from the bundled
 * cities.json asset, then queries by parent id and level. Search history is filtered by type and,
 * for signed-in users, by owner. Categories come from the categories.json file in the app's files
 * directory, with a network request as the fallback.
 */
package com.renteto.parents.x.utils;

import android.util.Log;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.City;
import com.renteto.parents.api.dao.CityDao;
import com.renteto.parents.api.dao.Province;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RxHelper {
    private final static String TAG = "RxHelper";

    /**
     * assertToDd runs as soon as this method is called, so a first-time fill parses and inserts
     * the whole asset on the caller's thread. Only the query inside flatMap waits for
     * subscription. If the fill fails, an empty list is emitted instead of an error.
     */
    public static Observable<List<City>> loadCities(final String pId, final String level) {
        return assertToDd().flatMap(new Func1<Boolean, Observable<List<City>>>() {
            @Override
            public Observable<List<City>> call(Boolean hasData) {
                Observable<List<City>> obs;
                if (hasData) {
                    CityDao dao = DbCoreManager.getDaoSession().getCityDao();
                    QueryBuilder<City> qb = dao.queryBuilder();
                    // Both conditions must hold, so only children of pId at the given level are
                    // returned.
                    List<City> list = qb.where(qb.and(CityDao.Properties.Parent_id.eq(pId), CityDao.Properties.Level.eq(level))).list();
                    obs = Observable.just(list);
                } else {
                    obs = Observable.just(new ArrayList<City>());
                }
                return obs;
            }
        }).compose(RxTransformer.<List<City>>ioToUI());
    }

    // Fills the city table from the bundled cities.json asset when it is empty
    private static Observable<Boolean> assertToDd() {
        // Emits true if the table already has rows or was just filled. Emits false if opening,
        // reading or parsing the asset, or saving the rows, throws. No error ever reaches the
        // subscriber.
        Observable<Boolean> obs;
        try {
            if (DbCoreManager.getDaoSession().getCityDao().count() == 0) {
                InputStream is = ParentApplication.getContext().getAssets().open("cities.json");
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder builder = new StringBuilder();
                String readStr;
                try {
                    while ((readStr = reader.readLine()) != null) {
                        builder.append(readStr);
                    }
                } finally {
                    reader.close();
                }
                // The asset is a list of provinces. Each province has level-1 children, and each
                // of those has level-2 children.
                List<Province> allProvinces = new Gson().fromJson(builder.toString(), new TypeToken<ArrayList<Province>>() {
                }.getType());
                List<City> allCities = new ArrayList<City>();
                // Flattens the tree so provinces and both child levels go into the same City
                // table. For example, one province with two cities of three districts each gives 1
                // + 2 + 6 = 9 rows.
                for (Province p : allProvinces) {
                    allCities.add(p);
                    for (Province.Level1City lv1 : p.child) {
                        allCities.add(lv1);
                        for (Province.Level1City.Level2City lv2 : lv1.child) {
                            allCities.add(lv2);
                        }
                    }
                }
                DbTools.getCityHelper().save(allCities);
                obs = Observable.just(true);
            } else {
                obs = Observable.just(true);
            }
        } catch (Exception e) {
            obs = Observable.just(false);
        }
        return obs;
    }


    /**
     * The query runs at subscription. When visitorFlag is true, it returns every history of the
     * given type, whoever the owner. When false, it returns only rows of that type with LoginFlag
     * "1" and this owner. Both results are ordered newest first by CreatedTime.
     */
    public static Observable<List<SearchHistory>> loadSearchHistory(final int type, final String owner, final boolean visitorFlag) {
        return Observable.just(visitorFlag).flatMap(new Func1<Boolean, Observable<List<SearchHistory>>>() {
            @Override
            public Observable<List<SearchHistory>> call(Boolean visitorFlag) {
                SearchHistoryDao dao = DbCoreManager.getDaoSession().getSearchHistoryDao();
                QueryBuilder<SearchHistory> qb = dao.queryBuilder();
                Observable<List<SearchHistory>> obs;
                if (visitorFlag) {
                    obs = Observable.just(qb.where(SearchHistoryDao.Properties.Type.eq(type))
                            .orderDesc(SearchHistoryDao.Properties.CreatedTime).list());
                } else {
                    WhereCondition whereCondition = qb.and(
                            SearchHistoryDao.Properties.Type.eq(type),
                            SearchHistoryDao.Properties.LoginFlag.eq("1"),
                            SearchHistoryDao.Properties.Owner.eq(owner));
                    obs = Observable.just(qb.where(whereCondition).orderDesc(SearchHistoryDao.Properties.CreatedTime).list());
                }
                return obs;
            }
        }).compose(RxTransformer.<List<SearchHistory>>ioToUI());

    }

    /**
     * A null from the cache stage means no usable cache and triggers a network request. A cached
     * response passes through with code "offline".
     */
    public static Observable<CategoryResponse> loadCategories() {
        return loadCachedCategories().flatMap(new Func1<CategoryResponse, Observable<CategoryResponse>>() {
            @Override
            public Observable<CategoryResponse> call(CategoryResponse categoryResponse) {
                Observable<CategoryResponse> obs;
                if (categoryResponse != null) {
                    Log.d(TAG, "From cached");
                    obs = Observable.just(categoryResponse);
                } else {
                    Log.d(TAG, "From remote");
                    obs = RequestClient.getCategories(new CategoryParams.Builder().build());
                }
                return obs;
            }
        });
    }

    /**
     * Reads the file at subscription time, not when this method is called. It emits the parsed
     * response, or null if the file is missing, empty, unreadable or parses to null, and then
     * completes.
     */
    public static Observable<CategoryResponse> loadCachedCategories() {
        return Observable.create(new Observable.OnSubscribe<CategoryResponse>() {
            @Override
            public void call(Subscriber<? super CategoryResponse> subscriber) {
                File cachedFile = new File(ParentApplication.getContext().getFilesDir(), "categories.json");
                if (cachedFile.exists() && cachedFile.length() != 0) {
                    try {
                        FileInputStream cacheStream = new FileInputStream(cachedFile);
                        InputStreamReader isr = new InputStreamReader(cacheStream, "UTF-8");
                        BufferedReader reader = new BufferedReader(isr);
                        StringBuilder builder = new StringBuilder();
                        String readStr;
                        try {
                            while ((readStr = reader.readLine()) != null) {
                                builder.append(readStr);
                            }
                        } finally {
                            reader.close();
                        }
                        CategoryResponse cachedCategories = new Gson().fromJson(builder.toString(), CategoryResponse.class);
                        if (cachedCategories != null) {
                            // The "offline" code lets RxExt.loadCategories tell a cache hit from a
                            // network response and skip updating the refresh time.
                            cachedCategories.code = "offline";
                            subscriber.onNext(cachedCategories);
                        } else {
                            subscriber.onNext(null);
                        }
                        reader.close();
                        isr.close();
                        cacheStream.close();
                    } catch (Exception e) {
                        subscriber.onNext(null);
                    }
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).compose(RxTransformer.<CategoryResponse>ioToUI());
    }
}

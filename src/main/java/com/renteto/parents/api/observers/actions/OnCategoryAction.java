/*
 * Caches course categories only when a successful response has is_update equal to "1":
 * categories.json is removed, the category table is cleared, the three-level tree is flattened
 * into the database, and the whole response is written to categories.json as Gson JSON. Any other
 * response leaves both caches as they were. Exceptions while building or saving the list are
 * caught inside cacheToDb, so the file write still runs after them.
 */
package com.renteto.parents.api.observers.actions;

import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.AppHolder;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
 * 缓存课程分类数据到本地
 * 同时采用数据库和文件JSON两种方式
 *
 */
public class OnCategoryAction implements Action1<CategoryResponse> {
    private static final String TAG = "Api.OnCategoryAction";

    @Override
    public void call(CategoryResponse categoryResponse) {
        if (categoryResponse.status) {
            // is_update is compared as a string, so null or any value other than "1" skips all
            // caching.
            if ("1".equals(categoryResponse.result.is_update)) {
                File category = new File(AppHolder.appContext.getFilesDir(),"categories.json");
                if (category.exists() && !category.delete()) {
                    category.deleteOnExit();
                }
                DbTools.getCategoryHelper().deleteAll();
                cacheToDb(categoryResponse);
                cacheToFile(categoryResponse);
            }
        }
    }

    /**
     * 保存课程分类到数据库,以便筛选用
     *
     * @param response
     */
    private void cacheToDb(CategoryResponse response) {
        long startTimestamp = System.currentTimeMillis();

        DbTools.getCategoryHelper().deleteAll();
        try {
            // Parents are added before their children: one level-0 with two level-1 entries, each
            // holding one level-2, becomes L0, L1a, L2a, L1b, L2b, five rows.
            List<Category> categories = new ArrayList<>();
            if(response.result.category!=null) {
                for (CategoryResponse.Result.Level0Category level0Category : response.result.category) {
                    categories.add(level0Category);
                    // A category without children has a null child list.
                    if (level0Category.child == null) continue;
                    for (CategoryResponse.Result.Level0Category.Level1Category level1Category : level0Category.child) {
                        categories.add(level1Category);
                        if (level1Category.child == null) continue;
                        for (CategoryResponse.Result.Level0Category.Level1Category.Level2Category level2Category : level1Category.child) {
                            categories.add(level2Category);
                        }
                    }
                }
            }

            // An empty list skips save, leaving the table as cleared above.
            if (categories.size() != 0) {
                DbTools.getCategoryHelper().save(categories);
            }
        } catch (Exception e) {

        }

        // The timing is logged even when building or saving the list threw.
        Log.i(TAG, String.format("Cache categories to db cost %sms", (System.currentTimeMillis() - startTimestamp)));
    }

    /**
     * 保存JSON String 到文件
     */
    private void cacheToFile(CategoryResponse response) {
        long startTimestamp = System.currentTimeMillis();
        File categoriesFile = null;
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;

        try {
            categoriesFile = new File(ApiConfig.context.getFilesDir(), "categories.json");
            if (categoriesFile.exists()) {
                categoriesFile.delete();
                categoriesFile.createNewFile();
            }

            fos = new FileOutputStream(categoriesFile);
            osw = new OutputStreamWriter(fos, "UTF-8");
            bw = new BufferedWriter(osw);

            Gson gson = new Gson();
            bw.write(gson.toJson(response));
            // Closing bw flushes the JSON; on this success path osw and fos are closed directly
            // rather than through closeQuietly.
            bw.close();
            osw.close();
            fos.close();

            Log.i(TAG, String.format("Cache categories to file cost %sms", (System.currentTimeMillis() - startTimestamp)));
        } catch (Exception e) {
            // Closing bw first closes the chain beneath it; the later calls cover streams opened
            // before a wrapper was built and do nothing on null.
            closeQuietly(bw);
            closeQuietly(osw);
            closeQuietly(fos);
            // The possibly partial file is deleted, or marked for deletion at VM exit when delete
            // fails.
            if (categoriesFile != null && categoriesFile.exists()) {
                if (!categoriesFile.delete()) {
                    categoriesFile.deleteOnExit();
                }
            }
        }
    }

    /**
     * Closes a possibly null stream and ignores any IOException it throws.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

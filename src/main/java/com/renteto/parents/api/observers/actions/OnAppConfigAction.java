/*
 * When the response status is true, replaces appconfig.json in the app files directory with the
 * whole response serialized by Gson; a false status leaves any existing file alone.
 */
package com.renteto.parents.api.observers.actions;

import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.common.utils.AppHolder;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import rx.functions.Action1;

/*
 * 缓存APP配置信息到本地
 *
 */
public class OnAppConfigAction implements Action1<AppConfigResponse> {
    private static final String TAG = "Api.OnAppConfigAction";

    @Override
    public void call(AppConfigResponse appConfigResponse) {
        if (appConfigResponse.status) {
            File appconfig = new File(AppHolder.appContext.getFilesDir(),"appconfig.json");
            // When delete fails but the file is still there, removal is deferred to VM exit with
            // deleteOnExit.
            if (!appconfig.delete() && appconfig.exists()) {
                appconfig.deleteOnExit();
            }
            cacheToFile(appConfigResponse);
        }
    }

    /**
     * 保存JSON String 到文件
     *
     * @param response
     */
    private void cacheToFile(AppConfigResponse response) {
        long startTimestamp = System.currentTimeMillis();
        File appConfigFile = null;

        try {
            appConfigFile = new File(ApiConfig.context.getFilesDir(), "appconfig.json");
            // An existing file is deleted and recreated empty; FileOutputStream then opens it,
            // creating it if missing.
            if (appConfigFile.exists()) {
                appConfigFile.delete();
                appConfigFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(appConfigFile);
            // The inner finally closes fos even when encoding or writing throws; closing bw first
            // flushes the buffered JSON through osw.
            try {
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                BufferedWriter bw = new BufferedWriter(osw);

                Gson gson = new Gson();
                bw.write(gson.toJson(response));
                bw.close();
                osw.close();
            } finally {
                fos.close();
            }

            Log.i(TAG, String.format("Cache appconfig to file cost %sms", (System.currentTimeMillis() - startTimestamp)));
        } catch (Exception e) {
            // On any exception the file is deleted, or marked for deletion at VM exit when delete
            // fails, so partial JSON is not kept.
            if (appConfigFile != null && appConfigFile.exists()) {
                if (!appConfigFile.delete()) {
                    appConfigFile.deleteOnExit();
                }
            }
        }
    }
}

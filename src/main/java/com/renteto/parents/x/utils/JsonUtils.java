/*
 * Reads text files bundled in the app's assets as UTF-8 and turns one of them into a
 * MerchantCourseStatusResponse with Gson. The raw reader gives null on any I/O failure. The typed
 * reader turns that null, or an empty parse, into a new empty response, so it never returns null.
 */
package com.renteto.parents.x.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.renteto.parents.api.response.MerchantCourseStatusResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 下随包附带的 json 文件
 */
public class JsonUtils {

    /**
     * 读出 assets 中 fileName 文件的全部文本;文件不存在或读取失败时为 null
     */
    public static String analysisJsonFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            // Assets are opened through the given context; a missing file throws IOException,
            // which the catch below turns into null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks and lines are joined with nothing between them, so {,
                // "a":1 and } on three lines become {"a":1}; in JSON, line breaks are only
                // whitespace.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }

    /**
     * 课程状态的筛选项,来自 assets 中的 fileName 文件
     */
    public static MerchantCourseStatusResponse analysisCourseStatusJsonFile(Context context, String fileName) {
        String json = analysisJsonFile(context, fileName);
        // Gson returns null for empty text, which falls through to the empty response. Malformed
        // JSON throws JsonSyntaxException, which is not caught here.
        MerchantCourseStatusResponse response = json == null ? null : new Gson().fromJson(json, MerchantCourseStatusResponse.class);
        return response != null ? response : new MerchantCourseStatusResponse();
    }
}

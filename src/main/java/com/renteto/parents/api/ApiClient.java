/*
 * Caches one Retrofit service per host type, with Gson for JSON and RxJava call adapters. A
 * service is rebuilt whenever Api.host gives a different URL from the one it was built with.
 */
package com.renteto.parents.api;

import android.util.SparseArray;

import com.renteto.parents.api.utils.Security;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit ApiService per {@link HostType}, built on first use and again when its host changes.
 */
public class ApiClient {
    /**
     * Both arrays are keyed by hostType and kept in step under getDefault's lock.
     */
    private static final SparseArray<ApiService> services = new SparseArray<>();
    private static final SparseArray<String> baseUrls = new SparseArray<>();

    public static ApiService getApiService() {
        return getDefault(HostType.BaoNaoHaoOldVersion);
    }

    public static synchronized ApiService getDefault(int hostType) {
        String baseUrl = Api.host(hostType);
        ApiService service = services.get(hostType);
        // Comparing with the stored URL lets a change to Api's fields, such as after
        // switchApiStatus, take effect on the next call.
        if (service == null || !baseUrl.equals(baseUrls.get(hostType))) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createClient(hostType))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
            services.put(hostType, service);
            baseUrls.put(hostType, baseUrl);
        }
        return service;
    }

    /**
     * If the secured client can't be made, a default OkHttpClient is used instead.
     */
    private static OkHttpClient createClient(int hostType) {
        try {
            return Security.createSecurityClient(hostType);
        } catch (Exception e) {
            return new OkHttpClient();
        }
    }
}

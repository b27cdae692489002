/*
 * Wraps one static Baidu LocationClient that all callers share. init creates it. startLocating
 * configures and starts it for the first listener, and for later listeners only registers them and
 * asks for a fix. removeLocatingListener stops the client once the listener count falls to zero.
 * isLocating and locatingCounter are the shared state that choose between these paths. init must
 * run first, because every other call does nothing while the client is null.
 * BDLocationListenerDelegate turns each raw callback into a success or failure call.
 */
package com.renteto.parents.x.wrapper.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.renteto.parents.common.utils.Logger;

public class BaiDuMapSdk {
    private static final String TAG = "BaiDuMapSdk";
    /**
     * Null until init runs; each method checks it and quietly does nothing while it is null.
     */
    private static LocationClient locClient;

    private static final LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private static final String COOR_TYPE = "bd09ll";
    /**
     * 定位客户端是否已经启动；已启动时只需注册监听并请求一次定位
     */
    private static boolean isLocating = false;

    /**
     * Listeners added through addLocatingListener minus those removed. Example: two startLocating
     * calls give 2; the first removal leaves 1 and the client keeps running; the second gives 0
     * and stops it.
     */
    private static int locatingCounter = 0;

    public static void init(Context context) {
        SDKInitializer.initialize(context);
        locClient = new LocationClient(context);
    }

    public static void startLocating(BDLocationListener locationListener) {
        if (locClient != null && locationListener != null) {
            // The client is already running, so its option is reused and an immediate fix is
            // requested instead of waiting for the next scheduled one.
            if (isLocating) {
                addLocatingListener(locationListener);
                locClient.requestLocation();
            } else {
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(tempMode);
                option.setCoorType(COOR_TYPE);
                option.setScanSpan(60 * 60 * 1000);//定位间隔，1小时
                option.setIsNeedAddress(true);
                option.setOpenGps(true);
                option.setLocationNotify(true);
                option.setIgnoreKillProcess(true);
                option.setEnableSimulateGps(false);
                option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
                option.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息

                locClient.setLocOption(option);
                locClient.start();
                addLocatingListener(locationListener);
                // Set only after start, so a second caller takes the register-and-request branch
                // instead of configuring again.
                isLocating = true;
                Logger.BnhLogger.logger.i(TAG,"BaiDu SDK locating");
            }
        }
    }

    private static void addLocatingListener(BDLocationListener locationListener){
        if (locClient != null && locationListener != null) {
            locClient.registerLocationListener(locationListener);
            locatingCounter++;
        }
    }

    public static void removeLocatingListener(BDLocationListener locationListener) {
        if (locClient != null && locationListener != null) {
            locClient.unRegisterLocationListener(locationListener);
            locatingCounter--;
            if (!isHandled()){
                stopLocating();
                Logger.BnhLogger.logger.w(TAG,"BaiDu Locating auto stop when unhandled.");
            }
        }
    }
    private static boolean isHandled() {
        return locatingCounter > 0;
    }

    /**
     * isLocating is cleared only when the client reports it is started, so the next startLocating
     * rebuilds the option and starts again.
     */
    private static void stopLocating() {
        if (locClient != null && locClient.isStarted()) {
            locClient.stop();
            isLocating = false;
        }
    }

    /**
     * Registers no listener; results go only to listeners that are already registered.
     */
    public static void requestLocation() {
        if (locClient != null && locClient.isStarted()) {
            locClient.requestLocation();
        }
    }

    /**
     * Hides the map view's second child if it is an ImageView or ZoomControls, then turns off the
     * scale and zoom controls. Any exception is caught and dropped, so the call never throws to
     * its caller.
     */
    public static void removeBaiDuMark(MapView mv) {
        try {
            View child = mv.getChildAt(1);
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(View.INVISIBLE);
            }
            mv.showScaleControl(false);//不显示百度地图左下角的比例尺
            mv.showZoomControls(false);//隐藏百度自带的放大缩小按钮
        } catch (Exception e) {
        }
    }

    public static abstract class BDLocationListenerDelegate implements BDLocationListener {
        /*确保location已经加载成功，代理实现定位失败和成功状态的区分*/
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (isValidLocation(bdLocation)) {
                onLocateSuccessful(bdLocation);
            } else {
                onLocateFailed();
            }
        }

        private boolean isValidLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                Logger.BnhLogger.logger.i(TAG,"name : %s, code : %s, lng : %s, lat : %s", bdLocation.getCity(), bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                // A longitude equal to Double.MIN_VALUE is treated as a failed fix and logged as
                // missing permission. A null location also fails; any other longitude passes.
                if (Double.valueOf(bdLocation.getLongitude()).equals(Double.MIN_VALUE)) {
                    Logger.BnhLogger.logger.i(TAG,"No permission when locate.");
                    return false;
                }
                return true;
            }
            return false;
        }

        public abstract void onLocateFailed();

        public abstract void onLocateSuccessful(BDLocation bdLocation);
    }
}

// Stand-in for the Baidu location SDK LocationClient: the fix is read from the app's settings.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Without a location service, the fix is the one named in assets/app.properties (Location_CITY,
 * Location_CITYCODE, Location_LAT, Location_LNG); without coordinates there the fix fails, with
 * Double.MIN_VALUE coordinates. start() and requestLocation() deliver it to the listeners on the
 * main thread.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) return 1;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = locate();
                for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            }
        });
        return 0;
    }

    private BDLocation locate() {
        Properties settings = new Properties();
        try {
            InputStream in = context.getAssets().open("app.properties");
            try {
                settings.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
            return new BDLocation(settings.getProperty("Location_CITY"), settings.getProperty("Location_CITYCODE"),
                    Double.parseDouble(settings.getProperty("Location_LAT", "").trim()),
                    Double.parseDouble(settings.getProperty("Location_LNG", "").trim()));
        } catch (Exception e) {
            return new BDLocation(null, null, Double.MIN_VALUE, Double.MIN_VALUE);
        }
    }
}

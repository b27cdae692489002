// Stand-in for the Baidu map SDK BaiduMap: keeps the map status, the markers and the info window;
// nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus status = new MapStatus.Builder().build();
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
    }

    public Marker addOverlay(OverlayOptions options) {
        // Any OverlayOptions other than MarkerOptions throws ClassCastException here, while the
        // Baidu SDK also adds polylines, polygons and other overlays.
        Marker marker = ((MarkerOptions) options).toMarker();
        markers.add(marker);
        return marker;
    }

    /**
     * This stub never calls the listener, since nothing is drawn or tapped.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }
}

/*
 * Shows one teaching site on a Baidu map with a clickable marker and an address bubble. Callers
 * use either startFrom overload, which packs the address, id and a LatLng parsed from string
 * coordinates into the Intent. onViewCreated reads those extras back, centres the map and adds the
 * marker. It also wires listeners that open the bubble through displayPopWindow and hide it again.
 * The marker and address fields are shared between setup and the click handlers.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.CampusLocationPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusLocationView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;

/**
 * 教学点位置
 */
public class CampusLocationActivity extends BaseMvpActivity<CampusLocationView, CampusLocationPresenter> implements CampusLocationView {
    /**
     * Filled in by the generated ViewBinder before onViewCreated runs; it is not created here.
     */
    @Bind(R.id.map)
    MapView map;
    /**
     * 自定义图标
     */
    private BitmapDescriptor mIconMaker;
    /**
     * 教学点坐标
     */
    private LatLng campusLatLng;
    /**
     * 教学点地址
     */
    private String campusAddress;
    /**
     * 教学点marker点
     */
    private Marker campusMarker;

    /**
     * Starts the screen from an Activity; the extra keys must match the ones read in
     * onViewCreated.
     */
    public static void startFrom(Activity source, String campusId, String campusAddress, String campsuxpoint, String campusypoint) {
        Intent intent = new Intent(source, CampusLocationActivity.class);
        intent.putExtra("CAMPUS_ADDRESS", campusAddress);
        try {
            // The y string becomes latitude and the x string longitude, e.g. x "116.4", y "39.9"
            // gives LatLng(39.9, 116.4). A null or non-numeric string throws inside
            // Double.valueOf, is caught, and leaves LAT_LNG unset.
            LatLng latLng = new LatLng(Double.valueOf(campusypoint), Double.valueOf(campsuxpoint));
            intent.putExtra("LAT_LNG", latLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The id is put even when parsing failed, so the screen still opens and shows the
        // empty-coordinate toast.
        intent.putExtra("CAMPUS_ID", campusId);
        source.startActivity(intent);
    }
    /**
     * Same as the Activity overload, but the Intent is built from the fragment's host activity and
     * started through the fragment.
     */
    public static void startFrom(Fragment source, String campusId, String campusAddress, String campsuxpoint, String campusypoint) {
        Intent intent = new Intent(source.getActivity(), CampusLocationActivity.class);
        intent.putExtra("CAMPUS_ADDRESS", campusAddress);
        try {
            LatLng latLng = new LatLng(Double.valueOf(campusypoint), Double.valueOf(campsuxpoint));
            intent.putExtra("LAT_LNG", latLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("CAMPUS_ID", campusId);
        source.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_location;
    }

    @Override
    protected CampusLocationPresenter createPresenter() {
        return new CampusLocationPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Null here means the caller's coordinates failed to parse, so all map setup is skipped.
        campusLatLng = getIntent().getParcelableExtra("LAT_LNG");
        if (null != campusLatLng) {
            campusAddress = getIntent().getStringExtra("CAMPUS_ADDRESS");
            BaiDuMapSdk.removeBaiDuMark(map);
            mIconMaker = BitmapDescriptorFactory.fromResource(R.mipmap.locationmap);
            map.getMap().setMyLocationEnabled(true);
            // Zoom is applied instantly first, then the centre is animated, so the camera pans to
            // the site at zoom 14.
            MapStatus mMapStatus = new MapStatus.Builder().zoom(14).build();
            map.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(campusLatLng);
            map.getMap().animateMapStatus(u);
            OverlayOptions option = new MarkerOptions().position(campusLatLng).icon(mIconMaker).zIndex(5);
            // The returned marker is kept so the click listener can recognise it by reference.
            campusMarker = (Marker) map.getMap().addOverlay(option);
            map.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Any tap on the map itself closes an open bubble.
                    map.getMap().hideInfoWindow();
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    // Returning false leaves POI taps unhandled.
                    return false;
                }
            });
            map.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                /**
                 * 地图 Marker 覆盖物点击事件监听函数
                 * @param marker 被点击的 marker
                 */
                public boolean onMarkerClick(Marker marker) {
                    // Reference comparison: only the campus marker opens the bubble, and returning
                    // true consumes the click.
                    if (marker == campusMarker) {
                        displayPopWindow();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Without coordinates no marker or listeners exist, so the map stays blank apart from
            // this message.
            toastMsg(R.string.toast_empty_lnglat);
        }
    }

    /**
     * 气泡信息窗
     */
    private void displayPopWindow() {
//        设置界面并把它转换为图像
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_campus_extras_info, null);
        TextView address = (TextView) view.findViewById(R.id.address);
        address.setText(campusAddress);
        // The inflated layout is turned into a bitmap, so the bubble is a static image and its
        // TextView cannot receive clicks itself.
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
//        监听点击infowindow
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                map.getMap().hideInfoWindow();
            }
        };
        // Anchoring at the marker's position keeps the bubble on the same point passed in through
        // LAT_LNG.
        LatLng ll = campusMarker.getPosition();
        InfoWindow infoWindow = new InfoWindow(bd, ll, -47, listener);
        // Tapping the shown bubble hides it through the listener above.
        map.getMap().showInfoWindow(infoWindow);
    }
}

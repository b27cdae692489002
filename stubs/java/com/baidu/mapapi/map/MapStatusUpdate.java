// Stand-in for the Baidu map SDK MapStatusUpdate: a change of the map's zoom or centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng center;

    MapStatusUpdate(MapStatus status, LatLng center) {
        this.status = status;
        this.center = center;
    }

    MapStatus apply(MapStatus current) {
        if (status != null) return status;
        return new MapStatus(current.zoom, center);
    }
}

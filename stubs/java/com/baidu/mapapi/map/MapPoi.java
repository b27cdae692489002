// Stand-in for the Baidu map SDK MapPoi: a named place on the map.
package com.baidu.mapapi.map;

public class MapPoi {
}

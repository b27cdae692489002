// Stand-in for the Baidu map SDK OverlayOptions: what is added to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}

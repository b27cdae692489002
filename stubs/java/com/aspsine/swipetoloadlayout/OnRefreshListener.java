// Stand-in for Aspsine's SwipeToLoadLayout library: called when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

// Stand-in for Aspsine's SwipeToLoadLayout library: the older trigger shape a header or footer implements.
package com.aspsine.swipetoloadlayout;

/**
 * The layout calls onPrepare when a pull starts, onSwipe while it moves, onRelease when the refresh
 * (or load) starts, complete when it ends, onReset when the view is back in place.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onSwipe(int y, boolean isComplete);

    void onRelease();

    void complete();

    void onReset();
}

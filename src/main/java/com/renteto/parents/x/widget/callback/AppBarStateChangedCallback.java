/*
 * Turns AppBarLayout offset updates into state-change callbacks. An offset of 0 means expanded, an
 * offset whose size reaches the total scroll range means collapsed, and anything between is idle.
 * lastState remembers the previous state, so each callback fires once when the state is entered,
 * not on every offset event.
 */
package com.renteto.parents.x.widget.callback;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangedCallback implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset in the middle range does not call onIdle, but a first
     * fully expanded or fully collapsed offset does.
     */
    private State lastState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) { //展开
            if (this.lastState != State.EXPANDED) {
                onExpanded(appBarLayout, verticalOffset);
            }
            this.lastState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) { //折叠
            if (this.lastState != State.COLLAPSED) {
                onCollapsed(appBarLayout, verticalOffset);
            }
            this.lastState = State.COLLAPSED;
        } else { //中间状态
            if (this.lastState != State.IDLE) {
                onIdle(appBarLayout, verticalOffset);
            }
            this.lastState = State.IDLE;
        }
    }

    /**
     * Optional hook, empty by default, called when the bar enters the middle range from expanded
     * or collapsed.
     */
    public void onIdle(AppBarLayout appBarLayout, int verticalOffset) {

    }

    public abstract void onExpanded(AppBarLayout appBarLayout, int verticalOffset);

    public abstract void onCollapsed(AppBarLayout appBarLayout, int verticalOffset);

    private enum State {
        EXPANDED, COLLAPSED, IDLE
    }
}

// Stand-in for Aspsine's SwipeToLoadLayout: pull down to refresh, push up at the end to load more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Its children are found by id: the header (swipe_refresh_header), the scrolling content
 * (swipe_target) and the footer (swipe_load_more_footer); a header or footer that implements
 * SwipeTrigger follows the swipe.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    /** Distance the content is moved: above 0 it shows the header, below 0 the footer. */
    private int offset;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findChild("swipe_refresh_header");
        mTargetView = findChild("swipe_target");
        mFooterView = findChild("swipe_load_more_footer");
        // Without the ids, three children are header, content and footer; one child is the content.
        if (mHeaderView == null && mTargetView == null && mFooterView == null && getChildCount() == 3) {
            mHeaderView = getChildAt(0);
            mTargetView = getChildAt(1);
            mFooterView = getChildAt(2);
        } else if (mTargetView == null && getChildCount() > 0) {
            mTargetView = getChildAt(0);
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) return null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) return getChildAt(i);
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true starts a refresh (the refresh listener runs); false ends the running one. */
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (!refreshEnabled || refreshing || loadingMore) return;
            if (!dragging) trigger(mHeaderView).onPrepare();
            dragging = false;
            refreshing = true;
            moveTo(headerHeight());
            trigger(mHeaderView).onRelease();
            if (refreshListener != null) refreshListener.onRefresh();
        } else if (refreshing) {
            refreshing = false;
            trigger(mHeaderView).complete();
            moveTo(0);
            trigger(mHeaderView).onReset();
        }
    }

    /** true starts loading more (the load-more listener runs); false ends the running load. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (!loadMoreEnabled || loadingMore || refreshing) return;
            if (!dragging) trigger(mFooterView).onPrepare();
            dragging = false;
            loadingMore = true;
            moveTo(-footerHeight());
            trigger(mFooterView).onRelease();
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else if (loadingMore) {
            loadingMore = false;
            trigger(mFooterView).complete();
            moveTo(0);
            trigger(mFooterView).onReset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore || mTargetView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnabled && !mTargetView.canScrollVertically(-1)
                        || dy < -touchSlop && loadMoreEnabled && !mTargetView.canScrollVertically(1)) {
                    dragging = true;
                    trigger(dy > 0 ? mHeaderView : mFooterView).onPrepare();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float dy = (ev.getY() - downY) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int y = dy > 0 ? (int) dy : (int) Math.min(0, dy);
                moveTo(y);
                if (y >= 0) trigger(mHeaderView).onSwipe(y, false);
                else trigger(mFooterView).onSwipe(y, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && offset > 0 && offset >= headerHeight()) {
                    setRefreshing(true);
                } else if (up && offset < 0 && -offset >= footerHeight()) {
                    setLoadingMore(true);
                } else {
                    View moved = offset >= 0 ? mHeaderView : mFooterView;
                    dragging = false;
                    moveTo(0);
                    trigger(moved).onReset();
                }
                return true;
            default:
                return true;
        }
    }

    private int headerHeight() {
        return mHeaderView == null ? 0 : Math.max(mHeaderView.getMeasuredHeight(), 1);
    }

    private int footerHeight() {
        return mFooterView == null ? 0 : Math.max(mFooterView.getMeasuredHeight(), 1);
    }

    /**
     * The offset jumps at once and the layout is redone, where the library scrolls the content
     * there with an animation. A refresh or load in this stub therefore starts and ends with no
     * scrolling in between.
     */
    private void moveTo(int y) {
        offset = y;
        requestLayout();
    }

    private static SwipeTrigger trigger(View view) {
        if (view instanceof SwipeTrigger) return (SwipeTrigger) view;
        return NO_TRIGGER;
    }

    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override public void onPrepare() { }
        @Override public void onSwipe(int y, boolean isComplete) { }
        @Override public void onRelease() { }
        @Override public void complete() { }
        @Override public void onReset() { }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    /**
     * Only the classic arrangement is laid out here, with header and footer moving along with the
     * content, where the library also offers other swipe styles.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int top;
            if (child == mHeaderView) {
                top = offset - child.getMeasuredHeight();
            } else if (child == mFooterView) {
                top = height + offset;
            } else {
                top = offset + getPaddingTop() + lp.topMargin;
            }
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

/*
 * Scroll listeners that call onLoadMore once a list comes to rest at its very end: the AbsListView
 * variant also requires at least one full page of items, while the RecyclerView variant only needs
 * a non-empty adapter.
 */
package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

/**
 * 滑到列表底部并停下时自动加载下一页(onLoadMore),ListView/GridView 与 RecyclerView 各一种
 */
public class OnAutoLoadScrollListenerCompat {

    /**
     * 用于 AbsListView:列表至少有 pageSize 条(满一页)时才去加载更多
     */
    public static abstract class OnAbsImpl implements AbsListView.OnScrollListener {
        private final int pageSize;

        public OnAbsImpl(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Only a stop can trigger loading; drags and flings in progress are ignored.
            if (scrollState != SCROLL_STATE_IDLE) return;
            int count = view.getCount();
            // With pageSize 20, a list of 15 items never loads more, while a list of 20 loads once
            // its last item is visible and it cannot scroll further down; count > 0 keeps an empty
            // list quiet even when pageSize is 0 or less.
            if (count >= pageSize && count > 0 && view.getLastVisiblePosition() == count - 1 && !view.canScrollVertically(1)) {
                onLoadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        /**
         * Runs each time the list comes to rest at the bottom, so stopping there again calls it
         * again.
         */
        protected abstract void onLoadMore();
    }

    /**
     * 用于 RecyclerView:停在底部、不能再往下滚时加载更多
     */
    public static abstract class OnRecyclerViewImpl extends RecyclerView.OnScrollListener {

        public OnRecyclerViewImpl(Context context) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // canScrollVertically(1) returning false means nothing is left below; a null adapter
            // or an adapter with zero items never triggers loading.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null && adapter.getItemCount() > 0
                    && !recyclerView.canScrollVertically(1)) {
                onLoadMore();
            }
        }

        protected abstract void onLoadMore();
    }
}

/*
 * Fragment base that wraps the subclass layout in fragment_base_status. createContentView inflates
 * that root, inserts the content as its first child and builds a StatusLayoutManager over the
 * content and statusPage. It returns the root, which the parent class then binds.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * Fragment whose content (getLayoutId()) can give way to an empty, no-network or error page
 * through statusLayoutManager; that page's retry button calls onRetryClick().
 */
public abstract class BaseMvpStatusFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

    protected StatusLayoutManager statusLayoutManager;

    protected abstract void onRetryClick();

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_base_status, container, false);
        // Inflated against root without attaching, so the layout params match root's type before
        // addView inserts the content at index 0.
        View content = inflater.inflate(getLayoutId(), root, false);
        root.addView(content, 0);
        statusLayoutManager = new StatusLayoutManager(content, (EmptyPageLayout) root.findViewById(R.id.statusPage), new Runnable() {
            @Override
            public void run() {
                onRetryClick();
            }
        });
        return root;
    }

    /**
     * statusLayoutManager is set only in createContentView, so these helpers need the view to
     * exist first.
     */
    protected void setEmptyText(String text) {
        statusLayoutManager.setEmptyText(text);
    }

    protected void setEmptyIcon(@DrawableRes int iconRes) {
        statusLayoutManager.setEmptyIcon(iconRes);
    }
}

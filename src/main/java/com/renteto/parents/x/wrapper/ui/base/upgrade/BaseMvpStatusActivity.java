/*
 * Activity base that wraps the subclass layout in a shared status layout. installContentView sets
 * activity_base_status, inserts the subclass content into statusContainer and builds a
 * StatusLayoutManager over that content and the statusPage view. initBaseViews then takes the
 * toolbar as a ToolbarWrapper and calls initTitleBar. The title and empty-page helpers delegate to
 * those two objects, so they work only after onCreate has run installContentView and
 * initBaseViews.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * Screen under a title bar whose content (getLayoutId()) can give way to an empty, no-network or
 * error page through statusLayoutManager; that page's retry button calls onRetryClick().
 */
public abstract class BaseMvpStatusActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    /**
     * Hides the parent's Toolbar field of the same name; once initBaseViews has run, both refer to
     * the same R.id.toolbar view.
     */
    protected ToolbarWrapper toolbar;
    protected StatusLayoutManager statusLayoutManager;

    /**
     * Sets the title bar; runs before onViewCreated().
     */
    protected abstract void initTitleBar();

    protected abstract void onRetryClick();

    @Override
    protected void installContentView() {
        setContentView(R.layout.activity_base_status);
        ViewGroup container = (ViewGroup) findViewById(R.id.statusContainer);
        View content = LayoutInflater.from(this).inflate(getLayoutId(), container, false);
        // Index 0 puts the content ahead of the children already in statusContainer.
        container.addView(content, 0);
        statusLayoutManager = new StatusLayoutManager(content, (EmptyPageLayout) findViewById(R.id.statusPage), new Runnable() {
            @Override
            public void run() {
                onRetryClick();
            }
        });
    }

    @Override
    protected void initBaseViews() {
        super.initBaseViews();
        // The cast requires the layout's toolbar view to be a ToolbarWrapper; the parent has
        // already set its onBack listener if the view is a Toolbar.
        toolbar = (ToolbarWrapper) findViewById(R.id.toolbar);
        initTitleBar();
    }

    protected void setTitleCenter(String title) {
        toolbar.setCenterTitle(title);
    }

    protected void setTitleRightText(String text) {
        toolbar.getRightTextButton().setText(text);
        toolbar.getRightTextButton().setVisibility(View.VISIBLE);
    }

    protected View getRightTitleButton() {
        return toolbar.getRightTextButton();
    }

    protected ImageView getRightImageButton() {
        return toolbar.getRightImageButton();
    }

    /**
     * Shows or hides the whole title bar.
     */
    protected void ShowTitle(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void setTitleLeftIcon(Drawable icon) {
        toolbar.setNavigationIcon(icon);
    }

    /**
     * Colour of the title, as "#rrggbb".
     */
    protected void setTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        toolbar.setTitleColor(Color.parseColor(color));
    }

    protected void setTitleBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    protected void setEmptyText(String text) {
        statusLayoutManager.setEmptyText(text);
    }

    /**
     * The empty page's text, shown as plain text like setEmptyText.
     */
    protected void setEmptyTextNormal(String text) {
        statusLayoutManager.setEmptyText(text);
    }

    protected void setEmptyIcon(@DrawableRes int iconRes) {
        statusLayoutManager.setEmptyIcon(iconRes);
    }
}

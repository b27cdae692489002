package com.renteto.parents.x.wrapper.ui.base.upgrade;

/**
 * A screen showing a paged list that refreshes and loads more.
 */
public interface BaseRefreshableView extends BaseView {

    /**
     * The refresh or load-more that was running has ended.
     */
    void refreshCompleted();

    void displayEmptyPage();

    void displayErrorPage();

    /**
     * The last page has been loaded.
     */
    void displayNoMoreTip();
}

package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

/**
 * Feedback form: told when the feedback is sent, or what went wrong.
 */
public interface FeedBackView extends BaseRefreshableView {
    void uploadSuccess();

    void showToastMsg(String msg);
}

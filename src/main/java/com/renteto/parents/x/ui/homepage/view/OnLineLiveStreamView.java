package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

/**
 * 在线直播: the live courses not yet finished, paged.
 */
public interface OnLineLiveStreamView extends BaseRefreshableView {
    void fillOnLineLiveStream(OnLineLiveStreamResponse response, boolean clear);
}

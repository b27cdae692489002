package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

/**
 * 结束直播: the finished or refunded live courses, paged.
 */
public interface FinisheLiveStreamView extends BaseRefreshableView {
    void fillFinishLiveStream(FinishLiveStreamResponse response, boolean clear);
}

package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 直播课: the screen holding the online and finished live course tabs.
 */
public interface ILiveStreamView extends BaseView {
}

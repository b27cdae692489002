package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.ILiveStreamView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the live course screen; its two tabs load their own lists.
 */
public class LiveStreamPresenter extends BasePresenter<ILiveStreamView> {
}

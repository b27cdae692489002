package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.NetWorkDebugView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the debug settings screens. Their choices are stored on the device, so there is
 * nothing to ask the server for.
 */
public class NetWorkDebugPresenter extends BasePresenter<NetWorkDebugView> {
}

package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 我的试听(按状态分页)
 */
public interface MyAuditionsView extends BaseView {
}

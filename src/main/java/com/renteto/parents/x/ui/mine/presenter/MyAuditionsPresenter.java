package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.MyAuditionsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 我的试听: 各状态的试听由 AuditionsFragment 自己加载,这一页只放选项卡
 */
public class MyAuditionsPresenter extends BasePresenter<MyAuditionsView> {
}

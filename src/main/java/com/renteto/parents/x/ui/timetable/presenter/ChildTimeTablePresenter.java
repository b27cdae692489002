package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.x.ui.timetable.view.ChildTimeTableView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 一个孩子的课表页:课程由外层课表页传入,这里不发请求
 */
public class ChildTimeTablePresenter extends BasePresenter<ChildTimeTableView> {
}

package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 教师主页 web page.
 */
public interface TeacherHomePageView extends BaseView {
}

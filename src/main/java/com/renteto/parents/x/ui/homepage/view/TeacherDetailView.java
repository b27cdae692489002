package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A teacher's page; the detail arrives from the introduction tab.
 */
public interface TeacherDetailView extends BaseView {
}

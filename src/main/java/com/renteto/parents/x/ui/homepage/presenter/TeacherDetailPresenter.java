package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.TeacherDetailView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the teacher page; the page's tabs load the teacher's data themselves.
 */
public class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {
}

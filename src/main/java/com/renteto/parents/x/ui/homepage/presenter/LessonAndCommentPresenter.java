package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.LessonAndCommentView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter of the lessons and comments screen; its tabs load their lists themselves.
 */
public class LessonAndCommentPresenter extends BasePresenter<LessonAndCommentView> {
}

package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A course's lessons and comments in tabs.
 */
public interface LessonAndCommentView extends BaseView {
}

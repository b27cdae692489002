package com.renteto.parents.x.homework.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 作业大图页
 */
public interface WorkPhotoView extends BaseView {
}

package com.renteto.parents.x.homework.presenter;

import com.renteto.parents.x.homework.view.WorkPhotoView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 作业大图页的 presenter;图片由页面自己加载和保存,这里不发请求
 */
public class WorkPhotoPresenter extends BasePresenter<WorkPhotoView> {
}

package com.renteto.parents.x.ui;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The main screen with the tabs, as MainPresenter drives it.
 */
public interface MainView extends BaseView {

    /**
     * The API host was switched on the debug screen; the app starts again.
     */
    void changeNetType();

    void apkUpdate(ApkReleaseResponse.ResultBean release);

    void displayAdDialog(List<AdInfo> advList);

    /**
     * The splash adverts to keep for the next start.
     */
    void provideAdvertDetails(AdvertResponse response);

    void messageNum(int unreadMessages, int todayCourses);
}

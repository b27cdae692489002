/*
 * Declares a screen bound to ChildSchoolsPresenter through the ChildSchoolsView contract.
 * onViewCreated hides the title, and each view callback, including fillSchools and
 * setSuccessResult, has an empty body. startFrom builds a plain intent for the screen and hands it
 * to LauncherManager.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.student.presenter.ChildSchoolsPresenter;
import com.renteto.parents.x.student.view.ChildSchoolsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class SearchSchoolActivity extends BaseMvpStatusActivity<ChildSchoolsView, ChildSchoolsPresenter> implements ChildSchoolsView {
    @Override
    protected void onViewCreated() {
        // The title area is turned off, and initTitleBar adds nothing to it.
        ShowTitle(false);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected ChildSchoolsPresenter createPresenter() {
        return new ChildSchoolsPresenter();
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayErrorPage() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, SearchSchoolActivity.class);
        // Launched through LauncherManager.launcher rather than startActivityForResult, so no
        // request code is attached and no result is expected.
        LauncherManager.launcher.launch(activity, intent);
    }


    @Override
    public void fillSchools(List<ChildSchoolsResponse.Result.School> schools) {

    }

    @Override
    public void setSuccessResult() {

    }
}

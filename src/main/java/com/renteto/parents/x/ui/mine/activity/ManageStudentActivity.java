/*
 * Screen for managing children, built on the MyChildrenPresenter MVP pair. onViewCreated sets up a
 * linear RecyclerView with a ManageStudentAdapter, shows the content layer at once and fills the
 * adapter from the local list field. The title bar carries the children-management title and an
 * add button text, both read from string resources.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.MyChildrenPresenter;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.ui.mine.adapter.ManageStudentAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageStudentActivity extends BaseMvpStatusActivity<MyChildrenView, MyChildrenPresenter> implements MyChildrenView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    private ManageStudentAdapter adapter;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ManageStudentActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected MyChildrenPresenter createPresenter() {
        return new MyChildrenPresenter();
    }

    @Override
    protected void onViewCreated() {
        // visitActivity() supplies the Activity context. A LinearLayoutManager built from only a
        // context lays items out vertically.
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        adapter = new ManageStudentAdapter();
        swipeTarget.setAdapter(adapter);
        // The content layer is shown right away because no request is awaited before the list is
        // filled.
        statusLayoutManager.showContent();
        for (int i = 0; i < 10; i++) {
            list.add(new RollingCourseListResponse.ResultBean.RollingCourse());
        }
        adapter.refresh(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_student;
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected void initTitleBar() {
        // Title and right-side button text are read through CPResourceUtil with this activity as
        // context.
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_manage_children));
        setTitleRightText(CPResourceUtil.getString(this, R.string.button_add));
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> myChildren) {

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

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void setDefault(StudentsResponse.Student studentBean) {

    }

    /**
     * Although declared last, this initializer runs when the instance is constructed, before
     * onViewCreated touches the list. Since nothing else assigns it, the list is never null there.
     */
    private List<RollingCourseListResponse.ResultBean.RollingCourse> list = new ArrayList<>();
}

/*
 * Shows a paged, pull-to-refresh list of courses for one student and course status, both taken
 * from the arguments that newInstance sets. Pull, load-more, scrolling near the end and the empty
 * page's retry all call the presenter with studentId and courseStatus. The presenter drives the
 * view through fillCourses, displayEmptyPage, displayErrorPage, displayNoMoreTip and
 * refreshCompleted. Tapping comment opens a selection screen and remembers the course's order id.
 * A successful result is posted as an event on RxBus, and refreshCourseCommentStatus reloads the
 * list when the given order id is in it.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.CommentCourseSelectActivity;
import com.renteto.parents.x.ui.mine.adapter.ChildCoursesAdapter;
import com.renteto.parents.x.ui.mine.presenter.ChildCoursesPresenter;
import com.renteto.parents.x.ui.mine.view.ChildCoursesView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class ChildCoursesFragment extends BaseMvpLazyFragment<ChildCoursesView, ChildCoursesPresenter> implements ChildCoursesView {
    private static final String TAG = "ChildCoursesFragment";
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Created on the first fillCourses call and reused for every later page or refresh.
     */
    private ChildCoursesAdapter coursesAdapter;
    /**
     * current student' id and courseStatus
     */
    private String studentId, courseStatus;
    /**
     * stop evaluating dialog
     */
    private SimpleTipDialog stopEvaluatingTipDialog;
    /**
     * order id of the course will be evaluated
     **/
    private String order_id;

    /**
     * The argument keys must match those read in onViewCreatedLazily; null ids are stored as they
     * are.
     */
    public static ChildCoursesFragment newInstance(String studentId, String courseStatus) {
        ChildCoursesFragment fragment = new ChildCoursesFragment();
        Bundle args = new Bundle();
        args.putString("STUDENT_ID", studentId);
        args.putString("COURSE_STATUS", courseStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_courses;
    }

    @Override
    public void refreshCourse() {
        // Reloads straight through the presenter without first switching on the refreshing
        // indicator, as the initial load and refreshCourseCommentStatus do.
        _presenter.refresh(studentId, courseStatus);
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Without arguments both values stay null and are passed to the presenter as null.
        if (getArguments() != null) {
            studentId = getArguments().getString("STUDENT_ID", null);
            courseStatus = getArguments().getString("COURSE_STATUS", null);
        }
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(studentId, courseStatus);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(studentId, courseStatus);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(studentId, courseStatus);
            }
        });
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Runs once after the first layout pass, then removes itself so later layouts do not start
        // new refreshes; removeOnGlobalLayoutListener needs API 16, so older versions use
        // removeGlobalOnLayoutListener.
        swipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    swipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    swipeToLoadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // setRefreshing(true) makes the layout fire its refresh listener, which loads the
                // first page.
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected ChildCoursesPresenter createPresenter() {
        return new ChildCoursesPresenter();
    }

    @Override
    public void fillCourses(List<StudentCourseResponse.Result.CourseDetail> courses, boolean isClear) {
        // The first call builds the adapter whatever isClear is; later calls replace the rows on
        // isClear and otherwise append the next page.
        if (coursesAdapter == null) {
            coursesAdapter = new ChildCoursesAdapter(courses, new ChildCoursesAdapter.Callback() {
                @Override
                public void onComment(StudentCourseResponse.Result.CourseDetail courseDetail) {
                    // Only the exact string "1" allows commenting; any other value, including
                    // null, shows the tip dialog instead.
                    if ("1".equals(courseDetail.is_allow_comment)) {
                        // Overwritten on each allowed comment tap and never cleared, so it holds
                        // the last course chosen for commenting.
                        order_id = courseDetail.order_id;
                        CommentCourseSelectActivity.startFrom(visitActivity(), courseDetail.sub_order_id);
                    } else {
                        displayStopEvaluatingTipDialog();
                    }
                }

                @Override
                public void onAttendance(StudentCourseResponse.Result.CourseDetail courseDetail) {
                    AttendanceDetailsActivity.startFrom(visitActivity(), courseDetail.course_name, courseDetail.student_id, courseDetail.goods_id, courseDetail.merchant_id);
                }
            });
            swipeTarget.setAdapter(coursesAdapter);
        } else if (isClear) {
            coursesAdapter.refresh(courses);
        } else {
            coursesAdapter.appendRefresh(courses);
        }
        // Makes sure the list shows this adapter after every fill, including when the adapter
        // already existed but the list holds another one or none.
        if (swipeTarget.getAdapter() != coursesAdapter) {
            swipeTarget.setAdapter(coursesAdapter);
        }
        // Runs after the rows are set, so the list is shown even when the page is empty.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    private void displayStopEvaluatingTipDialog() {
        // The dialog is built once and shown again on later taps.
        if (stopEvaluatingTipDialog == null) {
            stopEvaluatingTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("本课程暂时无法评论")
                    .singleActionButton(true)
                    .rightButtonText("确定")
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        stopEvaluatingTipDialog.show();
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        // The list layout is hidden, but the adapter rows are left as they are.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_child_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event is posted only when the comment screen reports success and an order id has
        // been recorded; it carries the remembered id, not one taken from data.
        if (requestCode == Constants.REQUEST_CODE_COMMENT_COURSE &&
                resultCode == Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS &&
                order_id != null) {
            RxBus.post(new CommentOnCourseSuccessEvent(order_id));
        }
    }

    @Override
    public void refreshCourseCommentStatus(String orderId) {
        // Reloads only when a comment was started here and the non-empty adapter contains the
        // given id. Example: if order_id is still null because no comment was tapped, nothing
        // happens even when orderId is in the list.
        if (order_id != null &&
                coursesAdapter != null &&
                (coursesAdapter.getCount() != 0) &&
                coursesAdapter.contains(orderId)) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDestroyViewLay() {
        super.onDestroyViewLay();
    }
}

/*
 * Lists the teachers of one campus in a paged RecyclerView with load-more and an empty or error
 * page, as the view half of an MVP pair with CampusTeacherPagePresenter. All setup waits for
 * onViewCreatedLazily, which reads the campus id from the arguments, wires the listeners and
 * layout manager, and then asks for the first page. Every presenter call is given that campus id.
 * Results come back through fillGoods, which builds the adapter once and appends each later page.
 * Apart from load-more, a retry from the empty page is the only way to ask for more data.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.CampusTeachersAdapter;
import com.renteto.parents.x.ui.homepage.presenter.CampusTeacherPagePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusTeacherPageView;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class CampusTeacherPageFragment extends BaseMvpLazyFragment<CampusTeacherPageView, CampusTeacherPagePresenter>
        implements CampusTeacherPageView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private CampusTeachersAdapter campusTeachersAdapter;
    /**
     * Null when there are no arguments or no "CAMPUS_ID" entry; it is still passed as is to each
     * presenter call.
     */
    private String campusId;

    @Override
    protected CampusTeacherPagePresenter createPresenter() {
        return new CampusTeacherPagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_teacher_page;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
        }

        //EmptyPage回调
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty or error page asks again for the first page of teachers.
                _presenter.loadTeachers(campusId);
            }
        });

        //SwipeToLoadLayout回调
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(campusId);
            }
        });

        //RecyclerView 监听滑动事件
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                // Only switches the layout into loading-more; the request is made by the
                // OnLoadMoreListener above, which calls loadNextPage.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        //封装布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        // The layout manager is needed before the RecyclerView can lay out rows; the adapter is
        // attached later, in fillGoods.
        swipeTarget.setLayoutManager(manager);
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));

        // Runs after all listeners and the layout manager are set up, so the presenter's callbacks
        // find the views ready.
        _presenter.loadTeachers(campusId);
    }

    @Override
    public void fillGoods(List<TeachersResponse.Result.Teacher> campusTeacherList) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);

        // The click listener is attached once, when the adapter is created, and every later batch
        // goes through appendRefresh.
        if (campusTeachersAdapter == null) {
            campusTeachersAdapter = new CampusTeachersAdapter(campusTeacherList);
            //RecyclerView ITEM点击事件。
            campusTeachersAdapter.setOnItemClickListener(new CampusTeachersAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(TeachersResponse.Result.Teacher teacher) {
                    // Teachers with an empty real name are not opened; tapping them does nothing.
                    if (!TextUtils.isEmpty(teacher.realname))
                        TeacherDetailActivity.startFrom(CampusTeacherPageFragment.this, teacher.id, campusId);
                }
            });
            swipeTarget.setAdapter(campusTeachersAdapter);
        } else {
            // Batches after the first are always appended; this view has no path that replaces the
            // list.
            campusTeachersAdapter.appendRefresh(campusTeacherList);
        }

    }

    @Override
    public void onRefreshCompleted() {
        // Only the load-more state is reset, since no pull-to-refresh listener is set here.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The empty page is shown before the list is hidden, the reverse order of the search list
        // fragment; the result on screen is the same.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        // The snackbar is anchored on the swipe layout that holds the list.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_teachers, Snackbar.LENGTH_SHORT).show();
    }

}

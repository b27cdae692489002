/*
 * Shows one category of a child's homework in a pull-to-refresh, load-more list, picked by the
 * "WORKTYPE" argument, "1" to "4". The presenter loads pages and calls back into fillChildWok,
 * refreshCompleted, displayEmptyPage, displayErrorPage or displayNoMoreTip. It reads the category
 * and child back through provideWorkType and provideStudentId. initView must run before
 * setListener, which registers on the adapter that initView creates.
 */
package com.renteto.parents.x.homework.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.HomeWorkCommitedDetailsActivity;
import com.renteto.parents.x.homework.ui.activity.HomeWorkEditActivity;
import com.renteto.parents.x.homework.ui.adapter.ChildWorkAdapter;
import com.renteto.parents.x.homework.ui.presenter.ChildWorkPresenter;
import com.renteto.parents.x.homework.ui.view.ChildWorkView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChildWorkFragment extends BaseMvpLazyFragment<ChildWorkView, ChildWorkPresenter> implements ChildWorkView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private ChildWorkAdapter childWorkAdapter;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * One of "1" to "4"; it picks the empty-page message and the screen an item opens.
     */
    private String workType;
    /**
     * Null until changeChildRefresh supplies a child.
     */
    private String studentId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_work;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        initView();
        setListener();
        _presenter.loadChildWork();
    }

    public void initView() {
        // The arguments must carry WORKTYPE; if it is null, the switch on it below throws
        // NullPointerException.
        workType = getArguments().getString("WORKTYPE");
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);
        childWorkAdapter = new ChildWorkAdapter(getActivity(),workType);
        swipeTarget.setAdapter(childWorkAdapter);
        switch (workType) {
            case "1":
                emptyPage.setMessageText("老师暂未给孩子布置作业");
                break;
            case "2":
                emptyPage.setMessageText("您的孩子暂无已提交的作业");
                break;
            case "3":
                emptyPage.setMessageText("老师暂未给孩子作业做出点评");
                break;
            case "4":
                emptyPage.setMessageText("您孩子已完成所有作业，棒极了！");
                break;
            default:
                break;
        }
    }

    public void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh();
            }
        });
        // Reaching the end of the list puts the swipe layout into its loading-more state rather
        // than calling the presenter directly.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        childWorkAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The cast assumes every adapter item is a HomeWork.
                ChildWorkResponse.ResultBean.HomeWork homeWork = (ChildWorkResponse.ResultBean.HomeWork) data;
                switch (workType) {
                    // Type "1" opens the editor, while types "2" to "4" open the committed-work
                    // details; each screen receives the same workType.
                    case "1":
                        HomeWorkEditActivity.startFrom(getActivity(), workType, homeWork);
                        break;
                    case "2":
                        HomeWorkCommitedDetailsActivity.startFrom(getActivity(), workType, homeWork);
                        break;
                    case "3":
                        HomeWorkCommitedDetailsActivity.startFrom(getActivity(), workType, homeWork);
                        break;
                    case "4":
                        HomeWorkCommitedDetailsActivity.startFrom(getActivity(), workType, homeWork);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected ChildWorkPresenter createPresenter() {
        return new ChildWorkPresenter();
    }

    @Override
    public void fillChildWok(List<ChildWorkResponse.ResultBean.HomeWork> works, boolean clear) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (clear) {
            childWorkAdapter.refresh(works);
        } else {
            childWorkAdapter.addDatas(works);
        }
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are reset, so one call ends whichever of refresh or load-more was
        // running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_work, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshHomeWork() {
        _presenter.loadChildWork();
    }

    @Override
    public String provideWorkType() {
        return workType;
    }

    @Override
    public void changeChildRefresh(String sId) {
        this.studentId = sId;
        _presenter.loadChildWork();
    }

    @Override
    public String provideStudentId() {
        return studentId;
    }
}

/*
 * Shows a list of renewal entries from AHandPresenter, with pull-to-refresh and load-more.
 * onViewCreated sets the title and runs initView, which wires the adapter and swipe listeners to
 * the presenter and starts the coupon-count and list requests. The presenter answers through the
 * AHandView callbacks: list data, end of a swipe, and the empty, error and no-more states. Loaded
 * pages accumulate in renewals, the one list this screen keeps between callbacks.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.AHandAdapter;
import com.renteto.parents.x.ui.homepage.presenter.AHandPresenter;
import com.renteto.parents.x.ui.homepage.view.AHandView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HopeArtAHandActivity extends BaseMvpStatusActivity<AHandView, AHandPresenter> implements AHandView {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private AHandAdapter adapter;
    /**
     * Holds every page received since the last first-page result; the adapter only ever receives
     * copies of it.
     */
    private final List<RollRenewalResponse.ResultBean.Renewal> renewals = new ArrayList<>();

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, HopeArtAHandActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("续费");
    }

    @Override
    protected void onRetryClick() {
        // Retry from the error or empty state asks the presenter for the list again.
        _presenter.getRollRenewalList();
    }

    @Override
    protected AHandPresenter createPresenter() {
        return new AHandPresenter();
    }

    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }

    @Override
    public void refreshRollRenewalList(List<RollRenewalResponse.ResultBean.Renewal> campuses, boolean tail) {
        // Switches the status layout back to content before swapping data. tail is the
        // presenter's refresh flag: a first page replaces the list, a later page is appended.
        statusLayoutManager.showContent();
        // Example: a first page of 10 arrives with tail true, which leaves 10 entries; a next page
        // of 10 with tail false brings the total to 20. A null list adds nothing, but the adapter
        // is still refreshed.
        if (tail) {
            renewals.clear();
        }
        if (campuses != null) {
            renewals.addAll(campuses);
        }
        // A new copy is handed over, so the adapter does not hold the renewals list itself.
        adapter.refresh(new ArrayList<>(renewals));
    }

    /**
     * Stops both the load-more and the refresh indicators, whichever swipe started the request.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AHandAdapter();
        adapter.setBuyCourse(new AHandAdapter.OnBuyCourse() {
			@Override
			public void onBuy(RollRenewalResponse.ResultBean.Renewal data) {
				// A buy tap opens the course details web page for the entry, passing its goods_id,
				// current_time and course_order_id along with two fixed "1" arguments.
				HybridUtils.toCourseDetailsWeb(visitActivity(), data.goods_id, "1", "1", data.current_time, data.course_order_id);
			}
		});
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
            }
        });
        // Pull-down asks the presenter for a fresh first page, and the pull-up listener below asks
        // for the next one.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_child);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_order);
        // The coupon count comes back separately through providerCouponCount, which shows it as a
        // toast.
        _presenter.loadCouponCount();
        _presenter.getRollRenewalList();
    }

    @Override
    public void providerCouponCount(int count) {
        toastMsg(getString(R.string.text_coupon_count, String.valueOf(count)));
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hopeart_ahand;
	}
}

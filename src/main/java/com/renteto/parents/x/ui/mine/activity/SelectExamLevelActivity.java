/*
 * Lets the user pick an exam level from a list loaded by SelectExamLevelPresenter, then returns
 * the choice and closes. The presenter is asked for levels once the views are ready and again on
 * retry, and fillLevel pushes each result into the adapter. A tap passes the chosen level id on in
 * two ways: it writes it to the static field ArtExamActivity.exam_level_ids and posts a
 * SelectExamLevelEvent on RxBus.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.SelectExamLevelEvent;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.mine.adapter.SelectExamLevelAdapter;
import com.renteto.parents.x.ui.mine.presenter.SelectExamLevelPresenter;
import com.renteto.parents.x.ui.mine.view.SelectExamLevelView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectExamLevelActivity extends BaseMvpStatusActivity<SelectExamLevelView, SelectExamLevelPresenter> implements SelectExamLevelView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    SelectExamLevelAdapter selectCouponAdapter;

    /**
     * Started with plain startActivity and no result request, so the choice reaches the caller
     * only through the static field and the event.
     */
    public static void start(Activity source) {
        Intent intent = new Intent(source, SelectExamLevelActivity.class);
        source.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("选择级别");
    }

    @Override
    protected void onRetryClick() {
        _presenter.loadLevel();
    }

    @Override
    protected SelectExamLevelPresenter createPresenter() {
        return new SelectExamLevelPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The adapter is created and attached before loadLevel is called, because fillLevel writes
        // into selectCouponAdapter when the levels arrive.
        selectCouponAdapter = new SelectExamLevelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectCouponAdapter);
        _presenter.loadLevel();
        selectCouponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The cast requires every adapter item to be a Level. Any other type would fail
                // here when tapped.
                SelectLevelResponse.ResultBean.Level level = (SelectLevelResponse.ResultBean.Level) data;
                ArtExamActivity.exam_level_ids = level.id;
                RxBus.post(new SelectExamLevelEvent(level.id));
                // Closes the screen right after passing on the choice, so only one level is picked
                // per visit.
                finish();
            }
        });
    }

    /**
     * The same list is passed to both adapter calls, notifyAdapter with false and then refresh.
     */
    @Override
    public void fillLevel(List<SelectLevelResponse.ResultBean.Level> coupons) {
        selectCouponAdapter.notifyAdapter(coupons, false);
        selectCouponAdapter.refresh(coupons);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_examlevel;
    }

    @Override
    public void displayEmptyPage() {
    }

    @Override
    public void displayErrorPage() {
    }
}

/*
 * Shows branch campuses in one flat list, with a header row that holds the current city name and a
 * letter side bar for jumping through the list. On creation it colours the status bar, builds the
 * list and its listeners in initView, and asks the presenter for the unfiltered list. The
 * presenter answers through refreshCampus, which flattens the grouped result into contacts; the
 * adapter and the side bar both read that list. Picking a campus here, or in the search screen
 * started for result, saves it through SpsActions, sets RESULT_CODE_CITY_CHANGED and finishes.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.BranchCampusAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.widget.WaveSideBar;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BranchCampusActivity extends BaseMvpActivity<BranchCampusView, BranchCampusPresenter> implements BranchCampusView {

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.side_bar)
    WaveSideBar sideBar;

    private BranchCampusAdapter adapter;
    /**
     * The adapter receives this same instance, and the side bar listener searches it by acronym.
     * An index here is one less than the matching adapter position, because the header takes
     * position 0.
     */
    private ArrayList<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts = new ArrayList<>();
    private View header;

    /**
     * Opens this screen through LauncherManager with no extras.
     */
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, BranchCampusActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BranchCampusPresenter createPresenter() {
        return new BranchCampusPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_campus;
    }

    @Override
    protected void onViewCreated() {
        StatusBarUtil.setTranslucentStatusColor(this, R.color.white);
        initView();
        // An empty keyword requests the full list. initView must run first, because refreshCampus
        // calls adapter.refresh.
        _presenter.getBranchList("");
    }

    @Override
    public void refreshCampus(List<BranchListResponse.ResultBean.DataBean> campuses) {
        // Flattens the groups in order: groups A{a1,a2} and B{b1} give a1, a2, b1. The entries are
        // added after any already in contacts.
        for (BranchListResponse.ResultBean.DataBean dataBean : campuses) {
            for (BranchListResponse.ResultBean.DataBean.CampuslistBean campuslist : dataBean.campuslist) {
                contacts.add(campuslist);
            }
        }
        adapter.refresh(contacts);
    }

    private void initView() {
        swipe_target.setNestedScrollingEnabled(false);
        // Inflated with no parent so it can be handed to the adapter as its header row.
        header = LayoutInflater.from(visitActivity()).inflate(R.layout.head_branch_campus, null, false);
        TextView tvCurrentCampus = (TextView) header.findViewById(R.id.tvCurrentCampus);
        tvCurrentCampus.setText(SpsActions.getCurrentCity().getName());

        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BranchCampusAdapter(contacts);
        adapter.setHeaderView(header);
        swipe_target.setAdapter(adapter);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // A linear search for the first campus whose acronym equals the touched letter,
                // which is then scrolled to the top with offset 0. A match at contacts index 3
                // scrolls to adapter position 4, the +1 skipping the header. If nothing matches,
                // the list does not move.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).acronym.equals(index)) {
                        ((LinearLayoutManager) swipe_target.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                        break;
                    }
                }
            }
        });
        //列表条目点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The adapter must pass the clicked campus object as data, because it is cast to
                // the campus bean here. Its name and id are saved, and the caller gets
                // RESULT_CODE_CITY_CHANGED.
                BranchListResponse.ResultBean.DataBean.CampuslistBean campusBean = (BranchListResponse.ResultBean.DataBean.CampuslistBean) data;
                SpsActions.saveCity(campusBean.campus_name, campusBean.campus_id);
                setResult(Constants.RESULT_CODE_CITY_CHANGED);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A campus picked in the search screen comes back with this request and result pair. This
        // screen passes the same result up and closes, so the caller sees one change whichever
        // screen the pick came from.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            setResult(Constants.RESULT_CODE_CITY_CHANGED);
            finish();
        }
    }

    @OnClick(R.id.search)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Started for result with REQUEST_CODE_CHANGE_CITY, the code that onActivityResult
                // checks.
                LauncherManager.launcher.launchForResult(visitActivity(), BranchCampusSearchActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                break;
        }
    }

}

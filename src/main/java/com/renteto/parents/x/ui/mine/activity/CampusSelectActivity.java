/*
 * Shows a campus list handed in by the caller and returns the tapped campus to it.
 * startForResultFrom stores the list as a Serializable extra and starts the screen for
 * REQUEST_CODE_SELECTED_CAMPUS. onViewCreated reads the list back and shows it in a vertical
 * RecyclerView through CampusSelectAdapter. The adapter's select callback returns the chosen
 * campus with RESULT_CODE_SELECTED_CAMPUS and finishes. No data is loaded here; everything shown
 * comes from the intent.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.CampusSelectAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.utils.Constants;

import java.io.Serializable;
import java.util.List;

public class CampusSelectActivity extends BaseMvpStatusActivity<BaseView,BasePresenter<BaseView>> implements BaseView {

    public static final String CAMPUS = "CAMPUS";

    /**
     * The list is cast to Serializable, so the List implementation passed in must be serializable.
     * A null list is permitted and arrives as null in onViewCreated.
     */
    public static void startForResultFrom(Activity source,@Nullable List<OtoCampusResponse.ResultBean.Campus> campus){
        Intent intent = new Intent(source,CampusSelectActivity.class);
        intent.putExtra(CAMPUS, (Serializable) campus);
        source.startActivityForResult(intent,Constants.REQUEST_CODE_SELECTED_CAMPUS);
    }

    @Bind(R.id.campusRecyclerView)
    RecyclerView campusRecyclerView;
    private List<OtoCampusResponse.ResultBean.Campus> campus;
    private CampusSelectAdapter campusSelectAdapter;


    @Override
    protected void onViewCreated() {
        // This is an unchecked cast of whatever startForResultFrom stored under CAMPUS, which may
        // be null.
        campus = (List<OtoCampusResponse.ResultBean.Campus>) getIntent().getSerializableExtra(CAMPUS);
        campusRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        campusSelectAdapter = new CampusSelectAdapter(this, campus, new CampusSelectAdapter.OnCampusSelectListener() {
            @Override
            public void onCampusSelect(final OtoCampusResponse.ResultBean.Campus campus) {
                Intent intent = new Intent();
                intent.putExtra("CAMPUS_ADDRESS", campus);
                // The caller reads the chosen campus from "CAMPUS_ADDRESS", a different key from
                // the CAMPUS key used for the incoming list.
                setResult(Constants.RESULT_CODE_SELECTED_CAMPUS, intent);
                finish();
            }
        });
        campusRecyclerView.setAdapter(campusSelectAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_select;
    }


    @Override
    protected void initTitleBar() {
        setTitleCenter("选择校区");
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // The anonymous presenter only delegates attachView to the base class, since the screen
        // has nothing to fetch.
        return new BasePresenter(){
            @Override
            public void attachView(BaseView view) {
                super.attachView(view);
            }
        };
    }
}

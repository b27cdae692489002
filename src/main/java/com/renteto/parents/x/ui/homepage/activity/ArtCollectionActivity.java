/*
 * Shows a sectioned four-column grid of artwork photos for the activity type passed in the launch
 * intent, and opens a photo viewer on tap. initView stores the type, builds the adapter and grid,
 * and asks the presenter for the collection. The type is available to the presenter through
 * providerArtType, and results arrive through refreshArtList or the empty, error and no-more
 * methods. The title bar uses the theme color with white text and a white back icon.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.WorkPhotoViewActivity;
import com.renteto.parents.x.ui.homepage.adapter.ArtCollectAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ArtCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.widget.adapter.SectionedSpanSizeLookup;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectionActivity extends BaseMvpStatusActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private ArtCollectAdapter mAdapter;
    /**
     * Read from the PARAMS extra in initView; null when the activity is launched without it.
     */
    private String mActivityType;

    public static void startFrom(Activity source,String activity_type) {
        Intent i = new Intent(source, ArtCollectionActivity.class);
        i.putExtra("PARAMS",activity_type);
        LauncherManager.launcher.launch(source, i);
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> campuses, List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> beans, boolean refresh) {
        // Only the section list goes to the adapter's setData.
        mAdapter.setData(campuses);
    }

    @Override
    public String providerArtType() {
        return mActivityType;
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


    @Override
    protected ArtCollectionPresenter createPresenter() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Content shows at once, before any data is requested.
        statusLayoutManager.showContent();
        initTitleBar();
        initView();
    }

    private void initView(){
        // The type is read before the collection request below, so providerArtType can return it
        // once that request is under way.
        mActivityType = getIntent().getStringExtra("PARAMS");
        mAdapter = new ArtCollectAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this,4);
        // The lookup gets each position's span width from the adapter, out of the grid's 4
        // columns.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(mAdapter, manager));
        setEmptyIcon(R.mipmap.icon_empty_order);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(mAdapter);
        _presenter.getArtCollection();
        mAdapter.setOnItemClickListener(new ArtCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean tagInfo, int section, int position, ArrayList<String> photos) {
                // The viewer opens on position within the section's photos list; section itself is
                // not passed on.
                WorkPhotoViewActivity.startFrom(visitActivity(),photos,position);
            }
        });

    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcollection;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initTitleBar() {
        setTitleCenter("精彩瞬间");
        // The NewApi suppression covers Context.getDrawable below, which was added in API 21.
        setTitleBackgroundColor(getResources().getColor(R.color.themeColor));
        setTitleColor("#ffffff");
        setTitleLeftIcon(getDrawable(R.mipmap.back_white));
    }
}

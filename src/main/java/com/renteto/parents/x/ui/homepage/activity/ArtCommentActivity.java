/*
 * Shows one art collection as an auto-scrolling banner of works, with a date line and a comment
 * list below it. The data comes from ArtCollectionPresenter through the IArtCollectionView
 * callbacks. onViewCreated sets up the title bar and views, and initView then asks the presenter
 * for the collection. refreshArtList stores the works, fills the banner, and shows the date and
 * comments of the first entry. Swiping the banner maps the page index back into the stored list
 * and switches the date and comments to that work, while tapping a banner image offers to save the
 * saveView area as a picture.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.HopeArtViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ArtCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.utils.UView;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.List;

public class ArtCommentActivity extends BaseMvpStatusActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {
    @Bind(R.id.swipe_target)
    CallbackableScrollView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.banner)
    AutoScrollViewPager banner;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.saveView)
    FrameLayout saveView;
    /**
     * Created by the first fillBanner call and reused by every later one.
     */
    private HopeArtViewPagerAdapter autoScrollViewPagerAdapter;
    /**
     * Holds the works from the last refreshArtList call. The page-change listener indexes into it,
     * so it must be set before the banner reports a page.
     */
    private List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> showList;
    /**
     * Built in initView before the presenter request is sent, so refreshArtList always finds it in
     * place.
     */
    private ArtCommentAdapter commentAdapter;



    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, ArtCommentActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    public String providerArtType() {
        return "1";
    }

    @Override
    protected ArtCollectionPresenter createPresenter() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Switches to the content state at once, so the title bar and views show before any data
        // arrives.
        statusLayoutManager.showContent();
        initTitleBar();
        initView();
    }

    /**
     * Nothing to stop here, because initView disables both the refresh and the load-more gestures.
     */
    @Override
    public void refreshCompleted() {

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

    /**
     * Only the first entry of campuses is read, and an empty list throws at get(0). The refresh
     * flag is ignored, and the banner and comment list are replaced whole each time.
     */
    @Override
    public void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> campuses, List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> contentWorkBeen, boolean refresh) {
        showList = contentWorkBeen;
        ArtCollectionResponse.ResultBean.DataBean dataBean = campuses.get(0);
        tvDate.setText(dataBean.upload_date);

        fillBanner(contentWorkBeen);
        commentAdapter.refresh(dataBean.comment_work);
    }

    private void initView() {
        // Both gestures are off, so swipeToLoadLayout only hosts the scroll view.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        // Turns off nested scrolling so the list moves with the surrounding CallbackableScrollView
        // and does not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);

        banner.setDirection(AutoScrollViewPager.RIGHT);
        // Advances the banner every 2000 ms.
        banner.setInterval(AUTO_SCROLL_DELAY_TIME_IN_MS);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With infinite looping, page positions can run past the list size and are folded
                // back into range here. Applying getReleayPosition again to an already folded
                // value returns it unchanged.
                position = getReleayPosition(position);
                tvDate.setText(showList.get(getReleayPosition(position)).date);
                commentAdapter.refresh(showList.get(getReleayPosition(position)).commentWork);
            }
        });

        commentAdapter = new ArtCommentAdapter();
        recyclerView.setAdapter(commentAdapter);

        // The right title button, labelled in initTitleBar, opens ArtCollectionActivity with the
        // same type string "1".
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArtCollectionActivity.startFrom(visitActivity(), "1");
            }
        });

        // Sent last, so the adapter and listeners already exist when results come back.
        _presenter.getArtCollection();
    }

    /**
     * Wraps the index by modulo only when it is at or beyond the list size. For example, with 3
     * works position 7 gives 1 and position 2 stays 2. With an empty list every position reaches
     * the modulo and divides by zero.
     */
    public int getReleayPosition(int currentP) {
        if (currentP >= showList.size()) {
            return currentP % showList.size();
        }
        return currentP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcomment;
    }

    @Override
    @SuppressLint("NewApi")
    protected void initTitleBar() {
        // Context.getDrawable(int) needs API 21, and the annotation mutes lint's check for that
        // call.
        setTitleLeftIcon(getDrawable(R.mipmap.back_white));
        setTitleBackgroundColor(getResources().getColor(R.color.themeColor));
        setTitleCenter("作品集");
        setTitleRightText("更多");
        setTitleColor("#ffffff");
    }

    final static int AUTO_SCROLL_DELAY_TIME_IN_MS = 2000;

    /**
     * The first call builds the adapter with infinite looping, attaches the click delegate and
     * installs it on the banner. Later calls reuse that adapter.
     */
    public void fillBanner(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> banners) {
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new HopeArtViewPagerAdapter(banners, visitActivity());
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            startAutoScroll();
        } else {
            // New works reach the banner only when isLoopWithDefault() is true. Otherwise the
            // banner keeps its old pages, even though refreshArtList has already replaced
            // showList.
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
                autoScrollViewPagerAdapter.refreshBanner(banners);
                startAutoScroll();
            }
        }
    }

    private void startAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
        }
    }

    private void stopAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
        }
    }

    /**
     * Passed to the banner adapter. The url and title are ignored, and any image click just opens
     * the save dialog.
     */
    private HopeArtViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new HopeArtViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onLangClick(String url, String title) {
            displayDialog();
        }
    };

    /**
     * Builds a confirm dialog that touches outside it do not cancel. The left button only
     * dismisses it, and the right button saves the image, shows a toast and then dismisses.
     */
    public void displayDialog() {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("是否保存图片到本地相册？")
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("确定")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Saves the saveView container through UView.saveImage, using the activity
                        // as context.
                        UView.saveImage(saveView, visitActivity());
                        toastMsg("图片已保存");
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Repeats the same request that initView sends.
     */
    @Override
    protected void onRetryClick() {
        _presenter.getArtCollection();
    }

}

/*
 * Shows a campus's images and videos in a three-column grid with load-more paging, driven by
 * MediasPresenter for the campus ID passed as the CAMPUS_ID extra. The presenter reports back
 * through fillMedias, refreshCompleted and the empty, error and no-more methods. Tapping an image
 * opens a gallery of the images only, at the tapped image's place. Tapping a video hands its URL
 * to an app that plays video.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MediasAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MediasPresenter;
import com.renteto.parents.x.ui.homepage.view.MediasView;
import com.renteto.parents.x.widget.GridItemDecoration;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分校图片和视频
 */

public class MediasActivity extends BaseMvpActivity<MediasView, MediasPresenter> implements MediasView {
    @Bind(R.id.swipe_target)
    RecyclerView medias;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;


    /**
     * Read once in onViewCreated and reused for the first load, every next page and every retry;
     * it is null if the extra is missing.
     */
    private String campusId;
    /**
     * Built lazily on the first fillMedias call, so it is null until the first page arrives.
     */
    private MediasAdapter mediasAdapter;


    @Override
    protected MediasPresenter createPresenter() {
        return new MediasPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medias;
    }

    @Override
    protected void onViewCreated() {
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        GridLayoutManager manager = new GridLayoutManager(visitActivity(), 3, GridLayoutManager.VERTICAL, false);
        medias.setLayoutManager(manager);
        medias.addItemDecoration(new GridItemDecoration(visitActivity(), R.drawable.shape_grid_item_decoration, 3));
        // Only load-more is wired here; no pull-down refresh listener is set on the layout.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(campusId);
            }
        });
        // Retry from the empty or error page reloads the medias from the start.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadMedias(campusId);
            }
        });
        _presenter.loadMedias(campusId);
    }


    @Override
    public void fillMedias(List<CampusDetailResponse.Result.Media> medias, boolean clear) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first call builds the adapter from this page whatever clear says. Later calls
        // replace the items when clear is true and append them otherwise.
        if (mediasAdapter == null) {
            mediasAdapter = new MediasAdapter(medias, MediasAdapter.DisplayType.GRID);
            mediasAdapter.setOnItemClickListener(new MediasAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(CampusDetailResponse.Result.Media media, int position) {
                    if (media.type == 1) {
                        Intent i = new Intent(visitActivity(), BranchCampusImageActivity.class);
                        ArrayList<CampusDetailResponse.Result.Media> images = new ArrayList<>();
                        // index of the clicked item among images only
                        int factPosition = position;
                        // For items video, image, video, image with a tap at position 3, j=0 and
                        // j=2 are non-images before the tap, so factPosition drops to 1. images
                        // then holds the two images, and index 1 is the tapped one. Null items
                        // before the tap lower the index too.
                        for (int j = 0; j < mediasAdapter.getItemCount(); j++) {
                            CampusDetailResponse.Result.Media value = mediasAdapter.getItem(j);
                            if (value != null && value.type == 1) {
                                images.add(value);
                            } else if (j < position) {
                                factPosition--;
                            }
                        }
                        i.putParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES", images);
                        i.putExtra("CAMPUS_MEDIA_IMAGES_INDEX", factPosition);
                        startActivity(i);
                    } else {
                        // Any type other than 1 is treated as a video URL and opened with an
                        // implicit view intent.
                        Uri uri = Uri.parse(media.url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(uri, "video/*");
                        startActivity(i);
                    }
                }
            });
            this.medias.setAdapter(mediasAdapter);
        } else if (clear) {
            mediasAdapter.refresh(medias);
        } else {
            mediasAdapter.appendRefresh(medias);
        }
    }


    /**
     * Only the load-more state is cleared, since this screen starts no pull-down refresh.
     */
    @Override
    public void refreshCompleted() {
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
        // The message is anchored to the swipe layout.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_medias, Snackbar.LENGTH_SHORT).show();
    }
}

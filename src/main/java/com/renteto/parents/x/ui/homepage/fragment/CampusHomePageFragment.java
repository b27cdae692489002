/*
 * Shows one campus's home page: distance, address, phone, a horizontal strip of images and videos,
 * and comments, with buttons that open the full comment list, the media gallery and the map.
 * onViewCreated reads the campus id from the arguments, wires the click handlers and asks
 * CampusHomePagePresenter for the detail and the comments; the presenter answers through
 * fillCampusInformation and fillCampusComments. The stored campusDetail is shared with the click
 * handlers, which do nothing or pass null until it has arrived. Each loaded detail is also
 * forwarded to the host activity, which must implement CampusDetailCallback.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusImageActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.homepage.activity.MediasActivity;
import com.renteto.parents.x.ui.homepage.adapter.GoodsCommentsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.MediasAdapter;
import com.renteto.parents.x.ui.homepage.presenter.CampusHomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusHomePageView;
import com.renteto.parents.x.ui.timetable.activity.CommentsActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 校区主页
 */

public class CampusHomePageFragment extends BaseMvpFragment<CampusHomePageView, CampusHomePagePresenter> implements CampusHomePageView {

    /**
     * The host activity, cast in onAttach; it receives every detail that fillCampusInformation
     * gets.
     */
    private CampusDetailCallback callback;
    /**
     * Last detail from the presenter; null until the first load succeeds, and replaced on each
     * reload from setUserVisibleHint.
     */
    private CampusDetailResponse.Result campusDetail;
    private MediasAdapter mediasAdapter;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.mediaCounter)
    TextView mediaCounter;
    @Bind(R.id.medias)
    RecyclerView medias;
    @Bind(R.id.mediaVisitor)
    TextView mediaVisitor;
    @Bind(R.id.mediaContainer)
    LinearLayout mediaContainer;
    @Bind(R.id.mediaEmptyTip)
    TextView mediaEmptyTip;
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.comments)
    FixedListView comments;
    @Bind(R.id.commentsVisitor)
    TextView commentsVisitor;
    @Bind(R.id.commentsContainer)
    LinearLayout commentsContainer;

    @Bind(R.id.locationVisitor)
    View locationVisitor;

    /**
     * From the CAMPUS_ID argument; null without arguments, in which case setUserVisibleHint never
     * reloads.
     */
    private String campusId = null;
    @Bind(R.id.tvCampusPhone)
    TextView tvCampusPhone;
    /**
     * Copied from the detail so the tap handler and callPhone dial the latest number.
     */
    private String campusPhone;
    @Bind(R.id.distanceArea)
    View distanceArea;

    /**
     * The cast throws ClassCastException when the host context does not implement
     * CampusDetailCallback, so only such activities can host this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (CampusDetailCallback) context;
    }

    @Override
    protected CampusHomePagePresenter createPresenter() {
        return new CampusHomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_homepage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.HORIZONTAL, false);
        medias.setLayoutManager(manager);

        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        // Comments can be opened before the detail arrives; the campus name is then passed as
        // null.
        addViewSubscription(
                RxView.clicks(commentsVisitor).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CommentsActivity.startFrom(CampusHomePageFragment.this, campusDetail == null ? null : campusDetail.name, campusId, null);
                    }
                })
        );
        addViewSubscription(
                RxView.clicks(mediaVisitor).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (campusDetail != null) {
                            Intent intent = new Intent(visitActivity(), MediasActivity.class);
                            intent.putExtra("CAMPUS_ID", campusId);
                            // The cast requires goods_img_videos to be an ArrayList at runtime; a
                            // different List type would throw here.
                            intent.putParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES", (ArrayList<? extends Parcelable>) campusDetail.goods_img_videos);
                            startActivity(intent);
                        }
                    }
                })
        );
        addViewSubscription(
                RxView.clicks(locationVisitor).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (campusDetail != null) {
                            CampusLocationActivity.startFrom(CampusHomePageFragment.this, campusId, campusDetail.campus_address, campusDetail.lng, campusDetail.lat);
                        }
                    }
                })
        );
        // Two separate requests; fillCampusInformation and fillCampusComments each update only
        // their own part of the page.
        _presenter.loadCampusDetail(campusId);
        _presenter.loadCampusComments(campusId);
    }

    /**
     * campusDetail must not be null: its fields are read without checks, apart from the media
     * list.
     */
    @Override
    public void fillCampusInformation(final CampusDetailResponse.Result campusDetail) {
        this.campusDetail = campusDetail;
        distanceArea.setVisibility(View.VISIBLE);
        distanceCounter.setText(campusDetail.distance);
        campusPhone = campusDetail.telephone;
        tvCampusPhone.setText(campusPhone);
        // ACTION_DIAL only opens the dialer with the number filled in, which needs no CALL_PHONE
        // permission; taps do nothing unless candial is exactly "1".
        tvCampusPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(campusDetail.candial)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + campusPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        address.setText(campusDetail.campus_address);
        // Fires on every load, including reloads from setUserVisibleHint, so the host sees each
        // new detail.
        if (callback != null) callback.onDetailLoaded(campusDetail);
        // Empty or null counts are shown as 0 in the formatted text.
        mediaCounter.setText(getString(R.string.text_medias_counter, TextUtils.isEmpty(campusDetail.img_count) ? 0 : campusDetail.img_count, TextUtils.isEmpty(campusDetail.video_count) ? 0 : campusDetail.video_count));
        // With no media, the container and the empty tip keep whatever visibility they already
        // have, and a previous adapter stays attached.
        if (campusDetail.goods_img_videos != null && campusDetail.goods_img_videos.size() != 0) {
            mediaContainer.setVisibility(View.VISIBLE);
            mediaEmptyTip.setVisibility(View.GONE);
            mediasAdapter = new MediasAdapter(campusDetail.goods_img_videos);
            mediasAdapter.setOnItemClickListener(new MediasAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(CampusDetailResponse.Result.Media media, int position) {
                    // Type 1 is treated as an image; any other type is opened as a video.
                    if (media.type == 1) {
                        Intent intent = new Intent(visitActivity(), BranchCampusImageActivity.class);
                        ArrayList<CampusDetailResponse.Result.Media> images = new ArrayList<CampusDetailResponse.Result.Media>();
                        //过滤视频
                        int factPosition = position;
                        for (int i = 0; i < campusDetail.goods_img_videos.size(); i++) {
                            if (campusDetail.goods_img_videos.get(i).type == 1) {
                                images.add(campusDetail.goods_img_videos.get(i));
                            } else if (i < position) {
                                factPosition--;
                            }
                        }
                        intent.putParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES", images);
                        intent.putExtra("CAMPUS_MEDIA_IMAGES_INDEX", factPosition);
                        startActivity(intent);
                    } else {
                        Uri uri = Uri.parse(media.url);
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setDataAndType(uri, "video/*");
                        startActivity(it);
                    }
                }
            });
            medias.setAdapter(mediasAdapter);
        }
    }

    /**
     * total is used only in the two formatted texts; with a null or empty list nothing changes, so
     * the container keeps its visibility and any earlier adapter.
     */
    @Override
    public void fillCampusComments(String total,List<GoodsCommentsResponse.Result.GoodsComment> comments) {
        if (comments != null && comments.size() != 0){
            commentsContainer.setVisibility(View.VISIBLE);
            commentsVisitor.setText(getString(R.string.text_retrieve_comments_counter,total));
            commentCounter.setText(getString(R.string.text_comments_counter, total));
            this.comments.setAdapter(new GoodsCommentsAdapter(comments));
        }
    }

    /**
     * Reloads the detail, not the comments, each time the page becomes visible after its view
     * exists; before that getView() is null and the load in onViewCreated covers it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null && isVisibleToUser && campusId != null) {
            _presenter.loadCampusDetail(campusId);
        }
    }

    /**
     * Lets the host activity react to each loaded detail.
     */
    public interface CampusDetailCallback {
        public abstract void onDetailLoaded(CampusDetailResponse.Result campusDetail);
    }
    //拨打电话部分 START
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the CALL_PHONE request code is handled here; the call is placed only when the first
        // result is a grant, and a denial or an empty result array does nothing.
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * From Android M on, CALL_PHONE must be granted at runtime: if missing it is requested and
     * callPhone then runs from onRequestPermissionsResult. Otherwise, and on older versions where
     * the grant is made at install, it calls directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        Constants.PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    /**
     * ACTION_CALL places the call at once, unlike the dialer intent used on tap, and so relies on
     * the permission handled in requestPermission; it uses the campusPhone from the latest detail.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + campusPhone));
        startActivity(intent);

    }
    //拨打电话部分 END
}

/*
 * Shows a pull-to-refresh, load-more list of campuses supplied by CampusListPresenter, and lets
 * the user call a campus or open its location on a map. On start it installs listeners, asks for
 * the location permission and requests the first page. The presenter then answers through
 * refreshCampus, refreshCompleted, displayEmptyPage, displayErrorPage or displayNoMoreTip. Two
 * permission flows share onRequestPermissionsResult: the phone-call flow uses
 * Constants.PERMISSIONS_REQUEST_CALL_PHONE and is handled inline, while the location flow uses
 * request code 3, matches the two annotated callbacks and reaches them through
 * PermissionDispatcher. A granted location starts Baidu locating, whose listener stores the
 * coordinates through SpsActions.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.ServiceCampusesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ServiceCampusVH;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusListPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class ServiceCampusActivity extends BaseMvpActivity<CampusListView, CampusListPresenter> implements CampusListView {
    public static final String TAG = "ServiceCampusActivity";

    @Bind(R.id.swipe_target)
    ListView swipeTarget;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    @Bind(R.id.location)
    TextView location;

    /**
     * Created lazily on the first refreshCampus call and reused afterwards; it stays null until
     * the presenter delivers its first result.
     */
    private ServiceCampusesAdapter searchCampusesAdapter;

    /**
     * Number of the campus the user last tapped to call. It is set just before requestPermission
     * so that callPhone can still dial it after an asynchronous permission grant.
     */
    private String phone;

    /**
     * Starts the activity through LauncherManager with no extras; the list content comes entirely
     * from the presenter.
     */
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, ServiceCampusActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_servicecampus;
    }

    @Override
    protected CampusListPresenter createPresenter() {
        return new CampusListPresenter();
    }

    /**
     * Listeners are attached before the presenter's first refresh, so the pull, retry and
     * load-more handlers exist by the time the list is shown.
     */
    @Override
    protected void onViewCreated() {
        setListener();
        requestLocationPermissions();
        _presenter.refresh();
    }

    /**
     * Request code 3 ties this request to onLocationPermissionGranted and
     * onLocationPermissionDenied, whose annotations carry the same code; changing one without the
     * others breaks that link.
     */
    private void requestLocationPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.LOCATION)
                .requestCode(3)
                .request();
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories) {

    }

    /**
     * Any delivered result first swaps the list back into view over an empty or error page. The
     * first call builds the adapter from this page. Later calls either replace the data and scroll
     * to the top when clear is true (a refresh) or append to it when clear is false (the next
     * page). On the first call clear has no effect, because the adapter is created from the given
     * list either way.
     */
    @Override
    public void refreshCampus(List<SearchCampusResponse.Result.Campus> campuses, boolean clear) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (searchCampusesAdapter == null) {
            searchCampusesAdapter = new ServiceCampusesAdapter(campuses, new ServiceCampusVH.CampusServiceImpl() {
                //拨打电话咨询
                @Override
                public void onCallPhone(SearchCampusResponse.Result.Campus o) {
                    // Dialing is offered only when can_dial is exactly the string "1"; any other
                    // value, including null, shows a toast instead.
                    if ("1".equals(o.can_dial)) {
                        // The number is kept in the field because the call may only happen later,
                        // after the user answers the permission dialog.
                        phone = o.telephone;
                        requestPermission();
                    } else {
                        toastMsg("暂未开通电话咨询");
                    }
                }

                @Override
                public void onCampusAddress(SearchCampusResponse.Result.Campus o) {
                    // Opens the map screen for this campus, passing its id, name and coordinates.
                    CampusLocationActivity.startFrom(visitActivity(), o.id, o.name, o.lng, o.lat);
                }
            });
            swipeTarget.setAdapter(searchCampusesAdapter);
        } else {
            if (clear) {
                searchCampusesAdapter.refresh(campuses);
                swipeTarget.setSelection(0);
            } else {
                searchCampusesAdapter.appendRefresh(campuses);
            }
        }
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result region) {

    }

    @Override
    public void refreshCampusSearchList(SearchFilter filter) {

    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> response) {

    }

    /**
     * Both spinners are stopped whichever one started the request, so the same callback serves
     * refresh and load-more.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Hides the list and shows the placeholder page; refreshCampus reverses this on the next
     * result.
     */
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
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Connects the triggers to the presenter: a pull or a retry on the empty page calls refresh,
     * and reaching the end of the list or the load-more gesture leads to loadNextPage.
     */
    public void setListener() {
        // The click throttle drops rapid repeat taps, and the subscription is registered through
        // addViewSubscription rather than kept here.
        addViewSubscription(
                RxView.clicks(location)
                        .compose(RxExt.clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                Intent gps_positions = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                // Opens this app's settings screen so the user can grant the
                                // location permission.
                                startActivityForResult(gps_positions, 0);
                            }
                        }));
        // This scroll listener does not load data itself. It only switches the layout into the
        // loading-more state and relies on that state to reach the OnLoadMoreListener below.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty page has no pull spinner of its own, so a processing
                // dialog is shown before refreshing.
                processingDialog();
                _presenter.refresh();
            }
        });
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
    }

    /**
     * 动态请求电话权限
     */
    private void requestPermission() {
        // 判断Android版本是否不低于23
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and up the permission is checked at runtime. If it is missing the request
            // goes out and dialing resumes in onRequestPermissionsResult; below 23 the
            // install-time grant lets callPhone run directly.
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, Constants.PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE:
                // A denial or an empty result array does nothing, so the user has to tap call
                // again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                // Every other code, including the location request code 3, goes to the library
                // dispatcher.
                PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the app-settings screen opened from the location text. On return, the
        // location permission is asked for again in case the user enabled it there.
        if (requestCode == 0) {
            requestLocationPermissions();
        }
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Location results arrive in bdLocationListener below.
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String denyPermission) {
        // The location text is the user's route to the settings screen. It is shown when
        // permission is denied and hidden again once a location arrives.
        location.setVisibility(View.VISIBLE);
        toastMsg(R.string.toast_error_location_permission_denied);
        // Stores zero longitude and latitude in place of a real position.
        SpsActions.saveLngLat(0, 0);
    }

    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored, which leaves the previously saved coordinates and the
            // location text as they were.
            if (location != null) {
                // The outer class qualifier is needed because the parameter named location shadows
                // the location field.
                ServiceCampusActivity.this.location.setVisibility(View.GONE);
                Logger.BnhLogger.logger.i(TAG, "name:%s,code:%s,lng:%s,lat:%s", location.getCity(), location.getCityCode(), location.getLongitude(), location.getLatitude());
                SpsActions.saveLngLat(location.getLongitude(), location.getLatitude());
            }
        }
    };

    /**
     * ACTION_CALL places the call directly and requires CALL_PHONE, which is why every path here
     * goes through requestPermission; the number is read from phone as set by onCallPhone.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}

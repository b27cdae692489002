/*
 * Shows a student's course plan for one goods ID in a swipe-to-refresh list, and opens live or
 * playback classroom sessions through the RoomClient SDK. The presenter loads pages and reports
 * back through the view methods, which switch between the list and an empty or error page and fill
 * the adapter. Room credentials come from intent extras read in onViewCreated. Tapping a row
 * chooses playback, a live join or a toast from the row's live status. The activity also registers
 * with the SDK as join callback and meeting notifier, turning its result codes and events into
 * dialogs and toasts.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.LookCoursePlanAdapter;
import com.renteto.parents.x.ui.homepage.presenter.LookCoursePlanPresenter;
import com.renteto.parents.x.ui.homepage.view.LookCoursePlanView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import edusdk.interfaces.JoinmeetingCallBack;
import edusdk.interfaces.MeetingNotify;
import edusdk.message.RoomClient;
import edusdk.tools.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看课程安排
 */

public class LookCoursePlanActivity extends BaseMvpActivity<LookCoursePlanView, LookCoursePlanPresenter>
        implements LookCoursePlanView, JoinmeetingCallBack, MeetingNotify {

    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in initViews before setListener runs, because setListener attaches the row click
     * listener to it.
     */
    LookCoursePlanAdapter lookCoursePlanAdapter;


    /**
     * Live-room credentials copied from the intent in onViewCreated; they stay null when the
     * two-argument startFrom was used, and then a live join shows the data-error toast.
     */
    String serverName;
    String userType;
    String serial;
    String userName;
    String domain;
    String userPassword;

    /**
     * Starts the screen with only the goods and student IDs, so tapping a live row cannot join a
     * room.
     */
    public static void startFrom(Activity source, String goodsId, String student_id) {
        Intent starter = new Intent(source, LookCoursePlanActivity.class);
        starter.putExtra("GOODS_ID", goodsId);
        starter.putExtra("STUDENT_ID", student_id);
        source.startActivity(starter);
    }

    /**
     * Also passes the room credentials; each extra key here must match the key read back in
     * onViewCreated.
     */
    public static void startFrom(Activity source, String goodsId, String student_id, String serverName, String userType, String serial,
                                 String userName, String domain, String userPassword) {
        Intent starter = new Intent(source, LookCoursePlanActivity.class);
        starter.putExtra("GOODS_ID", goodsId);
        starter.putExtra("STUDENT_ID", student_id);
        starter.putExtra("serverName", serverName);
        starter.putExtra("userType", userType);
        starter.putExtra("serial", serial);
        starter.putExtra("userName", userName);
        starter.putExtra("domain", domain);
        starter.putExtra("userPassword", userPassword);
        source.startActivity(starter);
    }

    @Override
    protected LookCoursePlanPresenter createPresenter() {
        return new LookCoursePlanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_course_plan;
    }

    /**
     * Views and listeners are set up before the first load so the presenter's callbacks find the
     * adapter in place. The credentials are only needed when a row is tapped.
     */
    @Override
    protected void onViewCreated() {
        initViews();
        setListener();
        _presenter.loadLookCoursePlan(getIntent().getStringExtra("GOODS_ID"), getIntent().getStringExtra("STUDENT_ID"));

        serverName = getIntent().getStringExtra("serverName");
        userType = getIntent().getStringExtra("userType");
        serial = getIntent().getStringExtra("serial");
        userName = getIntent().getStringExtra("userName");
        domain = getIntent().getStringExtra("domain");
        userPassword = getIntent().getStringExtra("userPassword");
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(manager);

        lookCoursePlanAdapter = new LookCoursePlanAdapter();
        swipeTarget.setAdapter(lookCoursePlanAdapter);

        // Registers this activity with RoomClient as both join callback and meeting notifier, so
        // callBack and the on* methods below receive the SDK's events.
        RoomClient.getInstance().regiestInterface(LookCoursePlanActivity.this, this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Pull-down refreshes, pull-up loads the next page, and the empty page's retry shows a
     * processing dialog before refreshing.
     */
    private void setListener() {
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
        // Reaching the list end switches the layout into its loading-more state, so the load goes
        // through the load-more listener set above.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        lookCoursePlanAdapter.setOnItemLookCourseClickListener(new LookCoursePlanAdapter.OnItemLookCoursePlayBackClickListener() {
            @Override
            public void OnItemLookCoursePlayBackClick(LookCoursePlanResponse.Result data) {
                // Status "3" opens playback only when the row has both a serial and a record path;
                // the path is appended to a fixed base address. A null row fails every check and
                // ends at the final not-started toast.
                if (data != null && "3".equals(data.getLive_status())) {
                    if (!TextUtils.isEmpty(data.getSerial()) && !TextUtils.isEmpty(data.getRecordpath())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("host", RoomClient.webServer);
                        map.put("serial", data.getSerial());
                        map.put("clientType", "2");
                        map.put("type", "3");
                        map.put("path", "http://global.talk-cloud.net:8081" + data.getRecordpath());
                        RoomClient.getInstance().joinPlayBackRoom(LookCoursePlanActivity.this, map);
                    } else {
                        toastMsg("暂无课程回放视频，请稍后再试");
                    }
                } else if (data != null && "1".equals(data.getLive_status())) {
                    // Status "1" joins using the activity's intent credentials rather than row
                    // data; all six must be non-empty, or a data-error toast is shown.
                    if (!TextUtils.isEmpty(serverName) && !TextUtils.isEmpty(userType)
                            && !TextUtils.isEmpty(serial) && !TextUtils.isEmpty(userName)
                            && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(userPassword)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("servername", serverName);//房间所在服务器名称
                        map.put("userrole", userType);
                        map.put("host", RoomClient.webServer);
                        // The port is fixed at 80 while the host comes from RoomClient.
                        map.put("port", 80);
                        map.put("serial", serial);// 房间号
                        map.put("nickname", userName);//昵称
                        map.put("domain", domain);//网校标示
                        map.put("password", userPassword);//用户密码
                        RoomClient.getInstance().joinRoom(LookCoursePlanActivity.this, map);
                    } else {
                        toastMsg("直播数据错误");
                    }
                } else if (data != null && "4".equals(data.getLive_status())) {
                    toastMsg("您的课程已退费,无法查看");
                } else {
                    toastMsg("课程暂未开始");
                }
            }
        });
    }

    /**
     * Clears both the refreshing and loading-more states, so the spinner stops whichever gesture
     * started the load.
     */
    @Override
    public void refreshCompleted() {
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

    }

    /**
     * Shows the list again in case an empty or error page was up. When clear is true the adapter's
     * items are replaced with this page; otherwise the page is appended.
     */
    @Override
    public void fillCoursePlanData(LookCoursePlanResponse response, boolean clear) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (clear) {
            lookCoursePlanAdapter.refresh(response.getResult());
        } else {
            lookCoursePlanAdapter.addDatas(response.getResult());
        }
    }


    /**
     * Receives the SDK's join result, and the progress dialog is hidden first for every code.
     * Codes 0, 100, 4008, 4110 and 4012 show nothing more. Each other listed code shows its own
     * error string, and any unlisted code shows the waiting-for-network message.
     */
    @Override
    public void callBack(int nRet) {
        Tools.HideProgressDialog();
        if (nRet == 0 || nRet == 100) {
        } else if (nRet == 101) {
            errorTipDialog(this, R.string.checkmeeting_error_5005);
        } else if (nRet == 4008 || nRet == 4110) {

        } else if (nRet == 4007) {
            errorTipDialog(this, R.string.checkmeeting_error_4007);
        } else if (nRet == 3001) {
            errorTipDialog(this, R.string.checkmeeting_error_3001);
        } else if (nRet == 3002) {
            errorTipDialog(this, R.string.checkmeeting_error_3002);
        } else if (nRet == 3003) {
            errorTipDialog(this, R.string.checkmeeting_error_3003);
        } else if (nRet == 4109) {
            errorTipDialog(this, R.string.checkmeeting_error_4109);
        } else if (nRet == 4103) {
            errorTipDialog(this, R.string.checkmeeting_error_4103);
        } else if (nRet == (5006)) {
            errorTipDialog(this, R.string.checkroom_error_5006);
        } else if (nRet == 4012) {

        } else {
            errorTipDialog(this, R.string.WaitingForNetwork);
        }
    }

    /**
     * Shows a one-button alert titled with the link tip. It returns silently when the activity is
     * null, finishing or destroyed, because a dialog cannot be attached to a window that is going
     * away.
     */
    public void errorTipDialog(Activity currentActivity, int errorTipID) {
        boolean bRet = true;
        if (currentActivity == null || currentActivity.isFinishing()
                || currentActivity.isDestroyed()) {
            bRet = false;
        }
        if (!bRet) {
            return;
        }
        AlertDialog.Builder build = new AlertDialog.Builder(currentActivity);
        build.setTitle(getString(R.string.link_tip));
        build.setMessage(getString(errorTipID));
        build.setPositiveButton(getString(R.string.OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        build.show();
    }

    /**
     * Only the repeat-login and teacher-removal reasons show a toast; any other kick-out code is
     * ignored.
     */
    @Override
    public void onKickOut(int res) {
        if (res == RoomClient.Kickout_Repeat) {
            toastMsg("有相同身份的用户进入，您已经离开教室");

        }
        if (res == RoomClient.Kickout_ChairmanKickout) {
            toastMsg("您已被老师请出教室！");
        }
    }

    /**
     * Codes 1 and 2 show the same permission toast; other codes are ignored.
     */
    @Override
    public void onWarning(int code) {
        if (code == 1) {
            toastMsg("视频打开失败请前往设置设置权限");
        }
        if (code == 2) {
            toastMsg("视频打开失败请前往设置设置权限");
        }
    }


    @Override
    public void onClassBegin() {
        toastMsg("已经上课了");
    }

    /**
     * Shows a toast and returns true to the SDK.
     */
    @Override
    public boolean onClassDismiss() {
        toastMsg("已经下课了");
        return true;
    }


    /**
     * Returns at once when either array is empty; otherwise it scans the pairs for read and write
     * external-storage grants.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionState_READ = false;
        boolean permissionState_WRITE = false;
        if (grantResults.length == 0 || permissions.length == 0) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionState_WRITE = true;
                } else {
                    permissionState_WRITE = false;
                }
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionState_READ = true;
                } else {
                    permissionState_READ = false;
                }
            }
        }
    }
}

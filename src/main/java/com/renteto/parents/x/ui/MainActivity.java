/*
 * Hosts the tab pages of MainAdapter in a ViewPager and keeps the NavBar's checked tab in step
 * with the page shown, whether the page changes by swipe, by a nav-bar tap or through to().
 * onViewCreated builds the pager and then fires the presenter's startup requests, whose answers
 * come back through the MainView methods further down. Intents carrying a page index or the kicked
 * flag are handled on creation and, because of the CLEAR_TOP and SINGLE_TOP flags, again in
 * onNewIntent. Splash adverts from the server are filtered, their pictures downloaded to private
 * files, and the list rewritten to splashAdv.xml each time a download finishes.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.im.ui.activity.IMActivity;
import com.renteto.parents.x.ui.callback.NavBarActionCallBack;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.DownLoadTask;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.xmlparse.PullSplashAdvParser;
import com.renteto.parents.x.widget.NavBar;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab pages of MainAdapter over the bottom navigation bar. It is opened on a
 * given tab (startFrom) and, when the account was signed in elsewhere, with the re-login dialog
 * (launchByKicked).
 */
public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView, PageRedirectCallback, NavBarActionCallBack {
    /**
     * Extra keys written by startFrom and launchByKicked and read back only by handleIntent.
     */
    private static final String EXTRA_PAGE = "PAGE";
    private static final String EXTRA_KICKED = "KICKED";
    /**
     * App-private file name; saveSplashAdverts replaces its whole content on each write.
     */
    private static final String SPLASH_ADV_FILE = "splashAdv.xml";

    private ViewPager mainPager;
    private NavBar navBar;
    private MainAdapter mainAdapter;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task gets the intent in
     * onNewIntent and the activities above it are finished, so no second main screen is stacked.
     */
    public static void startFrom(Activity source, int page) {
        Intent intent = new Intent(source, MainActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        source.startActivity(intent);
    }

    /**
     * Brings the main screen back on top and asks the parent to log in again.
     */
    public static void launchByKicked(Activity source) {
        // Same flags as startFrom, so the kicked flag reaches a running main screen through
        // onNewIntent.
        Intent intent = new Intent(source, MainActivity.class);
        intent.putExtra(EXTRA_KICKED, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        source.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onViewCreated() {
        mainPager = (ViewPager) findViewById(R.id.mainPager);
        navBar = (NavBar) findViewById(R.id.navBar);
        // The nav bar height comes from its layout params, that is, the value declared in the
        // layout, not a measured size, since nothing has been laid out yet.
        mainAdapter = new MainAdapter(getSupportFragmentManager(), navBar.getLayoutParams().height);
        // A limit equal to the page count keeps every tab's page alive, so switching tabs never
        // rebuilds a page.
        mainPager.setOffscreenPageLimit(mainAdapter.getCount());
        mainPager.setAdapter(mainAdapter);
        // Swipes change the page without going through to(), so this listener marks the nav bar
        // for them.
        mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        navBar.setMainActivity(this);
        navBar.setOnNavBarActionListener(this);

        // These requests answer asynchronously through apkUpdate, displayAdDialog and
        // provideAdvertDetails.
        _presenter.addStatistics();
        _presenter.getSignatureConfig();
        _presenter.getAppReleaseVersion();
        _presenter.getDialogAdImg();
        _presenter.getAdvert(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // Per-user statistics and getRongToken are requested only for a logged-in parent.
        if (RenteToParent.hasLogined()) {
            _presenter.userStatistics();
            _presenter.getRongToken();
        }
        // Must run after the adapter is set, because handleIntent checks the page against
        // mainAdapter.getCount().
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A missing extra gives -1, and any index outside 0 to count-1 is ignored, so a plain
        // launch leaves the current page.
        int page = intent.getIntExtra(EXTRA_PAGE, -1);
        if (page >= 0 && page < mainAdapter.getCount()) {
            to(page);
        }
        if (intent.getBooleanExtra(EXTRA_KICKED, false)) {
            // The flag is removed so that handling the same intent again, as when the activity is
            // recreated and onViewCreated runs with getIntent(), does not show the dialog twice.
            intent.removeExtra(EXTRA_KICKED);
            ReLoginHandler.displayReLoginDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message tab opens its own screen; coming back shows the tab of the page in view.
        markTab(mainPager.getCurrentItem());
        // The unread count is fetched on every resume and arrives in messageNum.
        _presenter.getMessageNum();
    }

    /**
     * The parent leaves the main screen: the visit's end time is brought up to date.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // An empty statistics id means no visit record is open, so nothing is sent.
        String statisticsId = SpsActions.getStatisticsId();
        if (!TextUtils.isEmpty(statisticsId)) {
            _presenter.updateStatistics(statisticsId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // mainAdapter stays null until onViewCreated has run; touches arriving earlier go straight
        // to the normal dispatch.
        if (mainAdapter != null) {
            mainAdapter.dispatchEvent(mainPager, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void to(int page) {
        // markTab is also called directly because ViewPager does not fire onPageSelected when the
        // page is already the current one.
        mainPager.setCurrentItem(page, false);
        markTab(page);
    }

    private void markTab(int page) {
        // Any index other than MALL or MINE marks the home tab.
        if (page == MainAdapter.MALL) {
            navBar.setMallPageChecked();
        } else if (page == MainAdapter.MINE) {
            navBar.setMinePageChecked();
        } else {
            navBar.setHomePageChecked();
        }
        // changeStatus runs after one of the three setters has picked the tab.
        navBar.changeStatus();
    }

    /**
     * A popup laid over the status bar is open (true): the status bar turns see-through under it.
     */
    public void setTransparent(boolean transparent) {
        if (transparent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onHomePage() {
        // The nav-bar handlers only move the pager; the page listener then marks the tab.
        mainPager.setCurrentItem(MainAdapter.HOME_PAGE, false);
    }

    @Override
    public void onMessage() {
        // Messages open their own screen, so the pager and the checked tab stay where they are.
        IMActivity.startFrom(this);
    }

    @Override
    public void onMall() {
        mainPager.setCurrentItem(MainAdapter.MALL, false);
    }

    @Override
    public void onService() {
        // The service tab leads to the same page as the mall tab.
        mainPager.setCurrentItem(MainAdapter.MALL, false);
    }

    @Override
    public void onMine() {
        mainPager.setCurrentItem(MainAdapter.MINE, false);
    }

    @Override
    public void changeNetType() {
        // Only finishes this activity; nothing else here restarts the app.
        finish();
    }

    /**
     * A newer version is on the server: the parent may fetch it through the upgrade service.
     */
    @Override
    public void apkUpdate(ApkReleaseResponse.ResultBean release) {
        // The left button only closes the dialog; the right one closes it and hands the download
        // to Bugly's Beta.checkUpgrade.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .title(getString(R.string.title_new_version))
                .tipMsg(getString(R.string.text_new_version))
                .leftButtonText(getString(R.string.button_update_later))
                .rightButtonText(getString(R.string.button_update_now))
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        Beta.checkUpgrade(true, false);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the first advert as a picture over the page; tapping it opens its link.
     */
    @Override
    public void displayAdDialog(List<AdInfo> advList) {
        // A null or empty list shows nothing, and only the first advert is ever shown.
        if (advList == null || advList.isEmpty()) return;
        final AdInfo adInfo = advList.get(0);
        final Dialog dialog = new Dialog(this);
        ImageView picture = new ImageView(this);
        picture.setAdjustViewBounds(true);
        // The placeholder stays until Glide has loaded the advert picture.
        GlideUtil.load(this, adInfo.getActivityImg(), picture, new RequestOptions().placeholder(R.mipmap.banner_default));
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With no url, a tap only closes the dialog.
                if (!TextUtils.isEmpty(adInfo.getUrl())) {
                    WebClientActivity.startFrom(visitActivity(), "", adInfo.getUrl(), true);
                }
            }
        });
        dialog.setContentView(picture);
        // A tap outside the picture closes the dialog without opening anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Keeps the shown splash adverts for the next start: each picture is saved to a file, and the
     * list with the file paths is written to splashAdv.xml, which FiringActivity reads.
     */
    @Override
    public void provideAdvertDetails(AdvertResponse response) {
        // With no result or data the previous splashAdv.xml is left as it was.
        if (response.result == null || response.result.data == null) return;
        final List<AdvertResponse.ResultBean.DataBean> adverts = new ArrayList<>();
        for (AdvertResponse.ResultBean.DataBean data : response.result.data) {
            // Only adverts with status "1" and an image url are kept; for example, from items with
            // status "1", "0" and "1" where the last has an empty img_url, only the first stays.
            if ("1".equals(data.status) && !TextUtils.isEmpty(data.img_url)) {
                adverts.add(data);
            }
        }
        // Written once before any download, so the file already lists the adverts, without file
        // paths; each finished download fills in filePath and rewrites the whole list.
        saveSplashAdverts(adverts);
        for (int i = 0; i < adverts.size(); i++) {
            final AdvertResponse.ResultBean.DataBean advert = adverts.get(i);
            // Files are named by index in the filtered list, splash_adv_0, splash_adv_1 and so on,
            // so each fetch overwrites the pictures of the last one.
            final String path = new File(getFilesDir(), "splash_adv_" + i).getAbsolutePath();
            new DownLoadTask(new DownLoadTask.TaskDelegate() {
                @Override
                public void downloadStarted() {
                }

                @Override
                public void downloadCancelled() {
                }

                @Override
                public void downloadCompleted() {
                    // advert and path are captured per loop pass, so each callback updates its own
                    // entry of the shared list.
                    advert.filePath = path;
                    saveSplashAdverts(adverts);
                }

                @Override
                public void downloadFailed() {
                }

                @Override
                public void downloadProgressReported(int percent) {
                }
            }).execute(advert.img_url, path);
        }
    }

    private void saveSplashAdverts(List<AdvertResponse.ResultBean.DataBean> adverts) {
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces the file's previous content instead of appending to it.
            out = openFileOutput(SPLASH_ADV_FILE, MODE_PRIVATE);
            out.write(new PullSplashAdvParser().serialize(adverts).getBytes("UTF-8"));
        } catch (Exception e) {
            // Without the file the next start simply shows no advert.
        } finally {
            // The stream is closed even after a failed write; a failing close is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Unread messages go to the badge of the message tab.
     */
    @Override
    public void messageNum(int unreadMessages, int todayCourses) {
        // Clearing before adding makes the badge count equal unreadMessages instead of adding to
        // the old count.
        MessageEvent.clearPushNum();
        MessageEvent.addPushNum(unreadMessages);
        MessageEvent.coursenum = todayCourses;
        navBar.showMessRed();
    }
}

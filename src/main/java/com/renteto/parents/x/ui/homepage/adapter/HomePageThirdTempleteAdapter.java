/*
 * Shows a home page as one RecyclerView row holding a banner carousel, a search icon and three tab
 * buttons that swap fragments inside a container of that row. onBindViewHolder first sets up the
 * banner, then initView resets the tabs and puts a fresh course fragment into the container. After
 * that, the click listeners call switchContent with the fragment for the chosen tab. The current
 * fragment, tab index and button array are shared state across these calls, and every transaction
 * goes through the host fragment's FragmentManager. startBanner, stopBanner, refreshFragment and
 * setSearchViewAble act on views and fragments cached during bind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.SelectCampusTempleteThirdFragment;
import com.renteto.parents.x.ui.homepage.fragment.SelectCourseTempleteThirdFragment;
import com.renteto.parents.x.ui.homepage.fragment.SelectTeacherTempleteThirdFragment;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;

public class HomePageThirdTempleteAdapter extends RecyclerView.Adapter implements OnBannerListener {
    private Context mContext;
    private LayoutInflater inflater;//填入器
    Banner convenientBanner;//banner
    private ImageView searchView;
    private Fragment baseFragment;
    /**
     * Tab chosen by the latest click (0 course, 1 teacher, 2 campus); switchContent reads it to
     * move the selection and then copies it into currentTabIndex.
     */
    private int index;
    private int currentTabIndex;
    private Button[] mTabs;
    /**
     * Fragment currently shown in fragmentContainer; switchContent hides it before adding or
     * showing the next one.
     */
    private Fragment mContent;
    private SelectCourseTempleteThirdFragment courseFragment;
    private SelectTeacherTempleteThirdFragment teacherFragment;//展示fragment
    private SelectCampusTempleteThirdFragment campusFragment;

    /**
     * Refreshes only the fragment of the selected tab. The indexes match the order of mTabs set in
     * initView, and any other index does nothing.
     */
    public void refreshFragment() {
        switch (currentTabIndex) {
            case 0:
                courseFragment.refresh();
                break;
            case 1:
                teacherFragment.refresh();
                break;
            case 2:
                campusFragment.refresh();
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The whole page is a single item, so one holder is created and bound.
        return 1;
    }


    public void startBanner() {
        if (convenientBanner != null) {
            convenientBanner.startAutoPlay();
        }
    }

    public void stopBanner() {
        if (convenientBanner != null) {
            convenientBanner.stopAutoPlay();
        }
    }


    /**
     * The given fragment is the host: its FragmentManager runs every tab transaction, and it
     * starts the search screen.
     */
    public HomePageThirdTempleteAdapter(Context context, Fragment transaction) {
        this.mContext = context;
        baseFragment = transaction;
        inflater = LayoutInflater.from(mContext);
    }

    //创建ViewHolder,类似adapter的getview中创建填充布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes the parent's layout parameters without
        // attaching the view; the explicit params then make the row full width and as tall as its
        // content.
        View viewtop = inflater.inflate(R.layout.templete_third_homepage, parent, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewtop.setLayoutParams(lp);
        return new HomePageViewHolder(viewtop);
    }

    public void setSearchViewAble(boolean flag) {
        ViewUtils.setVisible(searchView, flag);
    }

    //数据的绑定显示
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomePageViewHolder viewHolder = (HomePageViewHolder) holder;
        initslider(viewHolder);
        initView(viewHolder);
        viewHolder.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen starts from the host fragment with a filter built for courses.
                SearchActivity.startFrom(baseFragment, new SearchFilter.Builder().buildToCourse());
            }
        });
        viewHolder.selectCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index must be set before switchContent, which reads it to move the highlight.
                // initView assigns all three fragments, so after a bind this null check finds them
                // set.
                index = 0;
                if (courseFragment == null)
                    courseFragment = new SelectCourseTempleteThirdFragment();
                switchContent(courseFragment);
            }
        });
        viewHolder.selectTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                if (teacherFragment == null)
                    teacherFragment = new SelectTeacherTempleteThirdFragment();
                switchContent(teacherFragment);
            }
        });
        viewHolder.selectCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 2;
                if (campusFragment == null)
                    campusFragment = new SelectCampusTempleteThirdFragment();
                switchContent(campusFragment);
            }
        });
    }

    /**
     * 切换到fragment
     *
     * @param to
     */
    public void switchContent(Fragment to) {
        try {
            // Clicking the tab already shown skips the transaction but still runs the selection
            // update below. A fragment not yet added goes into fragmentContainer, while an added
            // one is only shown, so it keeps its state across tab switches.
            // commitAllowingStateLoss lets the switch commit even after the host's state has been
            // saved.
            if (mContent != to) {
                FragmentTransaction transaction = baseFragment.getFragmentManager().beginTransaction();
                if (!to.isAdded()) { // 先判断是否被add过
                    transaction.hide(mContent).add(R.id.fragmentContainer, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                }
                mContent = to;
            }
            // Selection moves from the old tab to the new one before currentTabIndex changes, so
            // one button stays selected. Example: on the course tab (0), a campus click sets index
            // 2, deselects mTabs[0], selects mTabs[2], and currentTabIndex becomes 2.
            mTabs[currentTabIndex].setSelected(false);
            mTabs[index].setSelected(true);
            currentTabIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Caches the banner and search views for startBanner, stopBanner and setSearchViewAble, then
     * sizes the banner and starts it with the app's default banner images.
     */
    private void initslider(HomePageViewHolder holder) {
        //slider view
        convenientBanner = holder.convenientBanner;
        searchView = holder.searchImage;
        final ViewGroup.LayoutParams lp = holder.convenientBanner.getLayoutParams();
        lp.width = Utils.getWidth(mContext);
        // The height keeps the default banner aspect ratio at full screen width, and multiplying
        // before dividing keeps integer precision. Example: if the defaults were 750 by 300, a
        // 1080 px wide screen gives 1080 * 300 / 750 = 432 px.
        lp.height = lp.width * Constants.BannerHeightDefault / Constants.BannerWidthDefault;
        holder.convenientBanner.setLayoutParams(lp);
        // The adapter itself receives banner clicks through OnBannerListener.
        holder.convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        if (!TextUtils.isEmpty(banner.link)) {
        }
    }

    /**
     * Runs on every bind and returns the tab area to its start state. All buttons are deselected,
     * the old fragments are removed and three new ones are created. Only the course fragment is
     * added, and its tab is selected.
     */
    public void initView(HomePageViewHolder viewHolder) {
        mTabs = new Button[3];
        mTabs[0] = viewHolder.selectCourse;
        mTabs[1] = viewHolder.selectTeacher;
        mTabs[2] = viewHolder.selectCampus;
        for (Button tab : mTabs) {
            tab.setSelected(false);
        }
        // Fragments from an earlier bind are removed in the same transaction that adds the new
        // course fragment.
        FragmentTransaction beginTransaction = baseFragment.getFragmentManager().beginTransaction();
        if (courseFragment != null) beginTransaction.remove(courseFragment);
        if (teacherFragment != null) beginTransaction.remove(teacherFragment);
        if (campusFragment != null) beginTransaction.remove(campusFragment);
        // Only courseFragment is added here; the other two reach the container on their first tab
        // click, through the not-added branch of switchContent.
        courseFragment = new SelectCourseTempleteThirdFragment();
        teacherFragment = new SelectTeacherTempleteThirdFragment();
        campusFragment = new SelectCampusTempleteThirdFragment();
        beginTransaction.add(R.id.fragmentContainer, courseFragment);
        beginTransaction.commitAllowingStateLoss();
        // mContent and currentTabIndex must match what was just added, because the next
        // switchContent hides mContent and deselects mTabs[currentTabIndex].
        mContent = courseFragment;
        currentTabIndex = 0;
        mTabs[currentTabIndex].setSelected(true);
    }

    /**
     * ButterKnife.bind fills these fields from the inflated row in the constructor;
     * onBindViewHolder and initView read them.
     */
    public class HomePageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.convenientBanner)
        Banner convenientBanner;
        @Bind(R.id.searchImage)
        ImageView searchImage;
        @Bind(R.id.selectCourse)
        Button selectCourse;
        @Bind(R.id.selectTeacher)
        Button selectTeacher;
        @Bind(R.id.selectCampus)
        Button selectCampus;
        @Bind(R.id.fragmentContainer)
        RelativeLayout fragmentContainer;

        public HomePageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

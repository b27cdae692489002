/*
 * Answers layout and behavior questions for the main screens from static state in AppConfig.
 * initMainAdapter fixes the three bottom tab indices and their fragment classes. Most other
 * methods switch on AppConfig.templetStatus to pick a popup height, header visibility or layout
 * resource, and the banner and refund helpers switch on AppConfig.appConfigStatus. Whichever enum
 * a method switches on must be set before it is called, since a null switch value throws
 * NullPointerException. Whether login is required comes from the configured login type.
 */
package com.renteto.parents.x.config;

import android.support.v4.app.Fragment;

import com.renteto.parents.api.Api;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.homepage.fragment.HopeArtHomePageFragment;
import com.renteto.parents.x.ui.mall.fragment.HopeArtServiceFragment;
import com.renteto.parents.x.ui.mine.fragment.HopeArtMineFragment;
import com.renteto.parents.x.utils.HybridUtils;

import java.util.ArrayList;
import java.util.List;

public class AppInitialize {

    /**
     * Holds the array last built by initMainAdapter, which is the same array handed back to the
     * caller.
     */
    private static Class<? extends Fragment>[] fragmentsClass;

    /**
     * Sets the MainAdapter tab indices and returns the fragment classes in matching order, 0 home
     * page, 1 service, 2 mine; reordering the array without the indices would put the wrong
     * fragment behind a tab.
     */
    public static Class<? extends Fragment>[] initMainAdapter(){
        //底部标签
        MainAdapter.HOME_PAGE = 0;
        MainAdapter.MALL = 1;
        MainAdapter.MINE = 2;
        fragmentsClass=new Class[]{
                HopeArtHomePageFragment.class,
                HopeArtServiceFragment.class,
                HopeArtMineFragment.class
        };
        return fragmentsClass;
    }

    /**
     * Returns 0.6 for templet001 and 0.66 for every other template; the caller decides what the
     * value scales.
     */
    public static float initCategoriesPopupWindowHeight(){
        float mHeight;
        switch (AppConfig.templetStatus){
            case templet001:
                mHeight=0.6f;
                break;
            default:
                mHeight=0.66f;
                break;
        }

        return mHeight;
    }

    /**
     * Shows the header only for templet001; the course, one-to-one and teacher list variants below
     * repeat the same rule, so each must be edited on its own to behave differently.
     */
    public static boolean initCampusSearchHeadViewVisible(){
        boolean mHeadViewVisible;
        switch (AppConfig.templetStatus){
            case templet001:
                mHeadViewVisible = true;
                break;
            default:
                mHeadViewVisible=false;
                break;
        }
        return mHeadViewVisible;
    }

    public static boolean initCourseSearchListHeadViewVisible(){
        boolean mHeadViewVisible;
        switch (AppConfig.templetStatus){
            case templet001:
                mHeadViewVisible = true;
                break;
            default:
                mHeadViewVisible=false;
                break;
        }
        return mHeadViewVisible;
    }

    public static boolean initOtoSearchListHeadViewVisible(){
        boolean mHeadViewVisible;
        switch (AppConfig.templetStatus){
            case templet001:
                mHeadViewVisible = true;
                break;
            default:
                mHeadViewVisible=false;
                break;
        }
        return mHeadViewVisible;
    }

    public static boolean initTeacherSearchListHeadViewVisible(){
        boolean mHeadViewVisible;
        switch (AppConfig.templetStatus){
            case templet001:
                mHeadViewVisible = true;
                break;
            default:
                mHeadViewVisible=false;
                break;
        }
        return mHeadViewVisible;
    }

    /**
     * templet001 gets its own recommended-course item layout; all other templates share the
     * default one.
     */
    public static int initRecommendCourseResource(){
        int mResourceId;
        switch (AppConfig.templetStatus){
            case templet001:
                mResourceId = R.layout.item_recommended_courses_templete;
                break;
            default:
                mResourceId = R.layout.item_recommended_courses;
                break;
        }
        return mResourceId;
    }

    /**
     * templet001 and templet003 use the alternate layout only when the flag is true, so templet003
     * with false still gets widget_course_supported; all other templates ignore the flag.
     */
    public static int initSearchCoursesAdapterResource(boolean isFromCourseList){
        int mResourceId;
        switch (AppConfig.templetStatus){
            case templet001:
                mResourceId = isFromCourseList?R.layout.widget_course_supported_templete1:R.layout.widget_course_supported;
                break;
            case templet003:
                mResourceId = isFromCourseList?R.layout.widget_course_supported_templete1:R.layout.widget_course_supported;
                break;
            default:
                mResourceId =  R.layout.widget_course_supported;
                break;
        }
        return mResourceId;
    }

    /**
     * Three templates, 004, 006 and 008, have their own home function layout; the rest fall back
     * to widget_home_function.
     */
    public static int initHomePageViewResource(){
        int mResourceId;
        switch (AppConfig.templetStatus){
            case templet004:
                mResourceId = R.layout.widget_home_function_004;
                break;
            case templet006:
                mResourceId = R.layout.widget_home_function_006;
                break;
            case templet008:
                mResourceId = R.layout.widget_home_function_008;
                break;
            default:
                mResourceId = R.layout.widget_home_function;
                break;
        }
        return mResourceId;
    }

    /**
     * Builds a new one-element list holding the default banner image on every call, whatever the
     * template.
     */
    public static List<Integer> initHomePageBannerResource(){
        List<Integer> mResourceIds=new ArrayList<>();
        mResourceIds.add(R.mipmap.banner_default);
        return mResourceIds;
    }
    /**
     * Maps the merchant status to its intro page, built on Api.SHARE_DOMAIN for the first two
     * cases and on Api.SHARE_NEWDOMAIN for the rest; statuses with no case, such as dev or
     * Default, return the empty string.
     */
    public static String initBannerURL() {
        String mBannerUrl = "";
        switch (AppConfig.appConfigStatus) {
            case Jerry:
                mBannerUrl = Api.SHARE_DOMAIN + "Guides/agencyIntro/name:jerry";//机构简介
                break;
            case TengFei:
                mBannerUrl = Api.SHARE_DOMAIN + "statics/tengfei";
                break;
            case YiXueTang:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/yiXueTang.html";
                break;
            case Mec:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/MEC.html";
                break;
            case HangXiang:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/52017.html";
                break;
            case DongSheng:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/dongSheng.html";
                break;
            case ShangYi:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/shangYi.html";
                break;
                case DouXiao:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/douXiao.html";
                break;
            case HaiNa:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/haina.html";
                break;
            case DouMan:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/douMan.html";
                break;
            case TianXu:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/tianXu.html";
                break;
            case BaCui:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/baCui.html";
                break;
            case XiaoHe:
                mBannerUrl = Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/xiaoHe.html";
                break;
        }
        return mBannerUrl;
    }

    /**
     * Delegates to HybridUtils with no template or status switch.
     */
    public static String initContactPhone() {
        return HybridUtils.getMerchantPhone();
    }

    /**
     * True only for the two statuses listed; every other status, Default included, leaves it
     * false.
     */
    public static boolean initRefundVisible(){
        boolean isVisible = false;
        switch (AppConfig.appConfigStatus) {
            case Jerry:
            case TengFei:
                isVisible=true;
                break;
        }
        return isVisible;
    }

    public static boolean initLoginRequire() {
        // Compares constant-first, so a null login type, from a missing key or config not yet run,
        // yields false instead of throwing.
        return "1".equals(AppConfig.getLoginType())||"3".equals(AppConfig.getLoginType());
    }

}

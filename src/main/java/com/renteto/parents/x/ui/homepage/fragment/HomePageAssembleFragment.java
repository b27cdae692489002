/*
 * A fragment that inflates fragment_homepage_assemable and binds its swipe_target RecyclerView. It
 * is declared as a HomePageView, so a HomePagePresenter typed to that view can report home page
 * content to it: banners, messages, teachers, campuses, discounts, lessons, functions and
 * articles.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;

import java.util.List;

public class HomePageAssembleFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView {
    /**
     * This is filled in by the matching view binder once the layout has been inflated, and cleared
     * again on unbind.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_assemable;
    }



    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {

    }

    @Override
    public void fillSlogan(List<String> urlList) {

    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> response) {

    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int latest_student, int history_student) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {

    }

    @Override
    public void refreshAppConfig(boolean discount, boolean limit, boolean alreadyOnSchool) {

    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions) {

    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    protected HomePagePresenter createPresenter() {
        return null;
    }
}

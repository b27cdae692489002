/*
 * Callbacks of the template home pages. Each section gets its own call, some with plain lists and
 * others with a whole response or result bean. refreshCompleted marks the end of a refresh, and
 * hideTempleteView is a separate call with no arguments.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Template home pages: app switches, function grid, articles, messages, the child's lessons,
 * discounts, teachers, campuses, banner and slogans.
 */
public interface HomePageView extends BaseView {
    void refreshCompleted();

    /**
     * Category, search and message are three separate switches.
     */
    void refreshAppConfig(boolean category, boolean search, boolean message);

    /**
     * Gets the page functions as one list.
     */
    void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions);

    /**
     * Gets the article entries as one list.
     */
    void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos);

    /**
     * Messages arrive as a list of result beans.
     */
    void displayMessage(List<HomeMessageResponse.ResultBean> response);

    /**
     * The child's lessons arrive as a list of result beans.
     */
    void displayStudentLesson(List<StudentLessonResponse.ResultBean> response);

    /**
     * Gets the single discount result bean rather than a list.
     */
    void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response);

    /**
     * Gets the whole excellent-teacher response.
     */
    void displayExcellentTeacher(ExcellentTeacherResponse response);

    /**
     * Gets the whole hot-campus response.
     */
    void displayHotCampus(HotCampusResponse response);

    /**
     * The slogans arrive as a list of image strings.
     */
    void fillSlogan(List<String> images);

    /**
     * The banner list comes with a width and a height, which the fourth and fifth templates'
     * fillBanner calls lack.
     */
    void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int width, int height);

    /**
     * Takes no arguments.
     */
    void hideTempleteView();
}

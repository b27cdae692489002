/*
 * Help screen that loads a fixed web page into its one WebView as soon as the layout is created.
 * It has no presenter logic, so createPresenter returns an empty anonymous subclass.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.webkit.WebView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public class QuestionActivity extends BaseMvpActivity<BaseView,BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.questionsPage)
    WebView questionsPage;


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(){};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void onViewCreated() {
        // The page loads once, when the view is created; nothing reloads it on resume.
        questionsPage.loadUrl("http://m.parents-app.example/Guides/commonProblem/name:demo");
    }
}

/*
 * A campus search screen: pressing the keyboard's search key asks the presenter for campuses
 * matching the trimmed text, and the results appear in a list. The presenter answers through
 * refreshCampus, displayEmptyPage or displayErrorPage, which switch between the list and the
 * empty-page layout. Clearing the box reloads the full list with an empty keyword, the same
 * request made when the screen opens. Tapping a result saves it through SpsActions, sets
 * RESULT_CODE_CITY_CHANGED and finishes, which is the result BranchCampusActivity checks when it
 * starts this screen.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.BranchAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BranchCampusSearchPresenter;
import com.renteto.parents.x.ui.homepage.view.BranchCampusSearchView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BranchCampusSearchActivity extends BaseMvpActivity<BranchCampusSearchView, BranchCampusSearchPresenter> implements BranchCampusSearchView {

    @Bind(R.id.swipe_target)
    ListView swipe_target;
    @Bind(R.id.inputBox)
    XEditText inputBox;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;


    /**
     * Rebuilt on each refreshCampus call and handed to the adapter when the adapter is first
     * created.
     */
    private ArrayList<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts = new ArrayList<>();
    private BranchAdapter schoolsAdapter;
    private InputMethodManager imm;

    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, BranchCampusSearchActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BranchCampusSearchPresenter createPresenter() {
        return new BranchCampusSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branchcampus_search;
    }

    @Override
    protected void onViewCreated() {
        StatusBarUtil.setTranslucentStatusColor(this, R.color.white);
        // Kept so the soft keyboard can be hidden when a search is submitted.
        imm = (InputMethodManager) visitActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME search action is consumed. Other actions return false and get the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
                    // Blank or whitespace-only text sends no request, but the keyboard is still
                    // hidden and the action still counts as handled.
                    if (!TextUtils.isEmpty(inputBox.getText().toString().trim())) {
                        _presenter.getBranchList(inputBox.getText().toString().trim());
                    }
                    handled = true;
                }
                return handled;
            }
        });
        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String s = editable.toString();
                    // Runs on every edit but reloads only when the box becomes empty, for example
                    // after the last character is deleted. Typing alone never starts a search.
                    if (s.length() == 0) {
                        //删除掉输入内容，展示默认列表
                        _presenter.getBranchList("");
                    }
                }
            }
        });
        // The click position indexes the adapter directly because this list has no header row. The
        // subscription is handed to addViewSubscription.
        addViewSubscription(RxAdapterView.itemClickEvents(swipe_target)
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        BranchListResponse.ResultBean.DataBean.CampuslistBean c = schoolsAdapter.getItem(adapterViewItemClickEvent.position());
                        SpsActions.saveCity(c.campus_name, c.campus_id);
                        setResult(Constants.RESULT_CODE_CITY_CHANGED);
                        finish();
                    }
                }));
        // The first load uses an empty keyword and runs after all the listeners are attached.
        _presenter.getBranchList("");
    }

    @Override
    public void displayErrorPage() {
        swipe_target.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    /**
     * Same switch as the error page, but opens the empty state instead.
     */
    @Override
    public void displayEmptyPage() {
        swipe_target.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }


    /**
     * Does nothing on this screen; the list changes only through refreshCampus.
     */
    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayNoMoreTip() {

    }


    @Override
    public void setSuccessResult() {

    }

    /**
     * Shows the list again in case an empty or error page was up, then replaces contacts with the
     * flattened groups.
     */
    @Override
    public void refreshCampus(List<BranchListResponse.ResultBean.DataBean> campuses) {
        swipe_target.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        contacts.clear();
        for (BranchListResponse.ResultBean.DataBean dataBean : campuses) {
            for (BranchListResponse.ResultBean.DataBean.CampuslistBean campuslist : dataBean.campuslist) {
                contacts.add(campuslist);
            }
        }
        // The adapter is created on the first result only and takes contacts then. Later results
        // go through refresh with the same list.
        if (schoolsAdapter == null) {
            schoolsAdapter = new BranchAdapter(contacts);
            swipe_target.setAdapter(schoolsAdapter);
        } else {
            schoolsAdapter.refresh(contacts);
        }
    }
}

/*
 * Shows one discount plan in the sign-up flow: a title and a description built from the arguments,
 * a link to the courses the plan covers and a link to its rule page. onCreateView inflates, binds
 * via ButterKnife and then calls initView, which has to run after binding because it writes into
 * the bound TextViews. Both clicks go through viewsOnClick and use the plan id read from the
 * arguments. onDestroyView unbinds the views.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.Constants;

/**
 * 报名缴费选择优惠
 */
public class SignUpBenefitFragment extends Fragment {
    private View view;

    @Bind(R.id.tv_course_benefit_title)
    TextView tv_course_benefit_title;
    @Bind(R.id.tv_course_benefit_describe)
    TextView tv_course_benefit_describe;
    @Bind(R.id.tv_query_course_benefit)
    TextView tv_query_course_benefit;
    //优惠规则
    @Bind(R.id.cbtn_watch_rule)
    TextView cbtn_watch_rule;
    /**
     * Keys for the arguments Bundle; the creator stores string values under them.
     */
    public static final String SIGNDATE = "SIGNDATE";
    public static final String TITLE = "TITLE";
    public static final String DISCOUNTID = "DISCOUNTID";
    public static final String DISPLANID = "DISPLANID";
    private String signDate;
    private String title;
    private String disCountID;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_signup_benefit, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    public void initView() {
        Bundle bundle = getArguments();
        signDate = bundle.getString(SIGNDATE);
        title = bundle.getString(TITLE);
        disCountID = bundle.getString(DISCOUNTID);
        tv_course_benefit_title.setText(getString(R.string.discount_title, title));
        // The sign date is substituted into the discount_plan_details template with String.format,
        // the same substitution getString(id, args) does for the title.
        tv_course_benefit_describe.setText(
                String.format(getString(R.string.discount_plan_details), signDate));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.tv_query_course_benefit, R.id.cbtn_watch_rule})
    public void viewsOnClick(View view) {
        switch (view.getId()) {
            //查看优惠课程
            case R.id.tv_query_course_benefit:
                // Builds a course-only search filtered to this discount plan id and opens the
                // search list with it.
                SearchFilter filter = new SearchFilter.Builder().
                        discountPlanId(disCountID).courseListOnly(true).buildToCourse();
                SearchListActivity.startFrom(this, filter);
                break;
            case R.id.cbtn_watch_rule:
                // The rule page address is DISCOUNT_RULE_URL with the plan id appended directly,
                // so the constant has to end where the id belongs.
                WebClientActivity.startFrom(this, "优惠规则",
                        Constants.DISCOUNT_RULE_URL + disCountID, false);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding with the root view releases the TextView fields after the view is destroyed.
        ButterKnife.unbind(view);
    }

}

/*
 * Shows a course package benefit panel whose query text opens CoursePackageActivity for the goods
 * id passed in the fragment arguments. onCreateView inflates the layout, binds the views with
 * ButterKnife and then reads the id in initView. onDestroyView unbinds, so the fragment no longer
 * holds the destroyed views.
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
import com.renteto.parents.x.ui.timetable.activity.CoursePackageActivity;

/**
 * 报名缴费选择套餐优惠
 */
public class CourseBenefitPackageFragment extends Fragment {
    private View view;
    @Bind(R.id.tv_query_benefit_package)
    TextView tv_query_benefit_package;
    /**
     * Argument key for the goods id; whoever creates the fragment has to set arguments containing
     * it before the view is created.
     */
    public static final String GOODSID="GOODSID";
    private  String goods_id;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coursebenefit_package,container,false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // getArguments() is null if no arguments were set, which makes this throw; a missing key
        // only leaves goods_id null.
        goods_id=getArguments().getString(GOODSID);
    }

    @OnClick(R.id.tv_query_benefit_package)
    public void viewsOnClick(View view) {
        switch (view.getId()) {
            //查看套餐内容
            case R.id.tv_query_benefit_package:
                CoursePackageActivity.startFrom(this, goods_id);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(view);
    }

}

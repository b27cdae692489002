/*
 * Shows a list of course orders that can be narrowed by three filter menus (subject, class type
 * and status) and refreshed by pulling down, with shortcuts to messages, the timetable, homework
 * and a leave-request flow. Data flows through the presenter. initView starts a chain in which
 * class-type attributes arrive first, then categories, and only after both are the filter menus
 * built; order lists arrive separately in providerCourseInfo. Every filter menu exists twice, once
 * in expandTabView and once in expandTabViewHidden, and a choice in either copy updates both. The
 * shared searchBody accumulates the chosen filters and is resent on each selection and on each
 * pull refresh.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CourseOrderListResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MerchantCategoryResponse;
import com.renteto.parents.api.response.MerchantCourseAttributeResponse;
import com.renteto.parents.api.response.MerchantCourseStatusResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.im.ui.activity.IMActivity;
import com.renteto.parents.x.ui.homepage.activity.ElsonClassDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.AskForLeaveActivity;
import com.renteto.parents.x.ui.mine.adapter.ElsonClassAdapter;
import com.renteto.parents.x.ui.mine.presenter.HopeArtServicePresenter;
import com.renteto.parents.x.ui.mine.view.HopeArtServiceView;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.JsonUtils;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.adapter.LeaveClassAdapter;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;
import com.renteto.parents.x.widget.dialogplus.Holder;
import com.renteto.parents.x.widget.dialogplus.ListHolder;
import com.renteto.parents.x.widget.dialogplus.OnItemClickListener;
import com.renteto.parents.x.widget.expandmenu.DoubleListFilterView;
import com.renteto.parents.x.widget.expandmenu.ExpandMenuView;
import com.renteto.parents.x.widget.expandmenu.SingleListFilterView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class HopeArtServiceFragment extends BaseMvpFragment<HopeArtServiceView,HopeArtServicePresenter> implements HopeArtServiceView{
    @Bind(R.id.expandTabView)
    ExpandMenuView expandTabView;
    @Bind(R.id.expandTabViewHidden)
    ExpandMenuView expandTabViewHidden;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.fadingView)
    LinearLayout fadingView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Holds the filter views in tab order: subject, then class type, then status. refreshScreen
     * uses an index in this list both to pick the title slot and to choose its switch case, so the
     * order must match mTextArray.
     */
    private ArrayList<View> mViewArray;
    /**
     * Holds mirror copies of the same three filters for expandTabViewHidden, in the same order;
     * getPositon never searches this list.
     */
    private ArrayList<View> mHiddenViewArray;
    /**
     * Current filter state sent with every course order request; each field stays set until a
     * later selection on the same tab overwrites it.
     */
    private HopeArtServicePresenter.SearchBody searchBody;
    private List<MerchantCourseAttributeResponse.ResultBean> grads;
    private List<MerchantCourseStatusResponse.ResultBean> statuses;
    private List<MerchantCategoryResponse.ResultBean> allCitys;
    private ArrayList<String> superItemDatas;
    private String cityName = null;
    private String gradId = null;
    private int sort = 0;
    ElsonClassAdapter mAdapter;

    private DialogPlus dialog;
    /**
     * Set by fillLeaveCount; a value above zero makes the leave tap show a confirmation tip before
     * the course picker.
     */
    private int leaveCount;
    private List<LeaveCourseResponse.ResultBean.LeaveCourse> leaveCourses;
    private LeaveClassAdapter adapter;
    private Holder holder;
    /**
     * Scroll offset at which the hidden tab bar appears, measured once in initView from
     * fadingView.
     */
    private int fadingHeight;
    private List<String> gradItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_hopeart;
    }
    /**
     * Requests the leave data first, then prepares the adapter, scroll tracking and list. Finally
     * it asks the presenter for class-type attributes and for the order list, using a freshly
     * created searchBody. The filter menus are built later, when the attribute and category
     * replies arrive.
     */
    public void initView(){
        changeChildRefresh();
        searchBody = new HopeArtServicePresenter.SearchBody();
        mAdapter= new ElsonClassAdapter(getActivity());
        fadingHeight = ViewUtils.getViewHeight(fadingView);
        scroller.addOnScrollChangedListener(scrollChangedListener);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the list moves with the enclosing scroller, whose
        // offset drives the hidden tab bar.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        JsonUtils.analysisJsonFile(getActivity(), "json");
        mAdapter.setOnItemClickListener(new ElsonClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CourseOrderListResponse.ResultBean.DataBean.ClassOrdersBean classOrdersBean, int section, int position) {
                List<CourseOrderListResponse.ResultBean.DataBean.ClassOrdersBean> ordersBeen = mAdapter.getMyLiveList().get(section).class_orders;
                CourseOrderListResponse.ResultBean.DataBean.ClassOrdersBean bean = ordersBeen.get(position);
                  // The detail screen is opened with the id of the clicked order, as handed over
                  // by the adapter.
                  ElsonClassDetailsActivity.startFrom(visitActivity(), classOrdersBean.id);
            }
        });
        _presenter.getMerchantCourseAttribute();
        _presenter.getCourseOrderList(searchBody);
    }

    @Override
    public void providerCourseInfo(ArrayList<CourseOrderListResponse.ResultBean.DataBean> data){
        // Replaces the adapter's data with the whole list delivered by the presenter.
        mAdapter.setData(data);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView dereferences the bound view fields and _presenter, so both have to be set by
        // this point; initListener then adds the pull-refresh handler.
        initView();
        initListener();
    }

    @Override
    public void providerMerchantCourseAttribute(
            final List<MerchantCourseAttributeResponse.ResultBean> attrs) {
         grads = attrs;
         gradItems=new ArrayList<>();
         // Class-type names are collected in reply order, so index i in the menu maps back to
         // grads.get(i) in refreshScreen.
         for (int i=0;i<grads.size();i++){
             gradItems.add(grads.get(i).name);
         }
        // Categories are requested only after gradItems exists, because providerMerchantCategory
        // passes gradItems straight into menu building.
        _presenter.getMerchantCategory();
    }

    @Override
    public void providerMerchantCategory(List<MerchantCategoryResponse.ResultBean> attrs) {
        allCitys=attrs;
        superItemDatas = new ArrayList<>();
        // Maps each top-level index to its sublevel names, or to null when a subject has no
        // sublevels. For example, subject A with sublevels [x, y] and subject B with none give {0:
        // [x, y], 1: null}.
        SparseArray<List<String>> children = new SparseArray<>();
        for (int i = 0; i < allCitys.size(); i++) {
            superItemDatas.add(allCitys.get(i).name);
            List<MerchantCategoryResponse.ResultBean.SubLevelBean> citys = allCitys.get(i).sublist;
            List<String> items = new ArrayList<>();
            if (citys != null && citys.size() != 0) {
                for (int j = 0; j < citys.size(); j++) {
                    items.add(citys.get(j).name);
                }
                children.put(i, items);
            } else {
                children.put(i, null);
            }
        }
        // All three menus are built here, so they are rebuilt on every category reply.
        providerCategoryStatus(gradItems,superItemDatas,children);
    }

    /**
     * Builds a visible and a hidden instance of each filter and wires each pair so that a choice
     * in either copy calls refreshScreen for both. The call for the visible copy sets the title on
     * both bars.
     */
    public void providerCategoryStatus(List<String> gradItems, ArrayList<String> superItemDatas, SparseArray<List<String>> children) {
      final   SingleListFilterView gradFilterView=new SingleListFilterView(getActivity(),gradItems,"班型");
      final   SingleListFilterView gradFilterHiddenView = new SingleListFilterView(getActivity(),gradItems,"班型");
        gradFilterView.setOnSelectListener(new SingleListFilterView.OnSelectListener() {
            @Override
            public void getValue(String showText, int position) {
                refreshScreen(gradFilterView, showText, -1, position);
                refreshScreen(gradFilterHiddenView, showText, -1, position);
            }
        });
        gradFilterHiddenView.setOnSelectListener(new SingleListFilterView.OnSelectListener() {
            @Override
            public void getValue(String showText, int position) {
                refreshScreen(gradFilterView, showText, -1, position);
                refreshScreen(gradFilterHiddenView, showText, -1, position);
            }
        });
      final   DoubleListFilterView cityFilterView = new DoubleListFilterView(getActivity(),"学科",superItemDatas,children,0,0);
      final   DoubleListFilterView cityFilterHiddenView = new DoubleListFilterView(getActivity(),"学科",superItemDatas,children,0,0);
        cityFilterView.setOnSelectListener(new DoubleListFilterView.OnSelectListener() {
            @Override
            public void getValue(String showText, int superPosition, int position) {
                refreshScreen(cityFilterView, showText, superPosition, position);
                refreshScreen(cityFilterHiddenView, showText, superPosition, position);
            }
        });
        cityFilterHiddenView.setOnSelectListener(new DoubleListFilterView.OnSelectListener() {
            @Override
            public void getValue(String showText, int superPosition, int position) {
                refreshScreen(cityFilterView, showText, superPosition, position);
                refreshScreen(cityFilterHiddenView, showText, superPosition, position);
            }
        });

      // Status options are read from a local file through JsonUtils rather than from the
      // presenter. statuses is kept so refreshScreen can map a chosen index back to its value.
      statuses = JsonUtils.analysisCourseStatusJsonFile(getContext(),"coursestatus").result;
      List<String> statusItems = new ArrayList<>();
        for (int i=0;i<statuses.size();i++){
            statusItems.add(statuses.get(i).name);
        }
      final   SingleListFilterView statusFilterView=new SingleListFilterView(getActivity(),statusItems,"状态");
      final   SingleListFilterView statusFilterHiddenView=new SingleListFilterView(getActivity(),statusItems,"状态");
        statusFilterView.setOnSelectListener(new SingleListFilterView.OnSelectListener() {
            @Override
            public void getValue(String showText, int position) {
                refreshScreen(statusFilterView, showText, -1, position);
                refreshScreen(statusFilterHiddenView, showText, -1, position);
            }
        });
        statusFilterHiddenView.setOnSelectListener(new SingleListFilterView.OnSelectListener() {
            @Override
            public void getValue(String showText, int position) {
                refreshScreen(statusFilterView, showText, -1, position);
                refreshScreen(statusFilterHiddenView, showText, -1, position);
            }
        });
        mViewArray = new ArrayList<>();
        mHiddenViewArray= new ArrayList<>();
        mViewArray.add(cityFilterView);
        mViewArray.add(gradFilterView);
        mViewArray.add(statusFilterView);
        mHiddenViewArray.add(cityFilterHiddenView);
        mHiddenViewArray.add(gradFilterHiddenView);
        mHiddenViewArray.add(statusFilterHiddenView);
        ArrayList<String> mTextArray = new ArrayList<>();
        mTextArray.add("学科");
        mTextArray.add("班型");
        mTextArray.add("状态");
        // Both bars receive the same titles, each with its own view list; this title order must
        // match the list order above.
        expandTabView.setValue(mTextArray, mViewArray);
        expandTabViewHidden.setValue(mTextArray,mHiddenViewArray);
        expandTabView.setOnButtonClickListener(new ExpandMenuView.OnButtonClickListener() {

            @Override
            public void onClick(int selectPosition, boolean isChecked) {
            }
        });
    }

    private void initListener() {
        // A pull refresh resends the current searchBody, so active filters stay applied;
        // refreshCompleted later stops the spinner.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.getCourseOrderList(searchBody);
            }
        });
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    protected HopeArtServicePresenter createPresenter() {
        return new HopeArtServicePresenter();
    }

    @OnClick({R.id.tvMessage,
            R.id.timeTable,
            R.id.homeWork})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMessage:
                //消息
                IMActivity.startFrom(visitActivity());
                break;
            case R.id.timeTable:
                //课程表
                TimeTableWebActivity.startFrom(visitActivity());
                break;
            case R.id.homeWork:
                //作业
                MyChildWorkActivity.startFrom(visitActivity(),0);
                break;
            case R.id.leave:
                //是否有请假个数
                if (leaveCount > 0) {
                    displayTipsDialog();
                } else {
                    askLeave();
                }
                break;

        }
    }

    public void displayTipsDialog() {
        // The right button continues to askLeave and then closes the tip; the left button only
        // closes it.
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(getString(R.string.leave_count,String.valueOf(leaveCount)))
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("继续请假")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        askLeave();
                        dialog.dismiss();
                    }
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * 请假
     */
    private void askLeave() {
        // If either the holder or the adapter is missing, both are replaced; after that they are
        // reused, and each call only refreshes the adapter's data.
        if (adapter == null || holder == null) {
            holder = new ListHolder();
            adapter = new LeaveClassAdapter(getActivity());
        }
        // Without leave courses cached by fillLeaveCourse, only a toast is shown.
        if (DataUtils.getSize(leaveCourses) > 0) {
            adapter.setData(leaveCourses);
            showLessonOrderDialog(holder, Gravity.BOTTOM, adapter);
        } else {
            toastMsg("暂无可请假课次");
        }
    }

    /**
     * 请假对话框
     *
     * @param holder
     * @param gravity
     * @param adapter
     */
    private void showLessonOrderDialog(final Holder holder, final int gravity, final BaseAdapter adapter) {
        // The dialog is built once and kept in the dialog field. Later calls reuse its first
        // holder, gravity and adapter and just show it again; data changes reach it through the
        // shared adapter.
        if (dialog == null) {
            View headView = View.inflate(getActivity(), R.layout.leave_dialog_head, null);
            dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(holder)
                    .setHeader(headView)
                    .setCancelable(true)
                    .setGravity(gravity)
                    .setAdapter(adapter)
                    .setContentHeight(Utils.getHeight(getActivity()) / 2)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            // Position -1 is ignored. Any other position indexes leaveCourses,
                            // read at click time, to pick the goods_id for the leave form.
                            if (position != -1) {
                                dialog.dismiss();
                                AskForLeaveActivity.startFrom(visitActivity(),leaveCourses.get(position).goods_id);
                            }
                        }
                    })
                    .setExpanded(true).create();
            headView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void fillLeaveCount(int count) {
        leaveCount = count;
    }

    @Override
    public void fillLeaveCourse(List<LeaveCourseResponse.ResultBean.LeaveCourse> courses) {
        leaveCourses = courses;
    }

    @Override
    public void changeChildRefresh() {
        // Both replies land in fillLeaveCount and fillLeaveCourse, which only cache values that
        // the leave flow reads later.
        _presenter.getLeaveCount();
        _presenter.loadLeaveCourse();
    }

    //渐变
    private CallbackableScrollView.OnScrollChangedListener scrollChangedListener = new CallbackableScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // With fadingHeight 200, for example, a scroll top of 250 shows the hidden tab bar and
            // 150 hides it again.
            if (t >= fadingHeight) {
              expandTabViewHidden.setVisibility(View.VISIBLE);
            } else {
                expandTabViewHidden.setVisibility(View.GONE);
            }
        }
    };
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The root view is hidden while the fragment is not the visible page; before a view
        // exists, only the superclass is told.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Closes both dropdowns, retitles the tab that matches the changed view, stores the chosen
     * value in searchBody and requests a new order list. superPosition is used only by the subject
     * filter; the single-list filters pass -1.
     */
    private void  refreshScreen(View view, String showText, int superPosition, int pos) {
        expandTabView.closeView();
        expandTabViewHidden.closeView();
        // Hidden copies are not in mViewArray, so for them position is -1: no title is set and no
        // case runs, but the request at the end is still sent.
        int position = getPositon(view);
        if (position >= 0) {
            expandTabView.setTitle(showText, position);
            expandTabViewHidden.setTitle(showText, position);
        }
        switch (position) {
            case 0:
                MerchantCategoryResponse.ResultBean    province = allCitys.get(superPosition);
                List<MerchantCategoryResponse.ResultBean.SubLevelBean> citys = province.sublist;
                // Child index 0 is handled like a parent with no children: the whole subject, by
                // top_level alone.
                if (citys == null || citys.size() == 0 || pos == 0) {
                    searchBody.top_level = province.id;
                    searchBody.sub_level = null;
                    cityName = province.name;

                } else {
                    // Picking child 2 of a subject, for example, sends top_level as that child's
                    // pid and sub_level as its id.
                    MerchantCategoryResponse.ResultBean.SubLevelBean city = citys.get(pos);
                    searchBody.top_level = city.pid;
                    searchBody.sub_level = city.id;
                    cityName = city.name;
                }    break;
            case 1:
                // pos can index grads directly because gradItems was built from grads in the same
                // order.
                MerchantCourseAttributeResponse.ResultBean grad = grads.get(pos);
                searchBody.attribute = grad.val;
                this.gradId = grad.val;
                break;
            case 2:
                MerchantCourseStatusResponse.ResultBean status = statuses.get(pos);
                searchBody.status = status.val;
                // sort records the chosen status index.
                this.sort = pos;
                break;
        }
        // Each request carries the full searchBody, so earlier choices on other tabs stay in
        // effect.
        _presenter.getCourseOrderList(searchBody);
    }
    /**
     * Matches by reference rather than equals, and returns -1 when the view is not one of the
     * visible filters.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Side panel that lists course categories in a RecyclerView, sized to four fifths of the screen
 * width and full height, with a left fade animation. ButterKnife binds rv_category when the
 * content view is created. setData then fills the list, building the adapter once and swapping its
 * data on later calls. Dismissing the window calls Utils.becomeNormal on the host activity.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CategoryPopupWindow extends BasePopupWindow {
    @Bind(R.id.rv_category)
    RecyclerView rv_category;
    private CourseCategoryAdapter adapter;
    private Callback callback;
    private CourseFilterPopupWindow.CourseFilter filter;
    private List<MultiItemEntity> categoriesList;

    CourseCategoryAdapter.OnCourseSearchListener onCourseSearchListener;

    public CategoryPopupWindow(Activity baseActivity, CourseCategoryAdapter.OnCourseSearchListener onCourseSearchListener) {
        super(baseActivity);
        // Created empty in the constructor, so the field is never null.
        filter = new CourseFilterPopupWindow.CourseFilter();
        this.onCourseSearchListener = onCourseSearchListener;
    }

    public void setData(List<MultiItemEntity> datas) {
        this.categoriesList = datas;
        // The first call sets a single-column grid and the adapter, so rv_category must already be
        // bound; later calls keep both and only pass the new list to setNewData.
        if (adapter == null) {
            adapter = new CourseCategoryAdapter(datas, onCourseSearchListener);
            GridLayoutManager manager = new GridLayoutManager(ParentApplication.getContext(), 1);
            rv_category.setLayoutManager(manager);
            rv_category.setAdapter(adapter);
        } else {
            adapter.setNewData(datas);
        }


    }

    @Override
    protected int getWindowWidth() {
        // Multiplies before dividing in integer math; for example, a width of 1080 gives 4320 / 5
        // = 864.
        return Utils.getWidth(baseActivity) * 4 / 5;
    }

    @Override
    protected int getWindowHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_category;
    }

    @Override
    protected void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.AnimationLeftFade);
        // Registered here so that every dismissal, whatever closes the window, runs becomeNormal.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void filter(CourseFilterPopupWindow.CourseFilter filter);
    }

}

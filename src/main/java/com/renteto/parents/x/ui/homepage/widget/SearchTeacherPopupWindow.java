/*
 * Shows a drop-down list of teachers beside a letter index. A header row at the top stands for all
 * teachers. Touching a letter scrolls to that letter's section and briefly shows the letter in a
 * floating overlay. onViewCreated binds the views and sets up the overlay, but the header and
 * adapter are added only on the first showAsDropDown, so refreshSortRules must come after a first
 * show. Each selection goes to OnSelectTeacherCallback and closes the window.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.SearchTeacherWindowAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.LetterListView;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class SearchTeacherPopupWindow extends BasePopupWindow {
    ListView lvlist;
    LetterListView ltlvlist;
    TextView overlay;
    /**
     * Posts the runnable that hides the overlay after a letter touch.
     */
    Handler handler;
    OverlayRunnable overlayRunnable;
    SearchTeacherWindowAdapter adapter;
    private List<GoodsTeacherListResponse.ResultBean.DataBean> listCitys;
    OnSelectTeacherCallback onSelectTeacherCallback;
    private TextView tvAllTeacher;
    public void setOnSelectTeacherCallback(OnSelectTeacherCallback onSelectTeacherCallback) {
        this.onSelectTeacherCallback = onSelectTeacherCallback;
    }

    public SearchTeacherPopupWindow(Activity baseActivity, List<GoodsTeacherListResponse.ResultBean.DataBean> listCitys) {
        super(baseActivity);
        this.listCitys = listCitys;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_search_list;
    }

    public void refreshSortRules(List<GoodsTeacherListResponse.ResultBean.DataBean> listCitys) {
        this.listCitys = listCitys;
        // The adapter exists only after the first showAsDropDown, so this must not be called
        // before the window has been shown once.
        adapter.refresh(listCitys);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A null adapter marks the first show. The header is added before setAdapter and only
        // once, so repeated shows do not stack extra header rows.
        if (lvlist.getAdapter() == null) {
            //添加全部教师
            View view=View.inflate(ParentApplication.getContext(),R.layout.search_teacher_head,null);
            lvlist.addHeaderView(view);
            adapter = new SearchTeacherWindowAdapter(listCitys);
            lvlist.setAdapter(adapter);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    protected void onViewCreated(View contentView) {
        lvlist = (ListView) contentView.findViewById(R.id.lvlist);
        ltlvlist = (LetterListView) contentView.findViewById(R.id.ltlvlist);
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        ltlvlist
                .setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(final String s) {
                        try {
                            // Letters with no entry in the adapter's shared hmAlpha map are
                            // ignored, and the list stays where it is.
                            if (SearchTeacherWindowAdapter.hmAlpha.get(s) == null) {
                                return;
                            }
                            int position = SearchTeacherWindowAdapter.hmAlpha.get(s);
                            // The map position counts teacher rows only, so the header count is
                            // added. For example, position 4 with one header selects list row 5.
                            lvlist.setSelection(position + lvlist.getHeaderViewsCount());
                            overlay.setText(SearchTeacherWindowAdapter.sections[position]);
                            overlay.setVisibility(View.VISIBLE);
                            // Removing the pending hide before posting a new one restarts the 1.5
                            // second timer, so quick successive touches keep the overlay visible.
                            handler.removeCallbacks(overlayRunnable);
                            handler.postDelayed(overlayRunnable, 1500);
                        } catch (Exception exception) {
                        }
                    }
                });
        lvlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no callback set, a click does nothing and the window stays open.
                if (onSelectTeacherCallback != null) {
                    // Row 0 is the all-teachers header. Teacher rows are offset by one, so row 3
                    // maps to listCitys index 2.
                    if (position==0){
                        onSelectTeacherCallback.onAllTeacherSelect();
                    }else{
                        onSelectTeacherCallback.onTeacherSelect(listCitys.get(position-1).teacher_id, listCitys.get(position-1).teacher_name);
                    }
                    dismiss();
                }
            }
        });
        initOverlay();
    }

    /**
     * The overlay is added directly to the activity's window manager as a translucent,
     * non-focusable, non-touchable window. It floats over the content without taking touches, and
     * it starts invisible until a letter is touched.
     */
    private void initOverlay() {
        overlay = (TextView) LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        baseActivity.getWindowManager().addView(overlay, lp);
    }

    private class OverlayRunnable implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }


    public interface OnSelectTeacherCallback {
        void onTeacherSelect(String id, String sortName);
        void onAllTeacherSelect();
    }
}

/*
 * Shows comments in a pager with a tab indicator above it. CommentPagerAdapter builds one page per
 * tab from the campus and goods ids in the launching intent. When the pages report their counts
 * through onCommentsLoaded, three of the tab labels are rewritten to include them.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.CommentPagerAdapter;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;
import com.renteto.parents.x.ui.timetable.presenter.CommentsPresenter;
import com.renteto.parents.x.ui.timetable.view.CommentsView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class CommentsActivity extends BaseMvpActivity<CommentsView,CommentsPresenter> implements CommentsView,CommentFragment.CommentsLoadedCallback{
    @Bind(R.id.indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.commentsPager)
    ViewPager commentsPager;
    private IndicatorViewPager indicatorViewPager;
    private CommentPagerAdapter commentPageAdapter;
    /**
     * Both starters fill the same three extras and differ only in whether a fragment or an
     * activity starts the screen. Any of the values may be null; a missing title falls back to a
     * default in onViewCreated.
     */
    public static void startFrom(Fragment fragment, @Nullable String title, @Nullable String campusId, @Nullable String goodsId){
        Intent intent = new Intent(fragment.getActivity(), CommentsActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("TITLE", title);
        fragment.startActivity(intent);
    }
    public static void startFrom(Activity activity, @Nullable String title, @Nullable String campusId, @Nullable String goodsId){
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }
    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected void onViewCreated() {
        String title = getIntent().getStringExtra("TITLE");
        ((ToolbarWrapper)toolbar).setCenterTitle(TextUtils.isEmpty(title)?"评论":title);
        // Draws a red bar of thickness 5 under the selected tab.
        indicator.setScrollBar(new ColorBar(visitActivity(),Color.parseColor("#ca2729"),5));
        float unSelectSize = 14;
        // Selected tab text is 10% larger, so 14 becomes 15.4. Both colours are white, so size is
        // the only text change between selected and unselected tabs.
        float selectSize = unSelectSize * 1.1f;
        int selectColor = Color.WHITE;
        int unSelectColor = Color.WHITE;
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // With four tabs, a limit of four keeps every page alive, so swiping between tabs does not
        // recreate them.
        commentsPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, commentsPager);
        commentPageAdapter = new CommentPagerAdapter(getSupportFragmentManager(),getIntent().getStringExtra("CAMPUS_ID"),getIntent().getStringExtra("GOODS_ID"));
        indicatorViewPager.setAdapter(commentPageAdapter);
    }

    @Override
    public void onCommentsLoaded(String all, String kind, String average, String violent) {
        // Labels change only when the indicator holds exactly four items, and the first tab keeps
        // its label. Tabs 1 to 3 get the good, average and bad counts; for example, kind "12"
        // gives 好评(12). A failure casting an item to TextView is swallowed, so the labels stay as
        // they were.
        if(indicator.getChildCount() == 4){
            try{
                ((TextView)indicator.getItemView(1)).setText("好评(" + kind + ")");
                ((TextView)indicator.getItemView(2)).setText("中评(" + average + ")");
                ((TextView)indicator.getItemView(3)).setText("差评(" + violent + ")");
            }catch (Exception e){}

        }
    }
}

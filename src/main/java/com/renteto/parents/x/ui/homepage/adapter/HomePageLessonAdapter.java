/*
 * Supplies ViewPager pages for a list of student lessons. Each page shows one lesson's time, date,
 * title, child name and teacher photo, and tapping the page opens the course details for that
 * lesson's goods_id. When the list is null or empty, getCount reports one page and instantiateItem
 * shows only the empty view on it. Pages are attached in instantiateItem and removed in
 * destroyItem, and isViewFromObject matches them because the page view itself is returned as the
 * key object.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomePageLessonAdapter extends PagerAdapter {

    /**
     * The caller's list reference is kept as given, so changes to that list show up the next time
     * a page is built; a null or empty list switches every page to the empty state.
     */
    private List<StudentLessonResponse.ResultBean> response;
    private Context mContext;
    public HomePageLessonAdapter(List<StudentLessonResponse.ResultBean> response, Context mContext) {
        this.response = response;
        this.mContext = mContext;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent; the view is attached only by container.addView further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_student_lesson, null);
        try {
            TextView tvLessonTime = (TextView) view.findViewById(R.id.tvLessonTime);
            TextView tvLessonDate = (TextView) view.findViewById(R.id.tvLessonDate);
            TextView tvLessonTitle = (TextView) view.findViewById(R.id.tvLessonTitle);
            TextView tvChildName = (TextView) view.findViewById(R.id.tvChildName);
            LinearLayout emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
            CircleImageView ivTeacherPhoto = (CircleImageView) view.findViewById(R.id.ivTeacherPhoto);
            LinearLayout rlGradDiscount = (LinearLayout) view.findViewById(R.id.rlGradDiscount);
            if (response != null && !response.isEmpty()) {
                emptyView.setVisibility(View.GONE);
                rlGradDiscount.setVisibility(View.VISIBLE);
                rlGradDiscount.setTag(response.get(position).goods_id);

                tvChildName.setText("上课孩子：" + response.get(position).name);
                tvLessonTime.setText(response.get(position).hour);
                tvLessonDate.setText(response.get(position).date);
                // Glide loads the teacher avatar with the application context, and a failed load
                // shows the default teacher image instead.
                GlideUtil.load(ParentApplication.getContext(), response.get(position).avatar, ivTeacherPhoto, new RequestOptions().error(R.mipmap.ic_default_teacher));
                tvLessonTitle.setText(response.get(position).goods_name);
                rlGradDiscount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured as final, so each listener opens the course of
                        // the page it was built for; mContext is cast to MainActivity here, so the
                        // adapter must be created with that activity.
                        CourseDetailsActivity.startFrom((MainActivity) mContext, response.get(position).goods_id);
                    }
                });
            }else {
                emptyView.setVisibility(View.VISIBLE);
                rlGradDiscount.setVisibility(View.GONE);
            }
            // The view is added inside the try, so if a lookup or a bind step throws, the view is
            // still returned but is not attached to the container.
            container.addView(view);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    // Without lessons a single page holding the empty view is shown
    @Override
    public int getCount() {
        return response != null && !response.isEmpty() ? response.size() : 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

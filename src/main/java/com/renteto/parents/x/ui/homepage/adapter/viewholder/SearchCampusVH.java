/*
 * Fills one campus search-result row from a SearchCampusResponse campus entry. The constructor
 * binds the views through ButterKnife. bind runs once per shown position: it picks a placeholder
 * logo by position and writes the name, star score, counters, address and distance. It also
 * toggles the recommendation badge and the distance view. The browse, teacher, goods and distance
 * texts are formatted through string resources via CPResourceUtil with the itemView's context.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class SearchCampusVH extends SimpleViewHolder<SearchCampusResponse.Result.Campus> {
    /**
     * Holds five default logos. Rows cycle through them by position rather than loading any image
     * from the campus data.
     */
    public
    static final int[] DEFAULT_CAMPUS_LOGO = new int[]{R.mipmap.ic_campus_logo_default0, R.mipmap.ic_campus_logo_default1, R.mipmap.ic_campus_logo_default2, R.mipmap.ic_campus_logo_default3, R.mipmap.ic_campus_logo_default4};
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.browserCounter)
    TextView browserCounter;
    @Bind(R.id.teacherCounter)
    TextView teacherCounter;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.campusStamp)
    TextView campusStamp;
    @Bind(R.id.excellentCampus)
    ImageView excellentCampus;

    public SearchCampusVH(View itemView) {
        super(itemView);
        // Must run here, before bind, because every bound field stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchCampusResponse.Result.Campus campus, int position) {
        // The index is position modulo 5. For example, position 7 gives 7 % 5 = 2, so that row
        // shows ic_campus_logo_default2, and the pattern repeats every five rows.
        logo.setImageResource(DEFAULT_CAMPUS_LOGO[position % DEFAULT_CAMPUS_LOGO.length]);

        name.setText(campus.name);
        // The badge is visible only when is_recommend equals the string "1". A null or any other
        // value hides it.
        ViewUtils.setVisible(excellentCampus, "1".equals(campus.is_recommend));
        // If Double.valueOf throws on comment_score, for example on a non-numeric value, the catch
        // shows zero stars so the row still binds.
        try {
            starLevelBar.setScore(Double.valueOf(campus.comment_score));
        } catch (Exception e) {
            starLevelBar.setStarLevel(0);//默认星级自动 0.0
        }

        //分店标签
        campusStamp.setText(campus.name);
        //浏览次数
        browserCounter.setText(CPResourceUtil.getString(itemView.getContext(),R.string.text_campus_browse_number,campus.browse_number));
        //教师人数
        teacherCounter.setText(CPResourceUtil.getString(itemView.getContext(),R.string.text_campus_teacher_count,campus.teacher_count));
        //商品数
        courseCounter.setText(CPResourceUtil.getString(itemView.getContext(),R.string.text_campus_goods_count,campus.goods_count));
        //评论数
        commentCounter.setText(campus.comment_sum);
        //地址
        address.setText(campus.address);
        // A null or empty nearest hides the distance view. The formatted text below is set in both
        // cases, so the view already holds a value if it is later shown.
        if (TextUtils.isEmpty(campus.nearest)) {
            distanceCounter.setVisibility(View.GONE);
        } else {
            distanceCounter.setVisibility(View.VISIBLE);
        }
        //距离(KM)
        distanceCounter.setText(CPResourceUtil.getString(itemView.getContext(),R.string.text_kilometer_ext,campus.nearest));
    }

}

/*
 * Shows one campus from a search response in a list row and forwards taps to a callback supplied
 * by the owner. The constructor binds the annotated fields through ButterKnife, so the layout
 * passed in must contain every bound ID. Each bind call fills the name, rating, address and
 * distance, then installs fresh click listeners that capture the campus of that call, so a
 * recycled row reports the campus it currently shows.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class ServiceCampusVH extends SimpleViewHolder<SearchCampusResponse.Result.Campus> {
    /**
     * Receiver for the row's two taps: the phone icon and the information area each pass the
     * campus that was last bound.
     */
    public interface CampusServiceImpl {
        void onCallPhone(SearchCampusResponse.Result.Campus campus);

        void onCampusAddress(SearchCampusResponse.Result.Campus campus);
    }

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.callPhone)
    ImageView callPhone;
    @Bind(R.id.infoArea)
    LinearLayout infoArea;


    private CampusServiceImpl campusServiceImpl;

    public ServiceCampusVH(View itemView, CampusServiceImpl campusServiceImpl) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.campusServiceImpl = campusServiceImpl;
    }

    @Override
    public void bind(final SearchCampusResponse.Result.Campus campus, int position) {
        name.setText(campus.name);
        // A null or non-numeric comment_score makes Double.valueOf throw, and the catch then shows
        // a zero star level instead of failing the bind.
        try {
            starLevelBar.setScore(Double.valueOf(campus.comment_score));
        } catch (Exception e) {
            starLevelBar.setStarLevel(0);
        }
        this.address.setText(campus.address);
        // The distance line is hidden for a null or empty nearest value, but its text is still set
        // below in both cases.
        if (TextUtils.isEmpty(campus.nearest)) {
            distanceCounter.setVisibility(View.GONE);
        } else {
            distanceCounter.setVisibility(View.VISIBLE);
        }
        distanceCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_kilometer_ext, campus.nearest));
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                campusServiceImpl.onCallPhone(campus);
            }
        });
        infoArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                campusServiceImpl.onCampusAddress(campus);
            }
        });
    }
}

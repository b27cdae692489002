/*
 * Shows one campus in search results with a cycling default logo, its name, a browse count, its
 * address and an optional distance. ButterKnife binds the views in the constructor. The
 * two-argument bind does nothing, so callers fill the row with the four-argument form.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class SearchCampusTempleteVH extends SimpleRViewHolder<SearchCampusResponse.Result.Campus> {
    @Bind(R.id.logo)
    ImageView logo;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.browserCounter)
    TextView browserCounter;

    @Bind(R.id.address)
    TextView address;

    @Bind(R.id.distanceCounter)
    TextView distanceCounter;


    public SearchCampusTempleteVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchCampusResponse.Result.Campus item, int position) {
    }

    public void bind(SearchCampusResponse.Result.Campus item, int position, boolean isCampusSearchResult, boolean isTeacherResult) {
        // Logos cycle by position through the five defaults, so position 7 gives 7 % 5 = 2 and the
        // third logo.
        logo.setImageResource(DEFAULT_CAMPUS_LOGO[position % DEFAULT_CAMPUS_LOGO.length]);
        name.setText(item.name);
        browserCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_campus_browse_number, item.browse_number));
        address.setText(item.address);
        // The distance view is hidden when nearest is null or empty, yet its text is still set on
        // every call.
        if (TextUtils.isEmpty(item.nearest)) {
            distanceCounter.setVisibility(View.GONE);
        } else {
            distanceCounter.setVisibility(View.VISIBLE);
        }
        distanceCounter.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_kilometer_ext, item.nearest));

    }

    public static final int[] DEFAULT_CAMPUS_LOGO = new int[]{R.mipmap.ic_campus_logo_default0,
            R.mipmap.ic_campus_logo_default1, R.mipmap.ic_campus_logo_default2,
            R.mipmap.ic_campus_logo_default3, R.mipmap.ic_campus_logo_default4};
}

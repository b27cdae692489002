/*
 * Supplies a paging indicator with one dot tab and one full page per image resource id. Every page
 * shows its image, and only the last page also reveals an experience button whose clicks go to the
 * delegate. Page views are recycled: the first inflation binds a PageViewHolder and stores it in
 * the view's tag, and later calls reuse that holder.
 */
package com.renteto.parents.x.ui.enter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class IndicatorPageAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    /**
     * Drawable resource ids in page order; the array length is the page count, and a null array
     * means no pages.
     */
    private Integer[] indicatorImgs;

    ExperienceDelegate experienceDelegate;

    public IndicatorPageAdapter(Integer[] indicatorImgs, ExperienceDelegate experienceDelegate) {
        this.indicatorImgs = indicatorImgs;
        this.experienceDelegate = experienceDelegate;
    }

    @Override
    public int getCount() {
        return indicatorImgs == null ? 0 : indicatorImgs.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Dots carry no per-position content, so a recycled view is returned unchanged.
        return convertView == null ? LayoutInflater.from(container.getContext()).
                inflate(R.layout.widget_indicator_dot, container, false) : convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).
                    inflate(R.layout.widget_indicator_page, container, false);
            PageViewHolder holder = new PageViewHolder(convertView);
            convertView.setTag(holder);
        }
        PageViewHolder holder = (PageViewHolder) convertView.getTag();
        // With 3 images, positions 0 and 1 hide the container and position 2 shows it; both
        // branches set visibility because a recycled view may come from the other case.
        if (getCount() - 1 != position) {
            holder.experienceContainer.setVisibility(View.GONE);
        } else {
            holder.experienceContainer.setVisibility(View.VISIBLE);
            holder.experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null delegate the click does nothing.
                    if (experienceDelegate != null) {
                        experienceDelegate.experience();
                    }
                }
            });
        }
        holder.indicatorPageImage.setImageResource(indicatorImgs[position]);
        return convertView;
    }

    class PageViewHolder {
        @Bind(R.id.indicatorPageImage)
        ImageView indicatorPageImage;
        @Bind(R.id.experience)
        TextView experience;
        @Bind(R.id.experienceContainer)
        LinearLayout experienceContainer;

        public PageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ExperienceDelegate {
        void experience();
    }
}

/*
 * Builds the city picker list from campus cities. The first city is shown as the current city.
 * Position 0 is a "current city" heading, position 1 is cities[0], position 2 is a heading over
 * the campus cities, and later positions show the remaining cities. Both onBindViewHolder and
 * getItem follow this layout, and every row click, headings included, passes the raw position to
 * the callback.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ChangeCityVH;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.List;

/**
 * 选择城市的适配器
 */

public class ChangeCitiesAdapter extends RecyclerView.Adapter<ChangeCityVH> {
    private List<CampusCity> cities;
    private ItemClickCallback itemClickCallback;
    /**
     * View types used by getItemViewType and onCreateViewHolder: headings use
     * widget_change_city_anchor and any other type uses widget_change_city.
     */
    public static final int TYPE_ANCHOR = 1;
    public static final int TYPE_CITY = 2;

    public ChangeCitiesAdapter(List<CampusCity> cities, ItemClickCallback itemClickCallback) {
        this.cities = cities;
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public ChangeCityVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ChangeCityVH vh;
        switch (viewType) {
            case TYPE_ANCHOR:
                vh = new ChangeCityVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_change_city_anchor, null));
                break;
            default:
                vh = new ChangeCityVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_change_city, null));
                break;
        }
        return vh;
    }

    public CampusCity getItem(int position) {
        // Positions 0 and 2 are headings and have no city. From position 3 on the index shifts by
        // 2. Example: with 4 cities, positions 3, 4 and 5 map to cities[1], cities[2] and
        // cities[3].
        if (position == 0 || position == 2) {
            return null;
        } else if (position == 1) {
            return cities.get(0);
        } else {
            return cities.get(position - 2);
        }
    }

    @Override
    public void onBindViewHolder(ChangeCityVH holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_ANCHOR:
                // Position 0 gets the current-city text; the only other heading, position 2, gets
                // the campus cities text.
                holder.bindAnchor(position == 0 ?
                        CPResourceUtil.getString(holder.itemView.getContext(), R.string.text_current_city) :
                        CPResourceUtil.getString(holder.itemView.getContext(), R.string.text_campus_cities_map));
                break;
            case TYPE_CITY:
                holder.bindCity(getItem(position).getName());
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallback != null) {
                    // Heading rows report clicks too; a caller that uses getItem receives null for
                    // positions 0 and 2.
                    itemClickCallback.onItemClicked(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // With one city only the first heading and that city show (2 rows). Otherwise all cities
        // plus two headings show. Example: 4 cities give 6 rows.
        return onlyContainsDefaultCity() ? 2 : cities.size() + 2;
    }

    private boolean onlyContainsDefaultCity() {
        // True when the list holds just the current city, so the campus cities heading is left
        // out.
        return cities.size() == 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 2 are headings. When getItemCount is 2, position 2 never exists.
        return position == 0 || position == 2 ? TYPE_ANCHOR : TYPE_CITY;
    }

    public interface ItemClickCallback {
        void onItemClicked(int position);
    }
}

/*
 * Backs a RecyclerView of campus search results using SearchCampusTempleteVH rows. One constructor
 * sets the campusSearchResult flag and a Callback; the other sets teacherCoursesResult. Both flags
 * go to the holder's bind for every row. When an OnItemClickCallback has been set, each bound row
 * forwards clicks along with its campus and position.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCampusTempleteVH;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class SearchCampusTempleteAdapter extends SimpleRVAdapter<SearchCampusResponse.Result.Campus, SearchCampusTempleteVH> {


    /**
     * Defaults to false; only the three-argument constructor sets it.
     */
    private boolean campusSearchResult=false;
    /**
     * Defaults to false; only the two-argument constructor sets it.
     */
    private boolean teacherCoursesResult=false;
    private Callback callback;
    private OnItemClickCallback<SearchCampusResponse.Result.Campus> clickCallback;

    /**
     * Must be called before rows are bound, since onBindViewHolder only attaches listeners while
     * this is non-null.
     */
    public void setClickCallback(OnItemClickCallback<SearchCampusResponse.Result.Campus> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public SearchCampusTempleteAdapter(List<SearchCampusResponse.Result.Campus> goodses, Callback callback, boolean campusSearchResult) {
        super(goodses);
        this.callback=callback;
        this.campusSearchResult=campusSearchResult;

    }

    public SearchCampusTempleteAdapter(List<SearchCampusResponse.Result.Campus> goodses,boolean teacherCoursesResult ) {
        super(goodses);
        this.teacherCoursesResult=teacherCoursesResult;

    }


    @Override
    protected SearchCampusTempleteVH onCreateViewHolder(LayoutInflater layoutInflater, int viewType) {

        // Inflates from the application context and ignores the layoutInflater passed in.
        LayoutInflater inflater = LayoutInflater.from(ParentApplication.getContext());
        // With a null root, attachToRoot has no effect and the view comes back without parent
        // layout params.
        View view= inflater.inflate(R.layout.widget_campus_templete, null, true);
        return new SearchCampusTempleteVH(view);
    }

    @Override
    public void onBindViewHolder(final SearchCampusTempleteVH holder, final int position) {
        holder.bind(getItem(position), position,campusSearchResult,teacherCoursesResult);
        // With no callback, this method sets no click listener on the row.
        if (clickCallback!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallback.onItemClicked(getItem(position),position);

                }
            });
        }

    }


    /**
     * An implementation is given to the three-argument constructor and kept in the callback field.
     */
    public interface Callback
    {
        void onDisplayExtrasPad(SearchCampusResponse.Result.Campus goods, View itemView);
    }



}

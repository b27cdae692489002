/*
 * Backs a RecyclerView of course search results built from Goods items and SearchCourseVH rows.
 * Three constructors set different subsets of state: the campus-search flag and Callback; those
 * two plus a row click listener and isFromList; or only the teacher-courses flag. isFromList picks
 * the row layout through AppInitialize when holders are created. The click listener is handed to
 * each new holder, and both result flags go to the holder's bind for every row.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.List;

public class SearchCoursesAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods, SearchCourseVH> {

    private boolean campusSearchResult=false;
    private boolean teacherCoursesResult=false;
    /**
     * Chooses the row layout; only the five-argument constructor sets it.
     */
    private boolean isFromList = false;
    private Callback callback;
    private OnItemClickCallback<GoodsResponse.Result.Goods> clickCallback;
    /**
     * Handed to each holder when it is created, so a value set through setCourseSearchClickImpl
     * reaches only holders created afterwards.
     */
    SearchCourseVH.CourseSearchClickListener courseSearchClickImpl;

    public SearchCoursesAdapter(List<GoodsResponse.Result.Goods> goodses, Callback callback, boolean campusSearchResult) {
        super(goodses);
        this.callback=callback;
        this.campusSearchResult=campusSearchResult;

    }

    public SearchCoursesAdapter(List<GoodsResponse.Result.Goods> goodses, Callback callback, boolean campusSearchResult,
                                SearchCourseVH.CourseSearchClickListener click, boolean isFromList) {
        super(goodses);
        this.callback=callback;
        this.campusSearchResult=campusSearchResult;
        this.isFromList = isFromList;
        this.courseSearchClickImpl = click;
    }

    /**
     * Leaves callback and courseSearchClickImpl null, so holders receive a null click listener
     * unless setCourseSearchClickImpl is called before they are created.
     */
    public SearchCoursesAdapter(List<GoodsResponse.Result.Goods> goodses,boolean teacherCoursesResult ) {
        super(goodses);
        this.teacherCoursesResult=teacherCoursesResult;

    }

    public void setClickCallback(OnItemClickCallback<GoodsResponse.Result.Goods> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setCourseSearchClickImpl(SearchCourseVH.CourseSearchClickListener courseSearchClickImpl) {
        this.courseSearchClickImpl = courseSearchClickImpl;
    }

    @Override
    protected SearchCourseVH onCreateViewHolder(LayoutInflater layoutInflater, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(ParentApplication.getContext());
        // The layout resource depends on isFromList and comes from
        // AppInitialize.initSearchCoursesAdapterResource.
        View itemView = inflater.inflate(AppInitialize.initSearchCoursesAdapterResource(isFromList), null, true);
        // Inflating with a null root leaves the row without list layout params, so full-width,
        // wrap-height params are set explicitly to make rows fill the list width.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        return new SearchCourseVH(itemView, courseSearchClickImpl);
    }

    @Override
    public void onBindViewHolder(final SearchCourseVH holder, final int position) {
        holder.bind(getItem(position), position,campusSearchResult,teacherCoursesResult);
        // The listener reports the item at the position captured when this row was bound.
        if (clickCallback!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallback.onItemClicked(getItem(position),position);

                }
            });
        }

    }


    public interface Callback
    {
        void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View itemView);
    }

}

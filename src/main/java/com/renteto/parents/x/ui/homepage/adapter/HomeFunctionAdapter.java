/*
 * Feeds a grid or list of home-page function entries, each with an icon from img_path, a name and
 * a red badge. The four notice flags are set from outside. Each setter, clearNotice and refresh
 * call notifyDataSetChanged so the visible cells redraw. getView maps each entry's module_num to
 * one of the flags to decide whether its badge shows.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeFunctionAdapter extends BaseAdapter {
    private List<FunctionSetResponse.ResultBean.PageFunction> categoryList;
    private boolean auditionNotice = false;
    private boolean timeTableNotice = false;
    private boolean commentNotice = false;
    /**
     * One flag per module. All start false, so no badge shows until a setter turns one on.
     */
    private boolean homeWorkNotice = false;

    public HomeFunctionAdapter(List<FunctionSetResponse.ResultBean.PageFunction> resources) {
        this.categoryList=resources;
    }

    /**
     * Keeps the given list itself, not a copy, and then redraws.
     */
    public void refresh(List<FunctionSetResponse.ResultBean.PageFunction> list){
        this.categoryList=list;
        notifyDataSetChanged();
    }

    public void clearNotice() {
        auditionNotice = false;
        timeTableNotice = false;
        commentNotice = false;
        homeWorkNotice = false;
        notifyDataSetChanged();
    }

    public void setAuditionNotice(boolean auditionNotice) {
        this.auditionNotice = auditionNotice;
        notifyDataSetChanged();
    }

    public void setTimeTableNotice(boolean timeTableNotice) {
        this.timeTableNotice = timeTableNotice;
        notifyDataSetChanged();
    }

    public void setCommentNotice(boolean commentNotice) {
        this.commentNotice = commentNotice;
        notifyDataSetChanged();
    }

    public void setHomeWorkNotice(boolean homeWorkNotice) {
        this.homeWorkNotice = homeWorkNotice;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the view asks for no cells.
        return categoryList!=null&&!categoryList.isEmpty()?categoryList.size():0;
    }

    @Override
    public FunctionSetResponse.ResultBean.PageFunction getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FunctionSetResponse.ResultBean.PageFunction data=categoryList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // The layout id comes from AppInitialize.initHomePageViewResource(). The ViewHolder
            // constructor stores itself as the view's tag, which the else branch reads back on
            // reuse.
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppInitialize.initHomePageViewResource(), null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtil.load(ParentApplication.getContext(), data.img_path, holder.icon, new RequestOptions()
                .placeholder(R.mipmap.category_default)
                .error(R.mipmap.category_default));
        holder.name.setText(data.name);
        // The red badge follows the notice flag of the function's module.
        boolean notice = data.module_num == Constants.AuditionAction ? auditionNotice
                : data.module_num == Constants.TimeTableAction ? timeTableNotice
                : data.module_num == Constants.CommentAction ? commentNotice
                : data.module_num == Constants.HomeWorkAction && homeWorkNotice;
        // Both VISIBLE and GONE are set explicitly because convertView may carry a badge state
        // from another position. A module_num matching none of the four constants gives GONE. For
        // example, a module_num equal to Constants.CommentAction shows the badge only while
        // commentNotice is true.
        holder.red.setVisibility(notice ? View.VISIBLE : View.GONE);
        return convertView;
    }

   static class ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.red)
        TextView red;

        /**
         * Binds the fields and tags the view with this holder, so getView can recover it from a
         * reused convertView.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}

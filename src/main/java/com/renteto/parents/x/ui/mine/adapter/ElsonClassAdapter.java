/*
 * Shows course orders as a collapsible sectioned list: each DataBean in allTagList is a section
 * header with hour totals, and its class_orders are the rows beneath it. Expansion state lives in
 * mBooleanMap keyed by section index; getItemCountForSection reports rows only for expanded
 * sections, and the header arrow click flips the flag and calls notifyDataSetChanged so counts and
 * arrow icons are recomputed. Item taps are passed on to an OnItemClickListener.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CourseOrderListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.DescTestHolder;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.HeaderHolder;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.CollectionUtils;
import com.coding.qzy.baselibrary.widget.sectioned_adapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ElsonClassAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescTestHolder, RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Keyed by section index, not by data, so the flags stay with positions when setData replaces
     * the list; a missing key reads as false, meaning collapsed.
     */
    private SparseBooleanArray mBooleanMap;
    public ArrayList<CourseOrderListResponse.ResultBean.DataBean> allTagList;
    private OnItemClickListener onItemClickListener;

    public ElsonClassAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();

    }

    /**
     * Stores the caller's list by reference and redraws; expansion flags are left as they are.
     */
    public void setData(ArrayList<CourseOrderListResponse.ResultBean.DataBean> data) {
        this.allTagList = data;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // A null or empty list reports zero sections.
        return CollectionUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Example: a section with 3 class orders returns 3 when its flag is true and 0 when it is
        // false or never set; a null or empty class_orders list gives 0 either way.
        int size = CollectionUtils.isEmpty(allTagList.get(section).class_orders) ? 0 : allTagList.get(section).class_orders.size();
        //判断是否收起
        if (!mBooleanMap.get(section)) {
            size = 0;
        }
        if (CollectionUtils.isEmpty(allTagList.get(section).class_orders)) {
            size = 0;
        }
        return size;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which is why the footer holder factory returns null and the
        // footer bind is empty.
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.elson_class_title_item, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescTestHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.elson_class_desc_item, parent, false);
        return new DescTestHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final HeaderHolder holder, final int section) {
        // The listener reads the flag at click time, so it toggles the section's current state
        // rather than the state seen at bind time.
        holder.ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否是打开状态
                boolean isOpen = mBooleanMap.get(section);
                int id;
                if (isOpen) {
                    id = R.mipmap.jiantouup;
                } else {
                    id = R.mipmap.jiantoudown;
                }
                mBooleanMap.put(section, !isOpen);
                holder.ivView.setImageResource(id);
                // A full refresh makes getItemCountForSection report the new row count and rebinds
                // this header, where the arrow icon is set again from the updated flag.
                notifyDataSetChanged();
            }
        });
        final CourseOrderListResponse.ResultBean.DataBean dataBean = allTagList.get(section);
        // Expanded sections show jiantouup and collapsed ones jiantoudown; setting it on every
        // bind stops a recycled header from keeping another section's icon.
        if (mBooleanMap.get(section)) {
            holder.ivView.setImageResource(R.mipmap.jiantouup);
        } else {
            holder.ivView.setImageResource(R.mipmap.jiantoudown);
        }
        holder.classStatus.setText(dataBean.status_name);
        holder.tvClassName.setText(dataBean.course_name);
        holder.tvStarDate.setText(dataBean.valid_start_time);
        holder.tvEndDate.setText(dataBean.valid_end_time);
        // surplus_hours gets the 课时 suffix, while the other hour fields are set as given.
        holder.classTime.setText(dataBean.surplus_hours + "课时");
        holder.tvBaoDu.setText(dataBean.buy_class_hour);
        holder.tvDaiBu.setText(dataBean.wait_supplement_hours);
        holder.tvGuoqi.setText(dataBean.overdue_hours);
        holder.tvXiaoHao.setText(dataBean.used_hours);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(DescTestHolder holder, final int section, final int position) {
        final CourseOrderListResponse.ResultBean.DataBean.ClassOrdersBean classOrdersBean = allTagList.get(section).class_orders.get(position);
        holder.classStatus.setText(classOrdersBean.course_attribute_name);
        holder.tvClassName.setText(classOrdersBean.goods_name);
        holder.tvClassDate.setText(classOrdersBean.open_date + "-" + classOrdersBean.end_date);
        holder.tvXiaoHao.setText(classOrdersBean.used_hours);
        holder.tvDaibu.setText(classOrdersBean.wait_supplement_hours);
        holder.tvGuoQi.setText(classOrdersBean.overdue_hours);
        holder.status.setText(classOrdersBean.status_name);
        holder.classTeacherName.setText(classOrdersBean.teacher_name);
        holder.classBanTeacherName.setText(classOrdersBean.headmaster_teacher_name);
        // Both teacher images fall back to ic_default_teacher while loading and on failure.
        GlideUtil.load(mContext,classOrdersBean.teacher_photo,holder.ivLessonTeacher,new RequestOptions().error(R.mipmap.ic_default_teacher).placeholder(R.mipmap.ic_default_teacher));
        GlideUtil.load(mContext,classOrdersBean.headmaster_teacher_photo,holder.ivClassTeacher,new RequestOptions().error(R.mipmap.ic_default_teacher).placeholder(R.mipmap.ic_default_teacher));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must have been called before any row is tapped; section
                // and position are the values captured when this row was bound.
                onItemClickListener.onItemClick(classOrdersBean,section,position);
            }
        });
    }

    /**
     * Creates an empty list on first call when none is set, so callers get a non-null list that is
     * the adapter's own backing list.
     */
    public List<CourseOrderListResponse.ResultBean.DataBean> getMyLiveList() {
        if (allTagList == null) {
            allTagList = new ArrayList<>();
        }
        return allTagList;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
    public interface OnItemClickListener {
        /**
         * item 点击事件
         *
         * @param classOrdersBean item 本身
         * @param section         分组
         * @param position        组内位置
         */
        void onItemClick(CourseOrderListResponse.ResultBean.DataBean.ClassOrdersBean classOrdersBean, int section, int position);
    }
}

/*
 * Feeds a list of timetable courses to an expandable list in which each course is one group with
 * exactly one child. The group row shows the child's avatar and name, plus the course name, time
 * and teacher, with an arrow that follows the expanded state. The single child row shows the
 * classroom and address of the same course. Both row types recycle their views by keeping the
 * holder in the view's tag. Tapping the group's detail area hands the course to the Actions
 * callback set through setOnItemClickListener.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpandableChildTimeTableAdapter extends BaseExpandableListAdapter {
    /**
     * Replaced wholesale by refresh; getGroupCount treats null as zero groups, so no row is
     * requested while it is null.
     */
    public List<TimeTableResponse.ResultBean.TimeTableCourse> datas;
    private Actions actions;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ExpandableChildTimeTableAdapter setOnItemClickListener(Actions actions) {
        this.actions = actions;
        return this;
    }

    public ExpandableChildTimeTableAdapter(List<TimeTableResponse.ResultBean.TimeTableCourse> datas) {
        this.datas = datas;
    }

    public TimeTableResponse.ResultBean.TimeTableCourse getItem(int position) {
        return datas.get(position);
    }

    /**
     * Swaps the list reference without copying it, then asks the list to rebuild every row.
     */
    public void refresh(List<TimeTableResponse.ResultBean.TimeTableCourse> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every course has exactly one detail child, whatever the group.
        return 1;
    }

    @Override
    public TimeTableResponse.ResultBean.TimeTableCourse getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public TimeTableResponse.ResultBean.TimeTableCourse getChild(int groupPosition, int childPosition) {
        // The child is the group's own course, since its one row just shows more of that course.
        return datas.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change when the list is replaced, and they are declared
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GVH gvh = null;
        // A null convertView means there is no row to recycle, so one is inflated and GVH stores
        // itself in the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_expand_tt_group, null);
            gvh = new GVH(convertView);
        } else gvh = (GVH) convertView.getTag();
        // Binding runs on both new and recycled rows, so a reused row never keeps an earlier
        // course's data or arrow state.
        gvh.bind(datas.get(position), isExpanded, actions);
        return convertView;
    }

    @Override
    public View getChildView(int position, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        VH vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_expand_tt_item, null);
            vh = new VH(convertView);
        } else {
            vh = (VH) convertView.getTag();
        }
        // childPosition is ignored, and the group position picks the course.
        vh.bind(datas.get(position));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; the child row only displays text.
        return false;
    }

    /**
     * Holder for a group row; its constructor binds the fields and stores itself in the view's
     * tag, which getGroupView reads back on reuse.
     */
    static class GVH {
        @Bind(R.id.childHead)         CircleImageView childHead;
        @Bind(R.id.childName)         TextView        childName;
        @Bind(R.id.courseName)        TextView        courseName;
        @Bind(R.id.courseDetailArea)  View            courseDetailArea;
        @Bind(R.id.courseTime)        TextView        courseTime;
        @Bind(R.id.courseTeacher)     TextView        courseTeacher;
        @Bind(R.id.expandArrow)       ImageView       expandArrow;

        public GVH(View itemView) {
            ButterKnife.bind(this,itemView);
            itemView.setTag(this);
        }

        public void bind(final TimeTableResponse.ResultBean.TimeTableCourse course, boolean isExpanded, final Actions actions){
            // The default child image is used both while loading and when the avatar fails to
            // load.
            GlideUtil.load(ParentApplication.getContext(), course.avatar, childHead, new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
            courseName.setText(course.goods_name);
            // A new listener is set on each bind, so the click reports the course now at this
            // position, not the one from the row's first use; actions must be set before any
            // click.
            courseDetailArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.onBrowseCourse(course);
                }
            });
            // Start and end are joined by a hyphen after a fixed label, e.g. start 09:00 and end
            // 10:30 give the label followed by 09:00-10:30.
            courseTime.setText("时间：" + course.start_time+"-"+course.end_time);
            courseTeacher.setText("主讲："+course.teacher_name);
            childName.setText(course.name);
            // The arrow image follows the list's expanded state for this group: the up image when
            // open and the down image when closed.
            if (isExpanded) {
                expandArrow.setImageResource(R.mipmap.mine_next_up);
            } else {
                expandArrow.setImageResource(R.mipmap.mine_next_down);
            }
        }
    }

    /**
     * Holder for the detail child row, reused through the view tag in the same way as GVH.
     */
    static class VH {
        @Bind(R.id.merchant) TextView merchant;
        @Bind(R.id.address)  TextView address;

        public VH(View itemView) {
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

        public void bind(TimeTableResponse.ResultBean.TimeTableCourse course) {
            merchant.setText("教室：" + course.classroom_name);
            address.setText("地址：" + course.address);
        }
    }

    /**
     * Callback for taps on a group's course detail area.
     */
    public interface Actions {
        void onBrowseCourse(TimeTableResponse.ResultBean.TimeTableCourse course);
    }
}

/*
 * A list adapter over the lessons of a course that can be commented on. refresh swaps in a new
 * list and redraws. getView fills a row with the lesson number, formatted through a string
 * resource, and the open date. Each item's id is its position in the list.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要评价: 一门课程里可以评价的课次
 */
public class CommentCourseSelectAdapter extends BaseAdapter {
    private final Context context;
    private List<CommentGoodsDetailResponse.Result.LessonsBean> lessons = new ArrayList<>();

    public CommentCourseSelectAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<CommentGoodsDetailResponse.Result.LessonsBean> lessons) {
        // A null list becomes an empty one, so getCount and getItem never work on null. The list
        // passed in is kept as it is, not copied.
        this.lessons = lessons == null ? new ArrayList<CommentGoodsDetailResponse.Result.LessonsBean>() : lessons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public CommentGoodsDetailResponse.Result.LessonsBean getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever refresh reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and both texts below are set again on every call, so a reused
        // row never shows an older lesson.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widget_comment_select_lesson, parent, false);
        }
        CommentGoodsDetailResponse.Result.LessonsBean lesson = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvLessonNum)).setText(context.getString(R.string.leaveCount, lesson.lesson_num));
        ((TextView) convertView.findViewById(R.id.tvLessonDate)).setText(lesson.open_date);
        return convertView;
    }
}

package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

import java.util.HashMap;
import java.util.List;

/**
 * Teachers of the teacher picker in the order given, each under the heading of its initial
 * letter when that letter starts. hmAlpha maps a letter to the row of its first teacher and
 * sections holds the letter of each row, for the letter bar.
 */
public class SearchTeacherWindowAdapter extends SimpleAdapter<GoodsTeacherListResponse.ResultBean.DataBean, SearchTeacherWindowAdapter.VH> {
    public static HashMap<String, Integer> hmAlpha = new HashMap<>();
    public static String[] sections = new String[0];

    public SearchTeacherWindowAdapter(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        super(teachers);
        index();
    }

    @Override
    public void refresh(List<GoodsTeacherListResponse.ResultBean.DataBean> teachers) {
        this.dataList = teachers == null ? this.dataList : teachers;
        index();
        super.refresh(this.dataList);
    }

    private void index() {
        hmAlpha = new HashMap<>();
        sections = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            String letter = letterOf(i);
            if (!hmAlpha.containsKey(letter)) {
                hmAlpha.put(letter, i);
            }
            sections[i] = letter;
        }
    }

    private String letterOf(int position) {
        String character = getItem(position).character;
        return character == null || character.isEmpty() ? "#" : character.substring(0, 1).toUpperCase();
    }

    @Override
    protected VH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new VH(layoutInflater.inflate(R.layout.item_search_teacher, null));
    }

    @Override
    protected void onBindViewHolder(VH vh, int position) {
        vh.bind(getItem(position), position);
        // The letter heading shows only on the first teacher of each letter.
        boolean first = position == 0 || !letterOf(position).equals(letterOf(position - 1));
        vh.alpha.setVisibility(first ? View.VISIBLE : View.GONE);
        vh.alpha.setText(letterOf(position));
    }

    static class VH extends SimpleViewHolder<GoodsTeacherListResponse.ResultBean.DataBean> {
        TextView alpha;
        TextView name;

        VH(View itemView) {
            super(itemView);
            alpha = (TextView) itemView.findViewById(R.id.alpha);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(GoodsTeacherListResponse.ResultBean.DataBean teacher, int position) {
            name.setText(teacher.teacher_name);
        }
    }
}

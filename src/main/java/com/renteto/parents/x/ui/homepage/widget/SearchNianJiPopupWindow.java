/*
 * Two-column popup for picking a grade. The left list shows top-level grades and the right list
 * shows the sub grades of the selected left row. A tap on a right row closes the window and
 * reports a newly built grade to an OnLevelCallback. The constructor rewrites the given list in
 * place so an "all" entry leads the top list and every sub list. onViewCreated creates both
 * adapters, and showAsDropDown reloads the left list before each show. Binding the selected left
 * row is what pushes its sub list and parent into the right adapter.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

public class SearchNianJiPopupWindow extends BasePopupWindow {
    private RecyclerView level0, level1;
    /**
     * Serves both as display text and as the marker Level1 compares with equals to spot an "all"
     * row.
     */
    private static final String ALL = "全部";
    private List<GetOtoBaseDataResponse.Result.Grade> grade;
    Level0 level0Adapter;
    Level1 level1Adapter;
    private OnLevelCallback onLevelCallback;

    /**
     * The caller's list is changed, not copied, so after this it also holds the added entries. A
     * null list throws at the first add.
     */
    public SearchNianJiPopupWindow(Activity baseActivity, List<GetOtoBaseDataResponse.Result.Grade> grade) {
        super(baseActivity);
        this.grade = gradeToNewGrade(grade);
    }

    /** Prepends an "all" entry to the grade list and to every grade's sub list. */
    private List<GetOtoBaseDataResponse.Result.Grade> gradeToNewGrade(List<GetOtoBaseDataResponse.Result.Grade> grade) {
        // The top "all" entry gets a null id and an empty sub list. Because the loop below starts
        // at index 0, which is now this entry, it also gets its own child "all" entry.
        GetOtoBaseDataResponse.Result.Grade g = new GetOtoBaseDataResponse.Result.Grade();
        g.grade_name = ALL;
        g.id = null;
        List<GetOtoBaseDataResponse.Result.Grade> gSub = new ArrayList<GetOtoBaseDataResponse.Result.Grade>();
        g.sub = gSub;
        grade.add(0, g);
        for (int i = 0; i < grade.size(); i++) {
            GetOtoBaseDataResponse.Result.Grade inner = grade.get(i);
            if (inner != null) {
                List<GetOtoBaseDataResponse.Result.Grade> innerGrade = inner.sub;
                // A missing sub list is replaced with a new empty one, so every non-null grade
                // ends with at least the "all" child.
                if (innerGrade == null) {
                    innerGrade = new ArrayList<GetOtoBaseDataResponse.Result.Grade>();
                    inner.sub = innerGrade;
                }
                // The child "all" uses the parent's id as both id and pid, so choosing it reports
                // the parent level. Example: a parent with id "3" gets a first child {ALL, id "3",
                // pid "3"}. For the top "all" entry both values are null.
                GetOtoBaseDataResponse.Result.Grade innerG = new GetOtoBaseDataResponse.Result.Grade();
                innerG.grade_name = ALL;
                innerG.id = inner.id;
                innerG.pid = inner.id;
                innerGrade.add(0, innerG);
            }
        }
        return grade;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        // Two thirds of the height from Utils.getHeight, using integer math. For example, 1920
        // gives 1280.
        return Utils.getHeight(baseActivity) * 2 / 3;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_search_nianji;
    }

    public void setOnLevelCallback(OnLevelCallback onLevelCallback) {
        this.onLevelCallback = onLevelCallback;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Both adapters must exist before the first show, because fillLevelList calls
        // level0Adapter and binding a Level0 row calls level1Adapter.
        level0 = (RecyclerView) contentView.findViewById(R.id.level0);
        level0.setLayoutManager(new LinearLayoutManager(baseActivity));
        level0.setHasFixedSize(true);
        level0Adapter = new Level0(baseActivity);
        level0.setAdapter(level0Adapter);
        level1 = (RecyclerView) contentView.findViewById(R.id.level1);
        level1.setLayoutManager(new LinearLayoutManager(baseActivity));
        level1.setHasFixedSize(true);
        level1Adapter = new Level1(baseActivity);
        level1.setAdapter(level1Adapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Reloads the left list on every show. refresh swaps in the same grade list and does not
        // touch tempPos, so the last left selection carries over between shows.
        fillLevelList();
        super.showAsDropDown(anchor);
    }

    private void fillLevelList() {
        level0Adapter.refresh(grade);
    }

    /**
     * Adapter for the left column. tempPos is the selected row and starts at 0, so the "all" entry
     * is selected at first.
     */
    class Level0 extends RecyclerView.Adapter<Level0VH> implements IAdapterData<GetOtoBaseDataResponse.Result.Grade> {
        List<GetOtoBaseDataResponse.Result.Grade> level = new ArrayList<>();
        private int tempPos = 0;
        Context mContext;

        public Level0(Context context) {
            mContext = context;
        }

        @Override
        public Level0VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_nianji_level0, parent, false);
            return new Level0VH(view);
        }

        @Override
        public void onBindViewHolder(final Level0VH holder, final int position) {
            holder.level = level.get(position);
            holder.load(mContext);
            // Highlight, background and text color are redrawn from tempPos on every bind. A click
            // therefore only has to change tempPos and notify.
            holder.setSelect(tempPos == position);
            if (tempPos == position) {
                holder.levelText.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
            } else {
                holder.levelText.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_333333));
            }
            // This is how the right column gets filled on show. When the row at tempPos binds, it
            // passes its sub list, and itself as parent, to Level1. The sub list is non-null for
            // every entry prepared by gradeToNewGrade.
            if (tempPos == position) {
                level1Adapter.refresh(holder.level.sub, holder.level);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at bind time. notifyDataSetChanged rebinds
                    // the rows, which redraws the selection and, through the bind path above,
                    // refreshes the right column as well.
                    tempPos = position;
                    notifyDataSetChanged();
                    if (holder.level.sub != null) {
                        level1Adapter.refresh(holder.level.sub, holder.level);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return level.size();
        }

        @Override
        public void addData(List<GetOtoBaseDataResponse.Result.Grade> data) {
            level.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public void addData(GetOtoBaseDataResponse.Result.Grade data) {
            level.add(data);
            notifyDataSetChanged();
        }

        /**
         * Takes the caller's list by reference instead of copying it, so later addData calls
         * change that list. Null keeps the current list but still notifies.
         */
        @Override
        public void refresh(List<GetOtoBaseDataResponse.Result.Grade> data) {
            if (null != data)
                level = data;
            notifyDataSetChanged();
        }

        @Override
        public void clean() {
            level.clear();
        }
    }

    class Level0VH extends MyViewHolder {
        @Bind(R.id.levelText)
        TextView levelText;
        @Bind(R.id.leftZ)
        View leftZ;
        @Bind(R.id.levelLayout)
        View levelLayout;
        GetOtoBaseDataResponse.Result.Grade level;
        Context mContext;

        public Level0VH(View itemView) {
            super(itemView);
        }

        @Override
        public void load(Context context) {
            mContext = context;
            levelText.setText(level.grade_name);
        }

        /**
         * load must run first, because it sets the mContext used here to resolve the colors.
         */
        public void setSelect(boolean select) {
            if (select) {
                levelLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                leftZ.setVisibility(View.VISIBLE);
            } else {
                levelLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                leftZ.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Adapter for the right column. p is the left-column grade whose sub list is shown, and the
     * two-argument refresh sets it.
     */
    class Level1 extends RecyclerView.Adapter<Level1VH> implements IAdapterData<GetOtoBaseDataResponse.Result.Grade> {
        List<GetOtoBaseDataResponse.Result.Grade> level = new ArrayList<>();
        private int tempPos = 0;
        Context mContext;
        GetOtoBaseDataResponse.Result.Grade p = null;

        public Level1(Context context) {
            mContext = context;
        }

        @Override
        public Level1VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_nianji_level1, parent, false);
            return new Level1VH(view);
        }

        @Override
        public void onBindViewHolder(final Level1VH holder, final int position) {
            holder.level = level.get(position);
            holder.load(mContext);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window closes before the callback runs. With no callback set, a tap only
                    // records tempPos.
                    tempPos = position;
                    if (onLevelCallback != null) {
                        dismiss();
                        // An "all" row reports the parent's name with the row's own id and pid,
                        // which both equal the parent id. Example: parent {name X, id "3"} gives
                        // {name X, id "3", pid "3"}. Nothing is reported if p is null.
                        if (holder.level.grade_name.equals(ALL)) {
                            if (p != null) {
                                GetOtoBaseDataResponse.Result.Grade mp = new GetOtoBaseDataResponse.Result.Grade();
                                mp.grade_name = p.grade_name;
                                mp.id = holder.level.id;
                                mp.pid = holder.level.pid;
                                onLevelCallback.levelGrade(mp);
                            }
                        } else {
                            // Any other row reports its own name, with id built as pid + "-" + id.
                            // For example, pid "3" and id "7" give "3-7". A null part becomes the
                            // text "null" through string concatenation.
                            GetOtoBaseDataResponse.Result.Grade mp = new GetOtoBaseDataResponse.Result.Grade();
                            mp.id = holder.level.pid + "-" + holder.level.id;
                            mp.pid = holder.level.pid;
                            mp.grade_name = holder.level.grade_name;
                            onLevelCallback.levelGrade(mp);
                        }

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return level.size();
        }

        @Override
        public void addData(List<GetOtoBaseDataResponse.Result.Grade> data) {
            level.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public void addData(GetOtoBaseDataResponse.Result.Grade data) {
            level.add(data);
            notifyDataSetChanged();
        }

        @Override
        public void refresh(List<GetOtoBaseDataResponse.Result.Grade> data) {
            if (null != data)
                level = data;
            notifyDataSetChanged();
        }

        /**
         * Sets the parent before refreshing, so taps on the new rows use the matching parent.
         */
        public void refresh(List<GetOtoBaseDataResponse.Result.Grade> data, GetOtoBaseDataResponse.Result.Grade p) {
            this.p = p;
            refresh(data);
        }

        @Override
        public void clean() {
            level.clear();
        }
    }

    class Level1VH extends MyViewHolder {
        @Bind(R.id.levelText)
        TextView levelText;
        @Bind(R.id.levelLayout)
        View levelLayout;
        GetOtoBaseDataResponse.Result.Grade level;
        Context mContext;

        public Level1VH(View itemView) {
            super(itemView);
        }

        @Override
        public void load(Context context) {
            mContext = context;
            levelText.setText(level.grade_name);
        }

    }

    /**
     * Receives a new Grade built for each tap, not an element of the displayed lists.
     */
    public interface OnLevelCallback {
        void levelGrade(GetOtoBaseDataResponse.Result.Grade mp);
    }
}

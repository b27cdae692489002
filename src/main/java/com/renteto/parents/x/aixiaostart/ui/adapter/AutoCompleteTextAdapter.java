/*
 * Lists saved users by phone number for an auto-complete field and filters them by the typed text.
 * ArrayFilter copies the full list once, keeps users whose phone contains the text, and hands the
 * matches plus the text to refresh, which stores the text in prefix. getView then passes prefix to
 * each VH so matching digits are coloured. The clear icon on a row carries its User as a tag;
 * tapping it calls AutoFitUtils.deleteUsers, while delete removes a user from both the shown and
 * the full list.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.x.R;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolder;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolderAdapter;
import com.renteto.parents.x.aixiaostart.ui.adapter.viewholder.BaseViewHolderDecorator;
import com.renteto.parents.x.ui.callback.OnOnceClickListener;
import com.renteto.parents.x.utils.AutoFitUtils;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteTextAdapter extends BaseViewHolderAdapter<User> implements Filterable {

    private Filter filter;
    /**
     * Snapshot of the full list taken at the first filtering; later filters search this copy, not
     * the narrowed list that refresh shows.
     */
    private ArrayList<User> mUnfilteredData;
    /**
     * Guards mUnfilteredData between filtering, which Filter runs on a worker thread, and delete
     * on the UI thread.
     */
    private final Object mLock = new Object();
    /**
     * Text used for highlighting; stays unchanged when the filter reports no matches.
     */
    private String prefix;

    public AutoCompleteTextAdapter(List<User> datas) {
        super(datas);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new ArrayFilter();
        return filter;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.widget_auto_fit_user;
    }

    @Override
    protected BaseViewHolder<User> createViewHolder(int position) {
        return new VH(clickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes the row view returned by the base class carries its VH as the tag; the cast
        // fails otherwise.
        View convertView1 = super.getView(position, convertView, parent);
        VH vh = (VH) convertView1.getTag();
        vh.bindData(getItem(position), prefix, position);
        return convertView1;
    }

    // Filters users whose phone number contains the typed text
    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            FilterObject object = new FilterObject();

            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<>(getDatas());
            }

            // An empty query restores the full list; preFix stays null, so highlighting is
            // cleared.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<User> list = mUnfilteredData;
                object.newValue = list;
                results.values = object;
                results.count = list.size();
            } else {
                // Lower-casing has no effect on digits; a query of 138 keeps 13812345678 and also
                // 21380000000, since any position matches.
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<User> unfilteredValues;
                synchronized (mLock) {
                    // Copied under the lock so a concurrent delete cannot change the list while it
                    // is scanned.
                    unfilteredValues = new ArrayList<>(mUnfilteredData);
                }
                int count = unfilteredValues.size();
                object.preFix = prefixString;
                ArrayList<User> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    User pc = unfilteredValues.get(i);
                    if (pc != null && pc.getPhone() != null) {
                        if (pc.getPhone().contains(prefixString)) {
                            newValues.add(pc);
                        }
                    }
                }
                object.newValue = newValues;
                results.values = object;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<User> newValues = ((FilterObject) results.values).newValue;
            // With no matches the adapter's data is left as it was and only invalidated.
            if (results.count > 0) {
                refresh(newValues, ((FilterObject) results.values).preFix);
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    private static class FilterObject {
        public ArrayList<User> newValue;
        public String preFix;
    }

    public static class VH extends BaseViewHolderDecorator<User> {
        @Bind(R.id.phone)
        public TextView phone;
        @Bind(R.id.clearPhone)
        ImageView clearPhone;
        public View.OnClickListener clickListener;

        public VH(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
        @Override
        public void bindData(User data, int position) {
        }

        public void bindData(User data,String prefix, int position) {
            if(!TextUtils.isEmpty(prefix)){
                // Highlight every occurrence of the prefix in the phone number
                String src = data.getPhone();
                SpannableStringBuilder builder = new SpannableStringBuilder(src);
                int lastIndex = 0;
                // Searching restarts after each match, so matches never overlap: prefix 11 in 111
                // colours only the first two digits.
                while ((lastIndex = src.indexOf(prefix,lastIndex)) != -1){
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor)), lastIndex, lastIndex + prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    lastIndex += prefix.length();
                }
                phone.setText(builder);
            }else {
                phone.setText(data.getPhone());
            }

            // The row's User is kept as the tag so the shared click listener knows which user to
            // delete.
            clearPhone.setTag(data);
            clearPhone.setOnClickListener(clickListener);
        }
    }

    public void delete(User users){
        // Removes from both lists so the user does not reappear when the next filter reads the
        // snapshot.
        if(getDatas()!= null) getDatas().remove(users);
        synchronized (mLock) {
            if (mUnfilteredData != null) mUnfilteredData.remove(users);
        }
        notifyDataSetChanged();
    }

    private View.OnClickListener clickListener = new OnOnceClickListener() {
        @Override
        public void onOnceClick(View v) {
            // Reads the User stored on the clear icon by bindData.
            User data = (User) v.getTag();
            AutoFitUtils.deleteUsers(data);
        }
    };

    protected void refresh(List<User> datas,String preFix) {
        // Stored before refreshing so the getView calls it triggers highlight with the new text.
        prefix = preFix;
        refresh(datas);
    }
}

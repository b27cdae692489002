/*
 * Shows one row per member package: its name, its class hours with a "课时" suffix and its validity
 * date, plus a buy button. Tapping the buy button passes that row's package id to the presenter
 * given at construction. setData swaps the list by reference and refreshes the view.
 */
package com.renteto.parents.x.widget.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.MembersPackageResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.BuyMermbersPresenter;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;

import java.util.List;

public class MembersPackageAdapter extends BaseAdapter {

    private List<MembersPackageResponse.ResultBean.Member> members;
    private LayoutInflater layoutInflater;
    private DialogPlus dialogPlus;
    private BuyMermbersPresenter presenter;

    /**
     * The context is used only to get the inflater, and the presenter receives the buy requests
     * from every row's button.
     */
    public MembersPackageAdapter(Activity context, DialogPlus dialog, BuyMermbersPresenter mermbersPresenter) {
        layoutInflater = LayoutInflater.from(context);
        this.dialogPlus = dialog;
        this.presenter = mermbersPresenter;
    }

    public void setData(List<MembersPackageResponse.ResultBean.Member> timePlans) {
        this.members = timePlans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DataUtils.getSize(members);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // member is final so the click listener below can capture the package bound to this row.
        final MembersPackageResponse.ResultBean.Member member = members.get(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.widget_members_package, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.packageName = ((TextView) convertView.findViewById(R.id.packageName));
            viewHolder.packageCount = ((TextView) convertView.findViewById(R.id.packageCount));
            viewHolder.buyMember = ((TextView) convertView.findViewById(R.id.buyMember));
            viewHolder.packageDate = ((TextView) convertView.findViewById(R.id.packageDate));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }
        viewHolder.packageName.setText(member.package_name);
        // class_hours 10 gives "10课时".
        viewHolder.packageCount.setText(member.class_hours + "课时");
        viewHolder.packageDate.setText("课时有效期截止：" + member.validity_date);
        // A new listener is set on each bind and replaces the one from the row's earlier position.
        // For example, a row reused from position 0 for position 5 buys members.get(5).id.
        viewHolder.buyMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.buyMermbersPackage(member.id);
            }
        });
        return convertView;
    }

    /**
     * Stored in the row's tag so recycled rows reuse the four looked-up TextViews.
     */
    static class ViewHolder {
        private TextView packageName;
        private TextView packageCount;
        private TextView buyMember;
        private TextView packageDate;
    }
}

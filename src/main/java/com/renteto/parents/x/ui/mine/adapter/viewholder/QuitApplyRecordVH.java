/*
 * Fills one row of the refund record list with the service number, the result explanation, a
 * package icon, a cancel button, a coloured status label and a nested list of goods. The adapter
 * calls the three-argument bind, which runs the two-argument bind and then stores the actions
 * callback. The click listeners read that field only when clicked, so both steps finish before any
 * click can use it. The nested list's adapter is kept in a field and, on older platform versions,
 * reused across rebinds.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyRecordAdapter;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyRecordItemAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedListView;

public class QuitApplyRecordVH extends SimpleViewHolder<OrderRefundRecordListResponse.ResultBean.DataBean> {

    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.serviceNum)
    TextView serviceNum;
    @Bind(R.id.serviceStatus)
    TextView serviceStatus;
    @Bind(R.id.refundReason)
    TextView refundReason;
    @Bind(R.id.rlApplyDetails)
    RelativeLayout rlApplyDetails;
    @Bind(R.id.packageTip)
    ImageView packageTip;
    @Bind(R.id.canceApply)
    TextView canceApply;

    /**
     * Set only by the three-argument bind and null until then; both click listeners dereference it
     * at click time.
     */
    private QuitApplyRecordAdapter.QuitApplyDetailsActions actions;
    private QuitApplyRecordItemAdapter quitApplyItemAdapter;
    public QuitApplyRecordVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
    public void bind(final OrderRefundRecordListResponse.ResultBean.DataBean data, int position, QuitApplyRecordAdapter.QuitApplyDetailsActions actions) {
        bind(data,position);
        this.actions=actions;
    }
    @Override
    public void bind(final OrderRefundRecordListResponse.ResultBean.DataBean data, int position) {
        serviceNum.setText("服务编号："+data.service_number);
        refundReason.setText(data.result_explain);
        // A quit_class_type of "1" or "2" shows the package icon. Any other value, including null,
        // hides it, so a recycled row never keeps the icon from earlier data.
        if(TextUtils.equals("1",data.quit_class_type)||TextUtils.equals("2",data.quit_class_type)){
            packageTip.setVisibility(View.VISIBLE);
        }else{
            packageTip.setVisibility(View.GONE);
        }
        // The cancel button appears only when type is exactly "6". The literal comes first, so a
        // null type just hides the button.
        ViewUtils.setVisible(canceApply,"6".equals(data.type));
        // A switch on a String throws NullPointerException when quit_status is null. A status
        // outside "1" to "4" changes neither the text nor the colour, so the row keeps whatever it
        // showed before it was recycled.
        switch (data.quit_status){
            case "4":
                serviceStatus.setText("已取消");
                serviceStatus.setTextColor(Color.parseColor("#999999"));
                break;
            case "1":
                serviceStatus.setText("已退班");
                serviceStatus.setTextColor(Color.parseColor("#50C65F"));
                break;
            case"2":
                serviceStatus.setText("退班中");
                serviceStatus.setTextColor(Color.parseColor("#F99630"));
                break;
            case"3":
                serviceStatus.setText("退班失败");
                serviceStatus.setTextColor(Color.parseColor("#F84848"));
                break;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (quitApplyItemAdapter==null){
                quitApplyItemAdapter = new QuitApplyRecordItemAdapter(data.sub_goods);
                orders.setAdapter(quitApplyItemAdapter);
            }else{
                quitApplyItemAdapter.refresh(data.sub_goods);
            }

        } else {
            quitApplyItemAdapter = new QuitApplyRecordItemAdapter(data.sub_goods);
            orders.setAdapter(quitApplyItemAdapter);
        }
        canceApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.cancelApply(data.service_number);
            }
        });
        rlApplyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.toApplyDetails(data.service_number);
            }
        });

    }
}

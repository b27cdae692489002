/*
 * Fills one row of the refundable-order list with an optional package name, a note with a trailing
 * icon, a quit button and a nested list of sub-orders. The quit button is enabled only when the
 * order allows quitting. The three-argument bind runs the two-argument bind and then stores the
 * actions callback, which the quit and note listeners use when clicked. Pressing quit gathers
 * every sub-order id into a reused list and passes it to the callback together with the order id
 * and type.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyAdapter;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyItemAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

public class QuitApplyVH extends SimpleViewHolder<OrderRefundListResponse.ResultBean.DataBean> {
    /**
     * Reused by every click: it is cleared and then refilled, so it holds only the current row's
     * sub-order ids. The same list object is passed to quitApply on each click.
     */
    private List<String> orderIds = new ArrayList<>();
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.actionLayout)
    LinearLayout actionLayout;
    @Bind(R.id.noteText)
    TextView noteText;
    @Bind(R.id.quitApply)
    TextView quitApply;

    @Bind(R.id.packageName)
    TextView packageName;
    //Action
    private QuitApplyAdapter.QuitApplyActions actions;
    //适配
    private QuitApplyItemAdapter quitApplyItemAdapter;
    public QuitApplyVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    public void bind(final OrderRefundListResponse.ResultBean.DataBean data, int position,QuitApplyAdapter.QuitApplyActions actions) {
        bind(data,position);
        this.actions=actions;
    }
    @Override
    public void bind(final OrderRefundListResponse.ResultBean.DataBean data, int position) {
        String note = data.reason;
        // An is_quit_class of 1 enables the quit button and hides the note. Any other value
        // disables the button and shows the note.
        boolean isQuit=data.is_quit_class==1?true:false;
        if(TextUtils.equals("1",data.order_type)||TextUtils.equals("2",data.order_type)){
            packageName.setText(data.order_type_name);
            packageName.setVisibility(View.VISIBLE);
        }else{
            packageName.setVisibility(View.GONE);
        }
        ViewUtils.setVisible(noteText,!isQuit);
        ViewUtils.setEnabled(quitApply,isQuit);
        if (!TextUtils.isEmpty(note)) {
            // The span covers the whole appended copy, so ImageSpan draws that copy as a single
            // note_icon. The view shows the note, then the added space, then the icon.
            note=note+" ";
            Bitmap bitmap=BitmapFactory.decodeResource(ParentApplication.getContext().getResources(), R.mipmap.note_icon);
            ImageSpan imgSpan =new ImageSpan(ParentApplication.getContext(), bitmap);
            SpannableString spanString = new SpannableString(note);
            spanString.setSpan(imgSpan, 0, note.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noteText.setText(note);
            noteText.append(spanString);
        }else{
            // An empty or null reason clears any text left by an earlier binding of this recycled
            // row.
            noteText.setText("");
        }
        quitApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderIds.clear();
                // Throws NullPointerException if sub_order is null. An empty sub_order sends an
                // empty id list.
                for (OrderRefundListResponse.ResultBean.DataBean.SubOrderBean subOrderBean : data.sub_order) {
                    orderIds.add(subOrderBean.sub_order_id);
                }
                actions.quitApply(data.order_id, orderIds,data.order_type);
            }
        });
        noteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.callServicePhone();
            }
        });
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (quitApplyItemAdapter==null){
                quitApplyItemAdapter = new QuitApplyItemAdapter(data.sub_order);
                orders.setAdapter(quitApplyItemAdapter);
            }else{
                quitApplyItemAdapter.refresh(data.sub_order);
            }

        } else {
            quitApplyItemAdapter = new QuitApplyItemAdapter(data.sub_order);
            orders.setAdapter(quitApplyItemAdapter);
        }
    }
}

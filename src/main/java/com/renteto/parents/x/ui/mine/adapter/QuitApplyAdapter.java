/*
 * Lists refund orders, one widget_apply_quit view per order. The one QuitApplyActions receiver
 * given to the constructor is passed to every QuitApplyVH.bind along with the item and its
 * position, so all rows report to that same receiver.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyVH;

import java.util.List;

public class QuitApplyAdapter extends SimpleAdapter<OrderRefundListResponse.ResultBean.DataBean, QuitApplyVH> {

    /**
     * Shared by all rows; it is set only by the constructor.
     */
    private QuitApplyActions actions;

    public QuitApplyAdapter(List<OrderRefundListResponse.ResultBean.DataBean> objects, QuitApplyActions actions) {
        super(objects);
        this.actions = actions;
    }

    @Override
    protected QuitApplyVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new QuitApplyVH(layoutInflater.inflate(R.layout.widget_apply_quit, null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyVH orderVH, int position) {
        orderVH.bind(getItem(position), position, actions);
    }

    /**
     * Actions a row can send back: quitApply carries the chosen option, a list of URL strings and
     * a reason, while callServicePhone carries nothing.
     */
    public interface QuitApplyActions {
        void quitApply(String optional,
                       List<String> urls,
                       String reason);

        void callServicePhone();
    }


}

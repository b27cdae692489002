/*
 * Lists a parent's auditions on top of SimpleAdapter, one AuditionViewHolder for each Audition.
 * The holder fills itself and sets actionStatus. The adapter then wires its cancel button to the
 * Callback, as a redo or a cancel. refresh and remove find an entry by id in the inherited
 * dataList, change it and redraw.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.AuditionViewHolder;

import java.util.List;

public class AuditionsAdapter extends SimpleAdapter<ParentAuditionsResponse.Result.Audition, AuditionViewHolder> {
    private Callback callback;

    public AuditionsAdapter(List<ParentAuditionsResponse.Result.Audition> auditions, Callback callback) {
        super(auditions);
        this.callback = callback;
    }

    @Override
    protected AuditionViewHolder createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // Inflates with no parent, so the row's root gets no layout parameters from a parent
        // container.
        return new AuditionViewHolder(layoutInflater.inflate(R.layout.widget_audition, null));
    }

    @Override
    protected void onBindViewHolder(final AuditionViewHolder viewHolder, final int position) {
        // The holder must set actionStatus inside bind before the check below runs. Rows whose
        // status is NONE get no listener here.
        viewHolder.bind(getItem(position), position);
        //设置回调
        if (viewHolder.actionStatus != AuditionViewHolder.ACTION.NONE) {
            viewHolder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback == null) return;
                    // actionStatus is read when the click happens, not when the row is bound. REDO
                    // calls onReAudition and every other non-NONE state calls onCancel. A null
                    // callback makes the click do nothing.
                    if (viewHolder.actionStatus == AuditionViewHolder.ACTION.REDO) {
                        callback.onReAudition(getItem(position));
                    } else {
                        callback.onCancel(getItem(position));
                    }
                }
            });
        }
    }

    /**
     * Copies only the status onto the first entry whose id equals the given one, then redraws. An
     * unknown id changes nothing. audition.id must not be null, because equals is called on it.
     */
    public void refresh(ParentAuditionsResponse.Result.Audition audition) {
        if (audition == null || dataList == null) return;
        for (ParentAuditionsResponse.Result.Audition current : dataList) {
            if (audition.id.equals(current.id)) {
                current.status = audition.status;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Removes the first entry with a matching id. Returning right after the removal stops the
     * for-each loop before it can step past the changed list.
     */
    public void remove(ParentAuditionsResponse.Result.Audition audition) {
        if (audition == null || dataList == null) return;
        for (ParentAuditionsResponse.Result.Audition current : dataList) {
            if (audition.id.equals(current.id)) {
                dataList.remove(current);
                notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * Receives the audition from the tapped row. onReAudition is for rows in REDO state, and
     * onCancel for other rows that have an action.
     */
    public interface Callback {
        void onReAudition(ParentAuditionsResponse.Result.Audition courseDetail);

        void onCancel(ParentAuditionsResponse.Result.Audition courseDetail);
    }


}

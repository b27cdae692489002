/*
 * Shows a popup listing the relations from RelationFactory, with one marked, and lets the user
 * pick a relation and confirm it. The constructor stores the delegate and the starting relation.
 * onViewCreated wires row taps and the ok button. showAtLocation builds the adapter on first show
 * and dims the activity, and the dismiss listener from otherAttrs restores it. Row taps only move
 * the selection; the delegate hears about it only when ok is tapped.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.RelationsAdapter;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;
import com.renteto.parents.x.widget.BasePopupWindow;

public class RelationSelectorPopupWindow extends BasePopupWindow {
    ListView relations;
    TextView ok;
    private Relation selectedRelation;
    private RelationsAdapter relationsAdapter;
    private RelationSelectedDelegate relationSelectedDelegate;

    public RelationSelectorPopupWindow(Activity baseActivity, RelationSelectedDelegate selectedDelegate, Relation selection) {
        super(baseActivity);
        this.relationSelectedDelegate = selectedDelegate;
        // A null selection is replaced with a fixed default relation, so ok delivers a non-null
        // relation even if no row was tapped.
        this.selectedRelation = selection == null ? new Relation("妈妈", 1) : selection;
    }

    @Override
    protected int getWindowWidth() {
        // The popup is half the screen width and 1.5 times that width tall; for example, a width
        // of 1080 gives 540 by 810.
        return Utils.getWidth(baseActivity) / 2;
    }

    @Override
    protected int getWindowHeight() {
        return getWindowWidth() * 3 / 2;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_relation_selector;
    }

    @Override
    protected void onViewCreated(View contentView) {
        relations = (ListView) contentView.findViewById(R.id.relations);
        ok = (TextView) contentView.findViewById(R.id.ok);
        relations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the tapped item for ok and tells the adapter which position to mark.
                selectedRelation = (Relation) parent.getAdapter().getItem(position);
                relationsAdapter.setSelectedRelation(position);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null delegate is tolerated. The window is dismissed either way, which fires
                // the dismiss listener that undoes the dimming.
                if (relationSelectedDelegate != null)
                    relationSelectedDelegate.onRelationSelected(selectedRelation);
                dismiss();
            }
        });
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // Undoes the becomeDark done in showAtLocation on every dismissal, whether from ok or from
        // outside.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is created at the first show with the selection held then. Later shows reuse
        // it, so the row marked last time stays marked.
        if (relationsAdapter == null) {
            relationsAdapter = new RelationsAdapter(RelationFactory.createRelations(), selectedRelation);
        }
        if (relations.getAdapter() == null) relations.setAdapter(relationsAdapter);
        // Dims the activity to 0.5 just before showing; becomeNormal in the dismiss listener
        // reverses this.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface RelationSelectedDelegate {
        void onRelationSelected(Relation relation);
    }
}

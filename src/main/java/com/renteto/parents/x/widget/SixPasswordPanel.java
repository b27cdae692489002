/*
 * A display-only row of six EditText cells, each showing one entered password character. The
 * constructor inflates widget_six_password_panel into this layout and binds the cells. setBits
 * fills cells from a list, and clearPanel blanks them all. Input is not taken from the cells. Taps
 * on clickFrame are forwarded to an optional PanelTouchedDelegate so the owner can open its own
 * input.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 6位密码输入面板（仅用于显示）
 */
public class SixPasswordPanel extends LinearLayout {

    /**
     * Notified when clickFrame is clicked. What happens next is left to the owner.
     */
    public interface PanelTouchedDelegate {
        void onTouched();
    }

    @Bind(R.id.bit1)
    EditText bit1;
    @Bind(R.id.bit2)
    EditText bit2;
    @Bind(R.id.bit3)
    EditText bit3;
    @Bind(R.id.bit4)
    EditText bit4;
    @Bind(R.id.bit5)
    EditText bit5;
    @Bind(R.id.bit6)
    EditText bit6;
    @Bind(R.id.sixPasswordPanel)
    LinearLayout sixPasswordPanel;
    @Bind(R.id.clickFrame)
    View clickFrame;

    /**
     * May be null, in which case clicks on the frame are ignored.
     */
    private PanelTouchedDelegate panelTouchedDelegate;

    public SixPasswordPanel(Context context) {
        this(context, null);
    }

    public SixPasswordPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixPasswordPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_six_password_panel, this, true);
        // Binding has to follow the inflate, because the views it looks up exist only after that
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener is attached in onFinishInflate, which Android calls when this panel is
        // inflated from XML. Panels built only in code never reach this method.
        clickFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelTouchedDelegate != null) {
                    panelTouchedDelegate.onTouched();
                }
            }
        });
    }

    public void setPanelTouchedDelegate(PanelTouchedDelegate panelTouchedDelegate) {
        this.panelTouchedDelegate = panelTouchedDelegate;
    }

    /**
     * 设置6位
     *
     * @param bits
     */
    public void setBits(List<String> bits) {
        renderBits(bits);
    }

    /**
     * Fills cell i with bits.get(i) for at most six entries, ignoring any beyond six. It then
     * blanks cells bits.size() to 5. With three entries, cells 1 to 3 show them and cells 4 to 6
     * are cleared. A null list throws a NullPointerException.
     */
    private void renderBits(List<String> bits) {
        int i = 0;
        for (i = 0; i < bits.size(); i++) {
            switch (i) {
                case 0:
                    bit1.setText(bits.get(i));
                    break;
                case 1:
                    bit2.setText(bits.get(i));
                    break;
                case 2:
                    bit3.setText(bits.get(i));
                    break;
                case 3:
                    bit4.setText(bits.get(i));
                    break;
                case 4:
                    bit5.setText(bits.get(i));
                    break;
                case 5:
                    bit6.setText(bits.get(i));
                    break;
            }
        }
        for (i = bits.size(); i < 6; i++) {
            switch (i) {
                case 0:
                    bit1.setText("");
                    break;
                case 1:
                    bit2.setText("");
                    break;
                case 2:
                    bit3.setText("");
                    break;
                case 3:
                    bit4.setText("");
                    break;
                case 4:
                    bit5.setText("");
                    break;
                case 5:
                    bit6.setText("");
                    break;
            }
        }
    }

    /**
     * 清除面板上的数据
     */
    public void clearPanel() {
        // An empty list skips the first loop, so the second loop blanks all six cells.
        setBits(new ArrayList<String>());
    }
}

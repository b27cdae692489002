/*
 * Collects up to six digits from an on-screen keypad and reports the finished code once. Each key
 * press reaches onClick, which appends or removes one digit in the bits list. It then hands the
 * whole list to an attached SixPasswordPanel and, when that press made the list full, passes the
 * joined digits to a PasswordOkDelegate. Both the panel and the delegate are optional and set from
 * outside, and clearBits empties the list so the next six digits report again.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class NumberPanel extends LinearLayout {
    /**
     * Holds the entered digits in order, one character each; appendBit keeps its size between 0
     * and 6.
     */
    private List<String> bits = new ArrayList<String>();

    private SixPasswordPanel attachedSixPasswordPanel;
    private PasswordOkDelegate passwordOkDelegate;

    public NumberPanel(Context context) {
        this(context, null);
    }

    public NumberPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_number_panel, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9, R.id.number0, R.id.point, R.id.back})
    public void onClick(View view) {
        // Example: with five digits, pressing 7 gives wasFull false and a full list, so the
        // delegate gets the code. A seventh digit is then ignored and, with wasFull true, not
        // reported. Back leaves five, and the next digit reports the new code.
        boolean wasFull = fullBits();
        switch (view.getId()) {
            case R.id.number1:
                appendBit("1");
                break;
            case R.id.number2:
                appendBit("2");
                break;
            case R.id.number3:
                appendBit("3");
                break;
            case R.id.number4:
                appendBit("4");
                break;
            case R.id.number5:
                appendBit("5");
                break;
            case R.id.number6:
                appendBit("6");
                break;
            case R.id.number7:
                appendBit("7");
                break;
            case R.id.number8:
                appendBit("8");
                break;
            case R.id.number9:
                appendBit("9");
                break;
            case R.id.number0:
                appendBit("0");
                break;
            case R.id.back:
                if (!emptyBits()) {
                    delBit();
                } else {
                    // Back on an empty list returns early, skipping both the redraw and the
                    // delegate check.
                    return;
                }
                break;
        }
        renderBits();
        // Runs after every key except back on an empty list, including point, which adds nothing.
        // Reports only when this key filled the list, so later keys do not report it again.
        if (!wasFull && fullBits() && passwordOkDelegate != null) {
            passwordOkDelegate.onPasswordOk(getPassword());
        }
    }

    private void renderBits() {
        if (attachedSixPasswordPanel != null) {
            attachedSixPasswordPanel.setBits(bits);
        }
    }

    private void appendBit(String bit) {
        // A digit pressed while six are held is dropped rather than replacing the last one.
        if (!fullBits()) {
            bits.add(bit);
        }
    }

    private boolean fullBits() {
        return bits.size() == 6;
    }

    /**
     * Joins the digits in entry order, for example [1, 2, 3, 4, 5, 6] gives "123456".
     */
    private String getPassword() {
        StringBuilder sb = new StringBuilder();
        for (String bit : bits) {
            sb.append(bit);
        }
        return sb.toString();
    }

    private void delBit() {
        // Assumes at least one digit; onClick only calls this after emptyBits returns false.
        bits.remove(bits.size() - 1);
    }

    private boolean emptyBits() {
        return bits.size() == 0;
    }


    public void attachSixPasswordPane(SixPasswordPanel sixPasswordPanel) {
        this.attachedSixPasswordPanel = sixPasswordPanel;
    }

    public void setPasswordOkDelegate(PasswordOkDelegate passwordOkDelegate) {
        System.out.println("lalsls");
        this.passwordOkDelegate = passwordOkDelegate;
    }

    //清空六位密码
    public void clearBits() {
        // Renders after clearing so the attached panel receives the now empty list.
        bits.clear();
        renderBits();
    }

    /**
     * @Description: 密码完成代理
     */
    public interface PasswordOkDelegate {
        void onPasswordOk(String password);
    }


}

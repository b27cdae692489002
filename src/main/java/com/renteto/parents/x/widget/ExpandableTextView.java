/*
 * A text block that shows a limited number of lines and expands to full length when its toggle row
 * is tapped, rotating an indicator icon each way. The constructor inflates the child layout and
 * applies styled attributes. onFinishInflate loads the two rotations and wires the toggle. setText
 * fills the text and, once it is laid out, decides whether the toggle is shown at all. fold holds
 * the state, with true meaning collapsed.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class ExpandableTextView extends LinearLayout {
    private final int DEFAULT_TEXTCOLOR = Color.parseColor("#333333");
    private final int DEFAULT_DISPLAY_LINES = 2;
    private final boolean DEFAULT_EXPANDABLE_STATUS = false;
    private final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;

    TextView textContent;
    LinearLayout displayMore;
    LinearLayout root;
    ImageView displayMoreIndicator;
    private Animation rotateUp;
    private Animation rotateDown;
    private boolean fold = true;

    private int displayLines;
    private int bkgColor = Color.WHITE;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        LayoutInflater.from(context).inflate(R.layout.widget_expandable_textview, this, true);
        textContent = (TextView) findViewById(R.id.textContent);
        displayMore = (LinearLayout) findViewById(R.id.displayMore);
        root = (LinearLayout) findViewById(R.id.root);
        displayMoreIndicator = (ImageView) findViewById(R.id.displayMoreIndicator);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        if (array != null) {
            // Attribute indices: 0 is the line limit, 1 the text color, 2 the background color for
            // the inner root, and 3 the initial text. A limit of zero or less falls back to 2.
            displayLines = array.getInt(0, DEFAULT_DISPLAY_LINES);
            if (displayLines <= 0) {
                displayLines = DEFAULT_DISPLAY_LINES;
            }
            textContent.setMaxLines(displayLines);

            int text_color = array.getColor(1, DEFAULT_TEXTCOLOR);
            textContent.setTextColor(text_color);

            String text = array.getString(3);
            if (!TextUtils.isEmpty(text)) {
                textContent.setText(text);
            }

            bkgColor = array.getColor(2, DEFAULT_BACKGROUND_COLOR);
            root.setBackgroundColor(bkgColor);

            array.recycle();
        }
    }

    /**
     * Flips between collapsed and expanded. The animations come from onFinishInflate and keep
     * their end rotation because fill-after is set.
     */
    private void expandable() {
        if (fold) {
            unfold();
            displayMoreIndicator.startAnimation(rotateUp);
        } else {
            fold();
            displayMoreIndicator.startAnimation(rotateDown);
        }
    }

    private void unfold() {
        fold = false;
        // Integer.MAX_VALUE lifts the limit so every line shows. Both the text and this view
        // request layout so the parent can resize.
        textContent.setMaxLines(Integer.MAX_VALUE);
        textContent.requestLayout();
        requestLayout();
    }

    private void fold() {
        fold = true;
        // Restores the styled line limit read in the constructor.
        textContent.setMaxLines(displayLines);
        textContent.requestLayout();
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rotateUp= AnimationUtils.loadAnimation(getContext(),R.anim.rotate_up);
        rotateUp.setFillAfter(true);
        rotateDown=AnimationUtils.loadAnimation(getContext(),R.anim.rotate_down);
        rotateDown.setFillAfter(true);
        displayMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable();
            }
        });
    }

    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textContent.setText(Html.fromHtml(text));
            // Line count is only known after layout, so the check runs in a post. Below 3 lines
            // the toggle is hidden and 30 px of bottom padding is added. The threshold is 3
            // whatever the styled line limit is.
            textContent.post(new Runnable() {
                @Override
                public void run() {
                    if (textContent.getLineCount() <3) {
                        displayMore.setVisibility(GONE);
                        textContent.setPadding(0, 0, 0, 30);
                    }else{
                        displayMore.setVisibility(VISIBLE);
                    }
                }
            });
        } else {
            // Empty or null text keeps whatever text was set before, but still hides the toggle.
            textContent.setPadding(0,0,0,30);
            displayMore.setVisibility(GONE);
        }
    }
}

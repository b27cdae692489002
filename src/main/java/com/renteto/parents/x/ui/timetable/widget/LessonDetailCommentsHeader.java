/*
 * A LinearLayout header that inflates its own children and shows the number of comments in one
 * text label. Every constructor leads into the three-argument one, which inflates first and then
 * binds.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonDetailCommentsHeader extends LinearLayout {

    @Bind(R.id.commentCounter) TextView commentCounter;

    public LessonDetailCommentsHeader(Context context) {
        this(context,null);
    }

    public LessonDetailCommentsHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonDetailCommentsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_lesson_detail_comments_header, this, true);
        // Binding has to come after the inflate, because commentCounter lives in the layout that
        // was just attached.
        ButterKnife.bind(this);
    }

    public void setCommentCounter(int commentSize){
        // A count of 5 gives 共5条评价, and zero is shown as it is.
        StringBuilder sb = new StringBuilder().append("共").append(commentSize).append("条评价");
        commentCounter.setText(sb.toString());
    }
}

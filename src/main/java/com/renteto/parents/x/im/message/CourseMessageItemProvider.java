/*
 * Draws course messages in a Rong IM conversation, gives their summary text and opens the course
 * detail page on tap. newView inflates the course card, caches its views in a ViewHolder tag, and
 * saves tv_address's text from the layout. bindView puts that saved text back whenever a message
 * has no title. The summary that takes a Context uses the recommend strings when sender id and
 * name are known, and a bracketed course label otherwise.
 */
package com.renteto.parents.x.im.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = CourseMessage.class, showProgress = false, showReadState = true)
public class CourseMessageItemProvider extends IContainerItemProvider.MessageProvider<CourseMessage> {
    public CourseMessageItemProvider() {

    }

    @Override
    public void bindView(View view, int i, CourseMessage courseMessage, UIMessage uiMessage) {
        // The tag was set by newView. Rebinding a reused view overwrites the name, address and
        // background, so nothing from a previous message remains.
        ViewHolder holder = (ViewHolder) view.getTag();
        // The course name is always set. The title replaces tv_address only when it is non-empty;
        // otherwise the layout's original text is shown.
        holder.mName.setText(courseMessage.getCourseName());
        holder.tv_address.setText(TextUtils.isEmpty(courseMessage.getTitle()) ? holder.mDefaultAddress : courseMessage.getTitle());

        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(CourseMessage courseMessage) {
        // Returns null; summaries come from the overload that takes a Context.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, CourseMessage data) {
        Spannable summary;
        if (data != null && !TextUtils.isEmpty(data.getSendUserId()) && !TextUtils.isEmpty(data.getSendUserName())) {
            // If the current user sent it, the to-others format gets only the course name.
            // Otherwise the to-me format gets the sender name first, then the course name.
            if (data.getSendUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                String str_rec = context.getResources().getString(R.string.rc_recommend_clause_to_others);
                summary = new SpannableString(String.format(str_rec, data.getCourseName()));
            } else {
                String str_rec = context.getResources().getString(R.string.rc_recommend_clause_to_me);
                summary = new SpannableString(String.format(str_rec, data.getSendUserName(), data.getCourseName()));
            }
        } else {
            String contact = context.getResources().getString(R.string.rc_plugins_course);
            summary = new SpannableString("[" + contact + "]");
        }
        return summary;
    }

    @Override
    public void onItemClick(View view, int i, CourseMessage courseMessage, UIMessage uiMessage) {
        // Casts the view's context to Activity, so the item view must have an Activity context or
        // the cast throws ClassCastException.
        HybridUtils.toCourseDetailsWeb((Activity)view.getContext(),courseMessage.getCourseId());
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_course, null);
        ViewHolder holder = new ViewHolder();
        holder.mName = (TextView) view.findViewById(R.id.rc_name);
        holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
        // Read once, before any bind, so it holds the layout's own text and never a title from an
        // earlier message.
        holder.mDefaultAddress = holder.tv_address.getText();
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        return view;
    }

    private static class ViewHolder {

        TextView mName;
        TextView tv_address;
        CharSequence mDefaultAddress;
        LinearLayout mLayout;
    }
}

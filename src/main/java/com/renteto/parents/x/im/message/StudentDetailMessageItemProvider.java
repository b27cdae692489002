/*
 * Draws student-detail cards in a Rong IM conversation, summarises them and opens the student's
 * detail web page on tap. newView inflates the card and caches the image, name, content and bubble
 * layout in a ViewHolder tag. bindView fills them from the message and picks the left bubble for
 * received messages and the right for sent ones. The getContentSummary that takes a Context builds
 * the text from the recommend strings or a bracketed label.
 */
package com.renteto.parents.x.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.Api;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.StudentDetailEntity;
import com.renteto.parents.x.im.ui.activity.StudentDetailWebActivity;
import com.renteto.parents.x.im.utils.RongUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = StudentDetailMessage.class, showProgress = false, showReadState = true)
public class StudentDetailMessageItemProvider extends IContainerItemProvider.MessageProvider<StudentDetailMessage> {

    public StudentDetailMessageItemProvider() {

    }

    @Override
    public void bindView(View view, int i, StudentDetailMessage studentDetailMessage, UIMessage uiMessage) {
        // Needs the ViewHolder tag set in newView. Even the fallback branches write a value, so a
        // recycled view shows nothing left over from its last message.
        ViewHolder holder = (ViewHolder) view.getTag();


        // Each field is set from the message. An empty image shows the default portrait and an
        // empty name or title shows blank text.
        if (!TextUtils.isEmpty(studentDetailMessage.getStudentImg())) {
            holder.mImage.setAvatar(studentDetailMessage.getStudentImg(), R.drawable.rc_default_portrait);
        } else {
            holder.mImage.setImageResource(R.drawable.rc_default_portrait);
        }
        if (!TextUtils.isEmpty(studentDetailMessage.getStudentName())) {
            SpannableStringBuilder nameSpannable = new SpannableStringBuilder(studentDetailMessage.getStudentName());
            AndroidEmoji.ensure(nameSpannable);
            holder.mName.setText(nameSpannable);
        } else {
            holder.mName.setText("");
        }

        if (!TextUtils.isEmpty(studentDetailMessage.getTitle())) {
            holder.tv_content.setText(studentDetailMessage.getTitle());
        } else {
            holder.tv_content.setText("");
        }
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(StudentDetailMessage studentDetailMessage) {
        // Returns null; the summary text comes from the overload that takes a Context.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, StudentDetailMessage data) {
        Spannable summary;
        // A null message, or a missing sender id or name, falls back to the bracketed label. That
        // label reads the rc_plugins_course string, the same resource the course provider uses.
        if (data != null && !TextUtils.isEmpty(data.getSendUserId()) && !TextUtils.isEmpty(data.getSendUserName())) {
            // For cards the current user sent, the to-others string is filled with the student
            // name. For any other sender, the to-me string is filled with the sender name and then
            // the student name.
            if (data.getSendUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                String str_rec = context.getResources().getString(R.string.rc_recommend_clause_to_others);
                summary = new SpannableString(String.format(str_rec, data.getStudentName()));
            } else {
                String str_rec = context.getResources().getString(R.string.rc_recommend_clause_to_me);
                summary = new SpannableString(String.format(str_rec, data.getSendUserName(), data.getStudentName()));
            }
        } else {
            String contact = context.getResources().getString(R.string.rc_plugins_course);
            summary = new SpannableString("[" + contact + "]");
        }
        return summary;
    }

    @Override
    public void onItemClick(View view, int i, StudentDetailMessage studentDetailMessage, UIMessage uiMessage) {

        // The student id, the merchant id and the literal "2" go into a StudentDetailEntity. Gson
        // turns it into the page_param value, and RongUtils' default web parameters are appended
        // after it.
        String detailEntityJson = new Gson().toJson(new StudentDetailEntity(studentDetailMessage.getStudentId(), studentDetailMessage.getMerchantId(),"2"));
        String uri = Api.DOMAIN_NEWLIST + "view/IM/studentDetails.html?" + "page_param=" + detailEntityJson + RongUtils.getDefaultWebParams();
        // Opens the page with false as its flag, where the contact provider passes true for its
        // teacher page.
        StudentDetailWebActivity.startFrom(view.getContext(), uri, false);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent. All four child lookups happen once per view here, so bindView
        // does no findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_student_detail, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.mName = (TextView) view.findViewById(R.id.rc_name);
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        TextView tv_content;
        LinearLayout mLayout;
    }

}

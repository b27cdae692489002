/*
 * Draws Rong IM contact-card messages in a conversation and describes them in conversation
 * summaries. newView inflates the card and stores a ViewHolder in the view's tag. bindView reads
 * it back to show the portrait, the emoji-processed name, and a left or right bubble depending on
 * message direction. The getContentSummary that takes a Context builds the summary text, and a tap
 * opens the contact's teacher page in TeacherHomePageActivity.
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
import com.renteto.parents.x.im.entity.TeacherDetailEntity;
import com.renteto.parents.x.im.ui.activity.TeacherHomePageActivity;
import com.renteto.parents.x.im.utils.RongUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ContactMessage.class, showProgress = false, showReadState = true)
public class ContactMessageItemProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {

    public ContactMessageItemProvider() {

    }

    @Override
    public void bindView(View view, int i, ContactMessage contactMessage, UIMessage uiMessage) {
        // Assumes the view was made by newView, whose tag holds the ViewHolder.
        ViewHolder holder = (ViewHolder) view.getTag();


        // An empty portrait shows the default portrait and an empty name clears the name.
        if (!TextUtils.isEmpty(contactMessage.getPortraitUri())) {
            holder.mImage.setAvatar(contactMessage.getPortraitUri(), R.drawable.rc_default_portrait);
        } else {
            holder.mImage.setImageResource(R.drawable.rc_default_portrait);
        }
        if (!TextUtils.isEmpty(contactMessage.getName())) {
            SpannableStringBuilder nameSpannable = new SpannableStringBuilder(contactMessage.getName());
            AndroidEmoji.ensure(nameSpannable);
            holder.mName.setText(nameSpannable);
        } else {
            holder.mName.setText("");
        }

        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(ContactMessage contactMessage) {
        // Returns null; the summary comes from the overload that takes a Context.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, ContactMessage data) {
        Spannable summary;
        // The recommend wording is used only when both sender id and sender name are set.
        // Otherwise, or when the message is null, the summary is the contact plugin label in
        // square brackets.
        if (data != null && !TextUtils.isEmpty(data.getSendUserId()) && !TextUtils.isEmpty(data.getSendUserName())) {
            // If the current user sent the card, the to-others string gets only the contact's
            // name. Otherwise the to-me string gets the sender name first, then the contact name.
            if (data.getSendUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                String str_rec = context.getResources().getString(R.string.rc_recommend_clause_to_others);
                summary = new SpannableString(String.format(str_rec, data.getName()));
            } else {
                String str_rec = context.getResources().getString(R.string.rc_recommend_clause_to_me);
                summary = new SpannableString(String.format(str_rec, data.getSendUserName(), data.getName()));
            }
        } else {
            String contact = context.getResources().getString(R.string.rc_plugins_contact);
            summary = new SpannableString("[" + contact + "]");
        }
        return summary;
    }

    @Override
    public void onItemClick(View view, int i, ContactMessage contactMessage, UIMessage uiMessage) {

        // showSender is always true here and is passed straight to TeacherHomePageActivity.
        boolean showSender=true;

        // The user id and merchant id go into a TeacherDetailEntity, which Gson turns into JSON.
        // That JSON is the page_param value, with RongUtils' default web parameters appended after
        // it.
        String detailEntityJson = new Gson().toJson(new TeacherDetailEntity(contactMessage.getUserId(), contactMessage.getMerchantId()));
        String uri = Api.DOMAIN_NEWLIST + "view/IM/teacher.html?" + "page_param=" + detailEntityJson + RongUtils.getDefaultWebParams();
        TeacherHomePageActivity.startFrom(view.getContext(), uri, showSender);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent. The ViewHolder caches the three child views so bindView needs
        // no findViewById lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_contact_card, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.mName = (TextView) view.findViewById(R.id.rc_name);
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        return view;
    }

    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        LinearLayout mLayout;
    }

}

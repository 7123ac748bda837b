// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This device's conversations of the types named in the URI's query
 * (rong://<package>/conversationlist?private=false): pinned ones first, then the latest. A row
 * shows the portrait and name from the user info cache (or the conversation title) and the last
 * message's summary; a tap opens the conversation.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(), conversation.getTargetId(), titleOf(conversation));
            }
        });
        return listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIM.getInstance().addChangeListener(refresher);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        RongIM.getInstance().removeChangeListener(refresher);
    }

    private void refresh() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                Collections.sort(list, new Comparator<Conversation>() {
                    @Override
                    public int compare(Conversation a, Conversation b) {
                        if (a.isTop() != b.isTop()) {
                            return a.isTop() ? -1 : 1;
                        }
                        return Long.compare(b.getSentTime(), a.getSentTime());
                    }
                });
                conversations.clear();
                conversations.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }

    private String titleOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo userInfo = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                return userInfo.getName();
            }
        }
        return TextUtils.isEmpty(conversation.getConversationTitle()) ? conversation.getTargetId() : conversation.getConversationTitle();
    }

    @SuppressWarnings("unchecked")
    private CharSequence summaryOf(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        if (content == null) {
            return "";
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageProvider(content.getClass());
        return provider == null ? "" : provider.getContentSummary(content);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ConversationAdapter extends BaseAdapter {
        class Holder {
            ImageView portraitLeft;
            ImageView portraitRight;
            TextView name;
            TextView summary;
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = newRow(parent.getContext());
            }
            Holder holder = (Holder) convertView.getTag();
            Conversation conversation = conversations.get(position);
            holder.name.setText(titleOf(conversation));
            holder.summary.setText(summaryOf(conversation));
            // portraitPosition of the registered template: 1 left, 2 right, 3 none.
            IContainerItemProvider.ConversationProvider template = RongIM.getInstance().getConversationProvider(conversation.getConversationType());
            int portraitPosition = template == null ? 1 : template.getClass().getAnnotation(ConversationProviderTag.class).portraitPosition();
            ImageView portrait = portraitPosition == 2 ? holder.portraitRight : holder.portraitLeft;
            holder.portraitLeft.setVisibility(portraitPosition == 1 ? View.VISIBLE : View.GONE);
            holder.portraitRight.setVisibility(portraitPosition == 2 ? View.VISIBLE : View.GONE);
            UserInfo userInfo = conversation.getConversationType() == Conversation.ConversationType.PRIVATE
                    ? RongIM.getInstance().getUserInfo(conversation.getTargetId()) : null;
            Glide.with(ConversationListFragment.this).load(userInfo == null ? null : userInfo.getPortraitUri()).into(portrait);
            return convertView;
        }

        private View newRow(Context context) {
            Holder holder = new Holder();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            holder.portraitLeft = newPortrait(context);
            holder.portraitRight = newPortrait(context);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, dp(12), 0);
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.setTextColor(0xFF333333);
            holder.name.setSingleLine(true);
            holder.summary = new TextView(context);
            holder.summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.summary.setTextColor(0xFF999999);
            holder.summary.setSingleLine(true);
            holder.summary.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(holder.name);
            texts.addView(holder.summary);
            row.addView(holder.portraitLeft, new LinearLayout.LayoutParams(dp(48), dp(48)));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(holder.portraitRight, new LinearLayout.LayoutParams(dp(48), dp(48)));
            row.setTag(holder);
            return row;
        }

        private ImageView newPortrait(Context context) {
            ImageView portrait = new ImageView(context);
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            portrait.setBackgroundColor(0xFFDDDDDD);
            return portrait;
        }
    }
}

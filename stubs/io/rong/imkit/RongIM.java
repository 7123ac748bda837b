// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The kit's entry point: registrations, the user info cache, sending, and opening the chat screen.
 * Messages go to RongIMClient's in-memory store; open conversation screens and lists are told.
 */
public class RongIM {
    private static final RongIM instance = new RongIM();

    private static ConversationClickListener conversationClickListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> messageProviders = new HashMap<>();
    private final Map<String, IContainerItemProvider.ConversationProvider> conversationProviders = new HashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Set<String> askedUserIds = new HashSet<>();
    private final Map<String, String> titles = new HashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Makes plain text messages sendable. There is no cloud to reach, so nothing else is set up.
     */
    public static void init(Context context) {
        RongIMClient.getInstance().registerMessageType(TextMessage.class);
    }

    /**
     * Succeeds with the current user id (see setCurrentUserInfo); an empty token is refused.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    /**
     * Sets who uses this device: the sender of the messages sent from now on, with the name and
     * portrait shown for them.
     */
    public void setCurrentUserInfo(UserInfo userInfo) {
        RongIMClient.getInstance().setCurrentUserId(userInfo.getUserId());
        refreshUserInfoCache(userInfo);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.getInstance().registerMessageType(type);
    }

    /**
     * Draws the messages whose content class the provider's @ProviderTag names.
     */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        messageProviders.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    /**
     * Null for a content class no provider was registered for.
     */
    public static IContainerItemProvider.MessageProvider getMessageProvider(Class<?> contentClass) {
        return messageProviders.get(contentClass);
    }

    /**
     * The list draws the conversations of the type its @ConversationProviderTag names with the
     * tag's portraitPosition.
     */
    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        conversationProviders.put(provider.getClass().getAnnotation(ConversationProviderTag.class).conversationType(), provider);
    }

    /**
     * Null for a type no conversation provider was registered for.
     */
    public IContainerItemProvider.ConversationProvider getConversationProvider(Conversation.ConversationType type) {
        return conversationProviders.get(type.getName());
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /**
     * Stores the user's name and portrait and redraws the open lists.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        askedUserIds.remove(userInfo.getUserId());
        notifyChanged();
    }

    /**
     * From the cache; a user not cached is asked of the provider once, and its answer is used
     * only when it is that user (a provider may answer later through refreshUserInfoCache).
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo != null || userInfoProvider == null || userId == null || !askedUserIds.add(userId)) {
            return userInfo;
        }
        userInfo = userInfoProvider.getUserInfo(userId);
        if (userInfo == null || !userId.equals(userInfo.getUserId())) {
            return null;
        }
        if (cacheUserInfo) {
            userInfoCache.put(userId, userInfo);
        } else {
            askedUserIds.remove(userId);
        }
        return userInfo;
    }

    /**
     * Stores the message (its conversation gets the title it was opened with), then calls
     * onAttached and onSuccess on the main thread and redraws the open screens.
     */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Conversation conversation = getConversation(message.getConversationType(), message.getTargetId());
                if (conversation.getConversationTitle() == null) {
                    conversation.setConversationTitle(titles.get(message.getConversationType().getName() + "/" + message.getTargetId()));
                }
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
                notifyChanged();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    private Conversation getConversation(Conversation.ConversationType type, String targetId) {
        final Conversation[] found = new Conversation[1];
        getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                found[0] = conversation;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return found[0];
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /**
     * Opens the app's conversation screen on rong://<package>/conversation/<type>?targetId=..&title=..
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        titles.put(type.getName() + "/" + targetId, title);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startChatRoomChat(Context context, String chatRoomId, boolean createIfNotExist) {
        startConversation(context, Conversation.ConversationType.CHATROOM, chatRoomId, "");
    }

    /**
     * Open conversation screens and lists listen here to redraw; they remove themselves when
     * they stop.
     */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void notifyChanged() {
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}

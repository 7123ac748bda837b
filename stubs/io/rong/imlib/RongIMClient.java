// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The message store. There is no IM cloud: conversations and their messages are kept in this
 * process's memory, and a sent message is delivered to this device only. Callbacks run on the
 * main thread.
 */
public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Records who uses this device; the sender of every message sent from now on.
     */
    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    /**
     * No cloud to reach: an empty token is refused, otherwise the connection succeeds with the
     * current user id (set before through RongIM.setCurrentUserInfo).
     */
    public void connect(String token, final ConnectCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else if (currentUserId == null) {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                } else {
                    callback.onSuccess(currentUserId);
                }
            }
        });
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.add(type);
    }

    /**
     * Stores the message in its conversation (created on the first message), sent by the current
     * user now. A content class that was never registered is refused.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!messageTypes.contains(message.getContent().getClass())) {
                    callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    return;
                }
                message.setSenderUserId(currentUserId);
                message.setSentTime(System.currentTimeMillis());
                Conversation conversation = obtainConversation(message.getConversationType(), message.getTargetId());
                conversation.setLatestMessage(message.getContent());
                conversation.setSentTime(message.getSentTime());
                messagesOf(message.getConversationType(), message.getTargetId()).add(message);
                callback.onAttached(message);
                callback.onSuccess(message);
            }
        });
    }

    /**
     * Gives null when no such conversation exists on this device.
     */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(conversations.get(key(type, targetId)));
    }

    /**
     * The conversations of the given types, in the order they were created.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        callback.onSuccess(list);
    }

    /**
     * All messages of a conversation, oldest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, ResultCallback<List<Message>> callback) {
        callback.onSuccess(new ArrayList<>(messagesOf(type, targetId)));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        obtainConversation(type, targetId).setTop(isTop);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        obtainConversation(type, targetId).setNotificationStatus(status);
        callback.onSuccess(status);
    }

    /**
     * Deletes the conversation's messages; the conversation itself stays, with no latest message.
     */
    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        messagesOf(type, targetId).clear();
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setLatestMessage(null);
        }
        return true;
    }

    /**
     * The conversation, created if it does not exist yet.
     */
    private Conversation obtainConversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    private List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key(type, targetId), list);
        }
        return list;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * onSuccess gets the connected user's id.
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        /**
         * A message content type that was never registered, or no current user on connect.
         */
        PARAMETER_ERROR
    }
}

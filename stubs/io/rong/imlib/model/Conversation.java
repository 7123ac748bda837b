// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imlib.model;

import java.util.Locale;

/**
 * One conversation on this device: its target, title, pin and notification state, and its latest
 * message.
 */
public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private boolean top;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private MessageContent latestMessage;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    /**
     * Null when the conversation has no message (never sent, or cleared).
     */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, SYSTEM;

        /**
         * The lower-case name, as used in conversation URIs ("private", "chatroom").
         */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    /**
     * 0 = do not disturb, 1 = notify.
     */
    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationNotificationStatus setValue(int value) {
            return value == 0 ? DO_NOT_DISTURB : NOTIFY;
        }
    }
}

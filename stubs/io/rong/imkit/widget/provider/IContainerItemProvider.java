// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    /**
     * Draws one kind of message content in the chat (newView once per row, bindView per message)
     * and gives its one-line summary for the conversation list.
     */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        public abstract View newView(Context context, ViewGroup group);

        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }

    /**
     * Marks a conversation list template; its @ConversationProviderTag says how rows are laid out.
     */
    interface ConversationProvider extends IContainerItemProvider {
    }
}

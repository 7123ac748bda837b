// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imkit.widget.provider;

import io.rong.imkit.model.ConversationProviderTag;

/**
 * The list's template for private conversations: portrait on the left.
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider {
}

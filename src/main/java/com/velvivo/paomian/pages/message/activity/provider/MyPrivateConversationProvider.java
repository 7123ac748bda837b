/*
 * Registers the IM kit's private-conversation list item for type "private" with portraitPosition
 * 2, adding no behaviour of its own.
 */
package com.velvivo.paomian.pages.message.activity.provider;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

@ConversationProviderTag(conversationType = "private", portraitPosition = 2)
public class MyPrivateConversationProvider extends PrivateConversationProvider {
}

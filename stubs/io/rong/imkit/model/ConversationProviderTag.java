// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a conversation provider: the conversation type it draws ("private") and where the list
 * puts the portrait: 1 left, 2 right, 3 none.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType();

    int portraitPosition() default 1;
}

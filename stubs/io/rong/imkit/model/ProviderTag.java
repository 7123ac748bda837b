// Stand-in for the RongCloud IM kit (io.rong.*), which no registry serves: only the members this app calls; messages stay on this device, in memory.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a message provider: the content class it draws and how the chat lays its rows out.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<?> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    /**
     * Such messages are kept but not shown in the chat.
     */
    boolean hide() default false;
}

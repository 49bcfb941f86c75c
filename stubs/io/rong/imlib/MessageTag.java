// Stand-in for RongCloud's io.rong.imlib.MessageTag: names a MessageContent type (object name) and how it is kept.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 2;
    /** Status message: delivered only, neither stored nor counted. */
    int STATUS = 16;

    String value();

    int flag() default NONE;
}

package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Rong IM's MessageTag (io.rong.imlib), which is not served here: names the type
 * string ("objectName") of a message content class and how the client keeps it. The in-memory
 * client reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Kept in the client's message store. */
    int ISPERSISTED = 1;
    /** Counted as unread in its conversation. */
    int ISCOUNTED = 2;

    String value();

    int flag() default 0;
}

package support.common.base.core.tracking.annotation;

import com.mj.app.galrotor.common.bean.UserAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the user action that a page or handler records; UserAction(ActionSource, String) copies
 * its action, task type and description into the stored row.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ActionSource {
    UserAction.Action action();

    int taskType() default 0;

    String description() default "";
}

package app.common.page;

import com.mj.app.galrotor.common.bean.Task;

/**
 * The task a page, view or presenter works on. A Java getter, so that Kotlin callers may write
 * both getTask() and task, as the app's code does.
 */
public interface TaskHolder {
    Task getTask();
}

/*
 * Declares a generic one-method callback that receives a single value of type T.
 */
package app.report.task.listener;

public interface ValueCallback<T> {
	void call(T value);
}

/*
 * Callback that returns a result with its tag and list position.
 */
package app.report.task.listener

fun interface IndexedCallback<T>
{
    fun onResult(tag: Int, position: Int, data: T)
}

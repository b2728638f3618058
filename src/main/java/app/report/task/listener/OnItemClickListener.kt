/*
 * Single-method listener for a click on a view at a list position.
 */
package app.report.task.listener

import android.view.View

fun interface OnItemClickListener
{
    fun onItemClick(view: View, position: Int)
}

/*
 * Task list view that takes a media adapter and a camera button action.
 */
package app.task.view

import app.ui.adapter2.OverallMediaAdapter

interface TaskListView : BaseTaskView {

     fun setListAdapter(taskListAdapter:OverallMediaAdapter)

     fun setCameraButton(click:()-> Unit)
}

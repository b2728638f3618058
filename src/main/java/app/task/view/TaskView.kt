/*
 * Task view type that is exactly PackListScreenView, with nothing added.
 */
package app.task.view

import app.task.packagelist.list.PackListScreenView

interface TaskView : PackListScreenView

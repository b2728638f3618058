/*
 * Common type for task views, adding nothing to ActivityNavigator.
 */
package app.task.view

import app.ui.base.ActivityNavigator

interface BaseTaskView : ActivityNavigator

/*
 * Contract that adds nothing to PackListScreenView.
 */
package app.galrotor.pack.view

import app.task.packagelist.list.PackListScreenView

interface PackSelectView : PackListScreenView

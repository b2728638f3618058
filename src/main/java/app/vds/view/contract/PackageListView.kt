/*
 * Adds no members to PackListScreenView, so implementers satisfy that contract alone.
 */
package app.vds.view.contract

import app.task.packagelist.list.PackListScreenView

interface PackageListView : PackListScreenView {





}

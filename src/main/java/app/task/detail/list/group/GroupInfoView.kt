/*
 * Adds nothing to PackListDetailView; it is the view CommonDetailGroupInfoPresenter drives.
 */
package app.task.detail.list.group

import app.galrotor.taskpack.detail.PackListDetailView

interface GroupInfoView : PackListDetailView {
}

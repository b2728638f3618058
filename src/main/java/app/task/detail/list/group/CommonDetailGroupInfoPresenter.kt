/*
 * Presenter for a group detail list that reuses BasicDetailGroupListPresenter and backs it with a
 * TaskBaseModeImp repository. It adds an overall-photo action and turns the filter action into a
 * two-item list dialog.
 */
package app.task.detail.list.group

import android.os.Bundle
import app.mars.search.TaskBaseModeImp
import app.mars.search.TaskRepository
import app.galrotor.taskpack.detail.BasicDetailGroupListPresenter
import app.report.task.listener.ValueCallback
import app.view.util.ViewInflater
import app.util.AlertUtil as DialogUtils
import app.util.PageRouter
import com.mj.app.galrotor.R

class CommonDetailGroupInfoPresenter(private val view: GroupInfoView): BasicDetailGroupListPresenter(view) {
    private val model: TaskRepository = TaskBaseModeImp()
    override fun getModel() = model

    override suspend fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registered after super.onCreate; the click reads packList when tapped, not when the
        // listener is set.
        view.setItem1Text(R.string.overall_photo) {
            PageRouter.openOverallMedia(view.activity, packList)
        }

    }

    override fun resetFilter() {
        view.launch2 {
            DialogUtils.showListDialog(view.activity,
                ViewInflater.ExposureTracker.loadItems(view.activity, R.array.cgi_detail_list_menu),
                false,
                object : ValueCallback<Int?>{
                    override fun call(integer: Int?) {
                        // A null result is ignored, as is any index other than 0, which shows pack
                        // info, and 1, which downloads the pack list.
                        if (integer == null) return
                        when (integer) {
                            0 -> showPackInfo()

                            1 -> {
                                downloadPackList()
                            }
                        }

                    }

                })
        }
    }
}

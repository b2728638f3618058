/*
 * Shows a group list of CGI task details and offers a batch edit dialog for site and plate number.
 * When showBatchOperating is called, the dialog is prefilled from one detail and, once the user
 * confirms, the typed values go back through the callback.
 */
package com.mj.app.galrotor.cgi.activity

import android.widget.EditText
import android.widget.TextView
import app.cgi.presenter.CgiDetailGroupListPresenter
import app.cgi.presenter.CgiMediaListView
import app.task.view.BatchOperatingView
import app.view.util.ViewInflater
import app.common.util.ResUtils
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.task.detail.grouplist.BasicDetailGroupListActivity
import kotlinx.coroutines.Dispatchers

class CgiDetailGroupListActivity:BasicDetailGroupListActivity(),BatchOperatingView {

    /**
     * Built once with this activity passed in; getPresenter and the dialog both use this same
     * instance.
     */
    private val controller: CgiMediaListView = CgiDetailGroupListPresenter(this)

    override fun getPresenter(): CgiMediaListView {
        return controller
    }

    override fun showBatchOperating(detail: TaskPackListDetail, call: (String, String) -> Unit) {
        // Inflating the view and building the dialog are launched on Dispatchers.Main.
        launch2(Dispatchers.Main) {
            val view = ViewInflater.inflate(this@CgiDetailGroupListActivity, R.layout.cgi_batch_op_view)
            val cgiSiteEdit = view.findViewById<EditText>(R.id.cgi_site)
            val cgiPlateNumberEdit = view.findViewById<EditText>(R.id.cgi_plate_number)

            cgiSiteEdit.setText(detail.areaName)
            cgiPlateNumberEdit.setText(detail.licensePlateNumber)

            val jsModel = controller.model
            // The area field is bound with the presenter's model and the task's terminalId; the
            // empty lambda ignores the selection callback.
            ViewInflater.bindArea(cgiSiteEdit,jsModel, controller.getTask().terminalId) {
            }

            ViewInflater.bindPlate(cgiPlateNumberEdit, "cgi_plate_number_set"){

            }

            val dialog = AlertUtil.createDialog(view)
            view.findViewById<TextView>(R.id.dialog_button).setOnClickListener {
                dialog.dismiss()
                // The edit dialog closes before the confirmation appears; if the user declines,
                // the typed values are dropped and call is never invoked.
                AlertUtil.showDialogWithNoDefault(this@CgiDetailGroupListActivity, ResUtils.getString(R.string.tip_batch_update)){
                    if (it) {
                        // Text is read only at confirmation, so call receives the site and then
                        // the plate number, as last edited in the dialog.
                        val cgiSite = cgiSiteEdit.text.toString()
                        val cgiPlateNumber = cgiPlateNumberEdit.text.toString()
                        call(cgiSite, cgiPlateNumber)
                    }
                }

            }

            dialog.show()
        }
    }
}

/*
 * Runs the pack list screen through a single PackListController, which also serves as the view's
 * presenter. The controller is built on first use, so the header, the search bar, the swipe
 * refresh and the public click methods all reach the same instance. The header's more icon opens a
 * dialog that summarises the current task. Navigation to members, pack list editing, search,
 * phones and files goes through the helper utilities.
 */
package com.mj.app.galrotor.lps.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import app.report.task.listener.ValueCallback as IntentCallback
import app.view.util.ViewInflater as DialogHelper
import shared.common.app.main.lps.adapter.PackListAdapter
import shared.common.app.main.lps.controller.PackListController
import shared.common.app.main.lps.presenter.pack.ListPresenter
import shared.common.app.main.lps.view.contract.PackListView
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils as DownloadUtils
import app.util.TaskUtil as MemberNavigator
import shared.common.app.main.util.helper.SearchNavigator
import app.image.helper.ImageHelper as ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class LpsPackListActivity : LpsBaseActivity(), PackListView {
    /**
     * The controller is built on first access with this activity, and every later access shares
     * that instance.
     */
    private val controller: PackListController by lazy { PackListController(this) }

    private fun initHeard() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        // This id comes from another module's R class, unlike the other ids here.
        val right = findViewById<ImageView>(com.torsavio.main.R.id.head_right)
        ImageLoader.load(R.drawable.lps_list_head_more, right)
        right.setOnClickListener {
            scope.launch {
                val dialogView = DialogHelper.inflate(this@LpsPackListActivity,
                    R.layout.lps_list_task_info)
                val task = controller.getTask()
                dialogView.findViewById<TextView>(R.id.item_principal).text =task.customer?:""
                // Shows the list's current row count, for example "12", or "0" when no adapter is
                // set.
                dialogView.findViewById<TextView>(R.id.item_abnormal).text =findViewById<RecyclerView>(R.id.list).adapter?.itemCount?.toString()?:"0"
                // Joins vessel and voyage with a dash. If either value is null, the template
                // prints the word null.
                dialogView.findViewById<TextView>(R.id.item_ship).text = "${task.vesselName}-${task.voyage}"
                // Volume comes first, so a volume of 35.5 and a quantity of 120 show "35.5/120".
                dialogView.findViewById<TextView>(R.id.item_max).text = "${task.importTotalVolume}/${task.importTotalQty}"
                val dialog = DialogUtils.createDialog(dialogView)
                dialogView.findViewById<TextView>(R.id.dialog_button).setOnClickListener(DismissDialogClickListener(dialog))
                dialog.show()
            }
        }
        val task = findViewById<TextView>(R.id.head_title)
        task.text = getText(R.string.pack_list_title)
    }

    fun add(view: View) {
        controller.add()
    }

    override fun goMemberList(plTask: Task) {
        MemberNavigator.openMemberList(this, plTask.id)
    }

    override fun goPackListEdit(plTask: Task) {
        MemberNavigator.openPackageList(this, plTask)
    }

    override fun initList(adapter: PackListAdapter) {
        DialogHelper.setRefreshListener(findViewById<SwipeRefreshLayout>(R.id.swipe), IntentCallback {
            // The spinner is switched on before the refresh and cleared only after
            // controller.refresh returns, all on the main dispatcher.
            scope.launch(Dispatchers.Main) {
                findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing=true
                controller.refresh(true)
                findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing=false
            }
        })
        val list = findViewById<RecyclerView>(R.id.list)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(PackItemDecoration())
        list.itemAnimator = DefaultItemAnimator()
    }

    fun member(view: View) {
        controller.showMembers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lps_pack_list)
        findViewById<LinearLayout>(R.id.search_top).setOnClickListener {
            val data = Bundle()
            val task = controller.getTask()
            // The search screen reads these exact keys: the task id, the task type and a search
            // type of 1.
            data.putLong("Task_Id", task.taskId)
            data.putInt("TASK_TYPE", task.taskType)
            data.putInt(
                "SearchType",
                1)
            SearchNavigator.goSearch(this, data)
        }
        initHeard()
    }

    /**
     * The controller doubles as the presenter, so the view contract and the click handlers share
     * one object.
     */
    override val presenter: ListPresenter
        get() = controller

    /**
     * Overloads goPackListEdit by argument type. A Task opens the package list, while a single
     * TaskPackList opens its item editor.
     */
    override fun goPackListEdit(pl: TaskPackList) {
        MemberNavigator.goPackListItemEdit(this, pl)
    }

    override fun openFile(file: File) {
        // Hands the file's full path and its bare name to the open helper.
        DownloadUtils.openFile(this,file.path,file.name)
    }

    fun plManagement(view: View) {
        controller.plManagement()
    }

    override fun showMorePhone(lpsTask: Task, roles: List<Member>, index: Int) {
        scope.launch {
            DialogUtils.showPhones(this@LpsPackListActivity, lpsTask, roles, index, null)
        }

    }

    fun sort(view: View) {
        controller.sort(1)
    }

    fun taskFinish(view: View) {
        controller.taskFinish()
    }
}

/*
 * Shows Task records in a RecyclerView, choosing one of three row layouts from each task's status
 * and sending every tap to one IndexedCallback as a numeric action code. The tasks list is the
 * only data store. appendTasks, replaceTasks and removeTask change it and redraw every row with
 * notifyDataSetChanged. getItemViewType returns the status, onCreateViewHolder turns that into a
 * holder class, and onBindViewHolder hands the holder to the matching bind method. Taps made
 * before setListener is called do nothing.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.util.AppUtils
import app.common.util.ResUtils
import app.databinding.AbstractTaskItemBinding as ItemTaskListItemBinding
import app.databinding.ItemTaskedListItemBinding
import app.databinding.ItemTaskingListItemBinding
import app.report.task.listener.IndexedCallback
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskAuthority
import com.mj.app.galrotor.common.bean.task.TaskStatus
import com.mj.app.galrotor.common.bean.task.TaskType

class TaskListAdapter(): RecyclerView.Adapter<ViewHolder>() {
    /**
     * Receives each tap as (position, action code, task). It stays null until setListener runs,
     * and every click lambda reads this field when tapped, so a listener set after binding still
     * gets events.
     */
    private var listener: IndexedCallback<Task>? = null
    /**
     * Backing list owned by the adapter; incoming lists are added element by element, so later
     * changes to a caller's list don't appear here.
     */
    private val tasks: MutableList<Task> = ArrayList()

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the raw status code, and a task with no status counts as completed:
        // status null gives TaskStatus.COMPLETED.status and so a CompletedViewHolder.
        return tasks[position].status ?: TaskStatus.COMPLETED.status
    }

    fun appendTasks(newData: List<Task>) {
        tasks += (newData)
        // notifyDataSetChanged rebinds every row, which also renews the positions captured by the
        // click lambdas.
        notifyDataSetChanged()
    }

    /**
     * Each holder keeps its typed binding so the bind methods reach the row's views directly;
     * onBindViewHolder tells them apart by class.
     */
    inner class CreatedViewHolder(val binding: ItemTaskListItemBinding): ViewHolder(binding.root)

    inner class ProcessingViewHolder(val binding: ItemTaskingListItemBinding): ViewHolder(binding.root)

    inner class CompletedViewHolder(val binding: ItemTaskedListItemBinding): ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    fun bindCreatedHolder(holder: CreatedViewHolder, position: Int) {
        val task = tasks[position]
        holder.binding.task = task
        /**
         * The label is the localized status word followed by the authority description in
         * parentheses, looked up from task.taskAuthority.
         */
        holder.binding.taskStatus.text = ResUtils.getString(R.string.created) + "(" + ResUtils.getString(TaskAuthority.getAuthority(task.taskAuthority).desc) + ")"
        //未读消息
        ViewInflater.setUnreadBadge(holder.binding.goIm, task.unread)
        // 1.菜单
        bindItemClick(
            holder.binding.itemMenu,
            position,
            10201,
            task
        )
        // 2.互动
        bindItemClick(
            holder.binding.goIm,
            position,
            10212,
            task
        )
        // 3.报告
        bindItemClick(
            holder.binding.itemReport,
            position,
            10214,
            task
        )
        // 4.查看报告
        bindItemClick(
            holder.binding.itemWatchReport,
            position,
            10215,
            task
        )
        // 5.行事件
        holder.binding.root.setOnClickListener {
            // A tap anywhere else on the row reports code 10200, and position is the index at bind
            // time, not at tap time.
            listener?.onResult(position, 10200, task)
        }
        // 6.计划类型
        TaskType.setTaskLab(holder.binding.itemLabel, task.taskType)

    }

    @SuppressLint("SetTextI18n")
    fun bindCompletedHolder(holder: CompletedViewHolder, position: Int){
        // Same wiring and action codes as bindCreatedHolder; only the status word and the binding
        // class differ.
        val task = tasks[position]
        holder.binding.task = task
        holder.binding.taskStatus.text = ResUtils.getString(R.string.completed) + "(" + ResUtils.getString(TaskAuthority.getAuthority(task.taskAuthority).desc) + ")"
        //未读消息
        ViewInflater.setUnreadBadge(holder.binding.goIm, task.unread)
        // 1.菜单
        bindItemClick(
            holder.binding.itemMenu,
            position,
            10201,
            task
        )
        // 2.互动
        bindItemClick(
            holder.binding.goIm,
            position,
            10212,
            task
        )
        // 3.报告
        bindItemClick(
            holder.binding.itemReport,
            position,
            10214,
            task
        )
        // 4.查看报告
        bindItemClick(
            holder.binding.itemWatchReport,
            position,
            10215,
            task
        )
        // 5.行事件
        holder.binding.root.setOnClickListener {
            listener?.onResult(position, 10200, task)
        }
        // 6.计划类型
        TaskType.setTaskLab(holder.binding.itemLabel, task.taskType)
    }

    @SuppressLint("SetTextI18n")
    fun bindProcessingHolder(holder: ProcessingViewHolder, position: Int){
        val task = tasks[position]
        holder.binding.task = task
        // The increment row starts visible. The CGI branch hides it again, and the LPS and VDS
        // branches leave it shown.
        holder.binding.secretIncrement.visibility = View.VISIBLE
        // 设置状态
        holder.binding.taskStatus.text = ResUtils.getString(R.string.processing) + "(" + ResUtils.getString(TaskAuthority.getAuthority(task.taskAuthority).desc) + ")"

        // 设置开始时间
        when(task.taskType) {
            // Every branch needs importTotalQty to be non-null, or the !! throws a
            // NullPointerException. A taskType that matches none of the four branches sets none of
            // these views.
            TaskType.MMS.type -> {
                holder.binding.itemStartTimeTitle.text = ResUtils.getString(R.string.start_time)
                holder.binding.itemStartTime.text = AppUtils.formatTimestamp(task.realStartTimeStamp, "")
                holder.binding.secretIncrement.visibility = View.VISIBLE
                holder.binding.secretMax.visibility = View.VISIBLE
                // The ring is given finished and total piece counts.
                holder.binding.circleProgress.setProgress(task.finishTotalQty, task.importTotalQty!!)
                // Remaining work is planned minus finished. For example, importTotalVolume 12.5
                // and finishTotalVolume 3.25 give 9.25 m³, and 20 pieces with 7 finished give 13,
                // after the localized undone prefix.
                holder.binding.secretProgress.text =
                    ResUtils.getString(R.string.undone) + AppUtils.roundDouble(task.importTotalVolume - task.finishTotalVolume, 2) + " m³/" + (task.importTotalQty - task.finishTotalQty!!) + ResUtils.getString(R.string.pieces)
                holder.binding.secretIncrement.text =
                    ResUtils.getString(R.string.increment_increase) + AppUtils.roundDouble(task.increment, 2) + "m³/" + AppUtils.roundDouble(task.increase, 2) + "%"
                holder.binding.secretMax.text =
                    ResUtils.getString(R.string.volume_size) + AppUtils.roundDouble(task.importTotalVolume, 2) + "m³/" + task.importTotalQty + ResUtils.getString(R.string.pieces)
            }
            TaskType.CGI.type -> {
                // 设置开始时间
                holder.binding.itemStartTimeTitle.text = ResUtils.getString(R.string.start_time)
                holder.binding.itemStartTime.text = AppUtils.formatTimestamp(task.realStartTimeStamp, "")

                holder.binding.secretIncrement.visibility = View.VISIBLE
                holder.binding.secretMax.visibility = View.VISIBLE
                // 进度条
                holder.binding.circleProgress.setProgress(task.finishTotalQty, task.importTotalQty!!)

                holder.binding.secretProgress.text =
                    ResUtils.getString(R.string.undone) + AppUtils.roundDouble(task.importTotalVolume - task.finishTotalVolume, 2) + " m³/" + (task.importTotalQty - task.finishTotalQty!!) + ResUtils.getString(R.string.pieces)

                holder.binding.secretIncrement.text =
                    ResUtils.getString(R.string.increment_increase) + AppUtils.roundDouble(task.increment, 2) + "m³/" + AppUtils.roundDouble(task.increase, 2) + "%"

                holder.binding.secretMax.text =
                    ResUtils.getString(R.string.volume_size) + AppUtils.roundDouble(task.importTotalVolume, 2) + "m³/" + task.importTotalQty + ResUtils.getString(R.string.pieces)
                // CGI fills the same figures as MMS, then hides the increment row that was just
                // set.
                holder.binding.secretIncrement.visibility = View.GONE
            }
            TaskType.LPS.type -> {

                // 设置开始时间
                if ((task.actualBerthTimeStamp ?: 0L) > 10) {
                    holder.binding.itemStartTimeTitle.text = ResUtils.getString(R.string.title_realBerthTime)
                    holder.binding.itemStartTime.text = AppUtils.formatMillis(task.actualBerthTimeStamp!!, "yyyy-MM-dd HH:mm")
                } else {
                    holder.binding.itemStartTimeTitle.text = ResUtils.getString(R.string.word_ebt)
                    holder.binding.itemStartTime.text =
                        AppUtils.formatMillis(task.expectBerthTimeStamp!!, "yyyy-MM-dd HH:mm")
                }

                // 进度条
                holder.binding.circleProgress.setProgress(task.finishTotalQty, task.importTotalQty!!)

                // LPS and VDS show done against planned, such as 7/20 pieces. Only the finished
                // volume and weight are rounded to two places; the planned totals are printed as
                // stored.
                holder.binding.secretProgress.text = ResUtils.getString(R.string.lps_finish_qty) + "${task.finishTotalQty}/${task.importTotalQty}${ResUtils.getString(R.string.pieces)}"

                holder.binding.secretIncrement.text = ResUtils.getString(R.string.lps_finish_volume) + "${
                    AppUtils.roundDouble(task.finishTotalVolume, 2)
                } /${task.importTotalVolume}" + "m³"

                holder.binding.secretMax.text = ResUtils.getString(R.string.lps_finish_weight) + "${
                    AppUtils.roundDouble(task.finishTotalWeight, 2)
                } /${task.importTotalWeight}" + "t"

            }
            TaskType.VDS.type -> {
                // 设置开始时间
                holder.binding.itemStartTime.text = AppUtils.formatTimestamp(task.expectBerthTimeStamp, "yyyy-MM-dd HH:mm")
                holder.binding.itemStartTimeTitle.text = ResUtils.getString(R.string.word_ebt)
                holder.binding.circleProgress.setProgress(task.finishTotalQty, task.importTotalQty!!)

                holder.binding.secretProgress.text = ResUtils.getString(R.string.vds_finish_qty) + "${task.finishTotalQty}/${task.importTotalQty}${ResUtils.getString(R.string.pieces)}"

                // 体积
                holder.binding.secretIncrement.text = ResUtils.getString(R.string.vds_finish_volume) + "${
                    AppUtils.roundDouble(task.finishTotalVolume, 2)
                } /${task.importTotalVolume}" + "m³"
                // 重量
                holder.binding.secretMax.text = ResUtils.getString(R.string.vds_finish_weight) + "${
                    AppUtils.roundDouble(task.finishTotalWeight, 2)
                } /${task.importTotalWeight}" + "t"
            }
        }
        // The secret view is hidden for every task type.
        holder.binding.secret.visibility = View.GONE
        // 事件分发
        // 0.进度事件
        holder.binding.circleProgress.setOnClickListener { listener?.onResult(position, 10213, task) }
        // Both the progress ring and the content area report code 10213, which keeps them separate
        // from the row-wide 10200.
        holder.binding.contentLayout.setOnClickListener { listener?.onResult(position, 10213, task) }
        //未读消息
        ViewInflater.setUnreadBadge(holder.binding.goIm, task.unread)
        // 1.菜单
        bindItemClick(
            holder.binding.itemMenu,
            position,
            10201,
            task
        )
        // 2.互动
        bindItemClick(
            holder.binding.goIm,
            position,
            10212,
            task
        )
        // 3.报告
        bindItemClick(
            holder.binding.itemReport,
            position,
            10214,
            task
        )
        // 4.查看报告
        bindItemClick(
            holder.binding.itemWatchReport,
            position,
            10215,
            task
        )
        // 5.行事件
        holder.binding.root.setOnClickListener { listener?.onResult(
            position,
            10200,
            task
        )
        }
        // 6.计划类型
        TaskType.setTaskLab(holder.binding.itemLabel, task.taskType)
    }

    fun removeTask(task: Task) {
        // Removes the first task equal to the argument, if there is one. The full redraw then
        // shifts the captured positions of the later rows down by one.
        tasks.remove(task)
        notifyDataSetChanged()
    }

    fun replaceTasks(newData: List<Task>) {
        // Clearing first and reusing appendTasks gives a single redraw for the whole swap.
        tasks.clear()
        appendTasks(newData)
    }

    fun setListener(listen: IndexedCallback<Task>) {
        listener = listen
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Nothing is bound while the list is empty, and a holder of any other class is left
        // untouched by the when.
        if (tasks.isEmpty()) {
            return
        }
        when (holder) {
            is CreatedViewHolder -> {
                bindCreatedHolder(holder, position)
            }
            is ProcessingViewHolder -> {
                bindProcessingHolder(holder, position)
            }
            is CompletedViewHolder -> {
                bindCompletedHolder(holder, position)
            }
        }
    }

    /**
     * Wires one child view to the listener with a fixed action code. The position and task are
     * fixed when the row is bound.
     */
    fun bindItemClick(view: View, position: Int, code: Int, task: Task) {
        view.setOnClickListener {
            listener?.onResult(position, code, task)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Maps the status code from getItemViewType to a layout. Any status other than created or
        // processing gets the completed layout, so every view type yields a holder.
        if (viewType == TaskStatus.CREATED.status) {
            val binding = ItemTaskListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CreatedViewHolder(binding)
        } else if (viewType == TaskStatus.PROCESSING.status) {
            val binding = ItemTaskingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProcessingViewHolder(binding)
        } else if (viewType == TaskStatus.COMPLETED.status) {
            val binding = ItemTaskedListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompletedViewHolder(binding)
        } else {
            val binding = ItemTaskedListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompletedViewHolder(binding)
        }
    }

}

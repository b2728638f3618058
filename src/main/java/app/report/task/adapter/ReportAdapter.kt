/*
 * Shows a list of reports, one row each, with the report number, quantity, shipping order and
 * creation time split into a time, a month-day and a year field. Each row has four action views. A
 * tap on one is sent to the action listener with the row position and that view's action code.
 * Callers replace the whole list through the public reports property and must send the change
 * notification themselves.
 */
package app.report.task.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Report
import com.mj.app.galrotor.common.bean.Task
import app.report.task.listener.ItemClickListener
import app.report.task.listener.OnItemClickListener
import java.util.Calendar
import java.util.Date

class ReportAdapter(data: List<Report>, private val task: Task) : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>()
{
    /**
     * Replaced as a whole by the caller; assigning it does not refresh the view, so a notify call
     * must follow.
     */
    var reports: List<Report> = data
    private var member = Member()
    /**
     * Action codes passed to the action listener; a receiver compares them with these same fields
     * to tell which view was tapped.
     */
    val shareAction = 11
    val updateAction = 12
    val downloadAction = 13
    val ereportAction = 14
    private var itemClickListener: OnItemClickListener? = null
    private var actionClickListener: ItemClickListener? = null
    override fun getItemCount(): Int = reports.size
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ReportViewHolder, position: Int)
    {
        // The click listeners below capture this position and are set again on every bind, so a
        // reused holder reports its current row.
        val report = this.reports[position]
        holder.titleView.text = report.reportNo
        holder.rulerView.text = report.qty.toString()
        holder.blView.text = report.shippingOrder
        // Date reads createTimeStamp as epoch milliseconds, and Calendar splits it in the device's
        // default time zone.
        val date = Date(report.createTimeStamp)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar[Calendar.HOUR_OF_DAY]//小时
        val minute = calendar[Calendar.MINUTE]//分
        val second = calendar[Calendar.SECOND]//秒
        // The fields are not zero-padded, so 09:05:03 is shown as 9:5:3.
        holder.reportTimeView.text = "$hour:$minute:$second"
        val month = calendar[Calendar.MONTH] + 1//月份（从0开始算的，所以要加1）
        val day = calendar[Calendar.DAY_OF_MONTH]//日
        holder.monthView.text = "$month-$day"
        val year = calendar[Calendar.YEAR]//年
        holder.yearView.text = "$year"
        // The share icon is hidden on every bind, but it still gets its click listener below.
        holder.shareView.visibility = View.GONE

        holder.shareView.bindActionClick(position, shareAction)
        holder.updateView.bindActionClick(position, updateAction)
        holder.downloadView.bindActionClick(position, downloadAction)
        holder.ereportView.bindActionClick(position, ereportAction)

        // A tap on the whole row goes to the item listener, which stays null until one is
        // assigned.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(it, position)
        }
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReportViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.report_task_activity_item, parent, false))

    // Forwards clicks on an action view together with the row position and the action code
    private fun View.bindActionClick(position: Int, action: Int)
    {
        this.setOnClickListener {
            actionClickListener?.onItemClick(this, position, action)
        }
    }

    fun setOnActionClickListen(onActionClickListen: ItemClickListener)
    {
        actionClickListener = onActionClickListen
    }

    /**
     * Looks up each child view once per holder so that binding only sets values.
     */
    class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        private val rootView = view
        val titleView = view.findViewById<TextView>(R.id.title)
        val rulerView = view.findViewById<TextView>(R.id.ruler)
        val reportTimeView = view.findViewById<TextView>(R.id.report_time)
        val blView = view.findViewById<TextView>(R.id.bl)
        val updateView = view.findViewById<TextView>(R.id.action_update)

        val ereportView = view.findViewById<TextView>(R.id.action_ereport)
        val downloadView = view.findViewById<TextView>(R.id.action_download)
        val monthView = view.findViewById<TextView>(R.id.date_month)
        val yearView = view.findViewById<TextView>(R.id.date_year)
        val shareView = view.findViewById<ImageView>(R.id.share)
    }
}

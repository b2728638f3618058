/*
 * Shows report template settings as cards with company details, a relative update time and five
 * images. The edit icon sends action 7001 with the card's position to an ItemClickListener set
 * from outside. The more button shows or hides an extra section within the card and does not
 * involve the listener. The reports field can be reassigned, but the adapter never calls notify
 * itself, so the caller must refresh it.
 */
package app.report.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.helper.ImageHelper
import app.report.task.listener.ItemClickListener
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.ReportConfig

class ReportConfigAdapter(var reports: List<ReportConfig>) : RecyclerView.Adapter<ReportConfigAdapter.ReportViewHolder>() {
    /**
     * Sent as actionType so a shared ItemClickListener can tell edit clicks apart from other
     * actions.
     */
    val EDIT_REPORT_ACTION: Int = 7001
    /**
     * Stays null until setActionClickListener is called, and clicks do nothing until then.
     */
    private var actionClickListener: ItemClickListener? = null

    fun setActionClickListener(listener: ItemClickListener) {
        this.actionClickListener = listener
    }

    override fun getItemCount(): Int = reports.size

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val report = reports[position]
        // The position is captured when the card is bound and passed unchanged to onItemClick when
        // the edit icon is tapped.
        bindActionClick(holder.editButton, position, EDIT_REPORT_ACTION)
        // Binding never resets moreLayout, so a recycled holder keeps the open or closed state it
        // had for the previous report.
        holder.moreButton.setOnClickListener(ToggleMoreClickListener(holder))
        holder.titleText.text = report.templateName
        holder.companyName.text = report.companyFullName
        holder.signature.text = report.signature
        holder.address.text = report.addressCn
        holder.addressEn.text = report.addressEn
        holder.postalCode.text = report.postalCode
        holder.telephone.text = report.telephone
        holder.fax.text = report.fax
        holder.email.text = report.email
        holder.website.text = report.website
        // The update time comes from AppUtils.formatRelativeTime applied to the stored timestamp.
        holder.updateTime.text = AppUtils.formatRelativeTime(report.updateTimeStamp)
        // Each of the five images goes through loadImageWithPlaceholder, which is given both the
        // URL and the target view.
        ImageHelper.loadImageWithPlaceholder(report.companyLogoUrl, holder.coverImage)
        ImageHelper.loadImageWithPlaceholder(report.headerLogoUrl, holder.headerLogo)
        ImageHelper.loadImageWithPlaceholder(report.footerLogoUrl, holder.footerLogo)
        ImageHelper.loadImageWithPlaceholder(report.stamperUrl, holder.stamper)
        ImageHelper.loadImageWithPlaceholder(report.waterMarkUrl, holder.waterMark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.report_config_activity_item, parent, false)
        return ReportViewHolder(view)
    }

    /**
     * Public, so other views can send their own action codes through the same listener. The
     * listener is read when the tap happens, not when binding, so one set later still receives
     * clicks.
     */
    fun bindActionClick(view: View, position: Int, actionType: Int) {
        view.setOnClickListener {
            actionClickListener?.onItemClick(view, position, actionType)
        }
    }

    class ToggleMoreClickListener(private val holder: ReportViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE, and VISIBLE
            // switches to GONE.
            holder.moreLayout.visibility = if (holder.moreLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * All view lookups run once when the holder is created, so binding only reads these fields.
     */
    class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var rootView: View = view
        val editButton: ImageView = rootView.findViewById(R.id.edit)
        val moreButton: ImageView = rootView.findViewById(R.id.more)
        val moreLayout: View = rootView.findViewById(R.id.more_layout)
        val titleText: TextView = rootView.findViewById(io.rong.imlib.R.id.title)
        val companyName: TextView = rootView.findViewById(R.id.company_name)
        val signature: TextView = rootView.findViewById(R.id.signature)
        val address: TextView = rootView.findViewById(R.id.address)
        val addressEn: TextView = rootView.findViewById(R.id.address_en)
        val postalCode: TextView = rootView.findViewById(R.id.postal_code)
        val telephone: TextView = rootView.findViewById(R.id.telephone)
        val fax: TextView = rootView.findViewById(R.id.fax)
        val email: TextView = rootView.findViewById(R.id.email)
        val website: TextView = rootView.findViewById(R.id.website)
        val updateTime: TextView = rootView.findViewById(R.id.update_time)
        val coverImage: ImageView = rootView.findViewById(R.id.cover)
        val headerLogo: ImageView = rootView.findViewById(R.id.report_header)
        val footerLogo: ImageView = rootView.findViewById(R.id.report_footer)
        val stamper: ImageView = rootView.findViewById(R.id.stamper)
        val waterMark: ImageView = rootView.findViewById(R.id.water_mark)
    }
}

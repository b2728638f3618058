/*
 * Shows a list of Enterprise entries, each with its name and logo, and reports taps back through a
 * (View, position) callback set by setListener. Callers replace the list with setData, which does
 * its work on the main thread, and can read an entry back by position with getEnterprise after a
 * tap. The main enterprise shows mainEnterpriseView in place of the tappable enterpriseView.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Enterprise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckRoleAdapter : BaseRecyclerViewAdapter() {
    private val enterprises = mutableListOf<Enterprise>()
    private var listener: ((View, Int) -> Unit)? = null

    /**
     * Suspends and switches to Dispatchers.Main so callers on any dispatcher can use it, since
     * notifyDataSetChanged must run on the UI thread; the entries are copied into enterprises
     * rather than keeping the caller's list.
     */
    suspend fun setData(data: List<Enterprise>) {
        withContext(Dispatchers.Main) {
            enterprises.clear()
            enterprises.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return enterprises.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CheckRoleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.user_dialog_check_user_item,
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckRoleViewHolder) {
            val enterprise = enterprises[position]
            holder.enterpriseNameView.text = enterprise.name
            ImageHelper.loadImageWithError(
                enterprise.businessCompanyLogoUrl,
                holder.logoView,
                R.drawable.company_logo
            )
            // With no listener set, taps do nothing; the callback gets the tapped view and the
            // position this holder was bound to.
            holder.enterpriseView.setOnClickListener {
                listener?.invoke(
                    it,
                    position
                )
            }
            // Both branches set both visibilities, so a recycled holder never keeps the state of
            // the row it showed before.
            if (enterprise.main) {
                holder.mainEnterpriseView.visibility = View.VISIBLE
                holder.enterpriseView.visibility = View.GONE
            } else {
                holder.mainEnterpriseView.visibility = View.GONE
                holder.enterpriseView.visibility = View.VISIBLE
            }
        }
    }

    fun getEnterprise(position: Int): Enterprise {
        return enterprises[position]
    }

    fun setListener(listen: (View, Int) -> Unit) {
        listener = listen
    }

    inner class CheckRoleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val logoView: ImageView = item.findViewById(R.id.logo)
        val enterpriseView: TextView = item.findViewById(R.id.enterprise)
        val mainEnterpriseView: TextView = item.findViewById(R.id.mainEnterprise)
        val enterpriseNameView: TextView = item.findViewById(R.id.enterpriseName)
    }
}

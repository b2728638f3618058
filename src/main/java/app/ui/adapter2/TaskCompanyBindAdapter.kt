/*
 * Lists Enterprise entries in a RecyclerView, supplying the item count, holder creation and
 * binding to BaseRecyclerViewAdapter. setData can be called from any coroutine because it switches
 * to the main dispatcher before replacing the list and notifying. Each item shows a name and a
 * logo. Only the enterprise view reports clicks, passing the clicked view and position to one
 * optional listener, and getEnterprise maps that position back to its entry.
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

class TaskCompanyBindAdapter : BaseRecyclerViewAdapter() {
    private val enterprises = mutableListOf<Enterprise>()

    suspend fun setData(data: List<Enterprise>) {
        // List changes and notifications run on the main thread, and the suspending caller resumes
        // only after the swap is done.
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
        val inflater = LayoutInflater.from(parent.context)
        return CompanyViewHolder(
            inflater.inflate(
                R.layout.task_dialog_bind_company_item, parent, false
            )
        )
    }

    inner class CompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoImage: ImageView = itemView.findViewById(R.id.logo)
        val enterpriseView: TextView = itemView.findViewById(R.id.enterprise)
        val nameText: TextView = itemView.findViewById(R.id.enterpriseName)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanyViewHolder) {
            val enterprise =enterprises[position]
            holder.nameText.text = enterprise.name
            // Passes company_logo as the image to show when the logo URL fails to load.
            ImageHelper.loadImageWithError(
                enterprise.businessCompanyLogoUrl,
                holder.logoImage,
                R.drawable.company_logo
            )
            holder.enterpriseView.setOnClickListener {
                listener?.invoke(it, position)
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside zero to the item count minus one.
     */
    fun getEnterprise(index: Int): Enterprise = enterprises[index]

    private var listener: ((View, pos: Int) -> Unit)? = null

    fun setOnItemClickListener(listen: (View, pos: Int) -> Unit) {
        listener = listen
    }
}

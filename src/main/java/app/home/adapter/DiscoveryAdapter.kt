/*
 * Shows discovery menu entries, each with an icon, a title, an unread badge and a head-menu view,
 * on top of BaseRecyclerViewAdapter. setData replaces the backing list on the main thread and
 * redraws every row. The base class then calls the three overrides for the count, the view holders
 * and the binding of each row, and getItem maps a position back to its entry.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.DiscoveryMenu
import app.image.helper.ImageHelper
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscoveryAdapter : BaseRecyclerViewAdapter() {
    private val items: MutableList<DiscoveryMenu> = mutableListOf()

    /**
     * Clearing, refilling and notifying run in one main-thread block, so the list is never changed
     * off the main thread while rows read it. An empty list leaves no rows.
     */
    suspend fun setData(list: List<DiscoveryMenu>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    class DiscoveryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(io.rong.imlib.R.id.title)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val unread: TextView = view.findViewById(R.id.unread)
        val headMenu: TextView = view.findViewById(R.id.head_menu)
        val rootView: View = view
    }

    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.discovery_list_adapter_item, parent, false)
        return DiscoveryViewHolder(view)
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
         if (viewHolder !is DiscoveryViewHolder) return
        val item = items[position]
        ImageHelper.loadImageWithPlaceholder(item.icon, viewHolder.icon)
        ViewInflater.trackExposure(viewHolder.headMenu)
        viewHolder.title.setText(item.title)
        viewHolder.rootView.apply {
            bindItemClick(this, position, 10200)

        }
            // Visibility is set on every bind because holders are recycled. An entry with unread 3
            // shows "3", while one with 0 hides the badge, so old text from another row stays
            // hidden.
            viewHolder.unread.visibility = if (item.unread > 0) View.VISIBLE else View.GONE
            if (item.unread > 0) {
                viewHolder.unread.text = item.unread.toString()
            }
    }

    fun getItem(position: Int): DiscoveryMenu {
        return items[position]
    }
}

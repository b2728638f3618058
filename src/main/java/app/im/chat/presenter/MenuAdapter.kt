/*
 * A RecyclerView adapter that shows menu rows from string resource ids and reports a tapped row's
 * position to a single listener. setItems replaces the whole list and redraws every row. The
 * listener is read when a row is tapped, so it may be set before or after the items.
 */
package app.im.chat.presenter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import com.mj.app.galrotor.R

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    /**
     * Holds resource ids, not text; each is turned into a string at bind time.
     */
    private val items: MutableList<Int> = mutableListOf()
    private var itemClickListener: ((Int) -> Unit)? = null


    /**
     * Copies the given ids into its own list, so later changes to the caller's list do not reach
     * the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<Int>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(callback: (Int) -> Unit) {
        itemClickListener = callback
    }

    class MenuViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.im_chat_message_menu_dialog_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val view = holder.itemView
        // Only a TextView root gets its text and click handler; any other root is left unbound.
        if (view is TextView) {
            view.text = ResUtils.getString(items[position])
            // Reports the position bound here, so tapping the third row passes 2.
            holder.itemView.setOnClickListener { itemClickListener?.invoke(position) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

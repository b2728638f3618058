/*
 * Shows a list of strings in a RecyclerView, one per inflated im_emoji item, and reports the
 * tapped string to one optional callback. setItems replaces the whole list and redraws every item,
 * so callers pass the full set each time.
 */
package app.im.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R

class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {
    private val items = mutableListOf<String>()

    class EmojiViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        // The cast holds only if the root view of im_emoji is a TextView; otherwise binding throws
        // ClassCastException.
        val view = holder.rootView as TextView
        view.text = items[position]
        holder.itemView.setOnClickListener {
            // The tapped string is read from the list when the tap happens, and the tap is ignored
            // while no listener is set.
            itemClickListener?.invoke(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        return EmojiViewHolder(LayoutInflater.from(parent.context).run {
            inflate(R.layout.im_emoji, parent, false)
        })
    }

    @MainThread
    fun setItems(data: List<String>) {
        // Clearing and then adding keeps the adapter's own list, so later changes to the caller's
        // list are not shown until setItems runs again.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    private var itemClickListener: ((String) -> Unit)? = null

    fun setOnItemClickListener(itemClickListen: (String) -> Unit) {
        itemClickListener = itemClickListen
    }
}

/*
 * Shows SelectValue rows with a check mark and keeps the chosen keys in a set. The data, the
 * starting selection and the set of clickable keys arrive through suspend calls that switch to the
 * main thread, change the state and then redraw every row. Each bind reads those three collections
 * to pick the title colour, whether the row is clickable and which check image to show. A tap
 * toggles the row's key, or with hideCheck makes it the only selected key, then redraws everything
 * before calling the listener.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectAdapter(val hideCheck: Boolean = false) : BaseRecyclerViewAdapter() {

    /**
     * Keys chosen so far. These may include keys that are no longer in items, because
     * setSelectItem and setData are set separately.
     */
    private val selectedKeys = mutableSetOf<Long>()

    val items = mutableListOf<SelectValue>()

    /**
     * Keys that stay clickable. Empty means every row is clickable.
     */
    val noSelectKeys = mutableSetOf<Long>()

    // initial select items
    suspend fun setSelectItem(keys: Set<Long>) {
        // Switching to Main lets callers use this from any coroutine, while the set changes and
        // notifyDataSetChanged still run on the UI thread.
        withContext(Dispatchers.Main) {
            selectedKeys.clear()
            selectedKeys.addAll(keys)
            notifyDataSetChanged()
        }
    }

    suspend fun setData(data: List<SelectValue>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    private var itemClickListener: ((View, Int) -> Unit)? = null

    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_select_item, parent, false)
        return SelectViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectViewHolder) {
            val item = items[position]
            holder.getTitleText().text = item.title
            holder.getDesText().text = item.des
            // when noSelectKeys is not empty, only the keys it holds stay clickable
            if (noSelectKeys.isEmpty() || noSelectKeys.contains(item.key)) {
                // Rows are recycled, so a row that was greyed on an earlier bind must get its
                // original colour back. The same goes for the listener, which is cleared in the
                // other branch.
                holder.getTitleText().setTextColor(holder.titleDefaultColors)
                holder.itemView.setOnClickListener {
                    // With hideCheck, clearing first means the key below is never found, so it is
                    // always added. For example, with {1,2} selected, tapping key 3 gives {3}, and
                    // tapping 3 again still gives {3}.
                    if (hideCheck) {
                        selectedKeys.clear()
                    }
                    // The position is the one captured at bind time. This is safe here because
                    // every change redraws all rows.
                    val key = items[position].key
                    if (selectedKeys.contains(key)) {
                        selectedKeys.remove(key)
                    } else {
                        selectedKeys.add(key)
                    }
                    notifyDataSetChanged()
                    itemClickListener?.invoke(it, position)
                }
            } else {
                // Clears a listener left over from an earlier bind of this recycled holder.
                holder.itemView.setOnClickListener(null)
                holder.getTitleText().setTextColor(ResUtils.getColor(R.color.gray_word_color))
            }
            if (hideCheck) {
                holder.getStatusImage().visibility = View.GONE
            } else {
                holder.getStatusImage().visibility = View.VISIBLE
                if (selectedKeys.contains(item.key)) {
                    ImageHelper.loadImageWithPlaceholder(R.drawable.checked, holder.getStatusImage())
                } else {
                    ImageHelper.loadImageWithPlaceholder(R.drawable.check, holder.getStatusImage())
                }
            }
        }
    }

    fun getItem(index: Int): SelectValue {
        return items[index]
    }

    fun getSelectedKeys(): Set<Long> {
        // Returns the adapter's own live set, not a copy, so later taps show through in what the
        // caller holds.
        return selectedKeys
    }

    fun toggleSelectAll() {
        // This compares counts only. With 3 items, a selection of {1,2} is filled to {1,2,3}, and
        // calling it again empties the selection.
        if (selectedKeys.size == items.size) {
            selectedKeys.clear()
        } else {
            items.forEach {
                selectedKeys.add(it.key)
            }
        }
        notifyDataSetChanged()
    }

    suspend fun setNoSelectValue(keys: Set<Long>) {
        withContext(Dispatchers.Main) {
            noSelectKeys.clear()
            noSelectKeys.addAll(keys)
            notifyDataSetChanged()
        }
    }

    fun setItemClickListener(listen: (View, Int) -> Unit) {
        this.itemClickListener = listen
    }

    inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statusImage: ImageView = itemView.findViewById(R.id.item_status)
        private val titleText: TextView = itemView.findViewById(R.id.item_title)
        private val desText: TextView = itemView.findViewById(R.id.item_des)
        /**
         * The theme colours are saved before any greying, so bindItem can restore them.
         */
        val titleDefaultColors = titleText.textColors

        fun getDesText(): TextView = desText

        fun getStatusImage(): ImageView = statusImage

        fun getTitleText(): TextView = titleText
    }

}

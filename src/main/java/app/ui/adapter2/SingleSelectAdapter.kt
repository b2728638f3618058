/*
 * Shows SelectValue rows with a title and description and reports a tapped row's value to a
 * listener. It keeps no selection state of its own. Data is replaced on the main thread through
 * setData, followed by a full redraw. The status image is hidden on every bind, so rows never show
 * a check mark.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleSelectAdapter : BaseRecyclerViewAdapter() {

    val items = mutableListOf<SelectValue>()

    private var itemListener: ((View, SelectValue) -> Unit)? = null

    /**
     * When empty, every row gets a click listener. Otherwise only rows whose key is in this set
     * do, and the others are greyed.
     */
    private val selectableKeys = mutableSetOf<Long>()

    suspend fun setData(list: List<SelectValue>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount() = items.size

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_select_item, parent, false)
        return SingleSelectViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleSelectViewHolder) {
            val value = items[position]
            holder.getTitleText().text = value.title
            holder.getDesText().text = value.des
            if (selectableKeys.isEmpty() || selectableKeys.contains(value.key)) {
                holder.itemView.setOnClickListener {
                    // Reads the item at click time using the position captured when the row was
                    // bound.
                    itemListener?.invoke(it, items[position])
                }
            } else {
                holder.getTitleText().setTextColor(ResUtils.getColor(R.color.gray_word_color))
            }
            // Hidden on every bind, so this adapter shares its row layout with SelectAdapter but
            // shows no check state.
            holder.getStatusImage().visibility = View.GONE
        }
    }

    fun setItemListener(listen: (View, SelectValue) -> Unit) {
        itemListener = listen
    }

    inner class SingleSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statusImage: ImageView = itemView.findViewById(R.id.item_status)
        private val titleText: TextView = itemView.findViewById(R.id.item_title)
        private val desText: TextView = itemView.findViewById(R.id.item_des)

        fun getDesText(): TextView = desText

        fun getStatusImage(): ImageView = statusImage

        fun getTitleText(): TextView = titleText

    }

}

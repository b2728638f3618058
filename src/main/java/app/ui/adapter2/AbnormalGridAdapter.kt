/*
 * Shows a fixed list of abnormal types as toggleable text cells and keeps the chosen ones in a
 * public set. A tap flips that type's membership in the set, restyles the cell at once and then
 * notifies the optional listener. selectByMask fills the set from an integer mask, and
 * sumSelectedTypes folds the set back into one number.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.common.util.ResUtils
import app.report.task.listener.OnItemClickListener
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.AbnormalType

class AbnormalGridAdapter(
    var mode: Int = 0,
    private val multiSelect: Boolean = true
) : BaseAdapter() {

    private val items: List<AbnormalType> = AbnormalType.getList()

    val selected: MutableSet<AbnormalType> = mutableSetOf()
    
    /**
     * Adds up the type values of all selected items. The set holds each type once, so no value is
     * counted twice.
     */
    fun sumSelectedTypes(): Int {
        return selected.sumBy { it.type }
    }

    // Selects every type whose bits are all set in the mask
    fun selectByMask(mask: Int) {
        // This only adds and never clears, so earlier selections stay. For example, mask 6 picks
        // types 2 and 4 but not type 3, because 6 and 3 is 2. A type of 0 always matches.
        for (item in items) {
            if ((mask and item.type) == item.type) {
                selected.add(item)
            }
        }
        notifyDataSetChanged()
    }

    private fun styleItem(view: TextView, isSelected: Boolean) {
        if (isSelected) {
            view.setBackgroundColor(ResUtils.getColor(R.color.blue_word_color))
            view.setTextColor(ResUtils.getColor(R.color.white))
        } else {
            view.setBackgroundColor(ResUtils.getColor(R.color.gray_background))
            view.setTextColor(ResUtils.getColor(R.color.word))
        }
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): AbnormalType {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView != null) {
            view = convertView
            holder = view.tag as ViewHolder
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_abnormal, null)
            holder = ViewHolder(view)
            view.tag = holder
        }
        val type = items[position]
        holder.text.setText(type.title)
        styleItem(holder.text, selected.contains(type))
        // The click listener is set again on every bind, so a recycled cell toggles the type at
        // its current position.
        holder.text.setOnClickListener {
            // add returns false when the type was already selected, so the next branch removes it.
            // isSelected then holds the new state used for styling.
            val isSelected = selected.add(type)
            if (!isSelected) {
                selected.remove(type)
            }
            styleItem(holder.text, isSelected)

            listener?.onItemClick(it, position)
        }
        return view
    }

    inner class ViewHolder(val rootView: View) {
        val text: TextView = rootView.findViewById(com.torsavio.main.R.id.text)
    }
}

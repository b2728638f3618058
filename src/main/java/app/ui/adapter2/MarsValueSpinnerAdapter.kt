/*
 * Spinner adapter that shows the key of each MarsValue using the platform's simple dropdown item
 * layout, both for the closed spinner and for the open dropdown rows. The adapter keeps the list
 * passed to its constructor rather than a copy, so addItems and clearItems change the caller's
 * list in place and then ask the spinner to redraw. Item ids are simply the row positions.
 */
package app.ui.adapter2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mj.app.galrotor.common.bean.MarsValue

class MarsValueSpinnerAdapter(private val items: MutableList<MarsValue>) : BaseAdapter() {

    /**
     * 添加新数据
     */
    public fun addItems(newKey: MutableList<MarsValue>) {
        // New entries go after the existing ones, and duplicates are kept.
        items.addAll(newKey)
        notifyDataSetChanged()
    }

    /**
     * 删除所有数据
     */
    public fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): MarsValue {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when the spinner supplies one. Otherwise it inflates a new row
        // without attaching it to the parent, because the spinner attaches it itself.
        val view = if (null == convertView) {
            val context = parent.context
            LayoutInflater.from(context)
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        } else {
            convertView
        }

        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.text = items[position].key
        // Only dropdown rows force black text. getView keeps the layout's default text color for
        // the closed spinner.
        textView.setTextColor(Color.BLACK)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = if (null == convertView) {
            val context = parent.context
            LayoutInflater.from(context)
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        } else {
            convertView
        }

        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.text = items[position].key
        return view
    }
}

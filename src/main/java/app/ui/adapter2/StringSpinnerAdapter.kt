/*
 * Spinner adapter that shows each string of the caller's list in the app's item_spinner layout.
 * BaseAdapter's default dropdown view calls getView, so the same layout serves both the closed
 * spinner and the dropdown rows. setItems clears and then appends, so it edits the list given to
 * the constructor instead of swapping in the new one.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mj.app.galrotor.R

class StringSpinnerAdapter(private val items: MutableList<String>) : BaseAdapter() {

    /**
     * 添加新数据
     */
    public fun addItems(newKey: MutableList<String>) {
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

    /**
     * 设置新数据
     */
    public fun setItems(data: MutableList<String>) {
        // This sends two change notifications, one for the empty list and one after the new items
        // are added.
        clearItems();
        addItems(data)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = if (null == convertView) {
            val context = parent.context
            LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
        } else {
            convertView
        }
        val textView = view.findViewById<TextView>(com.torsavio.main.R.id.item)
        // getItem reads the same backing list, so the shown text always matches what the spinner
        // reports as selected.
        textView.text = getItem(position)
        return view
    }
}

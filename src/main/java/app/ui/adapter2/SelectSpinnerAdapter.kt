/*
 * Supplies SelectValue entries to an AdapterView such as a Spinner, showing each title and using
 * the entry's key as its item id. The list passed to the constructor is kept by reference, so
 * setData clears and refills the caller's list as well.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue

class SelectSpinnerAdapter(val data: MutableList<SelectValue>) : BaseAdapter() {
    override fun getCount(): Int = data.size

    override fun getItem(position: Int): SelectValue = data[position]

    override fun getItemId(position: Int): Long = data[position].key

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled view when one is given, so only the title text is set on each call.
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.common_select_spinner_item,
            parent,
            false
        )
        val textView = view.findViewById<TextView>(R.id.item_title)
        textView.text = getItem(position).title
        return view
    }


    /**
     * Scans the list in order and returns the first matching position, or -1 when there is no
     * match. For example, with keys [5,7,7], key 7 gives 1.
     */
    fun indexOfKey(key: Long): Int {
        var index = 0
        data.forEach {
            if (it.key == key) {
                return index
            }
            index += 1
        }
        return -1
    }

    fun setData(list: List<SelectValue>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

}
